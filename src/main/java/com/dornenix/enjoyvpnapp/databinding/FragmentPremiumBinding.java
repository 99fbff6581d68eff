/*
 * Gives typed access to the views of the premium screen layout. The inflate methods build
 * R.layout.fragment_premium and pass its root to bind, which looks up each required child by id.
 * bind creates the instance only if every child is found, and otherwise throws, naming the first
 * absent view. Fields stay fixed afterwards, and getRoot returns the outer ConstraintLayout.
 */
package com.dornenix.enjoyvpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenix.enjoyvpnapp.R;

public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView actionPremium;

  /**
   * Declared as plain View, so any widget type under this id passes bind without a cast error.
   */
  @NonNull
  public final View actionVpnConnect;

  @NonNull
  public final RecyclerView premiumRcv;

  @NonNull
  public final CardView topView;

  private FragmentPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView actionPremium, @NonNull View actionVpnConnect,
      @NonNull RecyclerView premiumRcv, @NonNull CardView topView) {
    this.rootView = rootView;
    this.actionPremium = actionPremium;
    this.actionVpnConnect = actionVpnConnect;
    this.premiumRcv = premiumRcv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // id is written before each lookup, so breaking out carries the first missing id; lookups run
    // alphabetically, so if actionPremium and topView are both absent, actionPremium is reported.
    missingId: {
      id = R.id.actionPremium;
      CardView actionPremium = ViewBindings.findChildViewById(rootView, id);
      if (actionPremium == null) {
        break missingId;
      }

      id = R.id.actionVpnConnect;
      View actionVpnConnect = ViewBindings.findChildViewById(rootView, id);
      if (actionVpnConnect == null) {
        break missingId;
      }

      id = R.id.premiumRcv;
      // The RecyclerView is only located here; no adapter or layout manager is set, so it starts
      // empty.
      RecyclerView premiumRcv = ViewBindings.findChildViewById(rootView, id);
      if (premiumRcv == null) {
        break missingId;
      }

      id = R.id.topView;
      CardView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast runs after all four children are found; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, actionPremium,
          actionVpnConnect, premiumRcv, topView);
    }
    // Reached only through a break; getResourceName gives the full name, for example
    // com.dornenix.enjoyvpnapp:id/topView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
