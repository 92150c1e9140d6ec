/*
 * Shows two bottom-anchored popup dialogs over an Activity: a month calendar for picking a date,
 * and a list for picking one type entry. Each show method inflates its own layout, builds a fresh
 * focusable full-width PopupWindow into the inherited view and popWindow fields, runs
 * packagePopWindow, shows the window, then wires its buttons. The chosen value goes back through
 * the caller's OnClickListener only when OK is pressed and a listener is set, while cancel just
 * dismisses. Because both fields are overwritten on every call, handlers that call
 * popWindow.dismiss() read the field at click time and act on the most recently built window.
 */
package com.belnedor.anniversary.widget.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.belnedor.anniversary.R;
import com.belnedor.anniversary.entitys.TypeEntity;
import com.belnedor.anniversary.ui.adapter.TypeAdapter;
import com.belnedor.anniversary.utils.VTBTimeUtils;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.widget.pop.PopupWindowBase;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;

import java.util.List;

public class PopupWindowManager extends PopupWindowBase {
    /**
     * Keeps the Activity in the inherited mContext field, which both show methods use to inflate
     * their layouts and to build the list's layout manager and adapter.
     */
    public PopupWindowManager(Activity context) {
        this.mContext = context;

    }

    //显示时间
    @SuppressLint("SetTextI18n")
    public void showTime(View v, String type, Calendar time, OnClickListener listener) {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_time, null, false);
        popWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        packagePopWindow();

        popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        ImageView ivRight = view.findViewById(R.id.iv_right);
        ImageView ivLeft = view.findViewById(R.id.iv_left);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvCancel = view.findViewById(R.id.tv_cancle);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tv_year = view.findViewById(R.id.tv_year);
        TextView tv_time = view.findViewById(R.id.tv_time);
        TextView tvInfinite = view.findViewById(R.id.tv_infinite);
        CalendarView calendarView = view.findViewById(R.id.calendarView);
        // Three header states: with no date the header shows today; a year more than 100 past the
        // current year is treated as the no-deadline sentinel and shows its label in both fields;
        // any other date is shown and scrolled to.
        if (time == null) {
            tv_year.setText(VTBTimeUtils.getCurrentDateOnPattern("yyyy年MM月"));
            tv_time.setText(VTBTimeUtils.getCurrentDateOnPattern("yyyy/MM/dd") + " " + VTBTimeUtils.getWeek());
        } else if (time.getYear() > Integer.valueOf(VTBTimeUtils.getCurrentDateOnPattern("yyyy")) + 100) {
            tv_time.setText("无限期目标");
            tv_year.setText("无限期目标");
        } else {
            tv_year.setText(time.getYear() + "年" + time.getMonth() + "月");
            // the calendar starts on the date shown, so OK without a click hands that date on
            calendarView.scrollToCalendar(time.getYear(), time.getMonth(), time.getDay());
            // The calendar's week index is shifted up by one before it is passed to
            // VTBTimeUtils.getWeek.
            tv_time.setText(time.getYear() + "/" + time.getMonth() + "/" + time.getDay() + " " + VTBTimeUtils.getWeek(time.getWeek() + 1));
        }


        tvTitle.setText("选择时间");
        // tvInfinite stays hidden, so the sentinel label can only appear when the passed-in date
        // already carries a far-future year.
        tvInfinite.setVisibility(View.GONE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarView.scrollToPre();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarView.scrollToNext();
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Calls with isClick false update only the month header, and the date line changes
                // only on a tap, so the line keeps the sentinel label while the user merely pages
                // through months.
                tv_year.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
                if (isClick) {
                    tv_time.setText(calendar.getYear() + "/" + calendar.getMonth() + "/" + calendar.getDay() + " " + VTBTimeUtils.getWeek(calendar.getWeek() + 1));
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, OK neither reports nor dismisses, and the popup stays open
                // until cancel is pressed.
                if (listener != null) {
                    Calendar calendar = null;
                    // The result is chosen from the visible text: the sentinel label means no day
                    // was tapped since opening on a no-deadline target, so a new sentinel is
                    // built; otherwise the calendar's current selection is returned.
                    if (tv_time.getText().toString().trim().equals("无限期目标")) {
                        calendar = new Calendar();
                        // The sentinel year is the current year plus 200: with current year Y it
                        // stores Y+200, which is above the Y+100 threshold checked on opening, so
                        // passing this value back in later shows the label again. Day 0 is stored
                        // as is.
                        calendar.setYear(Integer.valueOf(VTBTimeUtils.getCurrentDateOnPattern("yyyy")) + 200);
                        calendar.setMonth(1);
                        calendar.setDay(0);

                    } else {
                        calendar = calendarView.getSelectedCalendar();

                    }
                    listener.onClick(calendar);
                    popWindow.dismiss();
                }
            }
        });
    }


    /**
     * Shows the list popup titled with type. The list must be the same one the adapter displays,
     * since OK reads the chosen entry back from it by the adapter's selected index.
     */
    public void showType(View v, String type, List<TypeEntity> list, OnClickListener listener) {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_type, null, false);
        popWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        packagePopWindow();


        popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView ivCancel = view.findViewById(R.id.iv_cancle);
        ImageView ivOk = view.findViewById(R.id.iv_ok);
        tvTitle.setText(type);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new ItemDecorationPading(10));
        recyclerView.setLayoutManager(manager);
        TypeAdapter adapter = new TypeAdapter(mContext, list, R.layout.item_type);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter holds a single selected position, and notifying the whole data set
                // rebinds every row against the new selection.
                adapter.setSe(position);
                adapter.notifyDataSetChanged();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The code treats -1 as no selection yet, so OK shows a prompt and keeps the
                    // popup open instead of indexing into the list.
                    if (adapter.getSe() == -1) {
                        ToastUtils.showShort("请先选择");
                        return;
                    }
                    listener.onClick(list.get(adapter.getSe()));
                    popWindow.dismiss();
                }

            }
        });

    }
}
