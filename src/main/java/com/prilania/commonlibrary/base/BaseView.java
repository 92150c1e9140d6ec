package com.prilania.commonlibrary.base;

/**
 * The screen side of a presenter's contract.
 */
public interface BaseView {

    void hideLoading();
}
