package com.prilania.commonlibrary.entitys;

/**
 * One choice of SingleSelectedPop: a key and the name shown.
 */
public class SingleSelectedEntity {

    private final String key;
    private final String name;

    public SingleSelectedEntity(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
