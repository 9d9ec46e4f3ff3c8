/*
 * Opens each audio screen the way the app does, through its static launcher on a plain host
 * activity, then builds the started activity from the captured intent. Content comes from the
 * server in ServerTestBase. Playback runs through StarrySky on Robolectric's ShadowMediaPlayer, so
 * each play check waits on the player state and the song URL's ending. Setup grants the overlay
 * permission and a fixed media length so the floating player can appear. Teardown stops the music
 * and cancels the float, since both are global singletons that would otherwise carry into the next
 * test.
 */
package com.tj.tjaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.lzx.starrysky.StarrySky;
import com.tj.tjaudio.bean.AudioDetailRelatedBean;
import com.tj.tjaudio.bean.AudioTotalStageBean;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.customview.audiofloat.FloatAudioManager3;
import com.tj.tjvideo.play.PlayGSYVideoActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ServerTestBase;

/**
 * The column list (paging, opening an item), the broadcast detail, the standard detail and the
 * web-body detail, each loading its audio from the server stand-in, playing it and opening a related
 * item.
 */
public class AudioDetailJobTest extends ServerTestBase {

    /**
     * Host activity every launcher starts from; its next started intent is the screen under test.
     */
    private Activity from;

    @Before
    public void playerAndOverlay() {
        // The float is drawn over other windows, so the overlay permission is granted up front.
        ShadowSettings.setCanDrawOverlays(true);
        // Every media source reports a duration of 60 000 ms and no preparation delay, so any URL
        // the server returns can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void closeFloat() {
        // StarrySky and FloatAudioManager3 are process-wide singletons; stopping and cancelling
        // here keeps one test's playback and float out of the next.
        StarrySky.with().stopMusic();
        FloatAudioManager3.getInstance().cancelAppFloat();
    }

    /**
     * Checks that the intent targets the expected activity before building it, so a launcher that
     * opens the wrong screen fails here and not later on a missing view.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Measures and lays out the list at 1080 by 5000 px so rows are bound; without a layout pass
     * findViewHolderForAdapterPosition returns null and the itemView access throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * True only while playing and while the current song URL ends with the given path, so the
     * check does not depend on the server's host.
     */
    private static BooleanSupplier playing(String path) {
        return () -> StarrySky.with().isPlaying() && StarrySky.with().getNowPlayingSongInfo().getSongUrl().endsWith(path);
    }

    @Test
    public void columnListPagesAndOpensTheBroadcastDetail() {
        RelatedAudioActivity.launchActivity(from, 301);
        Activity list = start(RelatedAudioActivity.class, shadowOf(from).getNextStartedActivity());
        SmartRefreshView refresh = list.findViewById(R.id.srv_refresh);
        BaseBinderAdapter adapter = (BaseBinderAdapter) refresh.getRecyclerView().getAdapter();
        // the column card, the total row, then the first page of 10
        waitFor(() -> adapter.getData().size() == 12);
        // The total row carries the column's full count of 12 while only 10 items have arrived;
        // the next page brings the remaining 2, for 14 entries.
        assertEquals(12, ((AudioTotalStageBean) adapter.getData().get(1)).getTotal());
        refresh.getSmartRefreshLayout().autoLoadMore();
        // Advances the main looper by a second so the queued load-more work runs before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> adapter.getData().size() == 14);
        // Index 13 is the last entry, the twelfth audio of the column.
        assertEquals("西华的女娲城", ((AudioDetailRelatedBean) adapter.getData().get(13)).getTitle());

        // an item opens the broadcast detail of that audio
        row(refresh.getRecyclerView(), 4).performClick();
        // Position 4 is the third audio of the first page, since positions 0 and 1 hold the card
        // and the total row.
        Activity broad = start(AudioBroadActivity.class, shadowOf(list).getNextStartedActivity());
        TextView title = broad.findViewById(R.id.tv_broad_title);
        waitFor(() -> "关帝庙的传说".equals(title.getText().toString()));
        waitFor(playing("audio/vod/4003.mp3"));
        // The float's button comes from tjbase's layout but is found through this activity, so the
        // float is attached to the activity's window.
        assertTrue(broad.findViewById(com.tj.tjbase.R.id.iv_float_play).isShown());
        // the player header keeps its 220 dp
        assertEquals(220, broad.findViewById(R.id.fl_broad_player).getHeight() * 160 / broad.getResources().getDisplayMetrics().densityDpi);
        // its related items, after the section title; one of them loads in place and plays
        RecyclerView related = broad.findViewById(R.id.rv_list);
        // The count includes the section title at position 0, so position 1 below is the first
        // related audio.
        assertEquals(5, related.getAdapter().getItemCount());
        row(related, 1).performClick();
        // Waiting for the old title to go and then checking the new one shows that the detail
        // reloaded in place, with no new activity started.
        waitFor(() -> "关帝庙的传说".equals(title.getText().toString()) == false);
        assertEquals("沙颍河上的船工", title.getText().toString());
        waitFor(playing("audio/vod/4004.mp3"));
    }

