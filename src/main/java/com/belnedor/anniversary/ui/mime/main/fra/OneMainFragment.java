/*
 * Drives the home tab: a month calendar, and below it the labels with the number of days left
 * before each one falls due on the selected day. The list is rebuilt by showList on every resume
 * and whenever the user taps a day. Scrolling to another month only changes the header. showList
 * reads every label on an io thread, computes each label's remaining days into surplusDay, and
 * hands the result to the main thread. There, listAda, the adapter and the empty-state text are
 * updated together. The arrow buttons page the calendar, the add button opens CustomActivity, and
 * tapping a row opens that label's details.
 */
package com.belnedor.anniversary.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.belnedor.anniversary.R;
import com.belnedor.anniversary.entitys.LabelEntity;
import com.belnedor.anniversary.greendao.daoUtils.LabelDaoUtil;
import com.belnedor.anniversary.ui.adapter.HomeLabelAdapter;
import com.belnedor.anniversary.ui.mime.custom.CustomActivity;
import com.belnedor.anniversary.ui.mime.details.LabelDetailsActivity;
import com.belnedor.anniversary.utils.VTBTimeUtils;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OneMainFragment extends BaseFragment {

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_warn)
    TextView tvWarn;

    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    private HomeLabelAdapter adapter;
    private List<LabelEntity> listAda;
    private LabelDaoUtil dao;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void initView() {
        dao = new LabelDaoUtil(mContext);
        // Initial header from the current date; the calendar select listener overwrites it
        // afterwards.
        tvTime.setText(VTBTimeUtils.getCurrentDateOnPattern("yyyy年MM月"));
        listAda = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.addItemDecoration(new ItemDecorationPading(10));
        // The adapter renders listAda directly, so showList must refill this same list and then
        // notify.
        adapter = new HomeLabelAdapter(mContext, listAda, R.layout.item_label_home);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        VTBEventMgr.getInstance().statEventBanner(getActivity(), layout_ad);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindEvent() {
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        // The header follows every selection, including programmatic ones. The list is recomputed
        // only when isClick is true, meaning the user tapped a day.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                tvTime.setText(calendar.getYear() + "年" + (calendar.getMonth()) + "月");
                if (isClick) {
                    // The date is built as year-month-day without zero padding, and the same
                    // string is reused as the reference day for every gap computed in showList.
                    String time = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
                    showList(calendar.getWeek(), time, calendar.getYear(), calendar.getMonth(), calendar.getDay());
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("label", listAda.get(position));
                skipAct(LabelDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // The arrows only page the calendar; the list changes when a day is tapped or the
                // fragment resumes.
                calendarView.scrollToPre();
                break;
            case R.id.iv_right:
                calendarView.scrollToNext();
                break;
            case R.id.iv_add:
                skipAct(CustomActivity.class);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB1);

        // Recomputing for the currently selected day on resume picks up labels added or edited in
        // CustomActivity or the details screen.
        Calendar calendar = calendarView.getSelectedCalendar();
        String time = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        showList(calendar.getWeek(), time, calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    private void showList(int selectWeek, String showTime, int selectYear, int selectMonth, int selectDay) {
        // The dialog is hidden in the main-thread consumer once the list arrives.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<LabelEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LabelEntity>> emitter) throws Exception {

                // Runs on the io scheduler because of subscribeOn, so the full-table query stays
                // off the main thread.
                List<LabelEntity> labelEntityList = dao.queryAll();
                List<LabelEntity> listI = new ArrayList<>();

                if (labelEntityList.size() > 0) {
                    for (int i = 0; i < labelEntityList.size(); i++) {
                        LabelEntity item = labelEntityList.get(i);

                        // A non-negative gap from the selected day to the label's start date is
                        // treated as "not yet reached".
                        Date oldDay = VTBTimeUtils.strToDate(showTime);
                        Date toDay = VTBTimeUtils.strToDate(item.getStartYear() + "-" + item.getStartMonth() + "-" + item.getStartDay());
                        int day1 = VTBTimeUtils.getGapCount(oldDay, toDay);

                        // Upcoming labels show that gap as-is, whatever their repeat setting.
                        if (day1 >= 0) {
                            item.setSurplusDay(day1 + "");
                            listI.add(item);
                        } else {
                            // The start date has passed. Repeat tag 8 drops the label. Tags 1, 2
                            // and 3 compute the next weekly, monthly or yearly occurrence, and any
                            // other tag is listed with its stored surplusDay unchanged.
                            if (item.getRepeatTag() != 8) {
                                if (item.getRepeatTag() == 1) {
                                    //每周
                                    int getWeekI = VTBTimeUtils.getWeek(item.getStartWeek());
                                    // Weekday indexes of the label's start day and the selected
                                    // day. Equal indexes give 0 days. A later label weekday gives
                                    // the plain difference. An earlier one wraps to the next week,
                                    // e.g. label 2, selected 5 gives (7 - 5) + 2 = 4 days.
                                    int getWeekO = VTBTimeUtils.getCalendarWeek(selectWeek);
                                    if (getWeekI == getWeekO) {
                                        //相等  今天就是当前周
                                        item.setSurplusDay("0");
                                    } else {
                                        if (getWeekI > getWeekO) {
                                            Date date = VTBTimeUtils.getDateAfter(VTBTimeUtils.strToDate(showTime), getWeekI - getWeekO);
                                            item.setSurplusDay("" + VTBTimeUtils.getGapCount(VTBTimeUtils.strToDate(showTime), date));
                                        } else {
                                            Date date = VTBTimeUtils.getDateAfter(VTBTimeUtils.strToDate(showTime), (7 - getWeekO) + getWeekI);
                                            item.setSurplusDay("" + VTBTimeUtils.getGapCount(VTBTimeUtils.strToDate(showTime), date));
                                        }
                                    }
                                } else if (item.getRepeatTag() == 2) {
                                    //每月
                                    if (selectDay <= item.getStartDay()) {
                                        //今天比开始时间小
                                        item.setSurplusDay("" + (item.getStartDay() - selectDay));
                                    } else {
                                        // The day of month has already passed, so the target is
                                        // startDay in the following month. java.util.Calendar
                                        // counts months from zero, so setting the one-based month
                                        // number moves forward one month. For example, with the
                                        // selected day 20 and startDay 5, the target is the 5th of
                                        // the next month, about 15 days later depending on that
                                        // month's length.
                                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                                        calendar.setTime(VTBTimeUtils.strToDate(showTime + " 00:00:00"));
                                        calendar.set(selectYear, selectMonth, item.getStartDay());
                                        item.setSurplusDay("" + VTBTimeUtils.getGapCount(VTBTimeUtils.strToDate(showTime), calendar.getTime()));
                                    }
                                } else if (item.getRepeatTag() == 3) {
                                    //每年
                                    String toTime = selectYear + "-" + item.getStartMonth() + "-" + item.getStartDay() + " 00:00:00";
                                    // First tries this year's anniversary: month and day from the
                                    // start date, year from the selected date. A negative gap
                                    // means it has already passed, and the branch below uses next
                                    // year's date instead.
                                    Date toDateO = VTBTimeUtils.strToDate(toTime);
                                    int dayI = VTBTimeUtils.getGapCount(VTBTimeUtils.strToDate(showTime), toDateO);

                                    if (dayI >= 0) {
                                        item.setSurplusDay("" + dayI);
                                    } else {
                                        String timeO = (selectYear + 1) + "-" + item.getStartMonth() + "-" + item.getStartDay() + " 00:00:00";
                                        Date toDateI = VTBTimeUtils.strToDate(timeO);
                                        int dayII = VTBTimeUtils.getGapCount(VTBTimeUtils.strToDate(showTime), toDateI);
                                        item.setSurplusDay(dayII + "");
                                    }
                                }
                                // Every label that reached this point is listed, with or without a
                                // recomputed surplusDay.
                                listI.add(item);
                            }
                        }
                    }
                }

                // A single emission with the filtered list; the stream emits only this once.
                emitter.onNext(listI);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<LabelEntity>>() {
            @Override
            public void accept(List<LabelEntity> labelEntityList) throws Exception {
                // Runs on the main thread via observeOn. The shared list is replaced in place
                // before notifying the adapter.
                hideLoadingDialog();
                listAda.clear();
                if (labelEntityList.size() > 0) {
                    listAda.addAll(labelEntityList);
                }

                adapter.notifyDataSetChanged();

                // The warning text appears only when no label survived the filtering.
                if (listAda.size() > 0) {
                    tvWarn.setVisibility(View.GONE);
                } else {
                    tvWarn.setVisibility(View.VISIBLE);
                }

            }
        });
    }
}
