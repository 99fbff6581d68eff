/*
 * Carries the VPN service's calls across a binder. Stub.asInterface gives a caller either the
 * service object itself, when the binder is local, or a Proxy that packs each call into a Parcel.
 * The Proxy writes the interface token, the arguments and a transaction code, and Stub.onTransact
 * on the other side checks the token, reads the arguments in the same order and calls the matching
 * method. getState and getProfileName wait for a reply, while the four callback calls are one-way
 * and return once sent. When a code comes back unhandled, a Proxy falls back to the default
 * implementation if one was set.
 */
package com.dornenix.enjoyvpnapp.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface the VPN service's binder offers to a bound client. The state and profile name are
 * asked and answered; the callback and bandwidth calls are sent one-way.
 */
public interface IShadowsocksService extends IInterface {
   int getState() throws RemoteException;

   String getProfileName() throws RemoteException;

   void registerCallback(IShadowsocksServiceCallback cb) throws RemoteException;

   void startListeningForBandwidth(IShadowsocksServiceCallback cb, long timeout) throws RemoteException;

   void stopListeningForBandwidth(IShadowsocksServiceCallback cb) throws RemoteException;

   void unregisterCallback(IShadowsocksServiceCallback cb) throws RemoteException;

   public abstract class Stub extends Binder implements IShadowsocksService {
      /**
       * Every Proxy writes this token first, and every onTransact case checks it. Both sides must
       * use the same string, or enforceInterface throws a SecurityException.
       */
      private static final String DESCRIPTOR = "com.dornenix.enjoyvpnapp.aidl.IShadowsocksService";
      /**
       * Codes are matched by value on both sides, so renumbering one needs the same change on the
       * other. The first code, 1, equals IBinder.FIRST_CALL_TRANSACTION, the lowest code for user
       * calls.
       */
      static final int TRANSACTION_getState = 1;
      static final int TRANSACTION_getProfileName = 2;
      static final int TRANSACTION_registerCallback = 3;
      static final int TRANSACTION_startListeningForBandwidth = 4;
      static final int TRANSACTION_stopListeningForBandwidth = 5;
      static final int TRANSACTION_unregisterCallback = 6;

      public Stub() {
         // attachInterface registers this object under DESCRIPTOR, so queryLocalInterface in
         // asInterface finds it within the same process and calls skip parceling.
         this.attachInterface(this, DESCRIPTOR);
      }

