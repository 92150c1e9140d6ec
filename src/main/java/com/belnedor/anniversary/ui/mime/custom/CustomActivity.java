/*
 * Builds a labelled date entry from a form and stores it through LabelDaoUtil. initView may
 * prefill the title, start date and repeat tag from a LabelEntity passed as the "label" extra.
 * bindEvent then sends the save button and the three row containers to onClick. Each row opens a
 * PopupWindowManager picker, and the picker's callback writes the chosen value into a field and
 * its TextView. The save branch reads those fields back, checks title, date, type and repeat in
 * that order, then inserts a new record and finishes.
 */
package com.belnedor.anniversary.ui.mime.custom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.belnedor.anniversary.R;
import com.belnedor.anniversary.common.DataProvider;
import com.belnedor.anniversary.entitys.LabelEntity;
import com.belnedor.anniversary.entitys.TypeEntity;
import com.belnedor.anniversary.greendao.daoUtils.LabelDaoUtil;
import com.belnedor.anniversary.utils.VTBStringUtils;
import com.belnedor.anniversary.utils.VTBTimeUtils;
import com.belnedor.anniversary.widget.pop.PopupWindowManager;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.widget.pop.PopupWindowBase;

public class CustomActivity extends WrapperBaseActivity {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.con_time_start)
    ConstraintLayout conStart;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.con_type)
    ConstraintLayout conType;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.con_repeat)
    ConstraintLayout conRepeat;

    PopupWindowManager popManager;
    private LabelDaoUtil labelDao;
    private TypeEntity typeEn;
    private TypeEntity repeatEn;
    /**
     * Repeat code saved with the entry. It is 1 until a label restores it or a repeat pick
     * replaces it. initView shows its own text for 1, 2, 3 and 8, and leaves the repeat text
     * untouched for any other value.
     */
    private int repeatTag =1;
    private Calendar startCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);
    }

    @Override
    public void initView() {
        initToolBar("新建内容");
        showRightTitle("保存");
        popManager = new PopupWindowManager(this);
        labelDao =new LabelDaoUtil(this);
        Intent intent = getIntent();
        // Only the name, start date and repeat tag are restored. typeEn and repeatEn stay null, so
        // saving a prefilled form still requires picking a type and a repeat.
        LabelEntity label = (LabelEntity) intent.getSerializableExtra("label");
        if(label!=null){
            etTitle.setText(label.getName());
            startCalendar =new Calendar();
            startCalendar.setYear(label.getStartYear());
            startCalendar.setMonth(label.getStartMonth());
            startCalendar.setDay(label.getStartDay());
            // The stored week is turned back into a calendar week with getCalendarWeeh, while the
            // save branch produces it with getWeek(calendar week + 1).
            startCalendar.setWeek(VTBTimeUtils.getCalendarWeeh(label.getStartWeek()));
            tvStart.setText(label.getStartYear()+"-"+label.getStartMonth()+"-"+label.getStartDay()+" 星期"+label.getStartWeek());
            repeatTag =label.getRepeatTag();
            if(repeatTag==1){
                tvRepeat.setText("每周重复");
            }else if(repeatTag==2){
                tvRepeat.setText("每月重复");
            }else if(repeatTag==3){
                tvRepeat.setText("每年重复");
            }else if(repeatTag==8){
                tvRepeat.setText("不重复");
            }
        }


    }

    @Override
    public void bindEvent() {
        setRightTitleOnClickListener();
        conStart.setOnClickListener(this);
        conRepeat.setOnClickListener(this);
        conType.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_right:
                // Checks run in order, and the first failure shows its toast and returns, so
                // nothing is saved. The title is trimmed, so a title of only spaces counts as
                // empty.
                String titleName =etTitle.getText().toString().trim();
                if(VTBStringUtils.isEmpty(titleName)){
                    ToastUtils.showShort("内容不能为空.");
                    return;
                }
                if(startCalendar==null){
                    ToastUtils.showShort("请选择时间");
                    return;
                }
                if(typeEn==null){
                    ToastUtils.showShort("请选择类型");
                    return;
                }
                if(repeatEn==null){
                    ToastUtils.showShort("请选择重复类型");
                    return;
                }

                // A fresh entity is built from the form fields only, with its creation time taken
                // at the moment of saving.
                LabelEntity en =new LabelEntity();
                en.setCreateTime(VTBTimeUtils.currentDateParserLong());
                en.setName(titleName);
                en.setStartYear(startCalendar.getYear());
                en.setStartMonth(startCalendar.getMonth());
                en.setStartDay(startCalendar.getDay());
                // This is the same weekday expression as the date-picker callback, so the saved
                // week matches the text shown in tvStart after a pick.
                en.setStartWeek(VTBTimeUtils.getWeek(startCalendar.getWeek()+1));
                en.setTypeKey(typeEn.getKey());
                // repeatTag is stored, not repeatEn. After a repeat pick the two agree, because
                // the picker callback parses the picked key into repeatTag.
                en.setRepeatTag(repeatTag);
                labelDao.insertLabel(en);
                ToastUtils.showShort("保存成功");
                finish();
                break;
            case R.id.con_time_start:
                // The current startCalendar is handed to the picker as its starting value; it is
                // null before any pick or prefill. The callback replaces the field with the picked
                // Calendar.
                popManager.showTime(conStart, "startTime", startCalendar, new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object o) {
                        startCalendar =(Calendar) o;
                        tvStart.setText(startCalendar.getYear()+"-"+startCalendar.getMonth()+"-"+startCalendar.getDay()+" "+ VTBTimeUtils.getWeek(startCalendar.getWeek()+1));
                    }
                });

                break;
            case R.id.con_type:
                // Type options come from DataProvider.getListThree(), and only the picked entity's
                // key is saved, as typeKey.
                popManager.showType(conType, "选择类型", DataProvider.getListThree(), new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object o) {
                        typeEn =(TypeEntity)o;
                        tvType.setText(typeEn.getName());

                    }
                });
                break;
            case R.id.con_repeat:
                popManager.showType(conRepeat, "选择重复", DataProvider.getListFour(), new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object o) {
                        repeatEn =(TypeEntity)o;
                        tvRepeat.setText(repeatEn.getName());
                        // Keys from getListFour() must be decimal text. A key of "3" sets
                        // repeatTag to 3, while a non-numeric key makes Integer.valueOf throw
                        // NumberFormatException.
                        repeatTag =Integer.valueOf(repeatEn.getKey());

                    }
                });
                break;
        }
    }
}
