/*
 * Writes a User with an id, a name, a phone and a bound QQ platform through SharedUser, clears the
 * in-memory singleton, and reads the user back. The read must also restore the logged-in flag.
 * Logging out must then empty both the singleton and the stored copy, with readUserInfo returning
 * null.
 */
package com.tj.tjbase.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Login state: the user kept by SharedUser comes back logged in; logout clears memory and storage.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {

    @Test
    public void storedUserIsRestoredAndLogoutClearsIt() {
        Context context = RuntimeEnvironment.getApplication();
        User user = User.getInstance();
        // The singleton outlives each test in the same process, so it is cleared before being
        // filled.
        user.clearUserInfo();
        user.setUserId(7);
        user.setUsername("周口用户");
        user.setPhone("13800000001");
        ThirdPlatform qq = new ThirdPlatform();
        qq.setPlatformType(ThirdPlatform.PlatformType.QQ);
        qq.setOpenid("qq-openid");
        user.addBindThirdPlatform(qq);
        new SharedUser(context).writeUserInfo(user);

        // a new process: nothing in memory until the stored user is read
        user.clearUserInfo();
        assertFalse(User.isAlreadyLogined());
        User restored = new SharedUser(context).readUserInfo();
        // No setIsLogined call is made here, so the logged-in state comes from readUserInfo
        // itself.
        assertTrue(User.isAlreadyLogined());
        assertEquals(7, restored.getUserId());
        assertEquals("周口用户", restored.getUsername());
        // A phone number was set, so the restored user counts as having a bound phone.
        assertTrue(restored.isBindPhone());
        assertEquals("qq-openid", restored.getFirstValidThirdPlatform().getOpenid());

        User.logout(context);
        assertFalse(User.isAlreadyLogined());
        assertFalse(User.getInstance().isBindPhone());
        // With nothing stored, readUserInfo gives null rather than an empty user.
        assertNull(new SharedUser(context).readUserInfo());
    }
}