      /**
       * Returns null for a null binder and the Stub itself when the binder lives in this process.
       * Otherwise it returns a new Proxy on every call, so two results for one binder are
       * different objects.
       */
      public static IShadowsocksService asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            return localInterface != null && localInterface instanceof IShadowsocksService ? (IShadowsocksService)localInterface : new IShadowsocksService.Stub.Proxy(binder);
         }
      }

      public static IShadowsocksService getDefaultImpl() {
         return IShadowsocksService.Stub.Proxy.sDefaultImpl;
      }

      /**
       * Only one non-null implementation is accepted per process. A null argument returns false
       * while none is set, and once one is set, any further call throws, even with null.
       */
      public static boolean setDefaultImpl(IShadowsocksService impl) {
         if (IShadowsocksService.Stub.Proxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
         }
         if (impl != null) {
            IShadowsocksService.Stub.Proxy.sDefaultImpl = impl;
            return true;
         }

         return false;
      }

      public IBinder asBinder() {
         return this;
      }

      /**
       * Each handled case returns true. Codes not listed go to Binder.onTransact, which handles
       * the platform's own codes and otherwise returns false; that false is what lets a Proxy try
       * its default implementation.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch (code) {
            case TRANSACTION_getState:
               data.enforceInterface(DESCRIPTOR);
               int state = this.getState();
               // writeNoException comes before the result, matching the Proxy's readException
               // followed by readInt.
               reply.writeNoException();
               reply.writeInt(state);
               return true;
            case TRANSACTION_getProfileName:
               data.enforceInterface(DESCRIPTOR);
               String profileName = this.getProfileName();
               reply.writeNoException();
               reply.writeString(profileName);
               return true;
            case TRANSACTION_registerCallback:
               data.enforceInterface(DESCRIPTOR);
               // The one-way cases write no reply. The callback is rebuilt from its strong binder,
               // so a null binder reaches the service method as null.
               this.registerCallback(IShadowsocksServiceCallback.Stub.asInterface(data.readStrongBinder()));
               return true;
            case TRANSACTION_startListeningForBandwidth:
               data.enforceInterface(DESCRIPTOR);
               // Read in the order the proxy writes them: callback, then timeout.
               IShadowsocksServiceCallback cb = IShadowsocksServiceCallback.Stub.asInterface(data.readStrongBinder());
               this.startListeningForBandwidth(cb, data.readLong());
               return true;
            case TRANSACTION_stopListeningForBandwidth:
               data.enforceInterface(DESCRIPTOR);
               this.stopListeningForBandwidth(IShadowsocksServiceCallback.Stub.asInterface(data.readStrongBinder()));
               return true;
            case TRANSACTION_unregisterCallback:
               data.enforceInterface(DESCRIPTOR);
               this.unregisterCallback(IShadowsocksServiceCallback.Stub.asInterface(data.readStrongBinder()));
               return true;
            // Answers a descriptor query without checking a token, so a client can learn the
            // interface name.
            case INTERFACE_TRANSACTION:
               reply.writeString(DESCRIPTOR);
               return true;
            default:
               return super.onTransact(code, data, reply, flags);
         }
      }

      private static class Proxy implements IShadowsocksService {
         /**
          * A static field, so one fallback serves every Proxy in the process whatever binder it
          * wraps.
          */
         public static IShadowsocksService sDefaultImpl;
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return DESCRIPTOR;
         }

         public int getState() throws RemoteException {
            // Both parcels come from the pool and go back in finally, even when transact or
            // readException throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(DESCRIPTOR);
               boolean handled = this.mRemote.transact(TRANSACTION_getState, data, reply, 0);
               // A false from transact with a default implementation set hands the call to it.
               // Otherwise the reply is read, and readException rethrows an exception the service
               // wrote in place of writeNoException.
               if (!handled && IShadowsocksService.Stub.getDefaultImpl() != null) {
                  return IShadowsocksService.Stub.getDefaultImpl().getState();
               }
               reply.readException();
               return reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         public String getProfileName() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(DESCRIPTOR);
               boolean handled = this.mRemote.transact(TRANSACTION_getProfileName, data, reply, 0);
               if (!handled && IShadowsocksService.Stub.getDefaultImpl() != null) {
                  return IShadowsocksService.Stub.getDefaultImpl().getProfileName();
               }
               reply.readException();
               // The service may return null here, and readString passes it through as null.
               return reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         public void registerCallback(IShadowsocksServiceCallback cb) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken(DESCRIPTOR);
               // A null callback travels as a null binder.
               data.writeStrongBinder(cb != null ? cb.asBinder() : null);
               // FLAG_ONEWAY with a null reply means the call returns once sent, so an exception
               // inside the service never reaches this caller.
               boolean handled = this.mRemote.transact(TRANSACTION_registerCallback, data, null, IBinder.FLAG_ONEWAY);
               if (!handled && IShadowsocksService.Stub.getDefaultImpl() != null) {
                  IShadowsocksService.Stub.getDefaultImpl().registerCallback(cb);
               }
            } finally {
               data.recycle();
            }
         }

         public void startListeningForBandwidth(IShadowsocksServiceCallback cb, long timeout) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeStrongBinder(cb != null ? cb.asBinder() : null);
               data.writeLong(timeout);
               boolean handled = this.mRemote.transact(TRANSACTION_startListeningForBandwidth, data, null, IBinder.FLAG_ONEWAY);
               if (!handled && IShadowsocksService.Stub.getDefaultImpl() != null) {
                  IShadowsocksService.Stub.getDefaultImpl().startListeningForBandwidth(cb, timeout);
               }
            } finally {
               data.recycle();
            }
         }

         public void stopListeningForBandwidth(IShadowsocksServiceCallback cb) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeStrongBinder(cb != null ? cb.asBinder() : null);
               boolean handled = this.mRemote.transact(TRANSACTION_stopListeningForBandwidth, data, null, IBinder.FLAG_ONEWAY);
               if (!handled && IShadowsocksService.Stub.getDefaultImpl() != null) {
                  IShadowsocksService.Stub.getDefaultImpl().stopListeningForBandwidth(cb);
               }
            } finally {
               data.recycle();
            }
         }

         public void unregisterCallback(IShadowsocksServiceCallback cb) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeStrongBinder(cb != null ? cb.asBinder() : null);
               boolean handled = this.mRemote.transact(TRANSACTION_unregisterCallback, data, null, IBinder.FLAG_ONEWAY);
               if (!handled && IShadowsocksService.Stub.getDefaultImpl() != null) {
                  IShadowsocksService.Stub.getDefaultImpl().unregisterCallback(cb);
               }
            } finally {
               data.recycle();
            }
         }
      }
   }
}
