package com.belnedor.anniversary.entitys;

/**
 * A choice in PopupWindowManager.showType: its key, the name shown and the row's background.
 */
public class TypeEntity {

    private final String key;
    private final String name;
    private final int bgId;

    public TypeEntity(String key, String name, int bgId) {
        this.key = key;
        this.name = name;
        this.bgId = bgId;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getBgId() {
        return bgId;
    }
}
