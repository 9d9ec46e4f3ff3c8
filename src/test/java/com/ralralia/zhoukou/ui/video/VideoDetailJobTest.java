/*
 * Drives the video detail screen end to end from the main activity: it logs in, opens the
 * composite tab's video page, taps a listed video and takes the detail screen that the tap starts.
 * setUp installs a MediaPlayer info provider that records every data source the players prepare,
 * so each check reads the last entry of played to see whether the ad URL or the clip was opened.
 * The shadow main looper is advanced by hand to end the one-second ad, and settle is used for
 * answers that the playing screen's timers hold back. tearDown releases both GSY managers and logs
 * out, so the next test starts with no player and no session.
 */
package com.ralralia.zhoukou.ui.video;

import static com.ralralia.zhoukou.ui.video.VideoSteps.child;
import static com.ralralia.zhoukou.ui.video.VideoSteps.find;
import static com.ralralia.zhoukou.ui.video.VideoSteps.idle;
import static com.ralralia.zhoukou.ui.video.VideoSteps.row;
import static com.ralralia.zhoukou.ui.video.VideoSteps.selectTab;
import static com.ralralia.zhoukou.ui.video.VideoSteps.settle;
import static com.ralralia.zhoukou.ui.video.VideoSteps.tabIndex;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.comment.CommentActivity;
import com.ralralia.zhoukou.ui.composite.CompositeFragment;
import com.ralralia.zhoukou.ui.news.NewsRainbowPagingListFragment;
import com.ralralia.zhoukou.ui.video.activity.TemplateVideoDetailActivity;
import com.ralralia.zhoukou.ui.video.fragment.VideoFragment;
import com.shuyu.gsyvideoplayer.GSYVideoADManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.tj.tjbase.bean.User;
import com.tj.tjplayer.video.ad.AdVideoPlayer;
import com.tj.tjplayer.video.vod.noraml.VodVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.AppStart;
import server.MediaSteps;
import server.ServerTestBase;

/**
 * A video of the video page's list opens its detail: the pre-roll ad, then the video; like,
 * collect, comment and its count, share; a related video reloads the screen; download writes the
 * file.
 */
public class VideoDetailJobTest extends ServerTestBase {

    /**
     * CLIP is a path relative to the test server's URL; the ad source is the same clip plus a
     * query, so the provider can tell the two apart only by comparing whole DataSources built from
     * the full URL.
     */
    private static final String CLIP = "media/appvideo_clip.mp4";
    private static final String AD = CLIP + "?ad=801";

