/*
 * Shows a list of habits as swipeable rows, each with its completion percent for the adapter's
 * current date, and walks a first-time user through the row gestures with chained GuideView
 * pop-ups. Each row looks up the statistic whose create date equals date and sends taps on the row
 * and on its done, add and undo buttons to the click interface with the habit's dbuniqueid.
 * Opening a row closes the row opened before it, through pos. While spotViewOn is true, an opened
 * row also becomes the guide's anchor and starts the left or right tour.
 */
package com.app.productive.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.productive.databinding.ItemHomeHabitsBinding
import com.app.productive.interfaces.OnRecyclerViewHomeHabitItemClick
import com.app.productive.model.HabitDetail
import com.app.productive.util.Utils
import com.zerobranch.layout.SwipeLayout
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType

/**
 * date is compared by exact string equality with each statistic's habitstaticcreatedate, so both
 * must use the same format. spotViewOn stays true until the right-options guide is dismissed.
 */
class HomeHabitsAdapter(
    private val homeHabitList: List<HabitDetail>,
    private var date: String,
    private var spotViewOn: Boolean,
    val onRecyclerViewHomeHabitItemClick: OnRecyclerViewHomeHabitItemClick
) :
    RecyclerView.Adapter<HomeHabitsAdapter.HomeHabitsViewHolder>() {

    /**
     * Adapter position of the row last swiped open. It starts at 0, so the first row opened
     * anywhere else makes row 0 rebind, and bindData closes its swipe layout.
     */
    private var pos: Int = 0
    /**
     * Set on every onCreateViewHolder and whenever a row is swiped open, so it holds the most
     * recently created or opened holder; every spot guide below anchors its context and targets
     * on it. Reading it before any
     * holder is created throws UninitializedPropertyAccessException.
     */
    private lateinit var homeHabitsViewHolder: HomeHabitsViewHolder

    /**
     * Refreshes row 0 so it is rebound closed, then points a guide at viewHolder. The guide takes
     * its context from homeHabitsViewHolder, so a holder must already exist. On dismissal it opens
     * the right side of that stored holder, which is not necessarily viewHolder.
     */
    fun spotViewSwipeLeft(viewHolder: HomeHabitsViewHolder) {
        notifyItemChanged(0)
        GuideView.Builder(homeHabitsViewHolder.mBinding.root.context)
            .setContentText("Swipe left for more option.")
            .setTargetView(viewHolder.mBinding.root)
            .setPointerType(PointerType.circle)
            .setContentTextSize(14)
            .setTitleTextSize(15)
            .setDismissType(DismissType.anywhere)
            .setGuideListener {
                homeHabitsViewHolder.mBinding.swipeRevealLayoutHomeHabits.openRight(true)
            }.build().show()
    }

    /**
     * Last step of the tour. Dismissing the guide on the undo button closes the row and clears
     * spotViewOn, so later swipes no longer start guides. It then reports completion to the
     * listener.
     */
    fun spotViewRightOptions() {
        GuideView.Builder(homeHabitsViewHolder.mBinding.root.context)
            .setContentText("Tap to undo habit.")
            .setTargetView(homeHabitsViewHolder.mBinding.imageViewUndoHomeHabit)
            .setPointerType(PointerType.circle)
            .setContentTextSize(14)
            .setTitleTextSize(15)
            .setDismissType(DismissType.anywhere)
            .setGuideListener {
                homeHabitsViewHolder.mBinding.swipeRevealLayoutHomeHabits.close(true)
                spotViewOn = false
                onRecyclerViewHomeHabitItemClick.onHabitSpotComplete()
            }.build().show()
    }

    /**
     * Three guides are nested in each other's listeners, so each appears only after the one before
     * it is dismissed: first the done button, then the add button, then the whole row after it has
     * been closed. The last dismissal opens the row's left side.
     */
    fun spotViewLeftOptions() {
        GuideView.Builder(homeHabitsViewHolder.mBinding.root.context)
            .setContentText("Tap to complete the habit.")
            .setTargetView(homeHabitsViewHolder.mBinding.imageViewDoneHomeHabit)
            .setPointerType(PointerType.circle)
            .setContentTextSize(14)
            .setTitleTextSize(15)
            .setDismissType(DismissType.anywhere)
            .setGuideListener {
                GuideView.Builder(homeHabitsViewHolder.mBinding.root.context)
                    .setContentText("Tap to add habit goal.")
                    .setTargetView(homeHabitsViewHolder.mBinding.imageViewAddHomeHabit)
                    .setPointerType(PointerType.circle)
                    .setContentTextSize(14)
                    .setTitleTextSize(15)
                    .setDismissType(DismissType.anywhere)
                    .setGuideListener {
                        homeHabitsViewHolder.mBinding.swipeRevealLayoutHomeHabits.close(true)
                        GuideView.Builder(homeHabitsViewHolder.mBinding.root.context)
                            .setContentText("Swipe right for undo habit.")
                            .setTargetView(homeHabitsViewHolder.mBinding.root)
                            .setPointerType(PointerType.circle)
                            .setContentTextSize(14)
                            .setTitleTextSize(15)
                            .setDismissType(DismissType.anywhere)
                            .setGuideListener {
                                homeHabitsViewHolder.mBinding.swipeRevealLayoutHomeHabits.openLeft(
                                    true
                                )
                            }.build().show()
                    }.build().show()
            }.build().show()
    }

    /**
     * Only replaces the date used by bindData and notifies nothing, so rows already bound keep
     * their old percentages until the caller rebinds them.
     */
    fun changeDate(mDate: String) {
        date = mDate
    }

    /**
     * Declared inner so the swipe listener can reach the adapter's pos, spotViewOn, the guide
     * functions and notifyItemChanged.
     */
    inner class HomeHabitsViewHolder(itemView: ItemHomeHabitsBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val mBinding = itemView

        @SuppressLint("SetTextI18n")
        fun bindData(habitDetail: HabitDetail) {
            // A recycled view may still be open from another habit, so it is closed before new
            // data is shown.
            mBinding.swipeRevealLayoutHomeHabits.close(true)
            mBinding.textViewItemHomeHabits.text = habitDetail.habitname
            // habiticon must not be null, because the !! throws otherwise. Color.parseColor below
            // throws IllegalArgumentException for a habitcolor it cannot parse.
            val habitIcon: String = habitDetail.habiticon!!
            mBinding.imageViewHomeHabitIcon.setImageResource(
                Utils.getIcon(
                    habitIcon
                )
            )
            mBinding.imageViewHomeHabitIcon.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(habitDetail.habitcolor))
            mBinding.circularProgressBarHomeHabits.progressTintList =
                ColorStateList.valueOf(Color.parseColor(habitDetail.habitcolor))

            // A percent other than 0 is shown only when a statistic exists for date and its
            // history values are not empty. A missing list, no entry for the date and an empty
            // history all fall through to 0 %.
            if (habitDetail.habitstatics != null) {
                if (habitDetail.habitstatics!!.any { habitStatisticsDetail -> habitStatisticsDetail.habitstaticcreatedate == date }) {
                    // first returns the earliest matching entry, so if two entries share a date,
                    // later ones are ignored.
                    val list =
                        habitDetail.habitstatics!!.first { habitStatisticsDetail -> habitStatisticsDetail.habitstaticcreatedate == date }
                    if (list.habithistoryvalues!!.isNotEmpty()) {
                        // The bar gets the percent truncated by toInt, while the label shows the
                        // value's own string form.
                        mBinding.circularProgressBarHomeHabits.progress =
                            list.habitcompletionpercent!!.toInt()
                        mBinding.textViewPercentageHomeHabits.text =
                            "${list.habitcompletionpercent} %"
                    } else {
                        mBinding.circularProgressBarHomeHabits.progress = 0
                        mBinding.textViewPercentageHomeHabits.text = "0 %"
                    }
                } else {
                    mBinding.circularProgressBarHomeHabits.progress = 0
                    mBinding.textViewPercentageHomeHabits.text = "0 %"
                }
            } else {
                mBinding.circularProgressBarHomeHabits.progress = 0
                mBinding.textViewPercentageHomeHabits.text = "0 %"
            }

            // Set on every bind, replacing the listener left on a recycled view.
            mBinding.swipeRevealLayoutHomeHabits.setOnActionsListener(object :
                SwipeLayout.SwipeActionsListener {
                override fun onOpen(direction: Int, isContinuous: Boolean) {
                    // Rebinding the previously opened row closes it. Reopening the same row skips
                    // this step.
                    if (adapterPosition != pos) notifyItemChanged(pos, true)
                    pos = adapterPosition
                    if (spotViewOn && homeHabitList.size >= 1) {
                        // Stores the opened holder so the guide functions anchor on this row
                        // rather than on the last one created.
                        homeHabitsViewHolder = this@HomeHabitsViewHolder
                        // 1: opened towards the left options, 2: towards the right options
                        when (direction) {
                            1 -> {
                                spotViewLeftOptions()
                            }
                            2 -> {
                                spotViewRightOptions()
                            }
                        }
                    }
                }

                override fun onClose() {

                }
            })

            // Every tap handler below passes the habit's dbuniqueid to the interface and then
            // closes the row.
            mBinding.constraintLayoutHomeHabits.setOnClickListener {
                onRecyclerViewHomeHabitItemClick.onHabitClick(habitDetail.dbuniqueid)
                mBinding.swipeRevealLayoutHomeHabits.close(true)
            }

            mBinding.imageViewDoneHomeHabit.setOnClickListener {
                onRecyclerViewHomeHabitItemClick.onHabitDoneClick(habitDetail.dbuniqueid)
                mBinding.swipeRevealLayoutHomeHabits.close(true)
            }

            mBinding.imageViewAddHomeHabit.setOnClickListener {
                onRecyclerViewHomeHabitItemClick.onHabitAddClick(habitDetail.dbuniqueid)
                mBinding.swipeRevealLayoutHomeHabits.close(true)
            }

            mBinding.imageViewUndoHomeHabit.setOnClickListener {
                onRecyclerViewHomeHabitItemClick.onHabitUndoClick(habitDetail.dbuniqueid)
                mBinding.swipeRevealLayoutHomeHabits.close(true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHabitsViewHolder {
        val binding = ItemHomeHabitsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Kept so the guide functions have a holder and a context, even before any row has been
        // swiped.
        homeHabitsViewHolder = HomeHabitsViewHolder(binding)
        return homeHabitsViewHolder
    }

    override fun onBindViewHolder(holder: HomeHabitsViewHolder, position: Int) {
        // homeHabitList is read directly on every bind, so changes to the backing list appear only
        // on rows that get rebound.
        holder.bindData(homeHabitList[position])
    }

    override fun getItemCount(): Int {
        return homeHabitList.size
    }
}
