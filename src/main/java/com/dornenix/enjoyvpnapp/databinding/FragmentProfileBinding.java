/*
 * Binds the profile layout to typed references: two text views named as actions and a relative
 * layout at the top, under a constraint-layout root. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up each child and constructs the binding only after all of them
 * are found. Every field is final and set once in the private constructor.
 */
package com.dornenix.enjoyvpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenix.enjoyvpnapp.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionPlan;

  @NonNull
  public final AppCompatTextView actionRestore;

  @NonNull
  public final RelativeLayout layoutTop;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionPlan, @NonNull AppCompatTextView actionRestore,
      @NonNull RelativeLayout layoutTop) {
    this.rootView = rootView;
    this.actionPlan = actionPlan;
    this.actionRestore = actionRestore;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root takes no layout parameters from a container; callers
    // that need them use the overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout parameters, while false keeps the view detached
    // until the addView call below. A null parent with attachToParent true would fail at that
    // call.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.actionPlan;
      AppCompatTextView actionPlan = ViewBindings.findChildViewById(rootView, id);
      if (actionPlan == null) {
        break missingId;
      }

      id = R.id.actionRestore;
      AppCompatTextView actionRestore = ViewBindings.findChildViewById(rootView, id);
      if (actionRestore == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView, actionPlan, actionRestore,
          layoutTop);
    }
    // For example, if actionPlan and actionRestore are found but layoutTop is not, id is
    // R.id.layoutTop and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
