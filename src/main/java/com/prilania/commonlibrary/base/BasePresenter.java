package com.prilania.commonlibrary.base;

/**
 * A screen's presenter, handed to its activity with BaseActivity.createPresenter.
 */
public interface BasePresenter {
}
