/*
 * Drives the mine screen from start to finish against the test server. A logged-out user sees the
 * login block, and its phone button opens the login screen. After login, the header row shows the
 * member's name, score and an unsigned sign-in label. Signing in adds five points and changes the
 * label, and the system settings menu row opens that screen. The header is always read through
 * top(), which lays the list out first so that position 0 has a bound view holder.
 */
package com.tj.tjuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mine tab (the provider's mine screen hosting UserMineSimFragment): login buttons while
 * logged out; name, points and sign-in once logged in; the menus open their screens.
 */
public class UserMineJobTest extends UserTestSupport {

    /**
     * Measures and lays out the list at a fixed 1080x1920 so RecyclerView binds its visible rows;
     * without a layout pass findViewHolderForAdapterPosition returns null. It is called again
     * before each read because the header can be rebound when its data changes, which would leave
     * an older itemView stale.
     */
    private static View top(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutShowsLoginThenProfilePointsAndSignIn() {
        logout();
        TJUserProviderImplWrap.getInstance().launchUserMine(host());
        UserMineActivity mine = next(UserMineActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_list);
        assertEquals(View.VISIBLE, top(list).findViewById(R.id.ll_login).getVisibility());
        top(list).findViewById(R.id.tv_login_phone).performClick();
        next(UserLoginSimActivity.class);

        login("13800000001");
        int total = server.state().member(1).get("totalScore").getAsInt();
        // The expected score comes from the server's member record, not a literal. Waiting on the
        // header text covers the profile reload that follows the login.
        waitFor(() -> text(top(list), R.id.tv_score).equals("积分 " + total));
        View user = top(list);
        assertEquals(View.GONE, user.findViewById(R.id.ll_login).getVisibility());
        assertEquals("周口用户", text(user, R.id.tv_name));
        assertEquals("签到", text(user, R.id.tv_bookin));

        user.findViewById(R.id.tv_bookin).performClick();
        waitFor(() -> text(top(list), R.id.tv_bookin).equals("已签到"));
        Dialog signed = ShadowDialog.getLatestDialog();
        assertEquals("+5积分", ((TextView) signed.findViewById(R.id.tv_bookin_points)).getText().toString());
        // The header must now show the earlier total plus the five points announced in the dialog;
        // for example, a total of 120 must show as 125.
        assertEquals("积分 " + (total + 5), text(top(list), R.id.tv_score));

        // the menu rows open their screens: system settings
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Only rows inside the 1920-pixel viewport have holders; the others give null and are
        // skipped, so the settings row must lie within the first screen. Rows without a TextView
        // tv_name are skipped as well.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i) == null ? null : list.findViewHolderForAdapterPosition(i).itemView;
            if (row != null && row.findViewById(R.id.tv_name) instanceof TextView && "系统设置".equals(text(row, R.id.tv_name))) {
                row.performClick();
            }
        }
        assertTrue(next(UserSystemSettingsActivity.class).findViewById(R.id.app_cachesize).isShown());
    }
}
