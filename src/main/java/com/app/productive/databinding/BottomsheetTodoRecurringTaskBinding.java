/*
 * Binds the 14 child views of the bottomsheet_todo_recurring_task layout to final fields, with the
 * root exposed through getRoot. The inflate overloads create the tree from that layout, can attach
 * it to a parent, and then call bind. bind finds each view by its R.id constant in order and
 * builds the instance only when every lookup succeeds. Otherwise it throws, naming the first id it
 * could not find.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.google.android.material.button.MaterialButton;

/**
 * The object keeps no state beyond its view references. Values such as the entered name or the
 * switch position stay on the views themselves and must be read from them when needed.
 */
public final class BottomsheetTodoRecurringTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind attaches no click listener to this button. Any save action has to be set by the caller.
     */
    @NonNull
    public final MaterialButton buttonSaveRecurringTask;

    @NonNull
    public final ConstraintLayout constraintLayoutRecurringTaskOn;

    @NonNull
    public final ConstraintLayout constraintLayoutTodoRecurringTaskTitle;

    /**
     * The text a user types lives in this EditText, and the binding never copies it. Callers read
     * it through getText when they need it.
     */
    @NonNull
    public final AppCompatEditText editTextNameTodoRecurringTask;

    /**
     * Changing this Group's visibility applies to every view it references in the layout, which
     * lets one call show or hide that set of views.
     */
    @NonNull
    public final Group groupRecurringOn;

    @NonNull
    public final AppCompatImageView imageViewBackTodoRecurringTask;

    /**
     * This RecyclerView gets no adapter or layout manager here, so it shows nothing until the
     * caller sets both.
     */
    @NonNull
    public final RecyclerView recyclerViewColorTodoRecurringTask;

    @NonNull
    public final SwitchCompat switchRecurringPatternTodoRecurringTask;

    @NonNull
    public final AppCompatTextView textViewColorTagTodoRecurringTask;

    @NonNull
    public final AppCompatTextView textViewRecurringPatternSelectTodoRecurringTask;

    @NonNull
    public final AppCompatTextView textViewRecurringPatternTodoRecurringTask;

    @NonNull
    public final AppCompatTextView textViewRecurringTaskTime;

    @NonNull
    public final AppCompatTextView textViewRecurringTaskTodoRecurringTask;

    @NonNull
    public final AppCompatTextView textViewTodoRecurringTaskTitle;

    /**
     * Only bind calls this private constructor, and only after every lookup has returned a view,
     * so no field can be null. Three parameters are ConstraintLayout and six are
     * AppCompatTextView. Arguments reordered within the same type would still compile but would
     * assign the wrong views.
     */
    private BottomsheetTodoRecurringTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonSaveRecurringTask,
            @NonNull ConstraintLayout constraintLayoutRecurringTaskOn,
            @NonNull ConstraintLayout constraintLayoutTodoRecurringTaskTitle,
            @NonNull AppCompatEditText editTextNameTodoRecurringTask, @NonNull Group groupRecurringOn,
            @NonNull AppCompatImageView imageViewBackTodoRecurringTask,
            @NonNull RecyclerView recyclerViewColorTodoRecurringTask,
            @NonNull SwitchCompat switchRecurringPatternTodoRecurringTask,
            @NonNull AppCompatTextView textViewColorTagTodoRecurringTask,
            @NonNull AppCompatTextView textViewRecurringPatternSelectTodoRecurringTask,
            @NonNull AppCompatTextView textViewRecurringPatternTodoRecurringTask,
            @NonNull AppCompatTextView textViewRecurringTaskTime,
            @NonNull AppCompatTextView textViewRecurringTaskTodoRecurringTask,
            @NonNull AppCompatTextView textViewTodoRecurringTaskTitle) {
        this.rootView = rootView;
        this.buttonSaveRecurringTask = buttonSaveRecurringTask;
        this.constraintLayoutRecurringTaskOn = constraintLayoutRecurringTaskOn;
        this.constraintLayoutTodoRecurringTaskTitle = constraintLayoutTodoRecurringTaskTitle;
        this.editTextNameTodoRecurringTask = editTextNameTodoRecurringTask;
        this.groupRecurringOn = groupRecurringOn;
        this.imageViewBackTodoRecurringTask = imageViewBackTodoRecurringTask;
        this.recyclerViewColorTodoRecurringTask = recyclerViewColorTodoRecurringTask;
        this.switchRecurringPatternTodoRecurringTask = switchRecurringPatternTodoRecurringTask;
        this.textViewColorTagTodoRecurringTask = textViewColorTagTodoRecurringTask;
        this.textViewRecurringPatternSelectTodoRecurringTask = textViewRecurringPatternSelectTodoRecurringTask;
        this.textViewRecurringPatternTodoRecurringTask = textViewRecurringPatternTodoRecurringTask;
        this.textViewRecurringTaskTime = textViewRecurringTaskTime;
        this.textViewRecurringTaskTodoRecurringTask = textViewRecurringTaskTodoRecurringTask;
        this.textViewTodoRecurringTaskTitle = textViewTodoRecurringTaskTitle;
    }

    /**
     * The returned root is the same ConstraintLayout that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_* attributes from the layout are not applied.
     */
    @NonNull
    public static BottomsheetTodoRecurringTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to resolve layout params, with attachToRoot forced to false so that
     * the root itself is returned. When attachToParent is true the root is added to the parent
     * separately, and that requires a non-null parent.
     */
    @NonNull
    public static BottomsheetTodoRecurringTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_todo_recurring_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose root is a ConstraintLayout and that contains all 14 ids. Lookups
     * follow field order, and the first id not found ends the search.
     */
    @NonNull
    public static BottomsheetTodoRecurringTaskBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // A failed lookup breaks out of this labeled block to the throw below, with id set to the
        // constant that was not found. A pass that finds every view returns before reaching the
        // throw.
        missingId: {
            id = R.id.buttonSaveRecurringTask;
            MaterialButton buttonSaveRecurringTask = ViewBindings.findChildViewById(rootView, id);
            if (buttonSaveRecurringTask == null) {
                break missingId;
            }

            id = R.id.constraintLayoutRecurringTaskOn;
            ConstraintLayout constraintLayoutRecurringTaskOn = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutRecurringTaskOn == null) {
                break missingId;
            }

            id = R.id.constraintLayoutTodoRecurringTaskTitle;
            ConstraintLayout constraintLayoutTodoRecurringTaskTitle = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutTodoRecurringTaskTitle == null) {
                break missingId;
            }

            id = R.id.editTextNameTodoRecurringTask;
            AppCompatEditText editTextNameTodoRecurringTask = ViewBindings.findChildViewById(rootView, id);
            if (editTextNameTodoRecurringTask == null) {
                break missingId;
            }

            id = R.id.groupRecurringOn;
            Group groupRecurringOn = ViewBindings.findChildViewById(rootView, id);
            if (groupRecurringOn == null) {
                break missingId;
            }

            id = R.id.imageViewBackTodoRecurringTask;
            AppCompatImageView imageViewBackTodoRecurringTask = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBackTodoRecurringTask == null) {
                break missingId;
            }

            id = R.id.recyclerViewColorTodoRecurringTask;
            RecyclerView recyclerViewColorTodoRecurringTask = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewColorTodoRecurringTask == null) {
                break missingId;
            }

            id = R.id.switchRecurringPatternTodoRecurringTask;
            SwitchCompat switchRecurringPatternTodoRecurringTask = ViewBindings.findChildViewById(rootView, id);
            if (switchRecurringPatternTodoRecurringTask == null) {
                break missingId;
            }

            id = R.id.textViewColorTagTodoRecurringTask;
            AppCompatTextView textViewColorTagTodoRecurringTask = ViewBindings.findChildViewById(rootView, id);
            if (textViewColorTagTodoRecurringTask == null) {
                break missingId;
            }

            id = R.id.textViewRecurringPatternSelectTodoRecurringTask;
            AppCompatTextView textViewRecurringPatternSelectTodoRecurringTask = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecurringPatternSelectTodoRecurringTask == null) {
                break missingId;
            }

            id = R.id.textViewRecurringPatternTodoRecurringTask;
            AppCompatTextView textViewRecurringPatternTodoRecurringTask = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecurringPatternTodoRecurringTask == null) {
                break missingId;
            }

            id = R.id.textViewRecurringTaskTime;
            AppCompatTextView textViewRecurringTaskTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecurringTaskTime == null) {
                break missingId;
            }

            id = R.id.textViewRecurringTaskTodoRecurringTask;
            AppCompatTextView textViewRecurringTaskTodoRecurringTask = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecurringTaskTodoRecurringTask == null) {
                break missingId;
            }

            id = R.id.textViewTodoRecurringTaskTitle;
            AppCompatTextView textViewTodoRecurringTaskTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTodoRecurringTaskTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even when every
            // child view was found.
            return new BottomsheetTodoRecurringTaskBinding((ConstraintLayout) rootView,
                    buttonSaveRecurringTask, constraintLayoutRecurringTaskOn,
                    constraintLayoutTodoRecurringTaskTitle, editTextNameTodoRecurringTask,
                    groupRecurringOn, imageViewBackTodoRecurringTask, recyclerViewColorTodoRecurringTask,
                    switchRecurringPatternTodoRecurringTask, textViewColorTagTodoRecurringTask,
                    textViewRecurringPatternSelectTodoRecurringTask,
                    textViewRecurringPatternTodoRecurringTask, textViewRecurringTaskTime,
                    textViewRecurringTaskTodoRecurringTask, textViewTodoRecurringTaskTitle);
        }
        // Turns the failing id into its package:type/entry name for the message. For example, an
        // absent save button gives a name ending in id/buttonSaveRecurringTask.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so a caller checking for a layout that does
        // not match has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
