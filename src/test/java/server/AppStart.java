package server;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start as a person makes it: the launcher's activity from the manifest, the privacy dialog
 * answered, the splash's requests, ad and timers run out, the screen that follows.
 */
public final class AppStart {

    private AppStart() {
    }

    /**
     * Starts the activity the manifest names as the launcher, as the home screen would.
     */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher", intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The privacy dialog on the screen, or null.
     */
    public static DialogFragment privacyDialog(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null
                    && fragment.getView().findViewById(R.id.tv_ok) != null) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Taps the privacy dialog's button: ok or cancel.
     */
    public static void answerPrivacy(Activity activity, boolean accept) {
        DialogFragment dialog = privacyDialog(activity);
        assertNotNull("no privacy dialog", dialog);
        View button = dialog.getView().findViewById(accept ? R.id.tv_ok : R.id.tv_cancel);
        button.performClick();
        idle();
    }

    /**
     * Lets the clock run (in steps of 100 ms, for real time too so that requests answer) until
     * the activity starts another screen; that screen, created and resumed.
     */
    public static Activity follow(Activity from, long maxMillis) {
        Intent next = null;
        for (long t = 0; t <= maxMillis && (next = shadowOf(from).peekNextStartedActivity()) == null; t += 100) {
            run(100);
        }
        assertNotNull("no screen followed " + from.getClass().getSimpleName(), next);
        shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * First run: launch, accept the privacy terms, let the splash lead on to the main screen.
     */
    public static MainActivity toMain() {
        Activity splash = launch();
        if (privacyDialog(splash) != null) {
            answerPrivacy(splash, true);
        }
        return (MainActivity) follow(splash, 15_000);
    }

    /**
     * Taps the tab at this position of the main screen's bottom bar.
     */
    public static void tab(MainActivity main, int position) {
        ViewGroup tabs = main.findViewById(R.id.main_bottom_tab_view);
        tabs.getChildAt(position).performClick();
        idle();
    }

    /**
     * The main screen's page of this type.
     */
    public static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Lets the clock run this long, with a little real time for requests to answer.
     */
    public static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(Math.max(20, millis / 5));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
