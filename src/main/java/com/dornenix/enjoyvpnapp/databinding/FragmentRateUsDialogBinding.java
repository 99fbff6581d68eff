/*
 * Binds the rate-us dialog layout to typed references: a title and a subtitle text, a close image
 * and two buttons, under a constraint-layout root. The single-argument inflate delegates to the
 * three-argument form with no parent. That form inflates the layout, optionally attaches it and
 * calls bind. bind checks the five children in declaration order and builds the instance only when
 * every one is present, so callers can use each public field without a null check.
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

public final class FragmentRateUsDialogBinding implements ViewBinding {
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

  private FragmentRateUsDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentRateUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied by any container;
    // the three-argument overload accepts a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing here, so attachment happens only through addView. addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rate_us_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateUsDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this block by break always ends in the exception below; id then holds whichever of
    // the five IDs failed.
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

      // All five children exist at this point. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentRateUsDialogBinding((ConstraintLayout) rootView, DialogTitle, actionClose,
          btnCancel, btnRateNow, dialogSub);
    }
    // Lookup order decides what is reported. If both btnCancel and dialogSub are absent, only
    // btnCancel is named, because it is checked first and the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
