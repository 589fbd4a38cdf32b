/*
 * Binds the fragment_todo layout to a holder of typed view references. The two-argument inflate
 * builds the view tree and passes its root to bind. bind fetches each required child by id in a
 * fixed order, then either returns a filled holder or throws with the resource name of the first
 * child it could not find. Callers reach the search field, buttons, visibility groups, lists,
 * labels and calendar through public final fields, and show getRoot on screen. The constructor is
 * private and called only from bind, so in each instance every field is set once and never
 * reassigned.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Implements ViewBinding, so generic code can get the root view through getRoot without knowing
 * this concrete set of fields.
 */
public final class FragmentTodoBinding implements ViewBinding {
  /**
   * The layout's outer ConstraintLayout, kept private and exposed only through getRoot; bind gets
   * it by casting the view it is given, not by an id lookup like the other fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonTodoAdd;

  @NonNull
  public final ConstraintLayout constraintLayoutTodoTitle;

  @NonNull
  public final AppCompatEditText editTextTodoSearch;

  /**
   * Group is a ConstraintLayout helper: setting visibility or elevation on a Group applies it to
   * every view it references. A caller can therefore show or hide a whole cluster through this one
   * field instead of each member, and the same holds for the other Group fields.
   */
  @NonNull
  public final Group groupTodoHome;

  @NonNull
  public final Group groupTodoHomeGroupName;

  @NonNull
  public final Group groupTodoHomeTitle;

  @NonNull
  public final Group groupTodoSearch;

  @NonNull
  public final Group groupTodoSearchColor;

  @NonNull
  public final AppCompatImageView imageViewAllOfColorTagSelect;

  @NonNull
  public final AppCompatImageView imageViewCreateFirstTodo;

  @NonNull
  public final AppCompatImageButton imageViewTodoCalendar;

  @NonNull
  public final AppCompatImageButton imageViewTodoGroup;

  @NonNull
  public final AppCompatImageButton imageViewTodoSearch;

  @NonNull
  public final AppCompatImageButton imageViewTodoSort;

  @NonNull
  public final RecyclerView recyclerViewColorTodoSearch;

  @NonNull
  public final RecyclerView recyclerViewTodoHomeGroupName;

  @NonNull
  public final RecyclerView recyclerViewTodoListHome;

  @NonNull
  public final RecyclerView recyclerViewTodoListSearch;

  @NonNull
  public final AppCompatTextView textViewAllOfColorTag;

  @NonNull
  public final AppCompatTextView textViewColorTag;

  @NonNull
  public final AppCompatTextView textViewTodoSelectedDate;

  @NonNull
  public final AppCompatTextView textViewTodoTitle;

  @NonNull
  public final MaterialCalendarView todoCalender;

  @NonNull
  public final View viewTodoHome;

  @NonNull
  public final View viewTodoSearch;

