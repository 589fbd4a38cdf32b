/*
 * Holds direct references to the 23 views of the bottomsheet_todo_group_mgt layout so callers can
 * reach them without repeated id lookups. Both inflate overloads build the view tree from that
 * layout, can attach it to a parent, and then pass the root to bind. bind looks up each child view
 * by its R.id constant in a fixed order. It builds the holder only when every lookup succeeds, and
 * otherwise throws with the resource name of the first id it could not find. All fields are final
 * and set once by the private constructor, so a new view tree needs a new instance from bind.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

/**
 * Instances cannot be changed after construction. Switching to another inflated tree means calling
 * bind on that tree and replacing the old object, and any listeners set through the old fields
 * stay on the old views.
 */
public final class BottomsheetTodoGroupMgtBinding implements ViewBinding {
    /**
     * This is the same view that was passed to bind, cast to ConstraintLayout. It stays private
     * and is reached only through getRoot, which is the accessor the ViewBinding interface
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayoutAllTodoGroupMGT;

    @NonNull
    public final ConstraintLayout constraintLayoutDoneTodoGroupMGT;

    @NonNull
    public final ConstraintLayout constraintLayoutShowGroupsTodoGroupMGT;

    @NonNull
    public final ConstraintLayout constraintLayoutShowTaskCountTodoGroupMGT;

    @NonNull
    public final ConstraintLayout constraintLayoutTodoGroupMGTTitle;

    /**
     * A ConstraintLayout Group draws nothing itself. Changing its visibility changes the
     * visibility of the views it references in the layout, so callers toggle that set of views
     * through this one field.
     */
    @NonNull
    public final Group groupNoGroup;

    @NonNull
    public final AppCompatImageView imageViewBackTodoGroupMGT;

    /**
     * bind sets no adapter or layout manager on this RecyclerView. The caller has to supply both
     * before any rows can show.
     */
    @NonNull
    public final RecyclerView recyclerViewTodoGroupMGT;

    /**
     * The four switches get no listeners or checked state here. After bind, each switch shows only
     * what the layout gives it until a caller changes it.
     */
    @NonNull
    public final SwitchCompat switchAllTodoGroupMGT;

    @NonNull
    public final SwitchCompat switchDoneTodoGroupMGT;

    @NonNull
    public final SwitchCompat switchShowGroupsTodoGroupMGT;

    @NonNull
    public final SwitchCompat switchShowTaskCountTodoGroupMGT;

    /**
     * The field keeps the exact spelling of its id. bind finds it through
     * R.id.textVieAllTodoGroupMGT, so renaming the id in the layout also needs that constant
     * changed in bind.
     */
    @NonNull
    public final AppCompatTextView textVieAllTodoGroupMGT;

    @NonNull
    public final AppCompatTextView textViewDefaultGroupInfoTodoGroupMGT;

    @NonNull
    public final AppCompatTextView textViewDefaultGroupTodoGroupMGT;

    @NonNull
    public final AppCompatTextView textViewDoneTodoGroupMGT;

    @NonNull
    public final AppCompatTextView textViewGroupSettingTodoGroupMGT;

    @NonNull
    public final AppCompatTextView textViewShowGroupsInfoTodoGroupMGT;

    @NonNull
    public final AppCompatTextView textViewShowGroupsTodoGroupMGT;

    @NonNull
    public final AppCompatTextView textViewShowTaskCountTodoGroupMGT;

    @NonNull
    public final AppCompatTextView textViewTodoGroupMGTTitle;

    @NonNull
    public final AppCompatTextView textViewUserGroupInfoTodoGroupMGT;

    @NonNull
    public final AppCompatTextView textViewUserGroupTodoGroupMGT;

