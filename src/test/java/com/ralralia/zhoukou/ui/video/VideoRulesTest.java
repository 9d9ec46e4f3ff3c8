/*
 * Checks, screen by screen, the rules the video screens follow, each test building its activity
 * with Robolectric from an intent rather than by walking the app. detail builds a bare host, lets
 * TemplateVideoDetailActivity.launchActivity fill the intent, and builds the detail from that
 * intent, so the extras are exactly what launchActivity writes. setUp records each source the
 * players prepare, and every source lasts 60 s, so no player finishes during a test; the checks
 * read only which player is shown and which source was last prepared. tearDown releases both
 * player managers after each test.
 */
package com.ralralia.zhoukou.ui.video;

import static com.ralralia.zhoukou.ui.video.VideoSteps.idle;
import static com.ralralia.zhoukou.ui.video.VideoSteps.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.ui.video.activity.TemplateVideoDetailActivity;
import com.ralralia.zhoukou.ui.video.activity.VideoTransActivity;
import com.ralralia.zhoukou.ui.video.adapter.VideoListAdapter;
import com.ralralia.zhoukou.ui.video.adapter.VideoListViewHolder1;
import com.ralralia.zhoukou.ui.video.viewholder.VideoViewHolder;
import com.ralralia.zhoukou.ui.viewholder.NewsViewTempleHolder;
import com.shuyu.gsyvideoplayer.GSYVideoADManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjplayer.video.ad.AdVideoPlayer;
import com.tj.tjplayer.video.vod.noraml.VodVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import server.ServerTestBase;

/**
 * The rules the video screens rest on: a detail's rows and ads come from each load (a pre-roll
 * only where the video has one, a pause picture opening its link), and a video list's rows take
 * the column's style.
 */
public class VideoRulesTest extends ServerTestBase {

    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() {
        // The same 60 000 ms for every source: unlike in the detail job test, no ad ends here, so
        // the player class shows whether a pre-roll was started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(60_000, 0);
        });
    }

    @After
    public void tearDown() {
        GSYVideoManager.releaseAllVideos();
        GSYVideoADManager.releaseAllVideos();
    }

    private static TemplateVideoDetailActivity detail(int id, int contentId) {
        // The host is a plain AppCompatActivity that exists only to start the detail, so the
        // started intent can be read from its shadow.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Content content = new Content();
        content.setId(id);
        content.setCountId(contentId);
        // id and count id pick the server's answer, and the VIDEO type matches what a listed video
        // carries.
        content.setTypeContent(TypeContent.VIDEO);
        TemplateVideoDetailActivity.launchActivity(host, content);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(TemplateVideoDetailActivity.class, intent).setup().get();
    }

    /**
     * Collects the view type of each adapter position in order, so a whole layout can be compared
     * with assertArrayEquals.
     */
    private static int[] types(RecyclerView rows) {
        int[] types = new int[rows.getAdapter().getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = rows.getAdapter().getItemViewType(i);
        }
        return types;
    }

    private static View player(TemplateVideoDetailActivity detail) {
        return ((FrameLayout) detail.findViewById(R.id.fl_player_container)).getChildAt(0);
    }

    @Test
    public void eachLoadBringsItsOwnRowsAndAds() {
        // header, summary, banner ad, related section and videos; the one pre-roll (a paused
        // video resource is no pre-roll)
        TemplateVideoDetailActivity detail = detail(7001, 17001);
        RecyclerView rows = detail.findViewById(R.id.rv_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 8);
        // In order: header 3, summary 1, banner ad 5, related section 2, then four related videos
        // of type 4.
        assertArrayEquals(new int[]{3, 1, 5, 2, 4, 4, 4, 4}, types(rows));
        assertTrue(player(detail) instanceof AdVideoPlayer);
        assertEquals(DataSource.toDataSource(server.url() + "media/appvideo_clip.mp4?ad=801"), played.get(played.size() - 1));

        // a related video without summary, banner or pre-roll: its video plays at once
        row(rows, "城市影像：清晨的老城墙").findViewById(R.id.ll_related_video).performClick();
        // Six rows, because this video's answer has no summary and no banner ad, so types 1 and 5
        // drop out.
        waitFor(() -> rows.getAdapter().getItemCount() == 6);
        assertArrayEquals(new int[]{3, 2, 4, 4, 4, 4}, types(rows));
        assertTrue(player(detail) instanceof VodVideoPlayer);
        // The last prepared source is the video itself, with no ad before it.
        assertEquals(DataSource.toDataSource(server.url() + "videos/61.mp4"), played.get(played.size() - 1));
    }

    @Test
    public void aPauseShowsThePausePictureWhichOpensItsLink() {
        TemplateVideoDetailActivity detail = detail(7004, 17004);
        // This video has no pre-roll, so the test waits until the container holds the video player
        // itself.
        waitFor(() -> player(detail) instanceof VodVideoPlayer);
        VodVideoPlayer player = (VodVideoPlayer) player(detail);
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // The pause picture is hidden while the video plays.
        assertEquals(View.GONE, player.findViewById(R.id.rl_ad).getVisibility());
        player.onVideoPause();
        // The idle runs whatever the pause posted, after which the picture must be visible.
        idle();
        assertEquals(View.VISIBLE, player.findViewById(R.id.rl_ad).getVisibility());
        player.getAdImageVIew().performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        // Tapping the picture starts an activity whose data string is the ad's link on the test
        // server.
        assertEquals(server.url() + "web/ad/802", web.getDataString());
    }

    @Test
    public void aNotificationsIdsOpenTheVideoThroughThePassThroughScreen() {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), VideoTransActivity.class);
        // All three extras are passed as strings, the content type as the string form of VIDEO's
        // value.
        tap.putExtra("id", "7002");
        tap.putExtra("contentId", "17002");
        tap.putExtra("contentType", String.valueOf(TypeContent.VIDEO.value()));
        VideoTransActivity trans = Robolectric.buildActivity(VideoTransActivity.class, tap).setup().get();
        // The pass-through screen finishes during setup and only leaves the detail intent behind,
        // from which the detail screen is built.
        assertTrue(trans.isFinishing());
        Intent next = shadowOf(trans).getNextStartedActivity();
        TemplateVideoDetailActivity detail = Robolectric.buildActivity(TemplateVideoDetailActivity.class, next).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rv_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 8);
        // The related row 沙颍河上的新货轮 shows that the detail loaded the answer for the ids passed.
        assertTrue(row(rows, "沙颍河上的新货轮") != null);
    }

    @Test
    public void videoListRowsFollowTheColumnStyle() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoListAdapter adapter = new VideoListAdapter(host);
        LinearLayout parent = new LinearLayout(host);
        // styles and holders are parallel arrays; 1_0_1 and null both expect VideoViewHolder.
        String[] styles = {"1_9_1", "1_9_2", "1_9_3", "1_0_1", null};
        Class<?>[] holders = {VideoViewHolder.class, VideoListViewHolder1.class, NewsViewTempleHolder.class,
                VideoViewHolder.class, VideoViewHolder.class};
        for (int i = 0; i < styles.length; i++) {
            adapter.setTemplateStyle(styles[i]);
            // The style is the assertion message, so a failure names the style that produced the
            // wrong holder; view type 0 is passed for every style.
            assertEquals(styles[i], holders[i], adapter.onCreateViewHolder(parent, 0).getClass());
        }
    }
}
