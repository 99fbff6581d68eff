/*
 * Binds the row_game layout, whose top view is a LinearLayout, to four required children:
 * layoutRow, rowDesc, rowIcon and rowTitle. The inflate overloads inflate the layout, attach it by
 * hand if asked, and pass the result to bind. bind checks each id in order and throws
 * NullPointerException naming the first one not found. Otherwise it builds the instance, whose
 * fields are then all non-null.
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

public final class RowGameBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutRow;

  @NonNull
  public final AppCompatTextView rowDesc;

  @NonNull
  public final AppCompatImageView rowIcon;

  @NonNull
  public final AppCompatTextView rowTitle;

  /**
   * Private, so instances come only from bind's checked lookups.
   */
  private RowGameBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layoutRow,
      @NonNull AppCompatTextView rowDesc, @NonNull AppCompatImageView rowIcon,
      @NonNull AppCompatTextView rowTitle) {
    this.rootView = rootView;
    this.layoutRow = layoutRow;
    this.rowDesc = rowDesc;
    this.rowIcon = rowIcon;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is kept false so that inflate returns the row's own root; the parent only supplies
    // layout params. Callers passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.row_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.layoutRow;
      RelativeLayout layoutRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow == null) {
        break missingId;
      }

      id = R.id.rowDesc;
      AppCompatTextView rowDesc = ViewBindings.findChildViewById(rootView, id);
      if (rowDesc == null) {
        break missingId;
      }

      id = R.id.rowIcon;
      AppCompatImageView rowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowIcon == null) {
        break missingId;
      }

      id = R.id.rowTitle;
      AppCompatTextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // Built only when all four children were found. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new RowGameBinding((LinearLayout) rootView, layoutRow, rowDesc, rowIcon, rowTitle);
    }
    // For example, if rowIcon is missing, layoutRow and rowDesc were found, id holds R.id.rowIcon,
    // and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
