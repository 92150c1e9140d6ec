/*
 * A mutable bean for one anniversary row, written and read by LabelDaoUtil; every field except
 * surplusDay maps to a column of the label table, and the table's id is not kept here.
 */
package com.belnedor.anniversary.entitys;

import java.io.Serializable;

/**
 * An anniversary: its name, start date, type and repeat rule. The days left (surplusDay) are
 * worked out for the day picked on the calendar and are not stored.
 */
public class LabelEntity implements Serializable {

    private String name;
    /**
     * Year, month and day each go to their own integer column, so a date is rebuilt only by
     * reading all three together.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private String startWeek;
    private String typeKey;
    /**
     * Written and read back as an int column by LabelDaoUtil.
     */
    private int repeatTag;
    /**
     * LabelDaoUtil.queryAll sorts by this value, oldest first.
     */
    private long createTime;
    /**
     * Never written to the database, so it is null on every label that queryAll returns until a
     * caller sets it.
     */
    private String surplusDay;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStartYear() {
        return startYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public int getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public String getStartWeek() {
        return startWeek;
    }

    public void setStartWeek(String startWeek) {
        this.startWeek = startWeek;
    }

    public String getTypeKey() {
        return typeKey;
    }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }

    public int getRepeatTag() {
        return repeatTag;
    }

    public void setRepeatTag(int repeatTag) {
        this.repeatTag = repeatTag;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getSurplusDay() {
        return surplusDay;
    }

    public void setSurplusDay(String surplusDay) {
        this.surplusDay = surplusDay;
    }
}
