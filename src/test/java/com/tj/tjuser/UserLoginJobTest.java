/*
 * Checks two ways in: phone and password on the login screen the user provider opens, and WeChat
 * from the main screen's mine tab. Each test logs out first, then waits for the async server
 * answer through toasts and the User singleton. The password test also checks the login written to
 * SharedUser, and the WeChat test checks the server's member list.
 */
package com.tj.tjuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.tj.tjbase.bean.SharedUser;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjuser.fragment.UserMineSimFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.AppStart;

/**
 * Logging in with phone and password from the login screen the provider opens, and with
 * WeChat from the mine tab.
 */
public class UserLoginJobTest extends UserTestSupport {

    @Test
    public void wrongPasswordIsRefusedThenTheUserLogsInAndIsKept() {
        logout();
        // Started for a result with request code 7, so the screen's success shows as its result
        // code.
        TJUserProviderImplWrap.getInstance().launchUserLoginForResult(host(), 7);
        UserLoginSimActivity login = next(UserLoginSimActivity.class);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "123");
        click(login, R.id.tv_login);
        // A wrong password only shows the server's message and leaves the user logged out.
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(User.isAlreadyLogined());

        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        // A right password finishes the screen with RESULT_OK and fills the User singleton.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(User.isAlreadyLogined());
        assertEquals("周口用户", User.getInstance().getUsername());

        // the next start finds the login again
        User.getInstance().clearUserInfo();
        // Clearing the in-memory user and reading SharedUser again proves the login was written to
        // storage.
        User kept = new SharedUser(RuntimeEnvironment.getApplication()).readUserInfo();
        assertEquals(1, kept.getUserId());
        assertEquals("13800000001", kept.getPhone());
    }

    @Test
    public void weChatFromTheMineTabAddsTheMemberThenSignsItIn() {
        logout();
        // The member count before the first WeChat login, to prove exactly one member is added.
        int members = server.state().members().size();
        MainActivity main = AppStart.toMain();
        // Tab 4 of the main screen is the mine page with the WeChat button.
        AppStart.tab(main, 4);
        View mine = AppStart.page(main, UserMineSimFragment.class).getView();
        mine.findViewById(R.id.iv_login_weixin).performClick();
        waitFor(User::isAlreadyLogined);
        assertTrue(User.getInstance().isThirdPartyUser());
        int id = User.getInstance().getUserId();
        assertEquals(members + 1, server.state().members().size());
        // The new member's nickName on the server matches the username the app now shows.
        assertEquals(User.getInstance().getUsername(), server.state().member(id).get("nickName").getAsString());

        // the next time the same WeChat identity signs the same member in
        logout();
        // The same mine view is reused after logout; the second login finds the member made above
        // instead of adding another.
        mine.findViewById(R.id.iv_login_weixin).performClick();
        waitFor(User::isAlreadyLogined);
        assertEquals(id, User.getInstance().getUserId());
        assertEquals(members + 1, server.state().members().size());
    }
}
