/*
 * Gives typed access to the views of the exit dialog layout. The two inflate methods build the
 * view tree from R.layout.exit_dialog and pass its root to bind. bind finds each required child by
 * id and creates the instance only when all of them are present, so inflating fresh views and
 * binding an existing tree run the same check. The fields never change after construction, and
 * getRoot returns the layout's top-level ConstraintLayout.
 */
package com.dornenix.enjoyvpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenix.enjoyvpnapp.R;

/**
 * Instances exist only through bind because the constructor is private; every field is final and
 * was checked for null there, so code holding a binding can use its views without null checks.
 */
public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adsContainerCard;

  @NonNull
  public final LinearLayout adsContainerExit;

  @NonNull
  public final AppCompatButton no;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleMain;

  @NonNull
  public final AppCompatButton yes;

  private ExitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adsContainerCard, @NonNull LinearLayout adsContainerExit,
      @NonNull AppCompatButton no, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleMain, @NonNull AppCompatButton yes) {
    this.rootView = rootView;
    this.adsContainerCard = adsContainerCard;
    this.adsContainerExit = adsContainerExit;
    this.no = no;
    this.title = title;
    this.titleMain = titleMain;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against; use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the result is the layout's own root and not the
    // parent; the parent, when given, still supplies layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each lookup stores its id before testing the result, so a break out of this labelled block
    // carries the first missing id. Checks run in alphabetical order of the id names: if both no
    // and yes are absent, the error names no.
    missingId: {
      id = R.id.adsContainerCard;
      CardView adsContainerCard = ViewBindings.findChildViewById(rootView, id);
      if (adsContainerCard == null) {
        break missingId;
      }

      id = R.id.adsContainerExit;
      LinearLayout adsContainerExit = ViewBindings.findChildViewById(rootView, id);
      if (adsContainerExit == null) {
        break missingId;
      }

      id = R.id.no;
      AppCompatButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleMain;
      AppCompatTextView titleMain = ViewBindings.findChildViewById(rootView, id);
      if (titleMain == null) {
        break missingId;
      }

      id = R.id.yes;
      AppCompatButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view error.
      return new ExitDialogBinding((ConstraintLayout) rootView, adsContainerCard,
          adsContainerExit, no, title, titleMain, yes);
    }
    // Reached only through a break; getResourceName returns the full name, for example
    // com.dornenix.enjoyvpnapp:id/yes, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
