/*
 * Wraps the activity_splash layout, whose root must be a ConstraintLayout and whose only required
 * child is a LottieAnimationView. Both inflate methods build the tree and hand it to bind, which
 * checks for that child and either builds the binding or throws.
 */
package com.dornenix.enjoyvpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dornenix.enjoyvpnapp.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationDownloadingData;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationDownloadingData) {
    this.rootView = rootView;
    this.animationDownloadingData = animationDownloadingData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters here; the view is added to it below, never by the
    // inflater.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.animationDownloadingData;
      LottieAnimationView animationDownloadingData = ViewBindings.findChildViewById(rootView, id);
      // If the animation view is absent, the block is left before the root cast. A layout lacking
      // this id then fails with a NullPointerException even when its root is not a
      // ConstraintLayout.
      if (animationDownloadingData == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, and a root of another class then throws a
      // ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, animationDownloadingData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
