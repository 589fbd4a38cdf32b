// Replacement for chauthai SwipeRevealLayout (not served by any registry): dragging the main child sideways reveals the secondary child under it.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The first child is the secondary view, the second child the main view drawn over it. The main
 * view slides away from the side where the secondary view is laid out (layout_gravity end: it
 * slides to the left), by the secondary view's width.
 */
public class SwipeRevealLayout extends FrameLayout {
    interface StateListener {
        void onStateChanged(boolean open);
    }

    private final int touchSlop;
    private View secondaryView;
    private View mainView;
    private boolean open;
    private StateListener stateListener;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        secondaryView = getChildAt(0);
        mainView = getChildAt(1);
        secondaryView.setVisibility(INVISIBLE);
    }

    public void close(boolean animated) {
        setOpen(false, animated, true);
    }

    void setStateListener(@Nullable StateListener listener) {
        stateListener = listener;
    }

    boolean isOpen() {
        return open;
    }

    void setOpen(boolean open, boolean animated, boolean notify) {
        float x = open ? openTranslation() : 0;
        mainView.animate().cancel();
        if (open) secondaryView.setVisibility(VISIBLE);
        if (animated && isLaidOut()) {
            mainView.animate().translationX(x).setDuration(200).withEndAction(this::hideIfClosed).start();
        } else {
            mainView.setTranslationX(x);
            hideIfClosed();
        }
        if (this.open != open) {
            this.open = open;
            if (notify && stateListener != null) stateListener.onStateChanged(open);
        }
    }

    private void hideIfClosed() {
        if (mainView.getTranslationX() == 0) secondaryView.setVisibility(INVISIBLE);
    }

    private float openTranslation() {
        // The side is taken from where the secondary view is laid out, and only sideways sliding
        // exists here; the library instead reads the edge from its dragEdge attribute, which this
        // stub never reads.
        boolean onRight = secondaryView.getLeft() + secondaryView.getWidth() / 2 > getWidth() / 2;
        return onRight ? -secondaryView.getWidth() : secondaryView.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // opened before the widths were known: move into place now
        if (!dragging && open && mainView.getTranslationX() == 0) setOpen(true, false, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            startTranslation = mainView.getTranslationX();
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
                    float end = openTranslation();
                    float x = startTranslation + event.getX() - downX;
                    x = end < 0 ? Math.max(end, Math.min(0, x)) : Math.max(0, Math.min(end, x));
                    secondaryView.setVisibility(x != 0 ? VISIBLE : INVISIBLE);
                    mainView.setTranslationX(x);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setOpen(Math.abs(mainView.getTranslationX()) > secondaryView.getWidth() / 2f, true, true);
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
