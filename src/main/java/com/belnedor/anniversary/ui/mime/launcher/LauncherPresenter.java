package com.belnedor.anniversary.ui.mime.launcher;

public class LauncherPresenter implements LauncherContract.Presenter {

    private final LauncherContract.View view;

    public LauncherPresenter(LauncherContract.View view) {
        this.view = view;
    }

    /**
     * Once the permissions are settled, the launcher goes on to the main screen.
     */
    @Override
    public void initWithPermissions() {
        view.toMain();
    }
}