    /** What the players asked their MediaPlayer to play, in order. */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() {
        // Called for each source a shadow MediaPlayer prepares: the source is appended to played,
        // and the duration is 1000 ms for the ad URL and 60 000 ms for anything else, so idling
        // 1500 ms ends the ad but not the video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // the ad runs one second, the video a minute
            return new ShadowMediaPlayer.MediaInfo(source.equals(DataSource.toDataSource(server.url() + AD)) ? 1000 : 60_000, 0);
        });
        // Both storage permissions are granted to the application before the test, since the
        // download step at its end writes under external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // The ad player and the video player belong to separate managers, so both are released;
        // otherwise a player left over from this test could keep running into the next one.
        GSYVideoManager.releaseAllVideos();
        GSYVideoADManager.releaseAllVideos();
        // Undoes MediaSteps.login(1) from the test.
        User.getInstance().setIsLogined(false);
    }

    /**
     * The player is read again after each change, because the detail screen puts an AdVideoPlayer
     * in this container first and a VodVideoPlayer after the ad.
     */
    private static GSYVideoPlayer player(TemplateVideoDetailActivity detail) {
        return (GSYVideoPlayer) ((FrameLayout) detail.findViewById(R.id.fl_player_container)).getChildAt(0);
    }

    private static String title(RecyclerView rows) {
        // The list is scrolled to the top and idled first, because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; row 0 is
        // the header that holds the title.
        rows.scrollToPosition(0);
        idle();
        return ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_video_detail_title)).getText().toString();
    }

    @Test
    public void preRollThenVideoLikeCollectCommentShareRelatedAndDownload() {
        MainActivity main = AppStart.toMain();
        // Logs in as user 1 before the screen opens; tearDown logs out again.
        MediaSteps.login(1);
        CompositeFragment composite = AppStart.page(main, CompositeFragment.class);
        TabLayout columns = composite.getView().findViewById(R.id.column_tab_layout);
        // The column tabs are filled from a server answer, so the test waits until a 视频 tab
        // exists; selectTab would fail on index -1 otherwise.
        waitFor(() -> tabIndex(columns, "视频") >= 0);
        selectTab(columns, "视频");
        VideoFragment video = child(composite, VideoFragment.class);
        // The video page loads its own three column tabs; once they are there, its first column's
        // list fragment can be found with child.
        waitFor(() -> ((TabLayout) video.getView().findViewById(R.id.column_tab_layout)).getTabCount() == 3);
        RecyclerView list = child(video, NewsRainbowPagingListFragment.class).getRecyclerView();
        // row returns null until the list's answer has arrived and a row shows this title.
        waitFor(() -> row(list, "周口港夜景延时") != null);
        row(list, "周口港夜景延时").performClick();
        TemplateVideoDetailActivity detail = (TemplateVideoDetailActivity) AppStart.follow(main, 1000);

        // header, summary, ad banner, the related section and its four videos
        RecyclerView rows = detail.findViewById(R.id.rv_list);
        // The count is waited for rather than read at once, because the rows come from the
        // detail's server answer.
        waitFor(() -> rows.getAdapter().getItemCount() == 8);
        assertEquals("周口港夜景延时", title(rows));

        // the pre-roll ad plays first; when it ends, the video
        assertTrue(player(detail) instanceof AdVideoPlayer);
        // The last prepared source is the ad URL, so the pre-roll is what plays when the screen
        // opens.
        assertEquals(DataSource.toDataSource(server.url() + AD), played.get(played.size() - 1));
        // Idling 1500 ms passes the ad's 1000 ms duration but not the clip's 60 000 ms, so only
        // the ad completes and the container switches to the video player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(player(detail) instanceof VodVideoPlayer);
        assertEquals(DataSource.toDataSource(server.url() + CLIP), played.get(played.size() - 1));
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player(detail).getCurrentState());

        // like, collect, comment, share
        detail.findViewById(R.id.tl_top).performClick();
        // settle runs the clock and real time together; the like answer has to move tv_top to 1.
        settle(() -> "1".equals(((TextView) detail.findViewById(R.id.tv_top)).getText().toString()));
        detail.findViewById(R.id.cl_collection).performClick();
        // A successful collect shows as the selected state of the collection icon.
        settle(() -> detail.findViewById(R.id.iv_collection).isSelected());
        detail.findViewById(R.id.cl_comment).performClick();
        // The comment button opens an AlertDialog; find takes the first EditText in its view tree,
        // and the positive button sends the text.
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        find(input.getWindow().getDecorView(), EditText.class).setText("拍得真好");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> "评论成功，审核后显示".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.cnl_comment_num).performClick();
        // Only the intent started for CommentActivity is checked; that activity is never built.
        assertEquals(CommentActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.iv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // The share dialog must be a new dialog, not the comment dialog that was the latest
        // before, and it must be showing.
        assertTrue(share != input && share.isShowing());
        share.dismiss();

        // a related video reloads the screen with it, its own pre-roll first
        row(rows, "沙颍河上的新货轮").findViewById(R.id.ll_related_video).performClick();
        // Both conditions are needed: the count is already eight before the reload, so only the
        // changed header title proves that the same screen reloaded with the related video.
        waitFor(() -> rows.getAdapter().getItemCount() == 8 && "沙颍河上的新货轮".equals(title(rows)));
        assertTrue(player(detail) instanceof AdVideoPlayer);

        // download writes the video under its title
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_download).performClick();
        // The expected file is ZhouKou/<title>.mp4 under external storage, named after the
        // reloaded video's title.
        File file = new File(Environment.getExternalStorageDirectory(), "ZhouKou/沙颍河上的新货轮.mp4");
        settle(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // length is 0 for a missing file, so this checks that the file exists and that bytes were
        // written.
        assertTrue(file.length() > 0);
    }
}
