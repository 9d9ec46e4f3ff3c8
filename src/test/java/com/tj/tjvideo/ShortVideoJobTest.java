/*
 * Exercises the short-video screens end to end against the test server, driving Robolectric
 * activities and GSYVideoPlayer, with no real network or playback. Each test launches a screen,
 * takes the Intent its click or launch call records on the host's shadow, and builds the target
 * activity from it. setUp makes every MediaPlayer prepare at once, so players can reach the
 * playing state. tearDown releases the shared GSYVideoManager. The helpers look up the pager's
 * current fragment, its player and its text views.
 */
package com.tj.tjvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.route.tjvideo.wrap.TJVideoProviderImplWrap;
import com.tj.tjvideo.detail.VideoVerticalDetail;
import com.tj.tjvideo.douyin.DouYinVideoVerticalDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.ServerTestBase;

/**
 * The short-video list a column tab gets from the video provider; a tap opens the vertical
 * pager at that video, which plays it; paging plays the next; like and share. A single vertical
 * video opened by its content plays the same way.
 */
public class ShortVideoJobTest extends ServerTestBase {

    /**
     * Column id handed to the provider in both column tests: to build the list fragment in one and
     * to launch the pager in the other.
     */
    static final int SHORT_VIDEO_COLUMN = 11;

    @Before
    public void setUp() {
        // Every data source reports a 15,000 ms duration and a zero preparation delay, so prepare
        // completes as soon as the looper runs and a started player can reach
        // CURRENT_STATE_PLAYING.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15_000, 0));
        // Granted before any screen is built, so code that checks these storage permissions finds
        // them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // GSYVideoManager is a process-wide singleton; releasing it stops a player from this test
        // staying as the listener that the next test's assertSame checks.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Throws if the fragment has no view yet, so call it only after page() has found an attached
     * page.
     */
    static GSYVideoPlayer playerOf(Fragment page) {
        return page.getView().findViewById(R.id.vod_player);
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so this
     * finds the current page. It returns null until that fragment is added, which the waits rely
     * on.
     */
    static Fragment page(DouYinVideoVerticalDetail detail, ViewPager2 pager) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        return detail.getSupportFragmentManager().findFragmentByTag("f" + adapter.getItemId(pager.getCurrentItem()));
    }

    /**
     * Casts to TextView, so the id must name a TextView inside root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listOpensThePagerAtTheTappedVideoWhichPlaysLikesAndShares() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment list = TJVideoProviderImplWrap.getInstance().getDouYinListFragment(host, SHORT_VIDEO_COLUMN);
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView rv = ((SmartRefreshView) list.getView().findViewById(R.id.srv_refresh)).getRecyclerView();
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // Idling the main looper lays out and binds the rows; without it
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(3);
        assertEquals("淮阳荷花开了", text(row.itemView, R.id.tv_title));
        // Robolectric does not launch the activity; the click only records the Intent on the
        // host's shadow.
        row.itemView.performClick();

        Intent intent = shadowOf(host).getNextStartedActivity();
        DouYinVideoVerticalDetail detail = Robolectric.buildActivity(DouYinVideoVerticalDetail.class, intent).setup().get();
        ViewPager2 pager = detail.findViewById(R.id.vp_vertical_detail2);
        // Both conditions are needed: the adapter can hold its 10 items before the current page's
        // fragment has been added.
        waitFor(() -> pager.getAdapter().getItemCount() == 10 && page(detail, pager) != null);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager opens at index 3, the position of the tapped row.
        assertEquals(3, pager.getCurrentItem());
        Fragment third = page(detail, pager);
        assertEquals("淮阳荷花开了", text(third.getView(), R.id.tv_summary));
        assertSame(playerOf(third), GSYVideoManager.instance().listener());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, playerOf(third).getCurrentState());

        // Smooth scroll is off, so the page change is immediate, and the idle lets the pager's
        // page-change callbacks start the new player.
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fourth = page(detail, pager);
        assertEquals("周口港的一天", text(fourth.getView(), R.id.tv_summary));
        assertSame(playerOf(fourth), GSYVideoManager.instance().listener());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, playerOf(fourth).getCurrentState());
        // Moving on stops the earlier page's player; only the current page plays.
        assertTrue(playerOf(third).getCurrentState() != GSYVideoPlayer.CURRENT_STATE_PLAYING);

        // The like count goes from 14 to 15 on the server's answer, and the button is then
        // disabled against a second like.
        assertEquals("14", text(fourth.getView(), R.id.tv_top));
        fourth.getView().findViewById(R.id.like_top).performClick();
        waitFor(() -> "15".equals(text(fourth.getView(), R.id.tv_top)));
        assertTrue(!fourth.getView().findViewById(R.id.like_top).isEnabled());

        fourth.getView().findViewById(R.id.iv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(share);
        assertTrue(share.isShowing());
    }

    @Test
    public void pagerLoadsThePageHoldingThePlayPositionAndStartsThere() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the 12th video of a column shown ten to a page: page 1, second row
        TJVideoProviderImplWrap.getInstance().launchDouYinVideoVertical(host, SHORT_VIDEO_COLUMN, 10, 11);
        // The launch call only records the Intent; the detail is built from it below.
        Intent intent = shadowOf(host).getNextStartedActivity();
        DouYinVideoVerticalDetail detail = Robolectric.buildActivity(DouYinVideoVerticalDetail.class, intent).setup().get();
        ViewPager2 pager = detail.findViewById(R.id.vp_vertical_detail2);
        // With ten videos a page, position 11 falls on page 1 (11 / 10) at row 1 (11 % 10); that
        // page holds only 2 videos, so the pager has 2 items and must open at index 1.
        waitFor(() -> pager.getAdapter().getItemCount() == 2 && page(detail, pager) != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("周口方言大挑战", text(page(detail, pager).getView(), R.id.tv_summary));
    }

    @Test
    public void aSingleVerticalVideoLoadsItsContentAndPlays() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TJVideoProviderImplWrap.getInstance().launchVideoVertical(host, new BaseContent(1106, 5106, TypeContent.VIDEO.value(), 0));
        VideoVerticalDetail detail = Robolectric.buildActivity(VideoVerticalDetail.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The player view is not in the layout until the content has been fetched, so the test
        // waits for it.
        waitFor(() -> detail.findViewById(R.id.vod_player) != null);
        shadowOf(Looper.getMainLooper()).idle();
        GSYVideoPlayer player = detail.findViewById(R.id.vod_player);
        // Searches the whole window, since the summary is not looked up under any particular
        // container.
        assertEquals("太昊陵庙会掠影", text(detail.getWindow().getDecorView(), R.id.tv_summary));
        assertSame(player, GSYVideoManager.instance().listener());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }
}
