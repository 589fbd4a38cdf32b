// Replacement for MaterialCalendarView 2.x (not served by any registry): decides which day cells a decoration applies to.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
