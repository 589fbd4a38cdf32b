/*
 * Wraps the note bottom-sheet layout so callers reach its root ConstraintLayout and six child
 * views through typed final fields instead of repeated lookups. Every instance comes from bind,
 * which both inflate overloads end in, so each field is filled once and checked non-null before
 * the object exists. A layout missing any of the six IDs makes bind throw rather than return a
 * partly filled binding.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class BottomsheetShowNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutShowNote;

  @NonNull
  public final ConstraintLayout constraintLayoutShowNoteTitle;

  @NonNull
  public final AppCompatImageView imageViewBackShowNote;

  @NonNull
  public final AppCompatTextView textViewHabitNoteShowNote;

  /**
   * Typed as AppCompatEditText despite the textView prefix, so callers get the EditText API, where
   * getText returns an Editable.
   */
  @NonNull
  public final AppCompatEditText textViewHabitSelectedNoteShowNote;

  @NonNull
  public final AppCompatTextView textViewShowNoteTitle;

  /**
   * Private so that bind, after its null checks, is the only place an instance is built.
   */
  private BottomsheetShowNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutShowNote,
      @NonNull ConstraintLayout constraintLayoutShowNoteTitle,
      @NonNull AppCompatImageView imageViewBackShowNote,
      @NonNull AppCompatTextView textViewHabitNoteShowNote,
      @NonNull AppCompatEditText textViewHabitSelectedNoteShowNote,
      @NonNull AppCompatTextView textViewShowNoteTitle) {
    this.rootView = rootView;
    this.constraintLayoutShowNote = constraintLayoutShowNote;
    this.constraintLayoutShowNoteTitle = constraintLayoutShowNoteTitle;
    this.imageViewBackShowNote = imageViewBackShowNote;
    this.textViewHabitNoteShowNote = textViewHabitNoteShowNote;
    this.textViewHabitSelectedNoteShowNote = textViewHabitSelectedNoteShowNote;
    this.textViewShowNoteTitle = textViewShowNoteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetShowNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetShowNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params, and attaching is left to the addView below, so bind always receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.bottomsheet_show_note, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetShowNoteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first view
    // not found. For example, a layout lacking imageViewBackShowNote stops at that step and
    // reports that ID, even if later views are also absent.
    missingId: {
      id = R.id.constraintLayoutShowNote;
      ConstraintLayout constraintLayoutShowNote = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutShowNote == null) {
        break missingId;
      }

      id = R.id.constraintLayoutShowNoteTitle;
      ConstraintLayout constraintLayoutShowNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutShowNoteTitle == null) {
        break missingId;
      }

      id = R.id.imageViewBackShowNote;
      AppCompatImageView imageViewBackShowNote = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackShowNote == null) {
        break missingId;
      }

      id = R.id.textViewHabitNoteShowNote;
      AppCompatTextView textViewHabitNoteShowNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitNoteShowNote == null) {
        break missingId;
      }

      id = R.id.textViewHabitSelectedNoteShowNote;
      AppCompatEditText textViewHabitSelectedNoteShowNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitSelectedNoteShowNote == null) {
        break missingId;
      }

      id = R.id.textViewShowNoteTitle;
      AppCompatTextView textViewShowNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowNoteTitle == null) {
        break missingId;
      }

      // The cast means the layout's root must be a ConstraintLayout, or this throws
      // ClassCastException.
      return new BottomsheetShowNoteBinding((ConstraintLayout) rootView, constraintLayoutShowNote,
          constraintLayoutShowNoteTitle, imageViewBackShowNote, textViewHabitNoteShowNote,
          textViewHabitSelectedNoteShowNote, textViewShowNoteTitle);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the exception names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
