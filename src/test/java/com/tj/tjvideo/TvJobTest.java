/*
 * Walks the TV screens end to end: the home the provider opens with its channel tabs, live player
 * and featured grid, then a column's related list, a program's detail, and the full-screen player.
 * The media info provider records each DataSource a MediaPlayer is given, so assertPlayed can
 * check the URL last handed to any player. Each screen is built from the Intent the previous
 * screen recorded, via start(), which first checks the Intent's target class. Steps must run in
 * order, because each screen is opened from the one before.
 */
package com.tj.tjvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.route.tjvideo.wrap.TJVideoProviderImplWrap;
import com.tj.tjplayer.video.tv.TvVideoPlayer;
import com.tj.tjvideo.play.PlayGSYVideoActivity;
import com.tj.tjvideo.tv.RelatedVideoActivity;
import com.tj.tjvideo.tv.TvDetailActivity;
import com.tj.tjvideo.tv.TvVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import server.ServerTestBase;

/**
 * The TV home the video provider opens (channel tabs, the live stream, featured columns), a
 * column's related list, a program's detail, and the full-screen player handed a url.
 */
public class TvJobTest extends ServerTestBase {

    /** What the players asked their MediaPlayer to play, in order. */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() {
        // Each source is appended as it is prepared, and reports a 60,000 ms duration with no
        // preparation delay, so playback starts once the looper idles.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(60_000, 0);
        });
    }

    @After
    public void tearDown() {
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * getNextStartedActivity consumes the recorded Intent, so each started screen must be taken
     * exactly once. The class check fails fast if a click opened a different screen.
     */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares against the most recent source only; it throws if nothing has been played yet.
     */
    private void assertPlayed(String path) {
        assertEquals(DataSource.toDataSource(server.url() + path), played.get(played.size() - 1));
    }

    @Test
    public void tvHomeLiveChannelsFeaturedColumnsRelatedListDetailAndFullScreenPlayer() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TJVideoProviderImplWrap.getInstance().launchTvVideoHomeActivity(host);
        TvVideoActivity tv = start(host, TvVideoActivity.class);

        // live: one tab per TV channel; the first channel's default stream is set up, and plays
        TabLayout tabs = tv.findViewById(R.id.column_channletab_video);
        TvVideoPlayer live = tv.findViewById(R.id.player_live);
        // Waits for both tabs and for the live player to show the first channel's name before any
        // click.
        waitFor(() -> tabs.getTabCount() == 2 && "周口综合".equals(text(live, R.id.title)));
        assertEquals("周口公共", text(tabs.getTabAt(1).getCustomView(), R.id.tv_title));
        // Playback starts only on the player's start button; the idle lets prepare and start
        // finish before the source is checked.
        live.findViewById(R.id.center_start).performClick();
        idle();
        assertPlayed("media/clip.wav?channel=101&stream=1");
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, live.getCurrentState());
        // Selecting the second tab switches the live player to that channel, whose stream differs
        // from the first channel's (stream=0 against stream=1).
        tabs.getTabAt(1).select();
        waitFor(() -> "周口公共".equals(text(live, R.id.title)));
        live.findViewById(R.id.center_start).performClick();
        idle();
        assertPlayed("media/clip.wav?channel=102&stream=0");

        // full screen and back
        live.getFullscreenButton().performClick();
        // In full screen, getCurrentPlayer returns a separate player instance; back returns
        // control to the inline player, which keeps playing.
        assertTrue(live.getCurrentPlayer() != live);
        tv.onBackPressed();
        assertEquals(live, live.getCurrentPlayer());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, live.getCurrentState());

        // featured columns: a header and three columns; one opens its related list
        RecyclerView grid = tv.findViewById(R.id.rv_list);
        // Four adapter items, of which position 0 is the header, so the first column sits at
        // position 1.
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        idle();
        RecyclerView.ViewHolder column = grid.findViewHolderForAdapterPosition(1);
        assertEquals("周口新闻联播", text(column.itemView, R.id.tv_title));
        column.itemView.performClick();
        RelatedVideoActivity related = start(tv, RelatedVideoActivity.class);
        RecyclerView list = ((SmartRefreshView) related.findViewById(R.id.srv_refresh)).getRecyclerView();
        // The 12 items include header rows: position 0 carries the column title and position 1 the
        // total, so episodes start further down.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        idle();
        assertEquals("周口新闻联播", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.ess_title));
        assertEquals("共12期", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_total));
        RecyclerView.ViewHolder episode = list.findViewHolderForAdapterPosition(3);
        assertEquals("周口新闻联播 5月2日", text(episode.itemView, R.id.tv_related_title));

        // a program's detail plays it and lists the column's other programs
        episode.itemView.performClick();
        TvDetailActivity detail = start(related, TvDetailActivity.class);
        RecyclerView others = detail.findViewById(R.id.rv_list);
        // The detail is ready only when its title and the list of 11 other programs have both
        // arrived.
        waitFor(() -> "周口新闻联播 5月2日".equals(text(detail.getWindow().getDecorView(), R.id.tv_title))
                && others.getAdapter().getItemCount() == 11);
        idle();
        assertPlayed("media/clip.wav?v=2102");
        TvVideoPlayer player = detail.findViewById(R.id.player_tv);
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());

        // the full-screen player plays the url it is handed
        TJVideoProviderImplWrap.getInstance().launchPlayGSYVideoActivity(detail, server.url() + "media/clip.wav?v=full", "全屏播放", "", 0, 0);
        // The launch used the detail as context, so the Intent is recorded on the detail.
        PlayGSYVideoActivity full = start(detail, PlayGSYVideoActivity.class);
        idle();
        assertPlayed("media/clip.wav?v=full");
        assertEquals("全屏播放", text(full.getWindow().getDecorView(), R.id.title));
        // The full-screen player fixes landscape orientation and hosts its player in fl_player.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, full.getRequestedOrientation());
        assertNotNull(full.findViewById(R.id.fl_player));
    }
}
