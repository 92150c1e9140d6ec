/*
 * Stand-in for com.haibin.calendarview.CalendarView (the month-calendar library, served by no
 * registry): a small working month calendar with only the members this app calls. It shows the
 * days of one month in a grid of seven columns (Sunday first); today is picked at first.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * In this stub the calendar is a GridLayout of plain TextView day cells for one month, whereas the
 * library's CalendarView is a FrameLayout that pages its months in a view pager.
 */
public class CalendarView extends GridLayout {

    private final java.util.Calendar selected = java.util.Calendar.getInstance();
    private OnCalendarSelectListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        showMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public Calendar getSelectedCalendar() {
        Calendar calendar = new Calendar();
        calendar.setYear(selected.get(java.util.Calendar.YEAR));
        calendar.setMonth(selected.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(selected.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setWeek(selected.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        return calendar;
    }

    public void scrollToCalendar(int year, int month, int day) {
        selected.set(year, month - 1, day);
        showMonth();
        report(false);
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    /**
     * The same day of another month, or its last day when it is shorter.
     */
    private void moveMonth(int months) {
        selected.add(java.util.Calendar.MONTH, months);
        showMonth();
        report(false);
    }

    private void select(int day) {
        selected.set(java.util.Calendar.DAY_OF_MONTH, day);
        showMonth();
        report(true);
    }

    private void report(boolean isClick) {
        if (listener != null) {
            listener.onCalendarSelect(getSelectedCalendar(), isClick);
        }
    }

    private void showMonth() {
        removeAllViews();
        java.util.Calendar first = (java.util.Calendar) selected.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        for (int i = 1; i < first.get(java.util.Calendar.DAY_OF_WEEK); i++) {
            addView(cell(""));
        }
        for (int day = 1; day <= selected.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); day++) {
            TextView cell = cell(String.valueOf(day));
            final int picked = day;
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(picked);
                }
            });
            if (day == selected.get(java.util.Calendar.DAY_OF_MONTH)) {
                cell.setBackgroundColor(Color.parseColor("#F97A4A"));
                cell.setTextColor(Color.WHITE);
            }
            addView(cell);
        }
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.BLACK);
        LayoutParams params = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
        params.width = 0;
        params.height = (int) (40 * getResources().getDisplayMetrics().density);
        cell.setLayoutParams(params);
        return cell;
    }

    /**
     * This stub never calls onCalendarOutOfRange, while the library does when a pick falls outside
     * its set range.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