    /**
     * The constructor is private, so bind is the only way to make an instance, and bind calls it
     * only after all 23 lookups have returned views. Several parameters share a type, five of them
     * ConstraintLayout and eleven AppCompatTextView. Two arguments swapped in the call inside bind
     * would still compile but would wire the wrong view to a field.
     */
    private BottomsheetTodoGroupMgtBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayoutAllTodoGroupMGT,
            @NonNull ConstraintLayout constraintLayoutDoneTodoGroupMGT,
            @NonNull ConstraintLayout constraintLayoutShowGroupsTodoGroupMGT,
            @NonNull ConstraintLayout constraintLayoutShowTaskCountTodoGroupMGT,
            @NonNull ConstraintLayout constraintLayoutTodoGroupMGTTitle, @NonNull Group groupNoGroup,
            @NonNull AppCompatImageView imageViewBackTodoGroupMGT,
            @NonNull RecyclerView recyclerViewTodoGroupMGT, @NonNull SwitchCompat switchAllTodoGroupMGT,
            @NonNull SwitchCompat switchDoneTodoGroupMGT,
            @NonNull SwitchCompat switchShowGroupsTodoGroupMGT,
            @NonNull SwitchCompat switchShowTaskCountTodoGroupMGT,
            @NonNull AppCompatTextView textVieAllTodoGroupMGT,
            @NonNull AppCompatTextView textViewDefaultGroupInfoTodoGroupMGT,
            @NonNull AppCompatTextView textViewDefaultGroupTodoGroupMGT,
            @NonNull AppCompatTextView textViewDoneTodoGroupMGT,
            @NonNull AppCompatTextView textViewGroupSettingTodoGroupMGT,
            @NonNull AppCompatTextView textViewShowGroupsInfoTodoGroupMGT,
            @NonNull AppCompatTextView textViewShowGroupsTodoGroupMGT,
            @NonNull AppCompatTextView textViewShowTaskCountTodoGroupMGT,
            @NonNull AppCompatTextView textViewTodoGroupMGTTitle,
            @NonNull AppCompatTextView textViewUserGroupInfoTodoGroupMGT,
            @NonNull AppCompatTextView textViewUserGroupTodoGroupMGT) {
        this.rootView = rootView;
        this.constraintLayoutAllTodoGroupMGT = constraintLayoutAllTodoGroupMGT;
        this.constraintLayoutDoneTodoGroupMGT = constraintLayoutDoneTodoGroupMGT;
        this.constraintLayoutShowGroupsTodoGroupMGT = constraintLayoutShowGroupsTodoGroupMGT;
        this.constraintLayoutShowTaskCountTodoGroupMGT = constraintLayoutShowTaskCountTodoGroupMGT;
        this.constraintLayoutTodoGroupMGTTitle = constraintLayoutTodoGroupMGTTitle;
        this.groupNoGroup = groupNoGroup;
        this.imageViewBackTodoGroupMGT = imageViewBackTodoGroupMGT;
        this.recyclerViewTodoGroupMGT = recyclerViewTodoGroupMGT;
        this.switchAllTodoGroupMGT = switchAllTodoGroupMGT;
        this.switchDoneTodoGroupMGT = switchDoneTodoGroupMGT;
        this.switchShowGroupsTodoGroupMGT = switchShowGroupsTodoGroupMGT;
        this.switchShowTaskCountTodoGroupMGT = switchShowTaskCountTodoGroupMGT;
        this.textVieAllTodoGroupMGT = textVieAllTodoGroupMGT;
        this.textViewDefaultGroupInfoTodoGroupMGT = textViewDefaultGroupInfoTodoGroupMGT;
        this.textViewDefaultGroupTodoGroupMGT = textViewDefaultGroupTodoGroupMGT;
        this.textViewDoneTodoGroupMGT = textViewDoneTodoGroupMGT;
        this.textViewGroupSettingTodoGroupMGT = textViewGroupSettingTodoGroupMGT;
        this.textViewShowGroupsInfoTodoGroupMGT = textViewShowGroupsInfoTodoGroupMGT;
        this.textViewShowGroupsTodoGroupMGT = textViewShowGroupsTodoGroupMGT;
        this.textViewShowTaskCountTodoGroupMGT = textViewShowTaskCountTodoGroupMGT;
        this.textViewTodoGroupMGTTitle = textViewTodoGroupMGTTitle;
        this.textViewUserGroupInfoTodoGroupMGT = textViewUserGroupInfoTodoGroupMGT;
        this.textViewUserGroupTodoGroupMGT = textViewUserGroupTodoGroupMGT;
    }

    /**
     * Each call returns the same ConstraintLayout instance. That instance is the view a caller
     * hands to a window or container to display the layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater ignores the layout_* attributes on the layout's root
     * element. The returned root therefore has no layout params until it is added to a container.
     */
    @NonNull
    public static BottomsheetTodoGroupMgtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to LayoutInflater so the root's layout_* attributes can be resolved,
     * but attachToRoot is always false so that the inflated root, not the parent, comes back.
     * Attaching is then done by hand. For example, with attachToParent true the root is appended
     * as the parent's last child before bind runs.
     */
    @NonNull
    public static BottomsheetTodoGroupMgtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_todo_group_mgt, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind's exception passes straight to the caller if the inflated layout lacks any expected
        // id.
        return bind(root);
    }

    /**
     * Any view whose tree holds all 23 ids and whose root is a ConstraintLayout can be bound,
     * whether or not it came from inflate. Each lookup searches the tree below rootView, and the
     * search stops at the first id that is not found.
     */
    @NonNull
    public static BottomsheetTodoGroupMgtBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // A break jumps past the return to the code after this block, with id still holding the
        // constant that failed. That code runs only after such a break, because a full pass always
        // returns.
        missingId: {
            id = R.id.constraintLayoutAllTodoGroupMGT;
            ConstraintLayout constraintLayoutAllTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutAllTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.constraintLayoutDoneTodoGroupMGT;
            ConstraintLayout constraintLayoutDoneTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutDoneTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.constraintLayoutShowGroupsTodoGroupMGT;
            ConstraintLayout constraintLayoutShowGroupsTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutShowGroupsTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.constraintLayoutShowTaskCountTodoGroupMGT;
            ConstraintLayout constraintLayoutShowTaskCountTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutShowTaskCountTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.constraintLayoutTodoGroupMGTTitle;
            ConstraintLayout constraintLayoutTodoGroupMGTTitle = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutTodoGroupMGTTitle == null) {
                break missingId;
            }

            // The Group is found like any other view because it sits in the view hierarchy, even
            // though it draws nothing.
            id = R.id.groupNoGroup;
            Group groupNoGroup = ViewBindings.findChildViewById(rootView, id);
            if (groupNoGroup == null) {
                break missingId;
            }

            id = R.id.imageViewBackTodoGroupMGT;
            AppCompatImageView imageViewBackTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBackTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.recyclerViewTodoGroupMGT;
            RecyclerView recyclerViewTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.switchAllTodoGroupMGT;
            SwitchCompat switchAllTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (switchAllTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.switchDoneTodoGroupMGT;
            SwitchCompat switchDoneTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (switchDoneTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.switchShowGroupsTodoGroupMGT;
            SwitchCompat switchShowGroupsTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (switchShowGroupsTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.switchShowTaskCountTodoGroupMGT;
            SwitchCompat switchShowTaskCountTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (switchShowTaskCountTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.textVieAllTodoGroupMGT;
            AppCompatTextView textVieAllTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (textVieAllTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.textViewDefaultGroupInfoTodoGroupMGT;
            AppCompatTextView textViewDefaultGroupInfoTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (textViewDefaultGroupInfoTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.textViewDefaultGroupTodoGroupMGT;
            AppCompatTextView textViewDefaultGroupTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (textViewDefaultGroupTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.textViewDoneTodoGroupMGT;
            AppCompatTextView textViewDoneTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (textViewDoneTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.textViewGroupSettingTodoGroupMGT;
            AppCompatTextView textViewGroupSettingTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (textViewGroupSettingTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.textViewShowGroupsInfoTodoGroupMGT;
            AppCompatTextView textViewShowGroupsInfoTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (textViewShowGroupsInfoTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.textViewShowGroupsTodoGroupMGT;
            AppCompatTextView textViewShowGroupsTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (textViewShowGroupsTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.textViewShowTaskCountTodoGroupMGT;
            AppCompatTextView textViewShowTaskCountTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (textViewShowTaskCountTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.textViewTodoGroupMGTTitle;
            AppCompatTextView textViewTodoGroupMGTTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTodoGroupMGTTitle == null) {
                break missingId;
            }

            id = R.id.textViewUserGroupInfoTodoGroupMGT;
            AppCompatTextView textViewUserGroupInfoTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (textViewUserGroupInfoTodoGroupMGT == null) {
                break missingId;
            }

            id = R.id.textViewUserGroupTodoGroupMGT;
            AppCompatTextView textViewUserGroupTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
            if (textViewUserGroupTodoGroupMGT == null) {
                break missingId;
            }

            // The cast needs rootView to be a ConstraintLayout. Any other root type throws
            // ClassCastException here, after every lookup has already succeeded.
            return new BottomsheetTodoGroupMgtBinding((ConstraintLayout) rootView,
                    constraintLayoutAllTodoGroupMGT, constraintLayoutDoneTodoGroupMGT,
                    constraintLayoutShowGroupsTodoGroupMGT, constraintLayoutShowTaskCountTodoGroupMGT,
                    constraintLayoutTodoGroupMGTTitle, groupNoGroup, imageViewBackTodoGroupMGT,
                    recyclerViewTodoGroupMGT, switchAllTodoGroupMGT, switchDoneTodoGroupMGT,
                    switchShowGroupsTodoGroupMGT, switchShowTaskCountTodoGroupMGT,
                    textVieAllTodoGroupMGT, textViewDefaultGroupInfoTodoGroupMGT,
                    textViewDefaultGroupTodoGroupMGT, textViewDoneTodoGroupMGT,
                    textViewGroupSettingTodoGroupMGT, textViewShowGroupsInfoTodoGroupMGT,
                    textViewShowGroupsTodoGroupMGT, textViewShowTaskCountTodoGroupMGT,
                    textViewTodoGroupMGTTitle, textViewUserGroupInfoTodoGroupMGT,
                    textViewUserGroupTodoGroupMGT);
        }
        // getResourceName returns the name in package:type/entry form. For example, if
        // groupNoGroup were absent, the name would end in id/groupNoGroup.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, not as a missing-resource exception.
        // A caller that wants to handle a layout that does not match must therefore catch
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
