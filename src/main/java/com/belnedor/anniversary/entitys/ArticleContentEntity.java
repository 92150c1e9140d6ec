/*
 * Holds one paragraph's text, fixed at construction; ArticleDaoUtil makes one for each line of an
 * article's content.
 */
package com.belnedor.anniversary.entitys;

import java.io.Serializable;

/**
 * One paragraph of an article.
 */
public class ArticleContentEntity implements Serializable {

    private final String ct;

    public ArticleContentEntity(String ct) {
        this.ct = ct;
    }

    public String getCt() {
        return ct;
    }
}
