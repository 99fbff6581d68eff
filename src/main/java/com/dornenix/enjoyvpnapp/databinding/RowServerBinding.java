/*
 * Binds the row_server layout, whose root is a RelativeLayout, to seven required children. Three
 * of them are image views (vpnNonSection, vpnPrime, vpnSection), next to a selection view, a
 * country icon and title, and a rowMoreOptions container. Either inflate overload inflates the
 * layout and hands the root to bind. bind resolves every id in a fixed order and throws
 * NullPointerException with the name of the first one missing. The resulting instance is immutable
 * and holds only the views it found.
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

public final class RowServerBinding implements ViewBinding {
  /**
   * Top view of the row, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the lookup matches whatever widget carries this id.
   */
  @NonNull
  public final View actionRowVpnSelection;

  @NonNull
  public final AppCompatImageView rowCountryIcon;

  @NonNull
  public final AppCompatTextView rowCountryTitle;

  @NonNull
  public final LinearLayout rowMoreOptions;

  @NonNull
  public final AppCompatImageView vpnNonSection;

  @NonNull
  public final AppCompatImageView vpnPrime;

  @NonNull
  public final AppCompatImageView vpnSection;

  /**
   * Only bind calls this, once every one of the seven views has been found.
   */
  private RowServerBinding(@NonNull RelativeLayout rootView,
      @NonNull View actionRowVpnSelection, @NonNull AppCompatImageView rowCountryIcon,
      @NonNull AppCompatTextView rowCountryTitle, @NonNull LinearLayout rowMoreOptions,
      @NonNull AppCompatImageView vpnNonSection, @NonNull AppCompatImageView vpnPrime,
      @NonNull AppCompatImageView vpnSection) {
    this.rootView = rootView;
    this.actionRowVpnSelection = actionRowVpnSelection;
    this.rowCountryIcon = rowCountryIcon;
    this.rowCountryTitle = rowCountryTitle;
    this.rowMoreOptions = rowMoreOptions;
    this.vpnNonSection = vpnNonSection;
    this.vpnPrime = vpnPrime;
    this.vpnSection = vpnSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is left to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the row root rather than the parent, so bind
    // searches the right view. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.row_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowServerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.actionRowVpnSelection;
      View actionRowVpnSelection = ViewBindings.findChildViewById(rootView, id);
      if (actionRowVpnSelection == null) {
        break missingId;
      }

      id = R.id.rowCountryIcon;
      AppCompatImageView rowCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowCountryIcon == null) {
        break missingId;
      }

      id = R.id.rowCountryTitle;
      AppCompatTextView rowCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowCountryTitle == null) {
        break missingId;
      }

      id = R.id.rowMoreOptions;
      LinearLayout rowMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (rowMoreOptions == null) {
        break missingId;
      }

      id = R.id.vpnNonSection;
      AppCompatImageView vpnNonSection = ViewBindings.findChildViewById(rootView, id);
      if (vpnNonSection == null) {
        break missingId;
      }

      id = R.id.vpnPrime;
      AppCompatImageView vpnPrime = ViewBindings.findChildViewById(rootView, id);
      if (vpnPrime == null) {
        break missingId;
      }

      id = R.id.vpnSection;
      AppCompatImageView vpnSection = ViewBindings.findChildViewById(rootView, id);
      if (vpnSection == null) {
        break missingId;
      }

      // All seven lookups passed at this point. A root that is not a RelativeLayout raises
      // ClassCastException at this cast.
      return new RowServerBinding((RelativeLayout) rootView, actionRowVpnSelection, rowCountryIcon,
          rowCountryTitle, rowMoreOptions, vpnNonSection, vpnPrime, vpnSection);
    }
    // For example, if vpnPrime is absent, the five lookups before it succeeded, id holds
    // R.id.vpnPrime, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
