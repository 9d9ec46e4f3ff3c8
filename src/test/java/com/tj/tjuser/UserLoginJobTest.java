package com.tj.tjuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tj.tjbase.bean.SharedUser;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * J20: logging in with phone and password from the login screen the provider opens.
 */
public class UserLoginJobTest extends UserTestSupport {

    @Test
    public void wrongPasswordIsRefusedThenTheUserLogsInAndIsKept() {
        logout();
        TJUserProviderImplWrap.getInstance().launchUserLoginForResult(host(), 7);
        UserLoginSimActivity login = next(UserLoginSimActivity.class);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "123");
        click(login, R.id.tv_login);
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(User.isAlreadyLogined());

        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(User.isAlreadyLogined());
        assertEquals("周口用户", User.getInstance().getUsername());

        // the next start finds the login again
        User.getInstance().clearUserInfo();
        User kept = new SharedUser(RuntimeEnvironment.getApplication()).readUserInfo();
        assertEquals(1, kept.getUserId());
        assertEquals("13800000001", kept.getPhone());
    }
}
