package com.belnedor.anniversary.common;

import com.belnedor.anniversary.R;
import com.belnedor.anniversary.entitys.TypeEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataProvider {

    /**
     * The anniversary types; the keys pick HomeLabelAdapter's backgrounds.
     */
    public static List<TypeEntity> getListThree() {
        List<TypeEntity> list = new ArrayList<>();
        list.add(new TypeEntity("1", "纪念日", R.mipmap.bg_list_one));
        list.add(new TypeEntity("2", "生日", R.mipmap.bg_list_two));
        list.add(new TypeEntity("3", "节日", R.mipmap.bg_list_three));
        list.add(new TypeEntity("4", "其他", R.mipmap.bg_list_four));
        return list;
    }

    /**
     * The repeat rules; the key is the repeat tag that OneMainFragment counts by.
     */
    public static List<TypeEntity> getListFour() {
        List<TypeEntity> list = new ArrayList<>();
        list.add(new TypeEntity("1", "每周重复", R.color.colorPage));
        list.add(new TypeEntity("2", "每月重复", R.color.colorPage));
        list.add(new TypeEntity("3", "每年重复", R.color.colorPage));
        list.add(new TypeEntity("8", "不重复", R.color.colorPage));
        return list;
    }

    /**
     * The backgrounds of an anniversary's card.
     */
    public static List<Integer> getListFive() {
        return Arrays.asList(R.mipmap.bg_list_one, R.mipmap.bg_list_two, R.mipmap.bg_list_three, R.mipmap.bg_list_four);
    }
}
