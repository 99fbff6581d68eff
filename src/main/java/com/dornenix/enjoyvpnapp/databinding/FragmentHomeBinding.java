/*
 * Gives typed access to the views of the home screen layout. Inflating R.layout.fragment_home, or
 * passing in an existing tree, always ends in bind. bind looks up every required child by id in a
 * fixed order and builds the instance only if none are missing. Otherwise it throws, naming the
 * first absent view. After that, callers read the public final fields directly, and getRoot
 * returns the layout's outer ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dornenix.enjoyvpnapp.R;

/**
 * Holds 31 child views plus the root. All are final and assigned once by the private constructor,
 * which only bind calls, so no field is ever null or replaced while the binding is in use.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionChangeVpnConnected;

  @NonNull
  public final CardView actionConnection;

  @NonNull
  public final AppCompatTextView actionDownloadDisplayText;

  @NonNull
  public final CardView actionGameOne;

  @NonNull
  public final CardView actionGameTwo;

  @NonNull
  public final AppCompatTextView actionUploadDisplayText;

  /**
   * Typed as plain View, so this id may belong to any widget in the layout without a cast failing
   * in bind.
   */
  @NonNull
  public final View actionVpnConnect;

  @NonNull
  public final LottieAnimationView animationDownloadingData;

  @NonNull
  public final LottieAnimationView animationUploadingData;

  @NonNull
  public final AppCompatTextView countryName;

  @NonNull
  public final AppCompatImageView homeGameIcon;

  @NonNull
  public final AppCompatImageView homeGameIconTwo;

  @NonNull
  public final AppCompatTextView homeGameTitle;

  @NonNull
  public final AppCompatTextView homeGameTitleTwo;

  @NonNull
  public final LinearLayout layoutConnecting;

  @NonNull
  public final RelativeLayout layoutDisConnection;

  @NonNull
  public final RelativeLayout layoutEnd;

  /**
   * This is a ConstraintLayout nested inside the root, distinct from rootView; getRoot never
   * returns it.
   */
  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutGameOneClick;

  @NonNull
  public final LinearLayout layoutGameOneClickTwo;

  @NonNull
  public final LinearLayout layoutGames;

  @NonNull
  public final LinearLayout layoutNativeAdsContainer;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final CardView serverSectionLayout;

  @NonNull
  public final LottieAnimationView vpnAnimConnection;

  @NonNull
  public final RelativeLayout vpnChangeConnection;

  @NonNull
  public final LottieAnimationView vpnDisconnect;

  @NonNull
  public final AppCompatImageView vpnIcon;

  @NonNull
  public final AppCompatImageView vpnIconDisConnect;

  @NonNull
  public final AppCompatTextView vpnLocationTitle;

  @NonNull
  public final AppCompatImageView vpnMore;

  /**
   * Parameters follow the same order as the lookups in bind; because many share a type, swapping
   * two arguments of the same type would compile and silently attach the wrong view to a field.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionChangeVpnConnected, @NonNull CardView actionConnection,
      @NonNull AppCompatTextView actionDownloadDisplayText, @NonNull CardView actionGameOne,
      @NonNull CardView actionGameTwo, @NonNull AppCompatTextView actionUploadDisplayText,
      @NonNull View actionVpnConnect, @NonNull LottieAnimationView animationDownloadingData,
      @NonNull LottieAnimationView animationUploadingData, @NonNull AppCompatTextView countryName,
      @NonNull AppCompatImageView homeGameIcon, @NonNull AppCompatImageView homeGameIconTwo,
      @NonNull AppCompatTextView homeGameTitle, @NonNull AppCompatTextView homeGameTitleTwo,
      @NonNull LinearLayout layoutConnecting, @NonNull RelativeLayout layoutDisConnection,
      @NonNull RelativeLayout layoutEnd, @NonNull ConstraintLayout layoutFooter,
      @NonNull LinearLayout layoutGameOneClick, @NonNull LinearLayout layoutGameOneClickTwo,
      @NonNull LinearLayout layoutGames, @NonNull LinearLayout layoutNativeAdsContainer,
      @NonNull RelativeLayout layoutTop, @NonNull CardView serverSectionLayout,
      @NonNull LottieAnimationView vpnAnimConnection,
      @NonNull RelativeLayout vpnChangeConnection, @NonNull LottieAnimationView vpnDisconnect,
      @NonNull AppCompatImageView vpnIcon, @NonNull AppCompatImageView vpnIconDisConnect,
      @NonNull AppCompatTextView vpnLocationTitle, @NonNull AppCompatImageView vpnMore) {
    this.rootView = rootView;
    this.actionChangeVpnConnected = actionChangeVpnConnected;
    this.actionConnection = actionConnection;
    this.actionDownloadDisplayText = actionDownloadDisplayText;
    this.actionGameOne = actionGameOne;
    this.actionGameTwo = actionGameTwo;
    this.actionUploadDisplayText = actionUploadDisplayText;
    this.actionVpnConnect = actionVpnConnect;
    this.animationDownloadingData = animationDownloadingData;
    this.animationUploadingData = animationUploadingData;
    this.countryName = countryName;
    this.homeGameIcon = homeGameIcon;
    this.homeGameIconTwo = homeGameIconTwo;
    this.homeGameTitle = homeGameTitle;
    this.homeGameTitleTwo = homeGameTitleTwo;
    this.layoutConnecting = layoutConnecting;
    this.layoutDisConnection = layoutDisConnection;
    this.layoutEnd = layoutEnd;
    this.layoutFooter = layoutFooter;
    this.layoutGameOneClick = layoutGameOneClick;
    this.layoutGameOneClickTwo = layoutGameOneClickTwo;
    this.layoutGames = layoutGames;
    this.layoutNativeAdsContainer = layoutNativeAdsContainer;
    this.layoutTop = layoutTop;
    this.serverSectionLayout = serverSectionLayout;
    this.vpnAnimConnection = vpnAnimConnection;
    this.vpnChangeConnection = vpnChangeConnection;
    this.vpnDisconnect = vpnDisconnect;
    this.vpnIcon = vpnIcon;
    this.vpnIconDisConnect = vpnIconDisConnect;
    this.vpnLocationTitle = vpnLocationTitle;
    this.vpnMore = vpnMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container; use the three-argument form when the destination ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the returned View is the layout root itself; the parent is
    // used only for layout parameters until addView below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each step writes the id before the lookup, so when a test fails and breaks out, id still
    // holds the failing view's id. The order is alphabetical by id name, which fixes which view
    // the error reports when several are missing.
    missingId: {
      id = R.id.actionChangeVpnConnected;
      // findChildViewById searches below rootView, not rootView itself, and returns null when the
      // id is absent. Its result is inferred as the declared type, so a view of another class
      // under this id throws ClassCastException instead of the missing-view error.
      RelativeLayout actionChangeVpnConnected = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeVpnConnected == null) {
        break missingId;
      }

      id = R.id.actionConnection;
      CardView actionConnection = ViewBindings.findChildViewById(rootView, id);
      if (actionConnection == null) {
        break missingId;
      }

      id = R.id.actionDownloadDisplayText;
      AppCompatTextView actionDownloadDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (actionDownloadDisplayText == null) {
        break missingId;
      }

      id = R.id.actionGameOne;
      CardView actionGameOne = ViewBindings.findChildViewById(rootView, id);
      if (actionGameOne == null) {
        break missingId;
      }

      id = R.id.actionGameTwo;
      CardView actionGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionGameTwo == null) {
        break missingId;
      }

      id = R.id.actionUploadDisplayText;
      AppCompatTextView actionUploadDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (actionUploadDisplayText == null) {
        break missingId;
      }

      id = R.id.actionVpnConnect;
      View actionVpnConnect = ViewBindings.findChildViewById(rootView, id);
      if (actionVpnConnect == null) {
        break missingId;
      }

      id = R.id.animationDownloadingData;
      // The Lottie views are looked up like any other child; the layout must declare them as
      // LottieAnimationView, or the assignment fails with ClassCastException.
      LottieAnimationView animationDownloadingData = ViewBindings.findChildViewById(rootView, id);
      if (animationDownloadingData == null) {
        break missingId;
      }

      id = R.id.animationUploadingData;
      LottieAnimationView animationUploadingData = ViewBindings.findChildViewById(rootView, id);
      if (animationUploadingData == null) {
        break missingId;
      }

      id = R.id.countryName;
      AppCompatTextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.homeGameIcon;
      AppCompatImageView homeGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeGameIcon == null) {
        break missingId;
      }

      id = R.id.homeGameIconTwo;
      // Icons and titles for the second game entry have their own ids with a Two suffix, so a
      // layout with only the first entry fails here at homeGameIconTwo.
      AppCompatImageView homeGameIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (homeGameIconTwo == null) {
        break missingId;
      }

      id = R.id.homeGameTitle;
      AppCompatTextView homeGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeGameTitle == null) {
        break missingId;
      }

      id = R.id.homeGameTitleTwo;
      AppCompatTextView homeGameTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (homeGameTitleTwo == null) {
        break missingId;
      }

      id = R.id.layoutConnecting;
      LinearLayout layoutConnecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnecting == null) {
        break missingId;
      }

      id = R.id.layoutDisConnection;
      RelativeLayout layoutDisConnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisConnection == null) {
        break missingId;
      }

      id = R.id.layoutEnd;
      RelativeLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutGameOneClick;
      LinearLayout layoutGameOneClick = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameOneClick == null) {
        break missingId;
      }

      id = R.id.layoutGameOneClickTwo;
      // layoutGameOneClickTwo is checked before layoutGames because uppercase O sorts before
      // lowercase s; if both are missing, the error names layoutGameOneClickTwo.
      LinearLayout layoutGameOneClickTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameOneClickTwo == null) {
        break missingId;
      }

      id = R.id.layoutGames;
      LinearLayout layoutGames = ViewBindings.findChildViewById(rootView, id);
      if (layoutGames == null) {
        break missingId;
      }

      id = R.id.layoutNativeAdsContainer;
      // The native-ads container must also be present; bind requires it even when no content is
      // placed in it.
      LinearLayout layoutNativeAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAdsContainer == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.serverSectionLayout;
      CardView serverSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverSectionLayout == null) {
        break missingId;
      }

      id = R.id.vpnAnimConnection;
      // The vpn-prefixed ids come last, so a layout missing only one of them has passed every
      // earlier check; the reported id points to that specific view.
      LottieAnimationView vpnAnimConnection = ViewBindings.findChildViewById(rootView, id);
      if (vpnAnimConnection == null) {
        break missingId;
      }

      id = R.id.vpnChangeConnection;
      RelativeLayout vpnChangeConnection = ViewBindings.findChildViewById(rootView, id);
      if (vpnChangeConnection == null) {
        break missingId;
      }

      id = R.id.vpnDisconnect;
      LottieAnimationView vpnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (vpnDisconnect == null) {
        break missingId;
      }

      id = R.id.vpnIcon;
      AppCompatImageView vpnIcon = ViewBindings.findChildViewById(rootView, id);
      if (vpnIcon == null) {
        break missingId;
      }

      id = R.id.vpnIconDisConnect;
      AppCompatImageView vpnIconDisConnect = ViewBindings.findChildViewById(rootView, id);
      if (vpnIconDisConnect == null) {
        break missingId;
      }

      id = R.id.vpnLocationTitle;
      AppCompatTextView vpnLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpnLocationTitle == null) {
        break missingId;
      }

      id = R.id.vpnMore;
      // vpnMore is the final check; getting past it means every required view was found and
      // construction cannot fail except on the root cast.
      AppCompatImageView vpnMore = ViewBindings.findChildViewById(rootView, id);
      if (vpnMore == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than a NullPointerException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, actionChangeVpnConnected,
          actionConnection, actionDownloadDisplayText, actionGameOne, actionGameTwo,
          actionUploadDisplayText, actionVpnConnect, animationDownloadingData,
          animationUploadingData, countryName, homeGameIcon, homeGameIconTwo, homeGameTitle,
          homeGameTitleTwo, layoutConnecting, layoutDisConnection, layoutEnd, layoutFooter,
          layoutGameOneClick, layoutGameOneClickTwo, layoutGames, layoutNativeAdsContainer,
          layoutTop, serverSectionLayout, vpnAnimConnection, vpnChangeConnection, vpnDisconnect,
          vpnIcon, vpnIconDisConnect, vpnLocationTitle, vpnMore);
    }
    // Reached only by a break; getResourceName turns the stored id into a full name such as
    // com.dornenix.enjoyvpnapp:id/vpnMore, so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
