// Replacement for lukelorusso VerticalSeekBar (not served by any registry): a vertical bar filled from the bottom by progress / maxValue.
package com.lukelorusso.verticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

/** Java getters and setters, so that both `maxValue = x` and `setMaxValue(x)` compile in Kotlin. */
public class VerticalSeekBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int maxValue = 100;
    private int progress = 0;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Only the View's own attributes reach this bar. The library's layout attributes are not read,
     * and there is no thumb or touch handling, so the user cannot drag it. The library's seekbar,
     * by contrast, changes its progress under the finger.
     */
    public VerticalSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(0xFFE0E0E0);
        TypedValue accent = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        fillPaint.setColor(found ? accent.data : 0xFF607D8B);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = Math.max(1, maxValue);
        setProgress(progress);
    }

    public int getProgress() {
        return progress;
    }

    /** Kept within 0..maxValue. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, maxValue));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (right - left) / 2;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        rect.top = bottom - (bottom - top) * progress / maxValue;
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
    }
}
