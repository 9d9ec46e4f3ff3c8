package com.tj.tjuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.tj.tjbase.bean.User;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ServerTestBase;

/**
 * What the user-centre tests share: a screen to start others from, the screen the app started
 * next, typing, the latest toast, and logging in through the login screen.
 */
abstract class UserTestSupport extends ServerTestBase {

    static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * The activity the app started last, created and resumed; it must be of this class.
     */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void logout() {
        User.logout(RuntimeEnvironment.getApplication());
    }

    /**
     * Logs in through the login screen, as the provider opens it.
     */
    static void login(String phone) {
        logout();
        TJUserProviderImplWrap.getInstance().launchUserLogin(host());
        UserLoginSimActivity login = next(UserLoginSimActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
    }
}
