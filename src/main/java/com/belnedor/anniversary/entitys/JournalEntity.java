/*
 * A mutable bean for one journal row, written and read by JournalDaoUtil, which maps each field to
 * a column and stores path as a JSON string.
 */
package com.belnedor.anniversary.entitys;

import java.io.Serializable;
import java.util.List;

/**
 * A journal: title, text, the paths of its pictures, when it was written and whether it is
 * collected.
 */
public class JournalEntity implements Serializable {

    /**
     * Boxed so it can stay null before insertion; JournalDaoUtil.insert sets it to the new row id,
     * and update and delete match rows by it.
     */
    private Long id;
    private String title;
    private String text;
    /**
     * Stored through Gson as a JSON array, so a null list is written as the text null and read
     * back as null.
     */
    private List<String> path;
    private long createTime;
    /**
     * Stored as the integer 1 or 0, and read back as true only when the column holds exactly 1.
     */
    private boolean isCollection;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<String> getPath() {
        return path;
    }

    public void setPath(List<String> path) {
        this.path = path;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }
}
