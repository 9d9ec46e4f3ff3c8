/*
 * Runs the player views under Robolectric and checks what they show and report as playback moves
 * on. Each test puts one player into a 640x360 frame as the activity's whole content, gives it a
 * model, then advances the paused main looper and checks state constants, button visibility and
 * icon resources, listener calls, the full-screen handover and which manager holds the player.
 * setUp gives every media source the same short duration, so preparing and completing happen on
 * the virtual clock. tearDown releases both GSY managers and resets ShadowMediaPlayer's static
 * state, so no player or media info carries into the next test.
 */
package com.tj.tjplayer.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoADManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.tj.tjplayer.R;
import com.tj.tjplayer.video.ad.AdVideoModel;
import com.tj.tjplayer.video.ad.AdVideoPlayer;
import com.tj.tjplayer.video.tv.TvVideoModel;
import com.tj.tjplayer.video.tv.TvVideoPlayer;
import com.tj.tjplayer.video.vod.noraml.VodVideoModel;
import com.tj.tjplayer.video.vod.noraml.VodVideoPlayer;
import com.tj.tjplayer.video.vod.vertical.VerticalVideoListener;
import com.tj.tjplayer.video.vod.vertical.VerticalVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The players of com.tj.tjplayer through the GSY stand-in: what their controls show in each state,
 * full screen, and the ad player's own MediaPlayer. Robolectric's MediaPlayer plays no media: it
 * "prepares" at once and ends after the duration given here.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerStateTest {

    /**
     * Length in milliseconds that every media source reports; the VOD test idles past it to reach
     * completion.
     */
    private static final int DURATION = 5000;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // The provider is static and answers for any source; MediaInfo(DURATION, 0) means a 5000
        // ms clip with no preparation delay, which is why idle(10) after a start is enough to
        // reach the playing state.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        // setup() takes the activity through create, start and resume, so it can take a content
        // view and lay it out.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The managers are singletons, so a player left registered here would still be their
        // listener in the next test.
        GSYVideoManager.releaseAllVideos();
        GSYVideoADManager.releaseAllVideos();
        ShadowMediaPlayer.resetStaticState();
    }

    /**
     * Each call replaces the whole content view, so only the latest player is attached; the fixed
     * size gives the player a real layout for clicks and touches.
     */
    private <T extends View> T show(T player) {
        FrameLayout root = new FrameLayout(activity);
        root.addView(player, new FrameLayout.LayoutParams(640, 360));
        activity.setContentView(root);
        return player;
    }

    /**
     * idleFor moves the looper's clock forward and runs every task that falls due, including
     * delayed ones such as MediaPlayer completion.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Works only on an ImageView whose drawable was built from a resource; the id it returns is
     * compared with R.mipmap constants, and any other view fails the cast.
     */
    private static int iconOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /**
     * Sends a real down and up pair at (10,10), 50 ms apart, through the view's touch handling
     * instead of performClick; the 400 ms idle lets any delayed tap handling run before the caller
     * asserts.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(400);
    }

    @Test
    public void vodPlayerShowsItsStatesAndThePauseAd() {
        VodVideoPlayer player = show(new VodVideoPlayer(activity));
        List<Integer> states = new ArrayList<>();
        // Records every state value the player reports, in order, for the check at the end.
        player.setBasePlayState(states::add);
        List<String> adCalls = new ArrayList<>();
        player.setAdImgDataListener(() -> adCalls.add("load"));
        player.setOnClickAdImgListener(() -> adCalls.add("click"));
        View start = player.findViewById(R.id.start);
        View centerStart = player.findViewById(R.id.center_start);
        View ad = player.findViewById(R.id.rl_ad);

        // Before any start, only the centre button shows and the bottom start button stays
        // invisible.
        player.setUp(new VodVideoModel("新闻视频", "http://127.0.0.1/v.mp4", "", false));
        assertEquals(View.VISIBLE, centerStart.getVisibility());
        assertEquals(View.INVISIBLE, start.getVisibility());

        // the center button starts what its screen tells it to
        player.centerStartListener(v -> player.startPlayLogic());
        centerStart.performClick();
        // With zero preparation delay, 10 ms is enough for the player to go from preparing to
        // playing.
        idle(10);
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertEquals(View.INVISIBLE, centerStart.getVisibility());
        assertEquals(R.mipmap.tjplayer_pause, iconOf(start));

        // The bottom start button works as a toggle: pressed while playing it pauses, switches its
        // icon to play and shows the pause ad.
        start.performClick();
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        assertEquals(R.mipmap.tjplayer_play, iconOf(start));
        assertEquals(View.VISIBLE, ad.getVisibility());
        // A tap on the ad image goes to the click listener, which is the "click" entry in adCalls.
        player.findViewById(R.id.iv_ad).performClick();

        // Resuming hides the ad layout entirely (GONE, not INVISIBLE).
        start.performClick();
        assertEquals(View.GONE, ad.getVisibility());
        // 5000 + 1000 = 6000 ms of virtual time goes past the clip's end, so completion fires and
        // hides the bottom bar.
        idle(DURATION + 1000);
        assertEquals(GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE, player.getCurrentState());
        assertEquals(View.INVISIBLE, player.findViewById(R.id.layout_bottom).getVisibility());
        // The four values follow the steps above in order: play, pause, play again, complete.
        assertEquals(List.of(1000, 2000, 1000, 3000), states);
        // The ad loader is asked three times and the single click falls between the second and
        // third request.
        assertEquals(List.of("load", "load", "click", "load"), adCalls);
    }

    @Test
    public void verticalPlayerTogglesOnATapAndTellsItsListener() {
        // Every callback adds its own name, so the final list shows both which events fired and
        // their order.
        VerticalVideoPlayer player = show(new VerticalVideoPlayer(activity));
        List<String> heard = new ArrayList<>();
        player.setOnVerticalVideoListener(new VerticalVideoListener() {
            @Override
            public void onPrepareing() {
                heard.add("preparing");
            }

            @Override
            public void onPlaying() {
                heard.add("playing");
            }

            @Override
            public void onPause() {
                heard.add("pause");
            }

            @Override
            public void onComplete() {
                heard.add("complete");
            }
        });
        // The two-argument setUp is the vertical player's own overload, called here with false.
        player.setUp(new VodVideoModel("竖屏", "http://127.0.0.1/s.mp4", "", false), false);
        player.startPlayLogic();
        idle(10);

        View surface = player.findViewById(R.id.surface_container);
        // The toggle is driven by a touch on the surface container, so this uses tap() rather than
        // performClick.
        tap(surface);
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        tap(surface);
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // The thumb view is still visible after playback resumes, as asserted here.
        assertEquals(View.VISIBLE, player.findViewById(R.id.thumb).getVisibility());
        // After the preparing and playing events, each tap adds one event: pause, then playing
        // again.
        assertEquals(List.of("preparing", "playing", "pause", "playing"), heard);
    }

    @Test
    public void tvPlayerGoesFullScreenWithoutShareAndComesBack() {
        TvVideoPlayer player = show(new TvVideoPlayer(activity));
        player.setUp(new TvVideoModel("综合频道", "http://127.0.0.1/live.m3u8", ""));
        player.startPlayLogic();
        idle(10);
        // The live player uses its own pause icon while playing, not the VOD one.
        assertEquals(R.mipmap.tjplayer_live_pause, iconOf(player.findViewById(R.id.start)));

        // Going full screen makes a second TvVideoPlayer; from now on the player and the main
        // manager both point to it, and playback keeps going without a restart.
        TvVideoPlayer full = (TvVideoPlayer) player.startWindowFullscreen(activity, true, true);
        assertSame(full, player.getCurrentPlayer());
        assertSame(full, GSYVideoManager.instance().listener());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, full.getCurrentState());
        // The share button is hidden in full screen and visible again after coming back.
        assertEquals(View.GONE, full.findViewById(R.id.share).getVisibility());

        // backFromWindowFull returns true because a full-screen player was showing; after it, the
        // first player is again the current player and the manager's listener.
        assertTrue(GSYVideoManager.backFromWindowFull(activity));
        assertSame(player, player.getCurrentPlayer());
        assertSame(player, GSYVideoManager.instance().listener());
        assertEquals(View.VISIBLE, player.findViewById(R.id.share).getVisibility());
    }

    @Test
    public void adPlayerPlaysOnItsOwnManagerMutedUntilSwitched() {
        VodVideoPlayer video = show(new VodVideoPlayer(activity));
        video.setUp(new VodVideoModel("正片", "http://127.0.0.1/v.mp4", "", false));
        // The ad player goes into the same frame as the unstarted VOD player, so both are attached
        // at once.
        AdVideoPlayer ad = new AdVideoPlayer(activity);
        ((FrameLayout) video.getParent()).addView(ad);

        // Muting is set before setUp and start, so the ad plays muted from its first frame.
        ad.setNeedVolumeMute(true);
        ad.setUp(new AdVideoModel("广告", "http://127.0.0.1/ad.mp4", ""));
        ad.startPlayLogic();
        idle(10);
        // The ad registers with GSYVideoADManager; the VOD player stays NORMAL, so the main
        // manager never started it.
        assertSame(ad, GSYVideoADManager.instance().listener());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_NORMAL, video.getCurrentState());
        View volume = ad.findViewById(R.id.iv_ad_volume_switch);
        // A deselected switch stands for muted.
        assertFalse(volume.isSelected());

        volume.performClick();
        assertFalse(GSYVideoADManager.instance().isNeedMute());
        assertTrue(volume.isSelected());
        // Unmuting the ad player changes only the ad manager's flag; the main manager's flag is
        // left false.
        assertFalse(GSYVideoManager.instance().isNeedMute());
    }
}
