/*
 * Binds the summary layout to typed references under a constraint-layout root. The references
 * cover a close image, four groups of an icon, a title text and a data text (named Down, Location,
 * Timer and UpDown), a linear-layout ad container with its card, and a linear layout named
 * layout1. The inflate overloads inflate R.layout.fragment_summary and pass the root to bind. bind
 * checks all sixteen children in declaration order before the private constructor stores them. Any
 * missing child ends in an exception naming it, so a binding that exists has every field set.
 */
package com.dornenix.enjoyvpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenix.enjoyvpnapp.R;

public final class FragmentSummaryBinding implements ViewBinding {
  /**
   * Stored from the view passed to bind after a cast. A root that is not a ConstraintLayout
   * therefore fails with ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionClose;

  /**
   * The Down, Location, Timer and UpDown groups each hold an image, a title text and a data text.
   * bind looks them up group by group in that order.
   */
  @NonNull
  public final AppCompatImageView actionDownIcon;

  @NonNull
  public final AppCompatTextView actionDownTitle;

  @NonNull
  public final AppCompatTextView actionDownTitleData;

  @NonNull
  public final AppCompatImageView actionLocationIcon;

  @NonNull
  public final AppCompatTextView actionLocationTitle;

  @NonNull
  public final AppCompatTextView actionLocationTitleData;

  @NonNull
  public final AppCompatImageView actionTimerIcon;

  @NonNull
  public final AppCompatTextView actionTimerTitle;

  @NonNull
  public final AppCompatTextView actionTimerTitleData;

  @NonNull
  public final AppCompatImageView actionUpDownIcon;

  @NonNull
  public final AppCompatTextView actionUpDownTitle;

  @NonNull
  public final AppCompatTextView actionUpDownTitleData;

  /**
   * adsContainer and adsContainerCard are looked up separately. The lookup searches every
   * descendant of the root, so bind does not require one to be inside the other.
   */
  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final CardView adsContainerCard;

  /**
   * Java field name for the view whose resource ID is R.id.layout_1. Errors for this view
   * therefore show layout_1, not layout1.
   */
  @NonNull
  public final LinearLayout layout1;

  /**
   * Only bind calls this constructor, after all sixteen lookups have returned non-null views. The
   * argument order must match the order bind passes them in.
   */
  private FragmentSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionClose, @NonNull AppCompatImageView actionDownIcon,
      @NonNull AppCompatTextView actionDownTitle, @NonNull AppCompatTextView actionDownTitleData,
      @NonNull AppCompatImageView actionLocationIcon,
      @NonNull AppCompatTextView actionLocationTitle,
      @NonNull AppCompatTextView actionLocationTitleData,
      @NonNull AppCompatImageView actionTimerIcon, @NonNull AppCompatTextView actionTimerTitle,
      @NonNull AppCompatTextView actionTimerTitleData,
      @NonNull AppCompatImageView actionUpDownIcon, @NonNull AppCompatTextView actionUpDownTitle,
      @NonNull AppCompatTextView actionUpDownTitleData, @NonNull LinearLayout adsContainer,
      @NonNull CardView adsContainerCard, @NonNull LinearLayout layout1) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.actionDownIcon = actionDownIcon;
    this.actionDownTitle = actionDownTitle;
    this.actionDownTitleData = actionDownTitleData;
    this.actionLocationIcon = actionLocationIcon;
    this.actionLocationTitle = actionLocationTitle;
    this.actionLocationTitleData = actionLocationTitleData;
    this.actionTimerIcon = actionTimerIcon;
    this.actionTimerTitle = actionTimerTitle;
    this.actionTimerTitleData = actionTimerTitleData;
    this.actionUpDownIcon = actionUpDownIcon;
    this.actionUpDownTitle = actionUpDownTitle;
    this.actionUpDownTitleData = actionUpDownTitleData;
    this.adsContainer = adsContainer;
    this.adsContainerCard = adsContainerCard;
    this.layout1 = layout1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must place getRoot() in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this block with id set to that lookup's ID. The block's
    // only other exit is the return at its end.
    missingId: {
      id = R.id.actionClose;
      AppCompatImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.actionDownIcon;
      AppCompatImageView actionDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionDownIcon == null) {
        break missingId;
      }

      id = R.id.actionDownTitle;
      AppCompatTextView actionDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionDownTitle == null) {
        break missingId;
      }

      id = R.id.actionDownTitleData;
      AppCompatTextView actionDownTitleData = ViewBindings.findChildViewById(rootView, id);
      if (actionDownTitleData == null) {
        break missingId;
      }

      id = R.id.actionLocationIcon;
      AppCompatImageView actionLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionLocationIcon == null) {
        break missingId;
      }

      id = R.id.actionLocationTitle;
      AppCompatTextView actionLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionLocationTitle == null) {
        break missingId;
      }

      id = R.id.actionLocationTitleData;
      AppCompatTextView actionLocationTitleData = ViewBindings.findChildViewById(rootView, id);
      if (actionLocationTitleData == null) {
        break missingId;
      }

      id = R.id.actionTimerIcon;
      AppCompatImageView actionTimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionTimerIcon == null) {
        break missingId;
      }

      id = R.id.actionTimerTitle;
      AppCompatTextView actionTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTimerTitle == null) {
        break missingId;
      }

      id = R.id.actionTimerTitleData;
      AppCompatTextView actionTimerTitleData = ViewBindings.findChildViewById(rootView, id);
      if (actionTimerTitleData == null) {
        break missingId;
      }

      id = R.id.actionUpDownIcon;
      AppCompatImageView actionUpDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionUpDownIcon == null) {
        break missingId;
      }

      id = R.id.actionUpDownTitle;
      AppCompatTextView actionUpDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionUpDownTitle == null) {
        break missingId;
      }

      id = R.id.actionUpDownTitleData;
      AppCompatTextView actionUpDownTitleData = ViewBindings.findChildViewById(rootView, id);
      if (actionUpDownTitleData == null) {
        break missingId;
      }

      id = R.id.adsContainer;
      LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.adsContainerCard;
      CardView adsContainerCard = ViewBindings.findChildViewById(rootView, id);
      if (adsContainerCard == null) {
        break missingId;
      }

      // The ID uses an underscore while the local and field are named layout1. This is the last
      // check, so it runs only after fifteen lookups have succeeded.
      id = R.id.layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // Reached only when all sixteen children were found. The constructor arguments follow the
      // same order as the lookups above.
      return new FragmentSummaryBinding((ConstraintLayout) rootView, actionClose, actionDownIcon,
          actionDownTitle, actionDownTitleData, actionLocationIcon, actionLocationTitle,
          actionLocationTitleData, actionTimerIcon, actionTimerTitle, actionTimerTitleData,
          actionUpDownIcon, actionUpDownTitle, actionUpDownTitleData, adsContainer, adsContainerCard,
          layout1);
    }
    // For example, if every view through actionTimerTitleData exists but actionUpDownIcon does
    // not, id is R.id.actionUpDownIcon and only that name is reported. The later lookups are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
