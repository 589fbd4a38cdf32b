/*
 * Binds the home screen layout to typed view references. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up nine
 * child views by id, in a fixed order. It stops at the first one that is absent and throws;
 * otherwise it passes every view to the private constructor. Because the constructor is reached
 * only after every lookup succeeds, each public field of a returned instance is non-null, and
 * being final it keeps that view for the instance's life.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.google.android.gms.ads.AdView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView bannerAdHome;

  @NonNull
  public final ConstraintLayout constraintLayoutHomeMenu;

  @NonNull
  public final FrameLayout frameLayoutHome;

  @NonNull
  public final AppCompatImageView imageViewHomeAnalytics;

  @NonNull
  public final AppCompatImageView imageViewHomeHabit;

  @NonNull
  public final AppCompatImageView imageViewHomeMedicare;

  @NonNull
  public final AppCompatImageView imageViewHomeSetting;

  @NonNull
  public final AppCompatImageView imageViewHomeTodo;

  @NonNull
  public final View viewHomeMenu;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, which is what
   * guarantees that no field is null.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AdView bannerAdHome,
      @NonNull ConstraintLayout constraintLayoutHomeMenu, @NonNull FrameLayout frameLayoutHome,
      @NonNull AppCompatImageView imageViewHomeAnalytics,
      @NonNull AppCompatImageView imageViewHomeHabit,
      @NonNull AppCompatImageView imageViewHomeMedicare,
      @NonNull AppCompatImageView imageViewHomeSetting,
      @NonNull AppCompatImageView imageViewHomeTodo, @NonNull View viewHomeMenu) {
    this.rootView = rootView;
    this.bannerAdHome = bannerAdHome;
    this.constraintLayoutHomeMenu = constraintLayoutHomeMenu;
    this.frameLayoutHome = frameLayoutHome;
    this.imageViewHomeAnalytics = imageViewHomeAnalytics;
    this.imageViewHomeHabit = imageViewHomeHabit;
    this.imageViewHomeMedicare = imageViewHomeMedicare;
    this.imageViewHomeSetting = imageViewHomeSetting;
    this.imageViewHomeTodo = imageViewHomeTodo;
    this.viewHomeMenu = viewHomeMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and the inflater has no parent
    // from which to derive layout parameters for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies the root's layout parameters
    // and the addView below does any attaching. A caller passing true must also pass a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws only once the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup failed, which the lines after the block turn into a readable name.
    missingId: {
      id = R.id.bannerAdHome;
      // findChildViewById searches the descendants of rootView. A null result means no view
      // carries this id, while a view of another type fails the AdView cast with
      // ClassCastException instead.
      AdView bannerAdHome = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (bannerAdHome == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several ids are absent the error names the
      // earliest. For example, with constraintLayoutHomeMenu and viewHomeMenu both missing, id
      // still holds R.id.constraintLayoutHomeMenu when the break fires.
      id = R.id.constraintLayoutHomeMenu;
      ConstraintLayout constraintLayoutHomeMenu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHomeMenu == null) {
        break missingId;
      }

      id = R.id.frameLayoutHome;
      FrameLayout frameLayoutHome = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutHome == null) {
        break missingId;
      }

      id = R.id.imageViewHomeAnalytics;
      AppCompatImageView imageViewHomeAnalytics = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewHomeAnalytics == null) {
        break missingId;
      }

      id = R.id.imageViewHomeHabit;
      AppCompatImageView imageViewHomeHabit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewHomeHabit == null) {
        break missingId;
      }

      id = R.id.imageViewHomeMedicare;
      AppCompatImageView imageViewHomeMedicare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewHomeMedicare == null) {
        break missingId;
      }

      id = R.id.imageViewHomeSetting;
      AppCompatImageView imageViewHomeSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewHomeSetting == null) {
        break missingId;
      }

      id = R.id.imageViewHomeTodo;
      AppCompatImageView imageViewHomeTodo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewHomeTodo == null) {
        break missingId;
      }

      id = R.id.viewHomeMenu;
      // No cast, because the field is declared as plain View, so any view type with this id is
      // accepted.
      View viewHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeMenu == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root itself is cast to
      // ConstraintLayout, so a layout with a different top-level type fails here with
      // ClassCastException.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bannerAdHome,
          constraintLayoutHomeMenu, frameLayoutHome, imageViewHomeAnalytics, imageViewHomeHabit,
          imageViewHomeMedicare, imageViewHomeSetting, imageViewHomeTodo, viewHomeMenu);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so the message
    // names the absent view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