    @Test
    public void standardDetailPlaysPausesAndOpensARelatedAudio() {
        // 4013 is the id that appears in the played URL below; the third argument is the audio
        // type code.
        AudioDetailStandardActivity.launchAudioStandDetail(from, new BaseContent(4013, 7013, TypeContent.AUDIO.value(), 0));
        Activity detail = start(AudioDetailStandardActivity.class, shadowOf(from).getNextStartedActivity());
        RecyclerView list = detail.findViewById(R.id.rv_list);
        BaseBinderAdapter adapter = (BaseBinderAdapter) list.getAdapter();
        // a section title and the other three audio of the column
        waitFor(() -> adapter.getData().size() == 4);
        // The title lives in the adapter's header layout, not in the activity's layout, so it is
        // looked up there.
        TextView title = adapter.getHeaderLayout().findViewById(R.id.tv_title);
        assertEquals("春季养肝", title.getText().toString());

        ImageView start = detail.findViewById(R.id.iv_standard_start);
        start.performClick();
        waitFor(playing("audio/vod/4013.mp3"));
        // getCreatedFromResId tells which resource the background was built from: the pause icon
        // while playing, the play icon once paused.
        assertEquals(R.mipmap.tjplayer_live_pause, shadowOf(start.getBackground()).getCreatedFromResId());
        start.performClick();
        // Drains the main looper so the pause has reached both the player and the icon before the
        // asserts run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!StarrySky.with().isPlaying());
        assertEquals(R.mipmap.tjplayer_live_play, shadowOf(start.getBackground()).getCreatedFromResId());

        // Position 2 is the second related audio, position 0 being the section title; its title
        // replaces the header's in place.
        row(list, 2).performClick();
        waitFor(() -> "高血压的日常".equals(((TextView) adapter.getHeaderLayout().findViewById(R.id.tv_title)).getText().toString()));
    }

    @Test
    public void webBodyDetailPlaysAndHandsItsContentToThePage() throws JSONException {
        AudioDetailActivity.launchAudioDetail(from, 7005, 4005, 0);
        Activity detail = start(AudioDetailActivity.class, shadowOf(from).getNextStartedActivity());
        TextView title = detail.findViewById(R.id.tv_audio_title);
        waitFor(() -> "老街的糖画".equals(title.getText().toString()));
        waitFor(playing("audio/vod/4005.mp3"));

        WebView web = detail.findViewById(R.id.wv);
        // The page first loads a fixed box page; the content is handed over only after that page
        // has finished.
        assertEquals(AudioDetailActivity.web_box_uri, shadowOf(web).getLastLoadedUrl());
        // The test calls the client's onPageFinished itself to run the step that follows a
        // finished page.
        shadowOf(web).getWebViewClient().onPageFinished(web, AudioDetailActivity.web_box_uri);
        // The page's setBody() is expected to read the content through the "java" interface, whose
        // getBody() returns it as JSON.
        assertEquals("javascript:setBody()", shadowOf(web).getLastLoadedUrl());
        JSONObject body = new JSONObject(((AudioDetailActivity.JSBridgeInterface) shadowOf(web).getJavascriptInterface("java")).getBody());
        assertEquals(4005, body.getInt("id"));
        // summary holds the body as HTML, starting with its first paragraph.
        assertTrue(body.getString("summary").startsWith("<p>老街的糖画。</p>"));

        // a video in the body opens the full-screen player on its address
        ((AudioDetailActivity.JSBridgeInterface) shadowOf(web).getJavascriptInterface("java")).onClickVideo("media/clip.mp4");
        // The address from the page is passed through unchanged, here a relative path.
        Intent player = shadowOf(detail).getNextStartedActivity();
        assertEquals("media/clip.mp4", player.getStringExtra(PlayGSYVideoActivity.EXTRA_PLAYURI));
    }
}
