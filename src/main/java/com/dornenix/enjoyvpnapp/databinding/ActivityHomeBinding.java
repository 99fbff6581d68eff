/*
 * Wraps the activity_home layout so callers reach its views through typed final fields instead of
 * repeated id lookups. A caller either inflates the layout through one of the two inflate methods
 * or hands an already built view tree to bind. Both paths end in bind, which looks up each
 * required id under the root and stops at the first one it cannot find; otherwise it passes all
 * views to the private constructor. The root must be a DrawerLayout, and it is exposed twice,
 * through getRoot and through the mDrawerLayout field. Once built, the binding holds no other
 * state and never reassigns a field.
 */
package com.dornenix.enjoyvpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenix.enjoyvpnapp.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Each public field is filled once by the private constructor, and within this class only bind
 * calls that constructor. A caller holding an instance can therefore use any field without a null
 * check.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Holds the same object as mDrawerLayout, because bind passes the root into both constructor
   * slots.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppCompatImageView actionAppLogo;

  @NonNull
  public final RelativeLayout actionHome;

  @NonNull
  public final AppCompatImageView actionHomeIcon;

  @NonNull
  public final AppCompatTextView actionHomeText;

  /**
   * Typed as a plain View, so bind accepts a widget of any class carrying this id; the same holds
   * for actionPremiumView and actionProfileView.
   */
  @NonNull
  public final View actionHomeView;

  @NonNull
  public final RelativeLayout actionPP;

  @NonNull
  public final RelativeLayout actionPremium;

  @NonNull
  public final AppCompatImageView actionPremiumIcon;

  @NonNull
  public final AppCompatTextView actionPremiumText;

  @NonNull
  public final View actionPremiumView;

  @NonNull
  public final RelativeLayout actionProfile;

  @NonNull
  public final AppCompatImageView actionProfileIcon;

  @NonNull
  public final AppCompatTextView actionProfileText;

  @NonNull
  public final View actionProfileView;

  @NonNull
  public final RelativeLayout actionRate;

  @NonNull
  public final RelativeLayout actionShare;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final LinearLayout layoutGameContainer;

  @NonNull
  public final LinearLayout layoutHomeBannerAdsContainer;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the top-level
   * drawer and not a child of it.
   */
  @NonNull
  public final DrawerLayout mDrawerLayout;

  @NonNull
  public final AppCompatTextView navVersion;

  @NonNull
  public final AppCompatImageView ppIcon;

  @NonNull
  public final AppCompatTextView ppTitle;

  @NonNull
  public final RelativeLayout profiles;

  @NonNull
  public final AppCompatImageView rateIcon;

  @NonNull
  public final AppCompatTextView rateTitle;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatTextView shareTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView userIcon;

  /**
   * Arguments are matched by position and must stay in step with the single call in bind. Swapping
   * two arguments of the same type, such as two RelativeLayouts, would still compile but wire the
   * wrong views to the fields.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull AppCompatImageView actionAppLogo, @NonNull RelativeLayout actionHome,
      @NonNull AppCompatImageView actionHomeIcon, @NonNull AppCompatTextView actionHomeText,
      @NonNull View actionHomeView, @NonNull RelativeLayout actionPP,
      @NonNull RelativeLayout actionPremium, @NonNull AppCompatImageView actionPremiumIcon,
      @NonNull AppCompatTextView actionPremiumText, @NonNull View actionPremiumView,
      @NonNull RelativeLayout actionProfile, @NonNull AppCompatImageView actionProfileIcon,
      @NonNull AppCompatTextView actionProfileText, @NonNull View actionProfileView,
      @NonNull RelativeLayout actionRate, @NonNull RelativeLayout actionShare,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout layoutBottomBar, @NonNull LinearLayout layoutGameContainer,
      @NonNull LinearLayout layoutHomeBannerAdsContainer, @NonNull DrawerLayout mDrawerLayout,
      @NonNull AppCompatTextView navVersion, @NonNull AppCompatImageView ppIcon,
      @NonNull AppCompatTextView ppTitle, @NonNull RelativeLayout profiles,
      @NonNull AppCompatImageView rateIcon, @NonNull AppCompatTextView rateTitle,
      @NonNull AppCompatImageView shareIcon, @NonNull AppCompatTextView shareTitle,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageView userIcon) {
    this.rootView = rootView;
    this.actionAppLogo = actionAppLogo;
    this.actionHome = actionHome;
    this.actionHomeIcon = actionHomeIcon;
    this.actionHomeText = actionHomeText;
    this.actionHomeView = actionHomeView;
    this.actionPP = actionPP;
    this.actionPremium = actionPremium;
    this.actionPremiumIcon = actionPremiumIcon;
    this.actionPremiumText = actionPremiumText;
    this.actionPremiumView = actionPremiumView;
    this.actionProfile = actionProfile;
    this.actionProfileIcon = actionProfileIcon;
    this.actionProfileText = actionProfileText;
    this.actionProfileView = actionProfileView;
    this.actionRate = actionRate;
    this.actionShare = actionShare;
    this.appBarLayout = appBarLayout;
    this.fragmentContainer = fragmentContainer;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutGameContainer = layoutGameContainer;
    this.layoutHomeBannerAdsContainer = layoutHomeBannerAdsContainer;
    this.mDrawerLayout = mDrawerLayout;
    this.navVersion = navVersion;
    this.ppIcon = ppIcon;
    this.ppTitle = ppTitle;
    this.profiles = profiles;
    this.rateIcon = rateIcon;
    this.rateTitle = rateTitle;
    this.shareIcon = shareIcon;
    this.shareTitle = shareTitle;
    this.toolbar = toolbar;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachRoot false lets the inflater build layout parameters from parent
    // without adding the view. The add below then happens at most once, and only on request.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated tree goes through the same checks as a tree a caller passes in, so inflate never
    // returns a binding with a missing view.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first failed one decides which id the error names. If
   * both actionHome and toolbar are absent, the message names actionHome, because it is checked
   * much earlier. A view that has the id but is of the wrong class fails with a ClassCastException
   * at the assignment instead.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionAppLogo;
      // findChildViewById returns null when no view under the root has the id, rather than
      // throwing, which is what lets each step test for null and break out.
      AppCompatImageView actionAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (actionAppLogo == null) {
        break missingId;
      }

      id = R.id.actionHome;
      // This id is looked up from the root, as are the icon, text and view ids of this group, and
      // none is looked up through actionHome. The layout may therefore nest them anywhere under
      // the root without any change here.
      RelativeLayout actionHome = ViewBindings.findChildViewById(rootView, id);
      if (actionHome == null) {
        break missingId;
      }

      id = R.id.actionHomeIcon;
      AppCompatImageView actionHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionHomeIcon == null) {
        break missingId;
      }

      id = R.id.actionHomeText;
      AppCompatTextView actionHomeText = ViewBindings.findChildViewById(rootView, id);
      if (actionHomeText == null) {
        break missingId;
      }

      id = R.id.actionHomeView;
      View actionHomeView = ViewBindings.findChildViewById(rootView, id);
      if (actionHomeView == null) {
        break missingId;
      }

      id = R.id.actionPP;
      RelativeLayout actionPP = ViewBindings.findChildViewById(rootView, id);
      if (actionPP == null) {
        break missingId;
      }

      id = R.id.actionPremium;
      RelativeLayout actionPremium = ViewBindings.findChildViewById(rootView, id);
      if (actionPremium == null) {
        break missingId;
      }

      id = R.id.actionPremiumIcon;
      AppCompatImageView actionPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionPremiumIcon == null) {
        break missingId;
      }

      id = R.id.actionPremiumText;
      AppCompatTextView actionPremiumText = ViewBindings.findChildViewById(rootView, id);
      if (actionPremiumText == null) {
        break missingId;
      }

      id = R.id.actionPremiumView;
      View actionPremiumView = ViewBindings.findChildViewById(rootView, id);
      if (actionPremiumView == null) {
        break missingId;
      }

      id = R.id.actionProfile;
      RelativeLayout actionProfile = ViewBindings.findChildViewById(rootView, id);
      if (actionProfile == null) {
        break missingId;
      }

      id = R.id.actionProfileIcon;
      AppCompatImageView actionProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionProfileIcon == null) {
        break missingId;
      }

      id = R.id.actionProfileText;
      AppCompatTextView actionProfileText = ViewBindings.findChildViewById(rootView, id);
      if (actionProfileText == null) {
        break missingId;
      }

      id = R.id.actionProfileView;
      View actionProfileView = ViewBindings.findChildViewById(rootView, id);
      if (actionProfileView == null) {
        break missingId;
      }

      id = R.id.actionRate;
      RelativeLayout actionRate = ViewBindings.findChildViewById(rootView, id);
      if (actionRate == null) {
        break missingId;
      }

      id = R.id.actionShare;
      RelativeLayout actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      LinearLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layoutGameContainer;
      LinearLayout layoutGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameContainer == null) {
        break missingId;
      }

      id = R.id.layoutHomeBannerAdsContainer;
      LinearLayout layoutHomeBannerAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeBannerAdsContainer == null) {
        break missingId;
      }

      // Takes the root itself instead of searching for it. A root that is not a DrawerLayout
      // throws a ClassCastException here, but only after all earlier lookups succeed; a missing
      // earlier id leaves the block first with the missing-view error.
      DrawerLayout mDrawerLayout = (DrawerLayout) rootView;

      id = R.id.navVersion;
      AppCompatTextView navVersion = ViewBindings.findChildViewById(rootView, id);
      if (navVersion == null) {
        break missingId;
      }

      id = R.id.ppIcon;
      AppCompatImageView ppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ppIcon == null) {
        break missingId;
      }

      id = R.id.ppTitle;
      AppCompatTextView ppTitle = ViewBindings.findChildViewById(rootView, id);
      if (ppTitle == null) {
        break missingId;
      }

      id = R.id.profiles;
      RelativeLayout profiles = ViewBindings.findChildViewById(rootView, id);
      if (profiles == null) {
        break missingId;
      }

      id = R.id.rateIcon;
      AppCompatImageView rateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateIcon == null) {
        break missingId;
      }

      id = R.id.rateTitle;
      AppCompatTextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.shareTitle;
      AppCompatTextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The field type is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar
      // carrying this id would fail the assignment with a ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userIcon;
      AppCompatImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // Reached only when all 31 lookups found a view. The root fills both the first argument and
      // the mDrawerLayout slot, giving 33 arguments for 32 fields.
      return new ActivityHomeBinding((DrawerLayout) rootView, actionAppLogo, actionHome,
          actionHomeIcon, actionHomeText, actionHomeView, actionPP, actionPremium, actionPremiumIcon,
          actionPremiumText, actionPremiumView, actionProfile, actionProfileIcon, actionProfileText,
          actionProfileView, actionRate, actionShare, appBarLayout, fragmentContainer,
          layoutBottomBar, layoutGameContainer, layoutHomeBannerAdsContainer, mDrawerLayout,
          navVersion, ppIcon, ppTitle, profiles, rateIcon, rateTitle, shareIcon, shareTitle,
          toolbar, userIcon);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a missing toolbar
    // gives "com.dornenix.enjoyvpnapp:id/toolbar" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so a handler
    // for it, not for IllegalStateException, is what sees a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
