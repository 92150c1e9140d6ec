/*
 * Splash screen that waits about two seconds, then makes sure the user has accepted the privacy
 * terms before moving on to MainActivity. A three-tick RxJava interval runs the wait, and its
 * completion calls permissionsCheck, which either shows the PermissionsDialog or goes straight to
 * toMain. toMain initialises VTBCore, and its callback runs start, which plays the splash event in
 * layout_ad and then opens MainActivity and finishes this activity. The consent choice is kept
 * through SharedPreferencesUtil, so the dialog appears only while that flag is unset or false.
 */
package com.belnedor.anniversary.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.belnedor.anniversary.R;
import com.belnedor.anniversary.common.App;
import com.belnedor.anniversary.ui.mime.main.MainActivity;
import com.viterbi.basecore.VTBCore;
import com.viterbi.basecore.VTBEventMgr;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.commonlibrary.utils.SharedPreferencesUtil;
import com.prilania.commonlibrary.widget.dialog.PermissionsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<LauncherContract.Presenter> implements LauncherContract.View {

    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    /**
     * Kept from onSubscribe so that onDestroy can stop the timer.
     */
    private Disposable countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        // Attaches a LauncherPresenter to this view.
        createPresenter(new LauncherPresenter(this));

        // count down 2, 1, 0 once per second, then check the privacy consent
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) throws Exception {
                        // Ticks 0, 1 and 2 become 2, 1 and 0. Because the first tick comes at
                        // once, take(3) completes right after the 0, about two seconds after
                        // start.
                        return 2 - increaseTime.intValue();
                    }
                }).take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countDown = d;
                    }

                    // Tick values are not shown; only the completion matters.
                    @Override
                    public void onNext(Integer secondsLeft) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // observeOn puts this on the main thread, so the dialog or the next screen
                        // can be opened from here.
                        permissionsCheck();

                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a launcher left before the count-down ends asks for no consent and opens no main screen
        countDown.dispose();
    }

    private void start() {
        // MainActivity is started only after the splash event reports that it has finished.
        VTBEventMgr.getInstance().statEventSplash(this, layout_ad, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing keeps the back button on the main screen from returning to the
                // launcher.
                finish();
            }
        });

    }

    private void permissionsCheck() {
        // A false flag means the terms have not been accepted yet.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            //弹窗提示
            showPermissionsDialog();
        } else {
            toMain();
        }
    }

    private void showPermissionsDialog() {
        new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                //同意，保存同意状态
                App.getInstance().initThirdSdk();
                toMain();
                // The consent flag is written only on this path, so refusing or leaving the dialog
                // shows it again on the next start.
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                //不同意，退出应用

                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                //用户隐私协议
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Company");
                intent.putExtra("replayAppName", "一言一句");
                // Only the privacy page also receives the channel.
                intent.putExtra("channelType", App.viterbi_app_channel);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // Opens the same screen as onYinsi; the agreement enum name selects which text it
                // shows.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Company");
                intent.putExtra("replayAppName", "一言一句");
                startActivity(intent);
            }
        }).show();
    }

    @Override
    public void toMain() {
        // Reached both when consent is already stored and after onYes. start runs only after this
        // initialisation reports that it has finished.
        VTBCore.init(this, App.viterbi_app_channel, new VTBCore.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });

    }


    @Override
    public void hideLoading() {
        // Delegates to the base class's loading dialog.
        hideLoadingDialog();
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClick(View view) {
    }


}
