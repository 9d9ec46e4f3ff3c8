/*
 * Edits member 1's profile through the personal settings screen and checks that the nickname, real
 * name, sex and city reach the server, and that the username reaches SharedUser. The member's city
 * is blanked beforehand, so the area dialog starts from no area. The account is then cancelled
 * through two confirmation dialogs, which logs the user out and shows a toast.
 */
package com.tj.tjuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tj.tjbase.bean.SharedUser;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile the provider opens: edit (name, gender, area) and save, then cancel the account.
 */
public class UserProfileJobTest extends UserTestSupport {

    @Test
    public void editedProfileIsSavedAndTheAccountCanBeCancelled() {
        // a member who has given no area yet
        server.state().member(1).addProperty("city", "");
        login("13800000001");
        TJUserProviderImplWrap.getInstance().launchUserInfo(host());
        UserPersonalSettingsActivity profile = next(UserPersonalSettingsActivity.class);
        type(profile, R.id.changeUserNick_Edit, "川汇新昵称");
        type(profile, R.id.changeUserName_Edit, "赵六");
        // the gender taken is the one highlighted, also when it is left unknown
        click(profile, R.id.unknowGender_Text);
        // Highlighted means the theme title colour. Unknown takes it once clicked while male does
        // not, so the highlight marks the gender that was taken.
        int highlighted = profile.getColor(R.color.color_theme_white_title);
        assertEquals(highlighted, ((TextView) profile.findViewById(R.id.unknowGender_Text)).getCurrentTextColor());
        assertNotEquals(highlighted, ((TextView) profile.findViewById(R.id.male_Text)).getCurrentTextColor());
        // Female is clicked last, which is why the saved sex is 2.
        click(profile, R.id.female_Text);
        click(profile, R.id.completeData);
        click(profile, R.id.changeUserArea);
        // Confirms the area dialog as it opens; the city stored on the server below comes from
        // this confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        click(profile, com.tj.tjbase.R.id.tjbase_toolbar_right_text);
        waitFor(profile::isFinishing);

        JsonObject member = server.state().member(1);
        assertEquals("川汇新昵称", member.get("nickName").getAsString());
        assertEquals(2, member.get("sex").getAsInt());
        assertEquals("赵六", member.get("realName").getAsString());
        assertEquals("周口市", member.get("city").getAsString());
        assertEquals("川汇新昵称", new SharedUser(RuntimeEnvironment.getApplication()).readUserInfo().getUsername());

        TJUserProviderImplWrap.getInstance().launchUserInfo(host());
        UserPersonalSettingsActivity again = next(UserPersonalSettingsActivity.class);
        click(again, R.id.rl_user_cancel);
        // Idling the main looper lets the first confirmation dialog show before it is read. The
        // second idle does the same for the follow-up dialog, whose ok button performs the
        // cancellation.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.tv_ok).performClick();
        waitFor(again::isFinishing);
        assertFalse(User.isAlreadyLogined());
        assertEquals("账号已注销", toast());
    }
}
