/*
 * Declares the launcher screen's contract: the view can move on to the main screen, and the
 * presenter can start initialisation that depends on permissions.
 */
package com.belnedor.anniversary.ui.mime.launcher;

import com.prilania.commonlibrary.base.BasePresenter;
import com.prilania.commonlibrary.base.BaseView;

public interface LauncherContract {
    interface View extends BaseView {

        void toMain();

    }

    interface Presenter extends BasePresenter{
        void initWithPermissions();
    }
}
