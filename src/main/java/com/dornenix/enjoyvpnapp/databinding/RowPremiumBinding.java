/*
 * Binds the row_premium layout, whose root is a RelativeLayout, to seven required children. These
 * are actionRowPremiumSelection, rowDiscount, rowLayoutTitle, rowPrice, rowSelect, rowTitle and
 * rowTitleSub. Inflation through either overload ends in bind, which searches for each id in a
 * fixed order. bind throws on the first one absent, so a returned instance always has all seven
 * views. Apart from getRoot, the object exposes only these final fields and holds no other state.
 */
package com.dornenix.enjoyvpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenix.enjoyvpnapp.R;

public final class RowPremiumBinding implements ViewBinding {
  /**
   * Root of the row, exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so bind accepts any widget type carrying this id.
   */
  @NonNull
  public final View actionRowPremiumSelection;

  @NonNull
  public final AppCompatTextView rowDiscount;

  @NonNull
  public final LinearLayout rowLayoutTitle;

  @NonNull
  public final AppCompatTextView rowPrice;

  @NonNull
  public final AppCompatImageView rowSelect;

  @NonNull
  public final AppCompatTextView rowTitle;

  @NonNull
  public final AppCompatTextView rowTitleSub;

  /**
   * Private; bind supplies all seven views only after each lookup has returned non-null.
   */
  private RowPremiumBinding(@NonNull RelativeLayout rootView,
      @NonNull View actionRowPremiumSelection, @NonNull AppCompatTextView rowDiscount,
      @NonNull LinearLayout rowLayoutTitle, @NonNull AppCompatTextView rowPrice,
      @NonNull AppCompatImageView rowSelect, @NonNull AppCompatTextView rowTitle,
      @NonNull AppCompatTextView rowTitleSub) {
    this.rootView = rootView;
    this.actionRowPremiumSelection = actionRowPremiumSelection;
    this.rowDiscount = rowDiscount;
    this.rowLayoutTitle = rowLayoutTitle;
    this.rowPrice = rowPrice;
    this.rowSelect = rowSelect;
    this.rowTitle = rowTitle;
    this.rowTitleSub = rowTitleSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated RelativeLayout itself rather than the parent, which is
    // what bind expects. When attachToParent is true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.row_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPremiumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.actionRowPremiumSelection;
      View actionRowPremiumSelection = ViewBindings.findChildViewById(rootView, id);
      if (actionRowPremiumSelection == null) {
        break missingId;
      }

      id = R.id.rowDiscount;
      AppCompatTextView rowDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rowDiscount == null) {
        break missingId;
      }

      id = R.id.rowLayoutTitle;
      LinearLayout rowLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutTitle == null) {
        break missingId;
      }

      id = R.id.rowPrice;
      AppCompatTextView rowPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowPrice == null) {
        break missingId;
      }

      id = R.id.rowSelect;
      AppCompatImageView rowSelect = ViewBindings.findChildViewById(rootView, id);
      if (rowSelect == null) {
        break missingId;
      }

      id = R.id.rowTitle;
      AppCompatTextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.rowTitleSub;
      AppCompatTextView rowTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (rowTitleSub == null) {
        break missingId;
      }

      // Reached once all seven lookups pass. The cast throws ClassCastException if the layout's
      // top view is not a RelativeLayout.
      return new RowPremiumBinding((RelativeLayout) rootView, actionRowPremiumSelection,
          rowDiscount, rowLayoutTitle, rowPrice, rowSelect, rowTitle, rowTitleSub);
    }
    // id holds whichever lookup broke out. For example, if rowPrice is missing, the first three
    // were found, id is R.id.rowPrice, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
