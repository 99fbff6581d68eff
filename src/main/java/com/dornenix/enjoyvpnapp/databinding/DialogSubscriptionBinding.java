/*
 * Wraps the dialog_subscription layout, a LinearLayout root holding a TextInputEditText and a
 * TextInputLayout. Inflating or binding checks both ids, content first and content_layout second,
 * and only then builds the binding.
 */
package com.dornenix.enjoyvpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenix.enjoyvpnapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id content directly from the root, not through contentLayout, so the binding does
   * not depend on how the two views are nested.
   */
  @NonNull
  public final TextInputEditText content;

  @NonNull
  public final TextInputLayout contentLayout;

  private DialogSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText content, @NonNull TextInputLayout contentLayout) {
    this.rootView = rootView;
    this.content = content;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subscription, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextInputEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      TextInputLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after both ids
      // were found.
      return new DialogSubscriptionBinding((LinearLayout) rootView, content, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With content missing, the message names content even if content_layout is also absent, since
    // content is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
