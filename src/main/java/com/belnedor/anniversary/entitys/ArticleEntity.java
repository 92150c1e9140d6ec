/*
 * A mutable bean that ArticleDaoUtil fills from one row of the article table, with fst_kind and
 * title taken straight from their columns and content built from the content column.
 */
package com.belnedor.anniversary.entitys;

import java.io.Serializable;
import java.util.List;

/**
 * An article of the shipped article database: its kind, title and paragraphs.
 */
public class ArticleEntity implements Serializable {

    private String fst_kind;
    private String title;
    /**
     * Null until setContent is called; ArticleDaoUtil sets it to the article's lines in their
     * stored order.
     */
    private List<ArticleContentEntity> content;

    public String getFst_kind() {
        return fst_kind;
    }

    public void setFst_kind(String fst_kind) {
        this.fst_kind = fst_kind;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ArticleContentEntity> getContent() {
        return content;
    }

    public void setContent(List<ArticleContentEntity> content) {
        this.content = content;
    }
}
