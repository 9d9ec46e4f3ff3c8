/*
 * Drives the share flow through its public entry points. DialogShare builds one row per platform
 * in ll_share_platform and reports the outcome through a ShareUtilCallBack. ShareAddScore posts a
 * share only while User is logged in and shows the points in a toast. ShakeChanceHandler asks for
 * a raffle chance and passes back whether it is enabled, with the raffle form. The User singleton
 * is shared across tests, so each test sets its own login state first, through login or
 * User.logout.
 */
package com.tj.basesharelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tj.tjbase.R;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.function.shakes.ShakeChanceHandler;
import com.tj.tjbase.function.shakes.ShakeType;
import com.tj.tjbase.utils.ShareAddScore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ServerTestBase;

/**
 * The share dialog, points for sharing and the raffle chance, against the server stand-in.
 */
public class ShareJobTest extends ServerTestBase {

    /**
     * Marks the shared User singleton as logged in under the given id; the score test reads the
     * same id back from server.state().member.
     */
    private static void login(int userId) {
        User user = User.getInstance();
        user.setUserId(userId);
        user.setIsLogined(true);
    }

    @Test
    public void shareDialogShowsThePlatformsAndReportsTheShare() {
        // setup() takes the activity through create, start and resume, so the dialog has a live
        // window to attach to.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        // Each callback appends its own word, so the list records both which outcome fired and how
        // many times it fired.
        DialogShare dialogShare = new DialogShare(activity, Arrays.asList(ShareEnum.WECHAT, ShareEnum.QQ), new ShareUtilCallBack() {
            @Override
            public void shareSuccess() {
                results.add("success");
            }

            @Override
            public void shareFailed() {
                results.add("failed");
            }

            @Override
            public void shareCancel() {
                results.add("cancel");
            }
        });
        dialogShare.showDialog("标题", "摘要", "", server.url() + "news/1");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup platforms = dialog.findViewById(R.id.ll_share_platform);
        // Two platforms were passed in, so there are two rows in list order: WECHAT at index 0 and
        // QQ at index 1.
        assertEquals(2, platforms.getChildCount());
        View qq = platforms.getChildAt(1);
        assertEquals("QQ", ((TextView) qq.findViewById(R.id.tv_share_name)).getText().toString());
        // a share that is started completes
        qq.performClick();
        // The one click both closes the dialog and fires exactly one callback, shareSuccess.
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("success"), results);
    }

    @Test
    public void sharingAddsPointsOnlyWhileLoggedIn() {
        User.logout(Robolectric.buildActivity(AppCompatActivity.class).get());
        // Logged out, this call is expected to send nothing; the totalScore assertion below holds
        // only if it did not.
        ShareAddScore.addShareScore(100, "标题", 5);
        login(1);
        ShareAddScore.addShareScore(100, "标题", 5);
        // The toast appears only after the server answers, so the test waits for it before reading
        // it.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        TextView points = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_points);
        // The toast shows the answer's points with a plus sign, so 5 becomes "+5".
        assertEquals("+5", points.getText().toString());
        // one request reached the server: the logged-out share asked for nothing
        assertEquals(105, server.state().member(1).get("totalScore").getAsInt());
    }

    @Test
    public void raffleChanceIsGrantedOncePerDay() {
        login(1);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        // The callback gets the enable flag and the raffle form, stored as "flag:form"; a granted
        // chance with form 2 reads "true:2".
        ShakeChanceHandler.getDrawRaffleChance(activity, 11, ShakeType.VOTE_SUC, 0, (isEnable, daffleForm) -> results.add(isEnable + ":" + daffleForm));
        waitFor(() -> results.size() == 1);
        // The repeat uses the same content id 11 and type, and starts only after the first answer
        // is in, so the first grant is already counted.
        ShakeChanceHandler.getDrawRaffleChance(activity, 11, ShakeType.VOTE_SUC, 0, (isEnable, daffleForm) -> results.add(isEnable + ":" + daffleForm));
        waitFor(() -> results.size() == 2);

        // Only the first request of the day is granted; the repeat gets false with form 0.
        assertEquals(Arrays.asList("true:2", "false:0"), results);
    }
}
