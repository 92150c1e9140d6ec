package com.belnedor.anniversary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnedor.anniversary.ui.mime.launcher.LauncherActivity;
import com.belnedor.anniversary.ui.mime.main.MainActivity;
import com.prilania.commonlibrary.utils.AppConfigInfo;
import com.prilania.commonlibrary.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/**
 * Runs the app in Robolectric: Rx's clock is a test clock and its background threads run in
 * place, so that a test idles the main looper and sees the result.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final TestScheduler clock = new TestScheduler();
    private final Map<Activity, ActivityController<?>> started = new HashMap<>();

    @Before
    public void setUpRx() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // the vendor's config server is not called: consent's initThirdSdk goes to this machine
        AppConfigInfo.CONFIG_SERVER = "http://localhost:1";
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the activity that the launcher intent resolves and lets its count-down run out.
     */
    protected LauncherActivity launch() throws ClassNotFoundException {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        LauncherActivity activity = (LauncherActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        idle();
        return activity;
    }

    /**
     * A start after consent was given: the launcher hands on to the main screen.
     */
    protected MainActivity startMain() throws ClassNotFoundException {
        SharedPreferencesUtil.setArgeePrivacy(app(), true);
        return next(launch(), MainActivity.class);
    }

    /**
     * The main screen's tab fragment of the given type.
     */
    protected static <F extends Fragment> F tab(MainActivity main, Class<F> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Starts, as the app would, the activity that from last asked for.
     */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        started.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /**
     * Back to an activity that another one covered.
     */
    protected void resume(Activity activity) {
        started.get(activity).pause().resume();
        idle();
    }

    /**
     * The activity as the system makes it anew, from its saved state, after a configuration change.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T activity) {
        ActivityController<?> controller = started.get(activity);
        controller.recreate();
        idle();
        started.put(controller.get(), controller);
        return (T) controller.get();
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A list's row at position as its adapter binds it, whether or not it fits on the screen.
     */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView recycler, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = recycler.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * The text of the last toast, whether it shows the system's view or one of its own.
     */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
