/*
 * Binds the reward dialog layout to typed references: a title and a subtitle text, a close image
 * and two buttons, under a constraint-layout root. Its members and lookups follow the same field
 * names and order as the rate-us binding, but it reads R.layout.fragment_reward_dialog.
 * Construction goes through bind only, which throws rather than return a partly filled binding.
 * getRoot hands back the same root view bind received.
 */
package com.dornenix.enjoyvpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenix.enjoyvpnapp.R;

public final class FragmentRewardDialogBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so it is the exact view inflated or supplied by the caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView DialogTitle;

  @NonNull
  public final AppCompatImageView actionClose;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnRateNow;

  @NonNull
  public final AppCompatTextView dialogSub;

  private FragmentRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView DialogTitle, @NonNull AppCompatImageView actionClose,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnRateNow,
      @NonNull AppCompatTextView dialogSub) {
    this.rootView = rootView;
    this.DialogTitle = DialogTitle;
    this.actionClose = actionClose;
    this.btnCancel = btnCancel;
    this.btnRateNow = btnRateNow;
    this.dialogSub = dialogSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView separately means the root is added to the parent
    // before bind runs. A bind failure therefore leaves the view already attached.
    View root = inflater.inflate(R.layout.fragment_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks here. Control can leave this block only through the return or
    // through the throw that follows it.
    missingId: {
      id = R.id.DialogTitle;
      AppCompatTextView DialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (DialogTitle == null) {
        break missingId;
      }

      id = R.id.actionClose;
      AppCompatImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRateNow;
      AppCompatButton btnRateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNow == null) {
        break missingId;
      }

      id = R.id.dialogSub;
      AppCompatTextView dialogSub = ViewBindings.findChildViewById(rootView, id);
      if (dialogSub == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. All five children were found below that root
      // before this constructor call.
      return new FragmentRewardDialogBinding((ConstraintLayout) rootView, DialogTitle, actionClose,
          btnCancel, btnRateNow, dialogSub);
    }
    // For example, with DialogTitle and actionClose present but btnCancel missing, id is
    // R.id.btnCancel and the message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
