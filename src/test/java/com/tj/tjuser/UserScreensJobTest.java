/*
 * Opens the provider's remaining screens against the test server. For a logged-out user, each
 * login-gated launcher must start the login screen. Once logged in, each screen's first list row
 * or header is compared with the server's data, and the works screen re-sorts when its hottest tab
 * is clicked. Feedback is also submitted, the about page must load ABOUT_URL, and the address
 * picker must return the tapped address in its result intent.
 */
package com.tj.tjuser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.bean.UserReceiveAddress;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.function.handler.HistoryHandler;
import com.tj.tjbase.function.history.UserHistory;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjuser.jumpsign.UserMuneJumpType;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/**
 * The other screens the user provider opens: the login-gated ones send a logged-out user to
 * login; each opens with its data.
 */
public class UserScreensJobTest extends UserTestSupport {

    /**
     * A single wrapper instance, so every method reference below binds to the same object.
     */
    private static final TJUserProviderImplWrap USER = TJUserProviderImplWrap.getInstance();

    @Test
    public void gatedScreensAskALoggedOutUserToLogIn() {
        logout();
        // Each entry is given the host context; the last one reaches the collection list through
        // UserMuneJumpType with MyCollectType.
        List<Consumer<Context>> gated = Arrays.asList(USER::launchUserInfo, USER::launchMyIntegral, USER::launchMyLotteryRecord,
                USER::launchHuodong, USER::launchFeeback, USER::launchCommentActivity, USER::launchInviteFriendsActivity,
                c -> UserMuneJumpType.launchUserMineActivity(c, UserMuneJumpType.MyCollectType));
        for (Consumer<Context> launch : gated) {
            launch.accept(host());
            // next asserts that the login screen was started and consumes that intent, leaving the
            // queue clear for the next launcher.
            next(UserLoginSimActivity.class);
        }
    }

    /**
     * The first row of the screen's list once the server's answer has filled it.
     */
    private static View firstRow(Activity screen, int count) {
        // Waiting for the exact count ensures the server reply has been bound; the layout pass
        // then gives row 0 a holder.
        RecyclerView list = ((SmartRefreshView) screen.findViewById(R.id.srv_refresh)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void eachScreenOpensWithItsData() {
        login("13800000001");
        // A local history entry is added so the history screen has exactly one row.
        HistoryHandler.addHistory(new UserHistory(7, 70, 1, "周口港集装箱吞吐量创新高", "2026-03-01", "", 0));

        USER.launchCollectActivity(host());
        assertEquals("西华县乡村振兴示范村名单公布", text(firstRow(next(UserCollectListActivity.class), 10), R.id.tv_title));
        USER.launchCommentActivity(host());
        assertEquals("今年一定去看荷花", text(firstRow(next(UserCommentActivity.class), 3), R.id.tv_content));
        USER.launchHistroyActivity(host());
        assertEquals("周口港集装箱吞吐量创新高", text(firstRow(next(UserHistoryListActivity.class), 1), R.id.tv_title));
        USER.launchMyLotteryRecord(host());
        assertEquals("一等奖：蓝牙音箱", text(firstRow(next(UserLotteryRecordActivity.class), 3), R.id.tv_award));
        USER.launchHuodong(host());
        assertEquals("周口市全民阅读征文", text(firstRow(next(UserHuodongActivity.class), 2), R.id.tv_title));

        USER.launchMyIntegral(host());
        UserIntegralActivity integral = next(UserIntegralActivity.class);
        // Waits only for the seven integral rows; the total is read from the decor view because it
        // lies outside the list.
        firstRow(integral, 7);
        assertEquals(server.state().member(1).get("totalScore").getAsString(), text(integral.getWindow().getDecorView(), R.id.tv_total));
        // getUserIntegral must match the server's totalScore as well.
        assertEquals(server.state().member(1).get("totalScore").getAsInt(), USER.getUserIntegral());

        USER.launchUserHuodongWorkActivity(host());
        UserHuodongWorkActivity works = next(UserHuodongWorkActivity.class);
        assertEquals("沙颍河的早晨", text(firstRow(works, 3), R.id.tv_content));
        click(works, R.id.tv_hottest);
        // The hottest tab reloads the list. firstRow runs again inside the wait so the check reads
        // the rebound first row, still with 3 rows.
        waitFor(() -> text(firstRow(works, 3), R.id.tv_content).equals("读书的夜晚"));

        USER.launchFeeback(host());
        UserFeedbackActivity feedback = next(UserFeedbackActivity.class);
        type(feedback, R.id.et_content, "希望增加公交查询");
        click(feedback, R.id.tv_submit);
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", toast());

        USER.launchInviteFriendsActivity(host());
        assertEquals("ZK0001", text(next(UserInviteFriendsActivity.class).getWindow().getDecorView(), R.id.tv_invitation_code));
        USER.launchUserAboutWeb(host());
        WebView about = next(UserAboutWebActivity.class).findViewById(R.id.web_view);
        assertEquals(UserAboutWebActivity.ABOUT_URL, shadowOf(about).getLastLoadedUrl());

        // Opens the address picker for a result. Tapping its single row puts the address into the
        // result intent as a Serializable extra under the key address.
        USER.launchUserAddressForResult(host(), 3);
        UserAddressActivity addresses = next(UserAddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.rv_address);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        UserReceiveAddress chosen = (UserReceiveAddress) shadowOf(addresses).getResultIntent().getSerializableExtra("address");
        assertEquals("七一路12号", chosen.getDetailAddress());
    }
}