  /**
   * Only bind calls this, after every lookup has passed its null check, so no argument is null
   * here. bind must pass the arguments in this exact order: many neighbouring parameters share a
   * type, so a swap would still compile but wire views to the wrong fields.
   */
  private FragmentTodoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonTodoAdd,
      @NonNull ConstraintLayout constraintLayoutTodoTitle,
      @NonNull AppCompatEditText editTextTodoSearch, @NonNull Group groupTodoHome,
      @NonNull Group groupTodoHomeGroupName, @NonNull Group groupTodoHomeTitle,
      @NonNull Group groupTodoSearch, @NonNull Group groupTodoSearchColor,
      @NonNull AppCompatImageView imageViewAllOfColorTagSelect,
      @NonNull AppCompatImageView imageViewCreateFirstTodo,
      @NonNull AppCompatImageButton imageViewTodoCalendar,
      @NonNull AppCompatImageButton imageViewTodoGroup,
      @NonNull AppCompatImageButton imageViewTodoSearch,
      @NonNull AppCompatImageButton imageViewTodoSort,
      @NonNull RecyclerView recyclerViewColorTodoSearch,
      @NonNull RecyclerView recyclerViewTodoHomeGroupName,
      @NonNull RecyclerView recyclerViewTodoListHome,
      @NonNull RecyclerView recyclerViewTodoListSearch,
      @NonNull AppCompatTextView textViewAllOfColorTag,
      @NonNull AppCompatTextView textViewColorTag,
      @NonNull AppCompatTextView textViewTodoSelectedDate,
      @NonNull AppCompatTextView textViewTodoTitle, @NonNull MaterialCalendarView todoCalender,
      @NonNull View viewTodoHome, @NonNull View viewTodoSearch) {
    this.rootView = rootView;
    this.buttonTodoAdd = buttonTodoAdd;
    this.constraintLayoutTodoTitle = constraintLayoutTodoTitle;
    this.editTextTodoSearch = editTextTodoSearch;
    this.groupTodoHome = groupTodoHome;
    this.groupTodoHomeGroupName = groupTodoHomeGroupName;
    this.groupTodoHomeTitle = groupTodoHomeTitle;
    this.groupTodoSearch = groupTodoSearch;
    this.groupTodoSearchColor = groupTodoSearchColor;
    this.imageViewAllOfColorTagSelect = imageViewAllOfColorTagSelect;
    this.imageViewCreateFirstTodo = imageViewCreateFirstTodo;
    this.imageViewTodoCalendar = imageViewTodoCalendar;
    this.imageViewTodoGroup = imageViewTodoGroup;
    this.imageViewTodoSearch = imageViewTodoSearch;
    this.imageViewTodoSort = imageViewTodoSort;
    this.recyclerViewColorTodoSearch = recyclerViewColorTodoSearch;
    this.recyclerViewTodoHomeGroupName = recyclerViewTodoHomeGroupName;
    this.recyclerViewTodoListHome = recyclerViewTodoListHome;
    this.recyclerViewTodoListSearch = recyclerViewTodoListSearch;
    this.textViewAllOfColorTag = textViewAllOfColorTag;
    this.textViewColorTag = textViewColorTag;
    this.textViewTodoSelectedDate = textViewTodoSelectedDate;
    this.textViewTodoTitle = textViewTodoTitle;
    this.todoCalender = todoCalender;
    this.viewTodoHome = viewTodoHome;
    this.viewTodoSearch = viewTodoSearch;
  }

  /**
   * Returns the same ConstraintLayout that bind received, the top of the bound tree that a caller
   * attaches or displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. Without a container the inflater cannot build
   * LayoutParams for the root, so the root's layout_* attributes are not applied until the view is
   * added somewhere.
   */
  @NonNull
  public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * a null parent is accepted only with attachToParent false.
   */
  @NonNull
  public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is passed only so it can supply
    // matching layout parameters for the root. With attachToRoot true, inflate would return the
    // parent instead of the inflated root, and bind would then search and cast the wrong view;
    // attachment is done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere. rootView must be a ConstraintLayout, or the cast at
   * construction throws ClassCastException, and that happens only after all twenty-five lookups
   * have succeeded.
   */
  @NonNull
  public static FragmentTodoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the return with break, leaving id
    // holding the id that failed. Control cannot fall off the end of the block, since its last
    // statement returns.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest one in this sequence is reported.
      id = R.id.buttonTodoAdd;
      // findChildViewById takes its result type from the variable it is assigned to. A view under
      // this id whose class does not match the declared type therefore throws ClassCastException
      // here, rather than being reported as a missing id.
      AppCompatImageButton buttonTodoAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonTodoAdd == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTodoTitle;
      ConstraintLayout constraintLayoutTodoTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTodoTitle == null) {
        break missingId;
      }

      id = R.id.editTextTodoSearch;
      AppCompatEditText editTextTodoSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextTodoSearch == null) {
        break missingId;
      }

      id = R.id.groupTodoHome;
      Group groupTodoHome = ViewBindings.findChildViewById(rootView, id);
      if (groupTodoHome == null) {
        break missingId;
      }

      id = R.id.groupTodoHomeGroupName;
      Group groupTodoHomeGroupName = ViewBindings.findChildViewById(rootView, id);
      if (groupTodoHomeGroupName == null) {
        break missingId;
      }

      id = R.id.groupTodoHomeTitle;
      Group groupTodoHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTodoHomeTitle == null) {
        break missingId;
      }

      id = R.id.groupTodoSearch;
      Group groupTodoSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupTodoSearch == null) {
        break missingId;
      }

      id = R.id.groupTodoSearchColor;
      Group groupTodoSearchColor = ViewBindings.findChildViewById(rootView, id);
      if (groupTodoSearchColor == null) {
        break missingId;
      }

      id = R.id.imageViewAllOfColorTagSelect;
      AppCompatImageView imageViewAllOfColorTagSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAllOfColorTagSelect == null) {
        break missingId;
      }

      id = R.id.imageViewCreateFirstTodo;
      AppCompatImageView imageViewCreateFirstTodo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCreateFirstTodo == null) {
        break missingId;
      }

      id = R.id.imageViewTodoCalendar;
      AppCompatImageButton imageViewTodoCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTodoCalendar == null) {
        break missingId;
      }

      id = R.id.imageViewTodoGroup;
      AppCompatImageButton imageViewTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTodoGroup == null) {
        break missingId;
      }

      id = R.id.imageViewTodoSearch;
      AppCompatImageButton imageViewTodoSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTodoSearch == null) {
        break missingId;
      }

      id = R.id.imageViewTodoSort;
      AppCompatImageButton imageViewTodoSort = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTodoSort == null) {
        break missingId;
      }

      id = R.id.recyclerViewColorTodoSearch;
      RecyclerView recyclerViewColorTodoSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColorTodoSearch == null) {
        break missingId;
      }

      id = R.id.recyclerViewTodoHomeGroupName;
      RecyclerView recyclerViewTodoHomeGroupName = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTodoHomeGroupName == null) {
        break missingId;
      }

      id = R.id.recyclerViewTodoListHome;
      RecyclerView recyclerViewTodoListHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTodoListHome == null) {
        break missingId;
      }

      id = R.id.recyclerViewTodoListSearch;
      RecyclerView recyclerViewTodoListSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTodoListSearch == null) {
        break missingId;
      }

      id = R.id.textViewAllOfColorTag;
      AppCompatTextView textViewAllOfColorTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllOfColorTag == null) {
        break missingId;
      }

      id = R.id.textViewColorTag;
      AppCompatTextView textViewColorTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewColorTag == null) {
        break missingId;
      }

      id = R.id.textViewTodoSelectedDate;
      AppCompatTextView textViewTodoSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodoSelectedDate == null) {
        break missingId;
      }

      id = R.id.textViewTodoTitle;
      AppCompatTextView textViewTodoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodoTitle == null) {
        break missingId;
      }

      id = R.id.todoCalender;
      MaterialCalendarView todoCalender = ViewBindings.findChildViewById(rootView, id);
      if (todoCalender == null) {
        break missingId;
      }

      id = R.id.viewTodoHome;
      View viewTodoHome = ViewBindings.findChildViewById(rootView, id);
      if (viewTodoHome == null) {
        break missingId;
      }

      id = R.id.viewTodoSearch;
      View viewTodoSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewTodoSearch == null) {
        break missingId;
      }

      // Every local here has passed its null check, which is what makes the @NonNull fields of the
      // new holder true; the cast of rootView is the last step that can fail.
      return new FragmentTodoBinding((ConstraintLayout) rootView, buttonTodoAdd,
          constraintLayoutTodoTitle, editTextTodoSearch, groupTodoHome, groupTodoHomeGroupName,
          groupTodoHomeTitle, groupTodoSearch, groupTodoSearchColor, imageViewAllOfColorTagSelect,
          imageViewCreateFirstTodo, imageViewTodoCalendar, imageViewTodoGroup, imageViewTodoSearch,
          imageViewTodoSort, recyclerViewColorTodoSearch, recyclerViewTodoHomeGroupName,
          recyclerViewTodoListHome, recyclerViewTodoListSearch, textViewAllOfColorTag,
          textViewColorTag, textViewTodoSelectedDate, textViewTodoTitle, todoCalender, viewTodoHome,
          viewTodoSearch);
    }
    // Reached only through a break, so id is the failing lookup's id. getResourceName turns it
    // into the form package:type/entry; for example, an absent search field is named with the
    // entry id/editTextTodoSearch.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a catch for that type cannot tell a missing layout view
    // from any other null dereference in the same try block; only the message tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
