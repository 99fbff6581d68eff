/*
 * Binds the fragment_vpn_dis_connected_dialog layout: a ConstraintLayout root plus six required
 * children, which include the yes and no buttons, an ad card, an exit container and two text
 * views. Callers go through an inflate overload or call bind directly on a root they already have.
 * bind resolves each child by id in a fixed order and stops at the first one missing, turning its
 * id into the error message. Once built, the instance only holds the views it found and does
 * nothing else.
 */
package com.dornenix.enjoyvpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenix.enjoyvpnapp.R;

public final class FragmentVpnDisConnectedDialogBinding implements ViewBinding {
  /**
   * Private root; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adsContainerCard;

  @NonNull
  public final LinearLayout adsContainerExit;

  @NonNull
  public final AppCompatButton no;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleMain;

  @NonNull
  public final AppCompatButton yes;

  /**
   * Only bind calls this, after confirming that each of the six children exists.
   */
  private FragmentVpnDisConnectedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adsContainerCard, @NonNull LinearLayout adsContainerExit,
      @NonNull AppCompatButton no, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleMain, @NonNull AppCompatButton yes) {
    this.rootView = rootView;
    this.adsContainerCard = adsContainerCard;
    this.adsContainerExit = adsContainerExit;
    this.no = no;
    this.title = title;
    this.titleMain = titleMain;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpnDisConnectedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnDisConnectedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only to build layout params and always returns the inflated root itself, so
    // bind receives the layout's own top view. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_vpn_dis_connected_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVpnDisConnectedDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.adsContainerCard;
      CardView adsContainerCard = ViewBindings.findChildViewById(rootView, id);
      if (adsContainerCard == null) {
        break missingId;
      }

      id = R.id.adsContainerExit;
      LinearLayout adsContainerExit = ViewBindings.findChildViewById(rootView, id);
      if (adsContainerExit == null) {
        break missingId;
      }

      id = R.id.no;
      AppCompatButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleMain;
      AppCompatTextView titleMain = ViewBindings.findChildViewById(rootView, id);
      if (titleMain == null) {
        break missingId;
      }

      id = R.id.yes;
      AppCompatButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is applied only after all six lookups pass. A root of any
      // other type raises ClassCastException here.
      return new FragmentVpnDisConnectedDialogBinding((ConstraintLayout) rootView, adsContainerCard,
          adsContainerExit, no, title, titleMain, yes);
    }
    // For example, if only yes is absent, the five earlier lookups pass, id holds R.id.yes, and
    // getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
