// Replacement for zerobranch SwipeLayout (not served by any registry): the dragged child slides sideways to uncover the left or right child.
package com.zerobranch.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.app.productive.R;

/**
 * The children are named by app:leftItem, app:rightItem and app:draggedItem (ids); without
 * app:draggedItem the last child is dragged. The side items lie under the dragged item (give them
 * layout_gravity start / end) and are shown only while uncovered.
 * onOpen reports the swipe direction: 1 (left) when the right item is opened, 2 (right) when the
 * left item is opened.
 */
public class SwipeLayout extends FrameLayout {
    private static final int CLOSED = 0;
    private static final int LEFT = 1;
    private static final int RIGHT = 2;

    private final int leftId;
    private final int rightId;
    private final int draggedId;
    private final int touchSlop;
    private View leftItem;
    private View rightItem;
    private View draggedItem;
    private int state = CLOSED;
    private SwipeActionsListener listener;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public interface SwipeActionsListener {
        void onOpen(int direction, boolean isContinuous);

        void onClose();
    }

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only the three item ids are read. The library's other attributes, such as
        // swipeDirection, isEnabledSwipe and isContinuousSwipe, have no effect here, so any side
        // that has an item can be uncovered.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeLayout);
        leftId = a.getResourceId(R.styleable.SwipeLayout_leftItem, NO_ID);
        rightId = a.getResourceId(R.styleable.SwipeLayout_rightItem, NO_ID);
        draggedId = a.getResourceId(R.styleable.SwipeLayout_draggedItem, NO_ID);
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftItem = leftId == NO_ID ? null : findViewById(leftId);
        rightItem = rightId == NO_ID ? null : findViewById(rightId);
        draggedItem = draggedId == NO_ID ? getChildAt(getChildCount() - 1) : findViewById(draggedId);
        draggedItem.bringToFront();
        showSides(0);
    }

    public void setOnActionsListener(@Nullable SwipeActionsListener listener) {
        this.listener = listener;
    }

    /** Uncovers the left item. */
    public void openLeft(boolean animated) {
        open(RIGHT, animated);
    }

    /** Uncovers the right item. */
    public void openRight(boolean animated) {
        open(LEFT, animated);
    }

    public void close(boolean animated) {
        moveTo(0, animated);
        if (state != CLOSED) {
            state = CLOSED;
            if (listener != null) listener.onClose();
        }
    }

    private void open(int direction, boolean animated) {
        if ((direction == LEFT ? rightItem : leftItem) == null) return;
        moveTo(target(direction), animated);
        if (state != direction) {
            state = direction;
            // isContinuous is always false here, as this stub has no continuous-swipe mode. The
            // library can report true for it.
            if (listener != null) listener.onOpen(direction, false);
        }
    }

    private float target(int direction) {
        if (direction == LEFT) return -rightItem.getWidth();
        if (direction == RIGHT) return leftItem.getWidth();
        return 0;
    }

    private void moveTo(float x, boolean animated) {
        draggedItem.animate().cancel();
        if (animated && isLaidOut()) {
            showSides(x != 0 ? x : draggedItem.getTranslationX());
            draggedItem.animate().translationX(x).setDuration(200).withEndAction(() -> showSides(x)).start();
        } else {
            draggedItem.setTranslationX(x);
            showSides(x);
        }
    }

    private void showSides(float translation) {
        if (leftItem != null) leftItem.setVisibility(translation > 0 ? VISIBLE : INVISIBLE);
        if (rightItem != null) rightItem.setVisibility(translation < 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // an item opened before the side widths were known is moved into place now
        if (!dragging && state != CLOSED && draggedItem.getTranslationX() == 0) {
            moveTo(target(state), false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            startTranslation = draggedItem.getTranslationX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDrag(event);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (startDrag(event)) {
                    float min = rightItem == null ? 0 : -rightItem.getWidth();
                    float max = leftItem == null ? 0 : leftItem.getWidth();
                    float x = Math.max(min, Math.min(max, startTranslation + event.getX() - downX));
                    draggedItem.setTranslationX(x);
                    showSides(x);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float x = draggedItem.getTranslationX();
                    if (x < 0 && -x > rightItem.getWidth() / 2f) openRight(true);
                    else if (x > 0 && x > leftItem.getWidth() / 2f) openLeft(true);
                    else close(true);
                }
                break;
        }
        return true;
    }

    private boolean startDrag(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        if (!dragging && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
            dragging = true;
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }
}
