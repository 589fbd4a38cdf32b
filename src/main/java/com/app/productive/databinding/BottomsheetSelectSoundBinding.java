/*
 * Binds the inflated layout bottomsheet_select_sound to five public view fields, including two
 * icons, plus its root. The inflate overloads create the view and delegate to bind. bind checks
 * the ids in a fixed order and throws at the first missing one, using its resource name in the
 * message. A successful bind returns an object whose fields are final and non-null, with the root
 * reachable through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class BottomsheetSelectSoundBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the incoming root to that type; a root of any
   * other class fails before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutSelectSoundTitle;

  @NonNull
  public final AppCompatImageView imageViewBackSelectSound;

  @NonNull
  public final AppCompatImageView imageViewSelectSoundDone;

  @NonNull
  public final RecyclerView recyclerViewSelectSound;

  @NonNull
  public final AppCompatTextView textViewSelectSoundTitle;

  private BottomsheetSelectSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutSelectSoundTitle,
      @NonNull AppCompatImageView imageViewBackSelectSound,
      @NonNull AppCompatImageView imageViewSelectSoundDone,
      @NonNull RecyclerView recyclerViewSelectSound,
      @NonNull AppCompatTextView textViewSelectSoundTitle) {
    this.rootView = rootView;
    this.constraintLayoutSelectSoundTitle = constraintLayoutSelectSoundTitle;
    this.imageViewBackSelectSound = imageViewBackSelectSound;
    this.imageViewSelectSoundDone = imageViewSelectSoundDone;
    this.recyclerViewSelectSound = recyclerViewSelectSound;
    this.textViewSelectSoundTitle = textViewSelectSoundTitle;
  }

  /**
   * Returns exactly the view passed to bind; every public field points at a view beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent drops the root's layout_ attributes from its LayoutParams and leaves
   * the view unattached.
   */
  @NonNull
  public static BottomsheetSelectSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSelectSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only determines the LayoutParams. The addView that
    // follows does the attaching, so it must receive a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottomsheet_select_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a full binding or throws: NullPointerException naming the absent view, or
   * ClassCastException at the final cast.
   */
  @NonNull
  public static BottomsheetSelectSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break exits the block past the return, so the exception code below runs only after a
    // failed lookup.
    missingId: {
      id = R.id.constraintLayoutSelectSoundTitle;
      ConstraintLayout constraintLayoutSelectSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSelectSoundTitle == null) {
        break missingId;
      }

      id = R.id.imageViewBackSelectSound;
      AppCompatImageView imageViewBackSelectSound = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackSelectSound == null) {
        break missingId;
      }

      // A separate icon from the back icon above; both must be present for bind to succeed.
      id = R.id.imageViewSelectSoundDone;
      AppCompatImageView imageViewSelectSoundDone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectSoundDone == null) {
        break missingId;
      }

      id = R.id.recyclerViewSelectSound;
      RecyclerView recyclerViewSelectSound = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectSound == null) {
        break missingId;
      }

      id = R.id.textViewSelectSoundTitle;
      AppCompatTextView textViewSelectSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectSoundTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found their view.
      return new BottomsheetSelectSoundBinding((ConstraintLayout) rootView,
          constraintLayoutSelectSoundTitle, imageViewBackSelectSound, imageViewSelectSoundDone,
          recyclerViewSelectSound, textViewSelectSoundTitle);
    }
    // id still holds the id from the failing lookup. For example, if imageViewSelectSoundDone is
    // absent, the block exits at its check and the message ends with that entry in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
