package com.app.productive.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.productive.R
import com.app.productive.databinding.ItemTodoHomeBinding
import com.app.productive.interfaces.OnRecyclerViewArrangeGroupItemTouch
import com.app.productive.interfaces.OnRecyclerViewTodoListHomeItemClick
import com.app.productive.model.Todo
import com.app.productive.model.TodoGroup
import com.app.productive.util.Utils
import com.app.productive.util.showSnakbar
import com.app.productive.util.moveBySwaps
import com.zerobranch.layout.SwipeLayout
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType

/**
 * searchOn is fixed for the adapter's life; when it is true, each row also shows its group name
 * and date, and drags skip the pinned-block check.
 */
class TodoListHomeAdapter(
    private val todoList: ArrayList<Todo>,
    private var spotViewOn: Boolean,
    val onRecyclerViewTodoListHomeItemClick: OnRecyclerViewTodoListHomeItemClick,
    val searchOn: Boolean = false,
    val groupList: ArrayList<TodoGroup> = arrayListOf()
) : RecyclerView.Adapter<TodoListHomeAdapter.TodoListHomeViewHolder>(),
    OnRecyclerViewArrangeGroupItemTouch {

    /**
     * Assigned in onCreateViewHolder, so it always holds the most recently created holder, not the
     * swiped or bound one; the guides and the snackbar all attach to that holder, and reading it
     * before any holder exists throws UninitializedPropertyAccessException.
     */
    private lateinit var todoListHomeViewHolder: TodoListHomeViewHolder
    /**
     * Adapter position of the row whose swipe layout was opened last, starting at 0.
     */
    private var pos = 0
    /**
     * Gates dragging: while false, onItemMove refuses every move and onItemMovingDone reports
     * nothing.
     */
    private var sortOn = true

    // Index of the last pinned todo, or -1 when nothing is pinned
    private var posTillPin = -1

    /**
     * Rebinding fully resets a recycled row, because every view state is set in both branches and
     * the listeners are replaced on each bind.
     */
    inner class TodoListHomeViewHolder(val mBinding: ItemTodoHomeBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bindData(todo: Todo) {
            with(mBinding) {
                // Closing first means any rebind, including the payload rebind from onOpen,
                // collapses a row that was left open.
                swipeRevealLayoutItemTodoHome.close(true)
                textViewTaskItemTodoHome.text = todo.todotask
                if (searchOn) {
                    textViewItemTodoHomeGroup.visibility = View.VISIBLE
                    textViewItemTodoHomeDate.visibility = View.VISIBLE
                    textViewItemTodoHomeGroup.text =
                        groupList.first { it.groupid == todo.todogroupid }.groupname
                    textViewItemTodoHomeDate.text =
                        Utils.getTodoLabelDateFromMillis(todo.tododisplaydate)
                }
                // When the color equals this exact string, the icon and labels use the grey
                // resource; any other string goes to Color.parseColor, which throws
                // IllegalArgumentException on a value it cannot parse.
                if (todo.todocolor == "#00000000") {
                    imageViewTodoComplete.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                root.context,
                                R.color.color_grey_1
                            )
                        )
                    textViewItemTodoHomeGroup.setTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                root.context,
                                R.color.color_grey_1
                            )
                        )
                    )
                    textViewItemTodoHomeDate.setTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                root.context,
                                R.color.color_grey_1
                            )
                        )
                    )
                } else {
                    imageViewTodoComplete.imageTintList =
                        ColorStateList.valueOf(Color.parseColor(todo.todocolor))
                    textViewItemTodoHomeGroup.setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                todo.todocolor
                            )
                        )
                    )
                    textViewItemTodoHomeDate.setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                todo.todocolor
                            )
                        )
                    )
                }
                if (todo.todopin) imageViewPinnedItemTodoHome.visibility =
                    View.VISIBLE else imageViewPinnedItemTodoHome.visibility = View.GONE
                if (todo.todorecurring) imageViewRecurredItemTodoHome.visibility =
                    View.VISIBLE else imageViewRecurredItemTodoHome.visibility = View.GONE
                if (todo.todonotify) imageViewAlarmItemTodoHome.visibility =
                    View.VISIBLE else imageViewAlarmItemTodoHome.visibility = View.GONE
                if (todo.todocomplete) {
                    imageViewTodoComplete.setImageResource(R.drawable.ic_baseline_check_circle_30)
                    // Assigning the flag replaces all other paint flags rather than adding to
                    // them, and the else branch clears the strike-through the same way.
                    textViewTaskItemTodoHome.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    textViewTaskItemTodoHome.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.color_grey_1
                        )
                    )
                } else {
                    imageViewTodoComplete.setImageResource(R.drawable.ic_outline_circle_30)
                    textViewTaskItemTodoHome.paintFlags = Paint.LINEAR_TEXT_FLAG
                    textViewTaskItemTodoHome.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.black
                        )
                    )
                }
                // Opening one row rebinds the previously opened row so that only one stays open;
                // it also drives the guided tour when spotViewOn is true.
                swipeRevealLayoutItemTodoHome.setOnActionsListener(object :
                    SwipeLayout.SwipeActionsListener {
                    override fun onOpen(direction: Int, isContinuous: Boolean) {
                        // The payload makes this a partial change; the default partial bind still
                        // runs bindData, which closes that row.
                        if (adapterPosition != pos) notifyItemChanged(pos, true)
                        pos = adapterPosition
                        if (spotViewOn) {
                            if (todoList.size >= 1) {
                                // Direction 1 starts the copy, edit and delete tour and direction
                                // 2 starts the repeat tour; any other value shows nothing.
                                when (direction) {
                                    1 -> spotViewLeftOptions()
                                    2 -> spotViewRightOptions()
                                }
                            }
                        }
                    }

                    override fun onClose() {}
                })
                textViewTaskItemTodoHome.setOnClickListener(object : DoubleClickListener() {
                    override fun onDoubleClick(v: View?) {}
                })
                // Each action closes the row first, then passes adapterPosition read at click
                // time, so a row that was dragged reports its current index.
                imageViewTodoComplete.setOnClickListener {
                    swipeRevealLayoutItemTodoHome.close(true)
                    onRecyclerViewTodoListHomeItemClick.onTodoDoubleTap(adapterPosition)
                }
                imageViewRecurringItemTodoHome.setOnClickListener {
                    swipeRevealLayoutItemTodoHome.close(true)
                    onRecyclerViewTodoListHomeItemClick.onTodoRecurringClick(adapterPosition)
                }
                imageViewCopyItemTodoHome.setOnClickListener {
                    swipeRevealLayoutItemTodoHome.close(true)
                    onRecyclerViewTodoListHomeItemClick.onTodoCopyClick(adapterPosition)
                }
                imageViewEditItemTodoHabit.setOnClickListener {
                    swipeRevealLayoutItemTodoHome.close(true)
                    onRecyclerViewTodoListHomeItemClick.onTodoEditClick(adapterPosition)
                }
                imageViewDeleteItemTodoHabit.setOnClickListener {
                    swipeRevealLayoutItemTodoHome.close(true)
                    onRecyclerViewTodoListHomeItemClick.onTodoDeleteClick(adapterPosition)
                }
            }
        }
    }

    /**
     * Calls onDoubleClick when two clicks come less than DOUBLE_CLICK_TIME_DELTA milliseconds
     * apart. With clicks at 1000, 1250 and 1400 ms, the second click fires (250 < 300) and so does
     * the third (150 < 300), because lastClickTime moves forward on every click.
     */
    abstract class DoubleClickListener: View.OnClickListener {
        var lastClickTime: Long = 0
        override fun onClick(v: View?) {
            val clickTime: Long = System.currentTimeMillis()
            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                onDoubleClick(v)
            }
            lastClickTime = clickTime
        }
        abstract fun onDoubleClick(v: View?)
        companion object { private const val DOUBLE_CLICK_TIME_DELTA: Long = 300 }
    }

    fun spotViewSwipeLeft(viewHolder: TodoListHomeAdapter.TodoListHomeViewHolder) {
        // Rebinds the first row before the first hint is shown.
        notifyItemChanged(0)
        GuideView.Builder(todoListHomeViewHolder.mBinding.root.context)
            .setContentText(
                "Tap to complete todo task."
            )
            .setTargetView(viewHolder.mBinding.imageViewTodoComplete)
            .setPointerType(PointerType.circle)
            .setContentTextSize(14)
            .setTitleTextSize(15)
            .setDismissType(DismissType.anywhere)
            .setGuideListener {
                GuideView.Builder(todoListHomeViewHolder.mBinding.root.context)
                    .setContentText(
                        "Swipe left for more option."
                    )
                    .setTargetView(todoListHomeViewHolder.mBinding.root)
                    .setPointerType(PointerType.circle)
                    .setContentTextSize(14)
                    .setTitleTextSize(15)
                    .setDismissType(DismissType.anywhere)
                    .setGuideListener {
                        todoListHomeViewHolder.mBinding.swipeRevealLayoutItemTodoHome.openRight(true)
                    }
                    .build()
                    .show()
            }
            .build()
            .show()
    }

    /**
     * Last step of the tour: after the repeat hint is dismissed, it closes the row, turns
     * spotViewOn off so later swipes show no hints, and tells the listener that the tour is
     * finished.
     */
    private fun spotViewRightOptions() {
        GuideView.Builder(todoListHomeViewHolder.mBinding.root.context)
            .setContentText(
                "Tap to repeat todo task."
            )
            .setTargetView(todoListHomeViewHolder.mBinding.imageViewRecurringItemTodoHome)
            .setPointerType(PointerType.circle)
            .setContentTextSize(14)
            .setTitleTextSize(15)
            .setDismissType(DismissType.anywhere)
            .setGuideListener {
                todoListHomeViewHolder.mBinding.swipeRevealLayoutItemTodoHome.close(true)
                spotViewOn = false
                onRecyclerViewTodoListHomeItemClick.onTodoSpotComplete()
            }
            .build()
            .show()
    }

    /**
     * Shows the copy, edit and delete hints one after another, each started from the previous
     * hint's dismissal, then closes the row and opens it to the left. That open fires onOpen
     * again, which leads to spotViewRightOptions.
     */
    private fun spotViewLeftOptions() {
        GuideView.Builder(todoListHomeViewHolder.mBinding.root.context)
            .setContentText(
                "Tap to copy todo task."
            )
            .setTargetView(todoListHomeViewHolder.mBinding.imageViewCopyItemTodoHome)
            .setPointerType(PointerType.circle)
            .setContentTextSize(14)
            .setTitleTextSize(15)
            .setDismissType(DismissType.anywhere)
            .setGuideListener {
                GuideView.Builder(todoListHomeViewHolder.mBinding.root.context)
                    .setContentText(
                        "Tap to edit todo task."
                    )
                    .setTargetView(todoListHomeViewHolder.mBinding.imageViewEditItemTodoHabit)
                    .setPointerType(PointerType.circle)
                    .setContentTextSize(14)
                    .setTitleTextSize(15)
                    .setDismissType(DismissType.anywhere)
                    .setGuideListener {
                        GuideView.Builder(todoListHomeViewHolder.mBinding.root.context)
                            .setContentText(
                                "Tap to delete todo task."
                            )
                            .setTargetView(todoListHomeViewHolder.mBinding.imageViewDeleteItemTodoHabit)
                            .setPointerType(PointerType.circle)
                            .setContentTextSize(14)
                            .setTitleTextSize(15)
                            .setDismissType(DismissType.anywhere)
                            .setGuideListener {
                                todoListHomeViewHolder.mBinding.swipeRevealLayoutItemTodoHome.close(
                                    true
                                )
                                GuideView.Builder(todoListHomeViewHolder.mBinding.root.context)
                                    .setContentText(
                                        "Swipe right for repeat task."
                                    )
                                    .setTargetView(todoListHomeViewHolder.mBinding.root)
                                    .setPointerType(PointerType.circle)
                                    .setContentTextSize(14)
                                    .setTitleTextSize(15)
                                    .setDismissType(DismissType.anywhere)
                                    .setGuideListener {
                                        todoListHomeViewHolder.mBinding.swipeRevealLayoutItemTodoHome.openLeft(
                                            true
                                        )
                                    }
                                    .build()
                                    .show()
                            }
                            .build()
                            .show()
                    }
                    .build()
                    .show()
            }
            .build()
            .show()
    }


    /**
     * Only stores the flag; the list is not rebound or reordered here.
     */
    fun changeSortOption(mSortOn: Boolean) {
        sortOn = mSortOn
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TodoListHomeViewHolder {
        val binding = ItemTodoHomeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        todoListHomeViewHolder = TodoListHomeViewHolder(binding)
        return todoListHomeViewHolder
    }

    override fun getItemCount(): Int {
        if (todoList.any { it.todopin }) {
            for ((index, item) in todoList.withIndex()) {
                if(item.todopin) posTillPin = index
            }
        } else {
            posTillPin = -1
        }
        return todoList.size
    }

    override fun onBindViewHolder(holder: TodoListHomeViewHolder, position: Int) {
        holder.bindData(todoList[position])
    }

    /**
     * Moves the list by single steps and lets the listener see each step, then reports the whole
     * move to RecyclerView once with notifyItemMoved.
     */
    private fun moveItem(fromPosition: Int, toPosition: Int) {
        // The listener gets each step's positions before the local list is swapped, so both refer
        // to the same order.
        todoList.moveBySwaps(fromPosition, toPosition, onRecyclerViewTodoListHomeItemClick::onSwapItem)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Returns true only when the move was applied, so the drag helper can follow the item or hold
     * it in place.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        return if (sortOn && searchOn) {
            moveItem(fromPosition, toPosition)
            true
        } else if (sortOn) {
            // Items may not be dragged across the boundary of the pinned block
            if (posTillPin != -1 && posTillPin < fromPosition && posTillPin >= toPosition) {
                false
            } else if (posTillPin != -1 && posTillPin >= fromPosition && posTillPin < toPosition) {
                false
            } else {
                moveItem(fromPosition, toPosition)
                true
            }
        } else {
            // A move refused for sorting shows a snackbar on the last created row, while a move
            // refused at the pin boundary gives no message.
            todoListHomeViewHolder.mBinding.root.showSnakbar(
                todoListHomeViewHolder.mBinding.root.context.getString(R.string.please_check_sorting_option)
            )
            false
        }
    }

    /**
     * Called when a drag ends; the listener hears of it only while sorting is on, after the
     * onSwapItem calls made during the drag.
     */
    override fun onItemMovingDone() {
        if (sortOn) onRecyclerViewTodoListHomeItemClick.onSwappingDone()
    }
}
