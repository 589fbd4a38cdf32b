/*
 * Binds the views of the activity_habit_detail_player layout to typed final fields, so a screen
 * can reach its buttons, image views, vertical seek bar and text views without repeated lookups.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up each
 * required child by id in a fixed order, then either builds the instance through the private
 * constructor or throws, naming the first id it could not find. getRoot then hands back the
 * top-level ConstraintLayout for use as the screen's content.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.google.android.material.button.MaterialButton;
import com.lukelorusso.verticalseekbar.VerticalSeekBar;

/**
 * Instances come only from bind, so each public field is set once and holds a non-null view for
 * the binding's whole life.
 */
public final class ActivityHabitDetailPlayerBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDoneHabitDetailPlayer;

  @NonNull
  public final ConstraintLayout constraintLayoutHabitDetailPlayerTitle;

  @NonNull
  public final AppCompatImageView imageViewBackHabitDetailPlayer;

  @NonNull
  public final AppCompatImageView imageViewMusicHabitDetailPlayer;

  @NonNull
  public final AppCompatImageView imageViewNextHabitDetailPlay;

  @NonNull
  public final AppCompatImageView imageViewOptionHabitDetailPlayer;

  @NonNull
  public final AppCompatImageView imageViewPlayHabitDetailPlayer;

  @NonNull
  public final AppCompatImageView imageViewPreviousHabitDetailPlay;

  @NonNull
  public final AppCompatImageView imageViewUndoHabitDetailPlayer;

  @NonNull
  public final VerticalSeekBar mprogressViewHabitDetailPlayer;

  @NonNull
  public final AppCompatTextView textViewArtistNameHabitDetailPlayer;

  @NonNull
  public final AppCompatTextView textViewCountHabitDetailPlayer;

  @NonNull
  public final AppCompatTextView textViewDateHabitDetailPlayer;

  @NonNull
  public final AppCompatTextView textViewHabitDetailPlayerTime;

  @NonNull
  public final AppCompatTextView textViewHabitDetailPlayerTitle;

  @NonNull
  public final AppCompatTextView textViewSongNameHabitDetailPlayer;

  /**
   * Private so that a binding exists only after bind has checked every reference for null.
   */
  private ActivityHabitDetailPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDoneHabitDetailPlayer,
      @NonNull ConstraintLayout constraintLayoutHabitDetailPlayerTitle,
      @NonNull AppCompatImageView imageViewBackHabitDetailPlayer,
      @NonNull AppCompatImageView imageViewMusicHabitDetailPlayer,
      @NonNull AppCompatImageView imageViewNextHabitDetailPlay,
      @NonNull AppCompatImageView imageViewOptionHabitDetailPlayer,
      @NonNull AppCompatImageView imageViewPlayHabitDetailPlayer,
      @NonNull AppCompatImageView imageViewPreviousHabitDetailPlay,
      @NonNull AppCompatImageView imageViewUndoHabitDetailPlayer,
      @NonNull VerticalSeekBar mprogressViewHabitDetailPlayer,
      @NonNull AppCompatTextView textViewArtistNameHabitDetailPlayer,
      @NonNull AppCompatTextView textViewCountHabitDetailPlayer,
      @NonNull AppCompatTextView textViewDateHabitDetailPlayer,
      @NonNull AppCompatTextView textViewHabitDetailPlayerTime,
      @NonNull AppCompatTextView textViewHabitDetailPlayerTitle,
      @NonNull AppCompatTextView textViewSongNameHabitDetailPlayer) {
    this.rootView = rootView;
    this.buttonDoneHabitDetailPlayer = buttonDoneHabitDetailPlayer;
    this.constraintLayoutHabitDetailPlayerTitle = constraintLayoutHabitDetailPlayerTitle;
    this.imageViewBackHabitDetailPlayer = imageViewBackHabitDetailPlayer;
    this.imageViewMusicHabitDetailPlayer = imageViewMusicHabitDetailPlayer;
    this.imageViewNextHabitDetailPlay = imageViewNextHabitDetailPlay;
    this.imageViewOptionHabitDetailPlayer = imageViewOptionHabitDetailPlayer;
    this.imageViewPlayHabitDetailPlayer = imageViewPlayHabitDetailPlayer;
    this.imageViewPreviousHabitDetailPlay = imageViewPreviousHabitDetailPlay;
    this.imageViewUndoHabitDetailPlayer = imageViewUndoHabitDetailPlayer;
    this.mprogressViewHabitDetailPlayer = mprogressViewHabitDetailPlayer;
    this.textViewArtistNameHabitDetailPlayer = textViewArtistNameHabitDetailPlayer;
    this.textViewCountHabitDetailPlayer = textViewCountHabitDetailPlayer;
    this.textViewDateHabitDetailPlayer = textViewDateHabitDetailPlayer;
    this.textViewHabitDetailPlayerTime = textViewHabitDetailPlayerTime;
    this.textViewHabitDetailPlayerTitle = textViewHabitDetailPlayerTitle;
    this.textViewSongNameHabitDetailPlayer = textViewSongNameHabitDetailPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHabitDetailPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabitDetailPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_habit_detail_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHabitDetailPlayerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Lookups run in the listed order and leave the block at the first null, so later ids are
    // never searched and only the first missing view is reported. Example: if the layout lacks
    // imageViewBackHabitDetailPlayer, the first two lookups succeed, and the third breaks with id
    // still set to R.id.imageViewBackHabitDetailPlayer, so the message names that resource.
    missingId: {
      id = R.id.buttonDoneHabitDetailPlayer;
      MaterialButton buttonDoneHabitDetailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoneHabitDetailPlayer == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHabitDetailPlayerTitle;
      ConstraintLayout constraintLayoutHabitDetailPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHabitDetailPlayerTitle == null) {
        break missingId;
      }

      id = R.id.imageViewBackHabitDetailPlayer;
      AppCompatImageView imageViewBackHabitDetailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackHabitDetailPlayer == null) {
        break missingId;
      }

      id = R.id.imageViewMusicHabitDetailPlayer;
      AppCompatImageView imageViewMusicHabitDetailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMusicHabitDetailPlayer == null) {
        break missingId;
      }

      id = R.id.imageViewNextHabitDetailPlay;
      AppCompatImageView imageViewNextHabitDetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNextHabitDetailPlay == null) {
        break missingId;
      }

      id = R.id.imageViewOptionHabitDetailPlayer;
      AppCompatImageView imageViewOptionHabitDetailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionHabitDetailPlayer == null) {
        break missingId;
      }

      id = R.id.imageViewPlayHabitDetailPlayer;
      AppCompatImageView imageViewPlayHabitDetailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayHabitDetailPlayer == null) {
        break missingId;
      }

      id = R.id.imageViewPreviousHabitDetailPlay;
      AppCompatImageView imageViewPreviousHabitDetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreviousHabitDetailPlay == null) {
        break missingId;
      }

      id = R.id.imageViewUndoHabitDetailPlayer;
      AppCompatImageView imageViewUndoHabitDetailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUndoHabitDetailPlayer == null) {
        break missingId;
      }

      id = R.id.mprogressViewHabitDetailPlayer;
      // The assignment casts whatever view has this id to VerticalSeekBar, so a view of another
      // class throws ClassCastException here instead of taking the missing-id path.
      VerticalSeekBar mprogressViewHabitDetailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mprogressViewHabitDetailPlayer == null) {
        break missingId;
      }

      id = R.id.textViewArtistNameHabitDetailPlayer;
      AppCompatTextView textViewArtistNameHabitDetailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (textViewArtistNameHabitDetailPlayer == null) {
        break missingId;
      }

      id = R.id.textViewCountHabitDetailPlayer;
      AppCompatTextView textViewCountHabitDetailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountHabitDetailPlayer == null) {
        break missingId;
      }

      id = R.id.textViewDateHabitDetailPlayer;
      AppCompatTextView textViewDateHabitDetailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateHabitDetailPlayer == null) {
        break missingId;
      }

      id = R.id.textViewHabitDetailPlayerTime;
      AppCompatTextView textViewHabitDetailPlayerTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitDetailPlayerTime == null) {
        break missingId;
      }

      id = R.id.textViewHabitDetailPlayerTitle;
      AppCompatTextView textViewHabitDetailPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitDetailPlayerTitle == null) {
        break missingId;
      }

      id = R.id.textViewSongNameHabitDetailPlayer;
      AppCompatTextView textViewSongNameHabitDetailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (textViewSongNameHabitDetailPlayer == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The cast means a root that is not a
      // ConstraintLayout throws ClassCastException rather than producing a binding.
      return new ActivityHabitDetailPlayerBinding((ConstraintLayout) rootView,
          buttonDoneHabitDetailPlayer, constraintLayoutHabitDetailPlayerTitle,
          imageViewBackHabitDetailPlayer, imageViewMusicHabitDetailPlayer,
          imageViewNextHabitDetailPlay, imageViewOptionHabitDetailPlayer,
          imageViewPlayHabitDetailPlayer, imageViewPreviousHabitDetailPlay,
          imageViewUndoHabitDetailPlayer, mprogressViewHabitDetailPlayer,
          textViewArtistNameHabitDetailPlayer, textViewCountHabitDetailPlayer,
          textViewDateHabitDetailPlayer, textViewHabitDetailPlayerTime,
          textViewHabitDetailPlayerTitle, textViewSongNameHabitDetailPlayer);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, so the failing view can be
    // identified without decoding a raw id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
