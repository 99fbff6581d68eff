/*
 * Binds the server-selection layout to typed references: an image, a linear layout named as a
 * banner-ad container and a recycler view of servers, under a constraint-layout root. The inflate
 * overloads create the view tree from R.layout.fragment_server_selection and pass it to bind. bind
 * resolves the three children in order and fails on the first absent one. The private constructor
 * only stores what bind found, so every public field is set once and non-null.
 */
package com.dornenix.enjoyvpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenix.enjoyvpnapp.R;

public final class FragmentServerSelectionBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind gets it by casting the view it was given, so that view must be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionBackground;

  @NonNull
  public final LinearLayout layoutHomeBannerAdsContainer;

  @NonNull
  public final RecyclerView listServer;

  private FragmentServerSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionBackground,
      @NonNull LinearLayout layoutHomeBannerAdsContainer, @NonNull RecyclerView listServer) {
    this.rootView = rootView;
    this.actionBackground = actionBackground;
    this.layoutHomeBannerAdsContainer = layoutHomeBannerAdsContainer;
    this.listServer = listServer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only provides layout parameters. The
    // addView call below, taken only when attachToParent is true, requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_server_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id tracks the current lookup, so on a break it identifies the child that was missing.
    missingId: {
      id = R.id.actionBackground;
      AppCompatImageView actionBackground = ViewBindings.findChildViewById(rootView, id);
      if (actionBackground == null) {
        break missingId;
      }

      id = R.id.layoutHomeBannerAdsContainer;
      LinearLayout layoutHomeBannerAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeBannerAdsContainer == null) {
        break missingId;
      }

      id = R.id.listServer;
      RecyclerView listServer = ViewBindings.findChildViewById(rootView, id);
      if (listServer == null) {
        break missingId;
      }

      // Only reached when actionBackground, layoutHomeBannerAdsContainer and listServer are all
      // present.
      return new FragmentServerSelectionBinding((ConstraintLayout) rootView, actionBackground,
          layoutHomeBannerAdsContainer, listServer);
    }
    // If only listServer is absent, the first two lookups pass, id ends as R.id.listServer, and
    // the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
