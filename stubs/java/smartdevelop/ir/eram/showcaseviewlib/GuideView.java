// Replacement for GuideView (showcaseviewlib, not served by any registry): shows its text over the activity next to the target; a tap dismisses it and calls the listener.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/** A translucent layer over the activity's content, with a ring around the target and the text below or above it. */
public class GuideView extends FrameLayout {
    private final View targetView;
    private final TextView contentView;
    private final PointerType pointerType;
    private final GuideListener guideListener;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] location = new int[2];
    private final int gap;

    private GuideView(Builder builder) {
        super(builder.context);
        targetView = builder.targetView;
        pointerType = builder.pointerType;
        guideListener = builder.guideListener;
        gap = dp(8);
        // The dim colour covers the whole layer, target included, whereas the library's guide
        // leaves the target area undimmed.
        setBackgroundColor(0x99000000);
        setWillNotDraw(false);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dp(2));
        ringPaint.setColor(Color.WHITE);

        contentView = new TextView(builder.context);
        contentView.setText(builder.contentText);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
        contentView.setTextColor(Color.BLACK);
        contentView.setBackgroundColor(Color.WHITE);
        contentView.setPadding(gap, gap, gap, gap);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Every dismiss type the app uses is "anywhere": a tap on the layer dismisses it.
        setOnClickListener(v -> dismiss());
    }

    /** Adds the guide over the content of the activity the builder's context belongs to. */
    public void show() {
        ViewGroup content = contentOf(getContext());
        if (content == null) return;
        content.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        parent.removeView(this);
        if (guideListener != null) guideListener.onDismiss(targetView);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The text goes below the target, or above it when it does not fit below.
        int width = right - left;
        int height = bottom - top;
        int textWidth = contentView.getMeasuredWidth();
        int textHeight = contentView.getMeasuredHeight();
        int targetLeft = targetLeft();
        int targetTop = targetTop();
        int textTop = targetTop + targetView.getHeight() + gap;
        if (textTop + textHeight > height) textTop = Math.max(0, targetTop - gap - textHeight);
        int textLeft = targetLeft + (targetView.getWidth() - textWidth) / 2;
        textLeft = Math.max(0, Math.min(textLeft, width - textWidth));
        contentView.layout(textLeft, textTop, textLeft + textWidth, textTop + textHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pointerType != PointerType.circle) return;
        float radius = Math.max(targetView.getWidth(), targetView.getHeight()) / 2f + gap;
        canvas.drawCircle(targetLeft() + targetView.getWidth() / 2f, targetTop() + targetView.getHeight() / 2f,
                radius, ringPaint);
    }

    private int targetLeft() {
        targetView.getLocationInWindow(location);
        int x = location[0];
        getLocationInWindow(location);
        return x - location[0];
    }

    private int targetTop() {
        targetView.getLocationInWindow(location);
        int y = location[1];
        getLocationInWindow(location);
        return y - location[1];
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static ViewGroup contentOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).findViewById(android.R.id.content);
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {
        private final Context context;
        private String contentText;
        private View targetView;
        private PointerType pointerType;
        private DismissType dismissType;
        private int contentTextSize = 14;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setPointerType(PointerType pointerType) {
            this.pointerType = pointerType;
            return this;
        }

        /** In sp. */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        /** The guide has no title, so this changes nothing. */
        public Builder setTitleTextSize(int titleTextSize) {
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            // The stored dismiss type is never read, so a tap anywhere always dismisses, whereas
            // in the library this setting decides which taps dismiss the guide.
            this.dismissType = dismissType;
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
