/*
 * Empty contract for the main screen: no methods beyond BaseView and BasePresenter.
 */
package com.belnedor.anniversary.ui.mime.main;

import com.prilania.commonlibrary.base.BasePresenter;
import com.prilania.commonlibrary.base.BaseView;

public interface MainContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {
    }
}
