/*
 * Gives typed access to the fragment_vpn_connected_dialog layout: its ConstraintLayout root plus
 * five required children (adsContainerCard, adsContainerExit, btnOk, title, titleMain). Both
 * inflate overloads end in bind, and bind can also be called directly on a root that was already
 * inflated. bind looks up each child by id in a fixed order and throws NullPointerException naming
 * the first one absent. Because of that check, an instance can only exist when every field holds a
 * real view.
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

public final class FragmentVpnConnectedDialogBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adsContainerCard;

  @NonNull
  public final LinearLayout adsContainerExit;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleMain;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument against null.
   */
  private FragmentVpnConnectedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adsContainerCard, @NonNull LinearLayout adsContainerExit,
      @NonNull AppCompatButton btnOk, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleMain) {
    this.rootView = rootView;
    this.adsContainerCard = adsContainerCard;
    this.adsContainerExit = adsContainerExit;
    this.btnOk = btnOk;
    this.title = title;
    this.titleMain = titleMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpnConnectedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnConnectedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is the view bind must search; attaching is then done by hand. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_vpn_connected_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVpnConnectedDialogBinding bind(@NonNull View rootView) {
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

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new FragmentVpnConnectedDialogBinding((ConstraintLayout) rootView, adsContainerCard,
          adsContainerExit, btnOk, title, titleMain);
    }
    // id still holds the failed lookup's id. For example, if btnOk is absent, the message ends
    // with the full resource name of R.id.btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
