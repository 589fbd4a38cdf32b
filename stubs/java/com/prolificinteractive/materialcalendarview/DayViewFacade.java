// Replacement for MaterialCalendarView 2.x (not served by any registry): collects what a decorator sets on a day cell.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Only the selection drawable is kept; the library's addSpan, setBackgroundDrawable and
 * setDaysDisabled are absent.
 */
public class DayViewFacade {
    Drawable selectionDrawable;

    DayViewFacade() {
    }

    /** Becomes the background of the decorated day cell (a state list may use state_checked). */
    public void setSelectionDrawable(@NonNull Drawable drawable) {
        selectionDrawable = drawable;
    }
}
