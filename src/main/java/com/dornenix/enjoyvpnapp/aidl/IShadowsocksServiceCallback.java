/*
 * Carries state changes and per-profile traffic reports across a Binder connection as one-way
 * calls. On the receiving side, Stub.onTransact checks the interface token, unpacks the arguments
 * for each transaction code and calls the matching method. On the sending side, asInterface
 * returns the local object when one is registered in this process; otherwise it wraps the binder
 * in Proxy, which writes the same arguments in the same order. When the remote side reports a call
 * as unhandled, Proxy falls back to one process-wide default implementation set through
 * setDefaultImpl.
 */
package com.dornenix.enjoyvpnapp.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IShadowsocksServiceCallback extends IInterface {
   void stateChanged(int state, String profileName, String message) throws RemoteException;

   void trafficPersisted(long profileId) throws RemoteException;

   void trafficUpdated(long profileId, TrafficStats stats) throws RemoteException;

   public abstract class Stub extends Binder implements IShadowsocksServiceCallback {
      private static final String DESCRIPTOR = "com.dornenix.enjoyvpnapp.aidl.IShadowsocksServiceCallback";
      static final int TRANSACTION_stateChanged = 1;
      /**
       * Codes do not follow declaration order: trafficUpdated is 2 and trafficPersisted is 3.
       * Sender and receiver must agree on these numbers or calls reach the wrong method.
       */
      static final int TRANSACTION_trafficPersisted = 3;
      static final int TRANSACTION_trafficUpdated = 2;

      public Stub() {
         this.attachInterface(this, DESCRIPTOR);
      }

      public static IShadowsocksServiceCallback asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // queryLocalInterface returns a value only for a Stub living in this process, so
            // same-process callers skip parceling entirely.
            return localInterface != null && localInterface instanceof IShadowsocksServiceCallback ? (IShadowsocksServiceCallback)localInterface : new IShadowsocksServiceCallback.Stub.Proxy(binder);
         }
      }

      public static IShadowsocksServiceCallback getDefaultImpl() {
         return IShadowsocksServiceCallback.Stub.Proxy.sDefaultImpl;
      }

      public static boolean setDefaultImpl(IShadowsocksServiceCallback impl) {
         // The slot lives in Proxy and is shared by every proxy. A null impl leaves it empty and
         // returns false, so a later call may still fill it. Once it is filled, any further call
         // throws.
         if (IShadowsocksServiceCallback.Stub.Proxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
         }
         if (impl != null) {
            IShadowsocksServiceCallback.Stub.Proxy.sDefaultImpl = impl;
            return true;
         }

         return false;
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Each matched branch first calls enforceInterface, which rejects a parcel whose leading
         // token differs from DESCRIPTOR. No reply is written because Proxy sends every call
         // one-way.
         if (code != TRANSACTION_stateChanged) {
            if (code != TRANSACTION_trafficUpdated) {
               if (code != TRANSACTION_trafficPersisted) {
                  // INTERFACE_TRANSACTION answers descriptor queries with the descriptor string.
                  if (code != INTERFACE_TRANSACTION) {
                     return super.onTransact(code, data, reply, flags);
                  } else {
                     reply.writeString(DESCRIPTOR);
                     return true;
                  }
               } else {
                  data.enforceInterface(DESCRIPTOR);
                  this.trafficPersisted(data.readLong());
                  return true;
               }
            } else {
               data.enforceInterface(DESCRIPTOR);
               long profileId = data.readLong();
               TrafficStats stats;
               // Proxy writes 1 before a TrafficStats and 0 for null, so any non-zero marker means
               // a stats object follows in the parcel.
               if (data.readInt() != 0) {
                  stats = TrafficStats.CREATOR.createFromParcel(data);
               } else {
                  stats = null;
               }

               this.trafficUpdated(profileId, stats);
               return true;
            }
         } else {
            data.enforceInterface(DESCRIPTOR);
            // Arguments are evaluated left to right, which matches the int, string, string order
            // Proxy.stateChanged writes.
            this.stateChanged(data.readInt(), data.readString(), data.readString());
            return true;
         }
      }

      private static class Proxy implements IShadowsocksServiceCallback {
         public static IShadowsocksServiceCallback sDefaultImpl;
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

         public void stateChanged(int state, String profileName, String message) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeInt(state);
               data.writeString(profileName);
               data.writeString(message);
               // With FLAG_ONEWAY the call returns without waiting, the reply stays null, and
               // remote exceptions do not come back.
               boolean handled = this.mRemote.transact(TRANSACTION_stateChanged, data, null, IBinder.FLAG_ONEWAY);
               // transact returns false when the remote does not handle the code, and the call is
               // then replayed locally on the default implementation with the same arguments.
               if (!handled && IShadowsocksServiceCallback.Stub.getDefaultImpl() != null) {
                  IShadowsocksServiceCallback.Stub.getDefaultImpl().stateChanged(state, profileName, message);
               }
            } finally {
               // The finally block returns the parcel to the pool even when transact or the
               // fallback throws.
               data.recycle();
            }

         }

         public void trafficPersisted(long profileId) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeLong(profileId);
               boolean handled = this.mRemote.transact(TRANSACTION_trafficPersisted, data, null, IBinder.FLAG_ONEWAY);
               if (!handled && IShadowsocksServiceCallback.Stub.getDefaultImpl() != null) {
                  IShadowsocksServiceCallback.Stub.getDefaultImpl().trafficPersisted(profileId);
               }
            } finally {
               data.recycle();
            }

         }

         public void trafficUpdated(long profileId, TrafficStats stats) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeLong(profileId);
               // A null stats becomes marker 0 and arrives as null in onTransact.
               if (stats != null) {
                  data.writeInt(1);
                  stats.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               boolean handled = this.mRemote.transact(TRANSACTION_trafficUpdated, data, null, IBinder.FLAG_ONEWAY);
               if (!handled && IShadowsocksServiceCallback.Stub.getDefaultImpl() != null) {
                  IShadowsocksServiceCallback.Stub.getDefaultImpl().trafficUpdated(profileId, stats);
               }
            } finally {
               data.recycle();
            }

         }
      }
   }

   /**
    * Every method here does nothing, and asBinder returns null, so an instance passed to
    * setDefaultImpl silently absorbs calls the remote leaves unhandled.
    */
   public static class Default implements IShadowsocksServiceCallback {
      public IBinder asBinder() {
         return null;
      }

      public void stateChanged(int state, String profileName, String message) throws RemoteException {
      }

      public void trafficPersisted(long profileId) throws RemoteException {
      }

      public void trafficUpdated(long profileId, TrafficStats stats) throws RemoteException {
      }
   }
}
