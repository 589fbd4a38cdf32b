// Replacement for MaterialCalendarView 2.x (not served by any registry): a month grid or week row of days with selection, min/max dates and decorators.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.productive.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Layout attributes: app:mcv_calendarMode="month" (default) or "week", app:mcv_selectionMode="single"
 * (default) or "multiple". The top bar holds the arrows and the title; a horizontal swipe over the
 * days pages too. Days outside the minimum/maximum dates cannot be tapped.
 */
public class MaterialCalendarView extends LinearLayout {
    private final boolean weekMode;
    private final boolean multipleSelection;
    private final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    private final int cellSize;
    private final int touchSlop;

    private final LinearLayout topBar;
    private final ImageView leftArrow;
    private final ImageView rightArrow;
    private final TextView title;
    private final LinearLayout grid;

    private final List<CalendarDay> selectedDates = new ArrayList<>();
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private CalendarDay minDate;
    private CalendarDay maxDate;
    private CalendarDay page;
    private OnDateSelectedListener listener;
    private float downX;
    private float downY;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialCalendarView);
        weekMode = a.getInt(R.styleable.MaterialCalendarView_mcv_calendarMode, 0) == 1;
        // Only mcv_selectionMode value 2 (multiple) gives multiple selection. Any other value,
        // including the library's none (0) and range (3) modes, acts as single selection here.
        multipleSelection = a.getInt(R.styleable.MaterialCalendarView_mcv_selectionMode, 1) == 2;
        a.recycle();
        setOrientation(VERTICAL);
        cellSize = (int) (40 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        leftArrow = new ImageView(context);
        leftArrow.setImageResource(android.R.drawable.ic_media_previous);
        leftArrow.setOnClickListener(v -> movePage(-1));
        rightArrow = new ImageView(context);
        rightArrow.setImageResource(android.R.drawable.ic_media_next);
        rightArrow.setOnClickListener(v -> movePage(1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        topBar.addView(leftArrow, new LayoutParams(cellSize, cellSize));
        topBar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(rightArrow, new LayoutParams(cellSize, cellSize));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout weekdays = new LinearLayout(context);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(names[(firstDayOfWeek - 1 + i) % 7 + 1]);
            weekdays.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekdays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showPage(CalendarDay.today());
    }

    public void setOnDateChangedListener(@Nullable OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects only this day (none for null) and shows its month or week. */
    public void setSelectedDate(@Nullable CalendarDay date) {
        selectedDates.clear();
        if (date != null) {
            selectedDates.add(date);
            showPage(date);
        } else {
            render();
        }
    }

    public void setDateSelected(@Nullable CalendarDay day, boolean selected) {
        if (day == null) return;
        selectedDates.remove(day);
        if (selected) selectedDates.add(day);
        render();
    }

    /** The last selected day, or null. */
    @Nullable
    public CalendarDay getSelectedDate() {
        return selectedDates.isEmpty() ? null : selectedDates.get(selectedDates.size() - 1);
    }

    @NonNull
    public List<CalendarDay> getSelectedDates() {
        return new ArrayList<>(selectedDates);
    }

    public void setTopbarVisible(boolean visible) {
        topBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftArrow(@DrawableRes int icon) {
        leftArrow.setImageResource(icon);
    }

    public void setRightArrow(@DrawableRes int icon) {
        rightArrow.setImageResource(icon);
    }

    public void addDecorator(@NonNull DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public void addDecorators(@NonNull DayViewDecorator... decorators) {
        for (DayViewDecorator decorator : decorators) this.decorators.add(decorator);
        render();
    }

    @NonNull
    public State state() {
        return new State();
    }

    public class State {
        @NonNull
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    /** Starts from the current minimum and maximum dates; commit() applies them. */
    public class StateBuilder {
        private CalendarDay min = minDate;
        private CalendarDay max = maxDate;

        @NonNull
        public StateBuilder setMinimumDate(@Nullable CalendarDay day) {
            min = day;
            return this;
        }

        @NonNull
        public StateBuilder setMaximumDate(@Nullable CalendarDay day) {
            max = day;
            return this;
        }

        public void commit() {
            minDate = min;
            maxDate = max;
            showPage(page);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        boolean swipe = event.getActionMasked() == MotionEvent.ACTION_MOVE && isSwipe(event, touchSlop);
        if (swipe && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return swipe;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Paging happens only when the finger lifts after a mainly horizontal move of more than
        // one cell width, and the new page appears at once. The library's pager instead slides the
        // days along with the finger.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && isSwipe(event, cellSize)) {
            movePage(event.getX() < downX ? 1 : -1);
        }
        return true;
    }

    private boolean isSwipe(MotionEvent event, float distance) {
        float dx = Math.abs(event.getX() - downX);
        return dx > distance && dx > 2 * Math.abs(event.getY() - downY);
    }

    private void movePage(int step) {
        Calendar calendar = page.toCalendar();
        calendar.add(weekMode ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, step);
        showPage(CalendarDay.from(calendar));
    }

    /** Shows the month or week holding day, kept within the minimum and maximum dates. */
    private void showPage(CalendarDay day) {
        CalendarDay start = pageStart(day);
        if (maxDate != null && start.isAfter(pageStart(maxDate))) start = pageStart(maxDate);
        if (minDate != null && start.isBefore(pageStart(minDate))) start = pageStart(minDate);
        page = start;
        render();
    }

    private CalendarDay pageStart(CalendarDay day) {
        Calendar calendar = day.toCalendar();
        if (weekMode) {
            int back = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
            calendar.add(Calendar.DAY_OF_MONTH, -back);
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        return CalendarDay.from(calendar);
    }

    private void render() {
        leftArrow.setVisibility(minDate == null || page.isAfter(pageStart(minDate)) ? VISIBLE : INVISIBLE);
        rightArrow.setVisibility(maxDate == null || page.isBefore(pageStart(maxDate)) ? VISIBLE : INVISIBLE);
        Calendar calendar = page.toCalendar();
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.getTime()));

        grid.removeAllViews();
        int lead = weekMode ? 0 : (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int days = weekMode ? 7 : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // There are only as many rows as the month needs. A 28-day month starting on the first
        // weekday gives (0+28+6)/7*7 = 28 cells, four rows, while lead 6 and 31 days give 42
        // cells, six rows. So the view's height changes between months, whereas the library by
        // default keeps every month six weeks tall.
        int cells = (lead + days + 6) / 7 * 7;
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, cellSize));
            }
            FrameLayout cell = new FrameLayout(getContext());
            if (i >= lead && i < lead + days) {
                cell.addView(dayView(CalendarDay.from(calendar)),
                        new FrameLayout.LayoutParams(cellSize, cellSize, Gravity.CENTER));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            row.addView(cell, new LayoutParams(0, cellSize, 1f));
        }
    }

    private CheckedTextView dayView(CalendarDay day) {
        CheckedTextView view = new CheckedTextView(getContext());
        view.setCheckMarkDrawable(null);
        view.setGravity(Gravity.CENTER);
        view.setText(String.valueOf(day.getDay()));
        view.setChecked(selectedDates.contains(day));
        boolean inRange = (minDate == null || !day.isBefore(minDate)) && (maxDate == null || !day.isAfter(maxDate));
        view.setEnabled(inRange);
        if (inRange) {
            view.setOnClickListener(v -> onDayClicked(day));
        } else {
            view.setAlpha(0.4f);
        }
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) decorator.decorate(facade);
        }
        if (facade.selectionDrawable != null) {
            Drawable.ConstantState state = facade.selectionDrawable.getConstantState();
            view.setBackground(state != null ? state.newDrawable(getResources()).mutate() : facade.selectionDrawable);
        } else if (view.isChecked()) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            TypedValue accent = new TypedValue();
            boolean found = getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
            circle.setColor(found ? accent.data : 0xFF9E9E9E);
            view.setBackground(circle);
        }
        return view;
    }

    private void onDayClicked(CalendarDay day) {
        boolean selected = true;
        if (multipleSelection) {
            selected = !selectedDates.remove(day);
            if (selected) selectedDates.add(day);
        } else {
            selectedDates.clear();
            selectedDates.add(day);
        }
        render();
        if (listener != null) listener.onDateSelected(this, day, selected);
    }
}
