/*
 * Tests the rules beneath the user flows. It covers UserJsonParser's answers to refused, empty and
 * partly bad replies, and logging in with platform accounts through the mine fragment's
 * thirdLogin. It also covers the sign-in branches and binding a phone to a platform account
 * through three dialogs. Finally, it checks whether the avatar button shows the avatar dialog or a
 * permission reminder, depending on a stored timestamp.
 */
package com.tj.tjuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.tj.tjbase.TJBase;
import com.tj.tjbase.bean.SharedUser;
import com.tj.tjbase.bean.ThirdPlatform;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.customview.dialog.PermissionRemindDialog;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjuser.bean.CompanySearchBean;
import com.tj.tjuser.dialog.MyChangeAvatarDialog;
import com.tj.tjuser.fragment.UserMineSimFragment;
import com.tj.tjuser.http.UserJsonParser;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.UserHandlers;

/**
 * The rules the user jobs rest on: the parsers' refusal branches, logging in with a platform
 * account, the sign-in branches, binding a phone to a platform account, the avatar reminder.
 */
public class UserRulesTest extends UserTestSupport {

    /**
     * A refusal reply, suc 0 with a message; the parsers must turn it into 0, null or no user
     * data.
     */
    private static final String REFUSED = "{\"suc\":0,\"message\":\"请先登录\"}";

    @Test
    public void parsersTellRefusalsAndBadRepliesApart() {
        // Clearing the in-memory user first means that the getUserId of 0 below shows the reply
        // without anchorId set nothing.
        User user = User.getInstance();
        user.clearUserInfo();
        // login reply without anchorId: nothing of it is taken
        UserJsonParser.memberLogin("{\"suc\":1,\"data\":{\"memberInfo\":{\"id\":9,\"mobilePhone\":\"13800000009\"}}}");
        assertEquals(0, user.getUserId());
        assertEquals(0, UserJsonParser.getPoints(REFUSED));
        assertEquals(3, UserJsonParser.getPoints("{\"suc\":1,\"data\":{\"points\":3}}"));
        // An empty string and a refusal give different results: the empty string gives an empty
        // list, the refusal gives null.
        assertTrue(UserJsonParser.listAwardLogsByMemberId("").isEmpty());
        assertNull(UserJsonParser.listAwardLogsByMemberId(REFUSED));
        assertNull(UserJsonParser.getIntegralData(""));
        assertNull(UserJsonParser.getListMyComment(REFUSED));
        assertEquals(0, UserJsonParser.boundOrRemoveBoundOpenid(REFUSED));
        assertEquals(1, UserJsonParser.boundOrRemoveBoundOpenid("{\"suc\":1,\"data\":{\"suc\":1}}"));
        // a bad unit keeps those read before it
        List<CompanySearchBean> units = UserJsonParser.parseCompanySearchBean("{\"suc\":1,\"data\":{\"list\":["
                + "{\"id\":1,\"county\":\"川汇区\",\"name\":\"川汇区人民政府\",\"count\":2},{\"id\":2}]}}");
        assertEquals(1, units.size());
        // An isDefaultAddress value of 2 is read as not default.
        assertFalse(UserJsonParser.getAddresses("{\"suc\":1,\"data\":{\"list\":[{\"id\":\"1\",\"nice\":\"a\",\"phone\":\"1\","
                + "\"province\":\"p\",\"city\":\"c\",\"county\":\"x\",\"address\":\"d\",\"isDefaultAddress\":2}]}}").get(0).isDefaultAddress());
    }

    /**
     * Adds the provider's mine fragment to a new host with commitNow, so the fragment is attached
     * and created before thirdLogin or onClickBookin is called on it.
     */
    private static UserMineSimFragment mineTab() {
        Fragment fragment = TJUserProviderImplWrap.getInstance().launchFragmentUserMineSim();
        androidx.appcompat.app.AppCompatActivity host = host();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return (UserMineSimFragment) fragment;
    }

    @Test
    public void platformAccountLogsInItsMemberOrANewOne() {
        logout();
        // A known openid logs in member 2, marked as a platform user with no bound phone.
        mineTab().thirdLogin(SHARE_MEDIA.QQ, "qq-openid-0002", "QQ用户", "", "女");
        waitFor(User::isAlreadyLogined);
        User user = User.getInstance();
        assertEquals(2, user.getUserId());
        assertTrue(user.isThirdPartyUser());
        assertFalse(user.isBindPhone());
        assertEquals(ThirdPlatform.PlatformType.QQ, user.getFirstValidThirdPlatform().getPlatformType());
        // Even with memory cleared, SharedUser still holds member 2, which shows the login was
        // also saved.
        user.clearUserInfo();
        assertEquals(2, new SharedUser(RuntimeEnvironment.getApplication()).readUserInfo().getUserId());

        logout();
        // An unknown openid creates a member whose nickName is the given name. Logging in with the
        // same openid again must return that same id, not another new member.
        mineTab().thirdLogin(SHARE_MEDIA.WEIXIN, "wx-new-openid", "微信新用户", "", "男");
        waitFor(User::isAlreadyLogined);
        int id = User.getInstance().getUserId();
        assertEquals("微信新用户", server.state().member(id).get("nickName").getAsString());
        logout();
        mineTab().thirdLogin(SHARE_MEDIA.WEIXIN, "wx-new-openid", "微信新用户", "", "男");
        waitFor(User::isAlreadyLogined);
        assertEquals(id, User.getInstance().getUserId());
    }

