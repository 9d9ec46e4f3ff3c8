/*
 * Drives the self-media screens through the provider. In the detail test, with member 1 logged in,
 * the account detail loads its header, three category tabs and the first tab's contents, and the
 * subscribe button moves the count between 25 and 26. The newest list opens an account's detail
 * from a row and plays a video inside its row. The last part replaces the server's handler for the
 * newest list so the first page request fails, then restores the registered handlers in finally.
 */
package com.tj.tjmediasub;

import static org.junit.Assert.assertEquals;
import static server.MediaSteps.login;
import static server.MediaSteps.next;
import static server.MediaSteps.row;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.MediaSteps.text;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tj.tjbase.route.tjmediasub.wrap.TJMediaSubProviderImplWrap;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.AppStart;
import server.MediaHandlers;
import server.ServerTestBase;

/**
 * A self-media account's detail through the provider, its content tabs, subscribing and
 * unsubscribing; the newest list.
 */
public class MediaSubJobTest extends ServerTestBase {

    @Test
    public void detailTabsSubscribeAndUnsubscribe() {
        login(1);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TJMediaSubProviderImplWrap.getInstance().launchMediaDetailActivity(host, 1);
        MediaDetailActivity detail = next(host, MediaDetailActivity.class);
        TabLayout tabs = detail.findViewById(R.id.base_tablayout);
        // Header and tabs load asynchronously, so the header checks below run only after all three
        // tabs exist.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("城事速递", text(detail, R.id.media_anthor_title));
        assertEquals("订阅数：25", text(detail, R.id.media_sub_count));
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("通知公告", tabs.getTabAt(1).getText().toString());

        // the first tab lists its contents
        ViewPager pager = detail.findViewById(R.id.base_viewpager);
        // The pager's first child is the first tab's page. The list is searched inside that page,
        // because searching the activity could find another page's list with the same id.
        RecyclerView contents = pager.getChildAt(0).findViewById(com.tj.tjbase.R.id.custom_smart_recycler_view);
        waitFor(() -> contents.getAdapter().getItemCount() == 2);

        // Subscribing raises the count by one and relabels the button; the second click below
        // unsubscribes and restores both.
        detail.findViewById(R.id.sub_state).performClick();
        waitFor(() -> "订阅数：26".equals(text(detail, R.id.media_sub_count)));
        assertEquals("已订阅", text(detail, R.id.sub_state));
        assertEquals(true, ShadowToast.showedToast("订阅成功"));

        detail.findViewById(R.id.sub_state).performClick();
        waitFor(() -> "订阅数：25".equals(text(detail, R.id.media_sub_count)));
        assertEquals("+ 订阅", text(detail, R.id.sub_state));
    }

    @Test
    public void newestListOpensAccountsAndPlaysVideoInRow() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TJMediaSubProviderImplWrap.getInstance().launchMediaSubHomeActivity(host, "媒体号");
        MediaSubHomeActivity home = next(host, MediaSubHomeActivity.class);
        RecyclerView rows = home.findViewById(com.tj.tjbase.R.id.custom_smart_recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals("周末去哪儿：淮阳太昊陵庙会", text(row(rows, 1), R.id.tv_title));
        assertEquals("文旅频道", text(row(rows, 1), R.id.tv_name));

        row(rows, 1).findViewById(R.id.ll_media).performClick();
        // Clicking the account area of row 1 starts MediaDetailActivity with 2 in the
        // MediaDetail_ID extra; getNextStartedActivity reads that intent without launching the
        // screen.
        assertEquals(2, shadowOf(home).getNextStartedActivity().getIntExtra(MediaDetailActivity.MediaDetail_ID, 0));

        // the video row plays in place
        row(rows, 3).findViewById(R.id.iv_play).performClick();
        ViewGroup player = row(rows, 3).findViewById(R.id.fl_video_container);
        assertTrue(player.getChildAt(0) instanceof StandardGSYVideoPlayer);
        assertEquals(View.INVISIBLE, row(rows, 3).findViewById(R.id.iv_play).getVisibility());

        // a next page that fails to load is asked for again on the next try
        List<String> asked = new ArrayList<>();
        // The replacement handler records each pageNo it is asked for and throws on the first
        // call, so the first load-more fails.
        server.handle("listNewGroupBySmfcId", req -> {
            asked.add(req.param("pageNo"));
            if (asked.size() == 1) {
                throw new IOException("offline");
            }
            return "{\"suc\":1,\"data\":{\"contentList\":[]}}";
        });
        try {
            // Two load-more attempts; each one waits until its request is recorded before the next
            // begins.
            for (int count : new int[]{1, 2}) {
                AppStart.run(1000);
                ((RefreshLayout) rows.getParent()).autoLoadMore();
                waitFor(() -> asked.size() == count);
            }
        } finally {
            // Re-registers the normal handlers even when an assertion fails, so the shared server
            // does not keep failing requests.
            MediaHandlers.register(server);
        }
        // Example: if the failed try asked for page 2, the retry must ask for page 2 again, not
        // page 3.
        assertEquals(asked.get(0), asked.get(1));
    }
}