    @Test
    public void signInAsksForLoginThenAPhoneAndCountsOncePerDay() {
        logout();
        UserMineSimFragment mine = mineTab();
        // While logged out, the fragment opens the login screen instead of signing in.
        mine.onClickBookin(null, false);
        next(UserLoginSimActivity.class);

        mine.thirdLogin(SHARE_MEDIA.QQ, "qq-sign-openid", "QQ签到用户", "", "女");
        waitFor(User::isAlreadyLogined);
        // A platform user without a bound phone gets the bind-phone toast and is sent to personal
        // settings.
        mine.onClickBookin(null, false);
        assertEquals("请绑定手机号", toast());
        next(UserPersonalSettingsActivity.class);

        login("13800000003");
        int before = server.state().member(3).get("totalScore").getAsInt();
        // The first sign-in of the day adds 5 to totalScore, so 40 becomes 45. The second attempt
        // gets the already-signed toast and leaves the score at before + 5.
        mine.onClickBookin(null, false);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before + 5, server.state().member(3).get("totalScore").getAsInt());
        mine.onClickBookin(null, false);
        waitFor(() -> "今天已经签过到了".equals(toast()));
        assertEquals(before + 5, server.state().member(3).get("totalScore").getAsInt());
    }

    private static void typeIn(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void platformUserBindsANewPhoneAndLogsInAgain() {
        logout();
        mineTab().thirdLogin(SHARE_MEDIA.SINA, "weibo-bind-openid", "微博用户", "", "男");
        waitFor(User::isAlreadyLogined);
        int id = User.getInstance().getUserId();
        TJUserProviderImplWrap.getInstance().launchUserInfo(host());
        UserPersonalSettingsActivity profile = next(UserPersonalSettingsActivity.class);
        click(profile, R.id.bindPhone);
        Dialog phone = ShadowDialog.getLatestDialog();
        typeIn(phone, R.id.edit_phone, "13800000008");
        phone.findViewById(R.id.btn_next).performClick();
        // The code dialog replaces the phone dialog only after the phone step completes, so the
        // wait checks that the latest dialog has a send-code button.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_send_auth_code) != null);
        Dialog code = ShadowDialog.getLatestDialog();
        code.findViewById(R.id.btn_send_auth_code).performClick();
        waitFor(() -> UserHandlers.authCode(server, "13800000008") != null);
        typeIn(code, R.id.edit_auth_code, UserHandlers.authCode(server, "13800000008"));
        code.findViewById(R.id.btn_next).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        typeIn(password, R.id.edit_pwd, "654321");
        typeIn(password, R.id.edit_pwd2, "654321");
        password.findViewById(R.id.btn_bind).performClick();
        waitFor(profile::isFinishing);

        // Binding logs the user out. Logging in with the new phone and the helper's password must
        // return the same member id, now with a phone bound.
        assertEquals("绑定成功,需重新登录", toast());
        assertFalse(User.isAlreadyLogined());
        login("13800000008");
        assertEquals(id, User.getInstance().getUserId());
        assertTrue(User.getInstance().isBindPhone());
    }

    @Test
    public void avatarReminderComesBackAfterThreeDays() {
        login("13800000001");
        Context app = RuntimeEnvironment.getApplication();
        // One day in milliseconds: 86,400,000.
        long day = 24 * 60 * 60 * 1000L;
        // A reminder stored one day ago falls within the three days, so the avatar click opens the
        // change-avatar dialog directly.
        app.getSharedPreferences(TJBase.getInstance().getSpFileName(), Context.MODE_PRIVATE).edit()
                .putLong("avatar_remind_time", System.currentTimeMillis() - day).commit();
        TJUserProviderImplWrap.getInstance().launchUserInfo(host());
        UserPersonalSettingsActivity profile = next(UserPersonalSettingsActivity.class);
        click(profile, R.id.changeUserAvatar);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyChangeAvatarDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // Four days back is past the three days, so the next click shows PermissionRemindDialog
        // instead.
        app.getSharedPreferences(TJBase.getInstance().getSpFileName(), Context.MODE_PRIVATE).edit()
                .putLong("avatar_remind_time", System.currentTimeMillis() - 4 * day).commit();
        click(profile, R.id.changeUserAvatar);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionRemindDialog);
    }
}
