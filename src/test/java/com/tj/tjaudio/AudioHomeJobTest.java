/*
 * Reaches the radio home through TJAudioProviderImplWrap rather than by class name. It then
 * checks, in turn, the channel tabs and grid loaded from the server, playback of the channel's
 * stream, and the floating mini player's pause, resume and close. Last come switching channels and
 * opening a column from the grid. The player and the float are process-wide singletons, so setup
 * grants the overlay permission and fixes the media length, and teardown stops the music and
 * cancels the float.
 */
package com.tj.tjaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lzx.starrysky.StarrySky;
import com.tj.tjbase.customview.audiofloat.FloatAudioManager3;
import com.tj.tjbase.route.tjaudio.wrap.TJAudioProviderImplWrap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

import server.ServerTestBase;

/**
 * The radio home, opened through the audio provider: channel tabs, the default live stream
 * playing with the floating mini player (pause, resume, close), and the featured grid opening a
 * column list.
 */
public class AudioHomeJobTest extends ServerTestBase {

    @Before
    public void playerAndOverlay() {
        ShadowSettings.setCanDrawOverlays(true);
        // The same player conditions as the detail tests: media of 60 000 ms, prepared without
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @After
    public void closeFloat() {
        // Without this, a playing stream and an attached float would leak into the next test.
        StarrySky.with().stopMusic();
        FloatAudioManager3.getInstance().cancelAppFloat();
    }

    @Test
    public void radioHomePlaysTheDefaultStreamInTheFloatAndOpensAColumn() {
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TJAudioProviderImplWrap.getInstance().launchAudioHomeActivity(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(AudioHomeActivity.class, intent).setup().get();

        TabLayout tabs = home.findViewById(R.id.column_channletab_audio);
        RecyclerView grid = home.findViewById(R.id.rv_list);
        // Three tabs and three grid entries (the section title and two columns) show that both
        // requests have been answered.
        waitFor(() -> tabs.getTabCount() == 3 && grid.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        TextView title = home.findViewById(R.id.tv_broad_title);
        // The header shows the first channel before any tab is touched.
        assertEquals("周口新闻广播", title.getText().toString());

        // tap play (until the channel's streams have come): the flagged stream, not the first one
        View coverStart = home.findViewById(R.id.iv_cover_start);
        // Each round clicks only while nothing plays, so a start that has taken hold is never
        // toggled back off by a further click.
        waitFor(() -> {
            if (!StarrySky.with().isPlaying()) {
                coverStart.performClick();
            }
            return StarrySky.with().isPlaying();
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StarrySky.with().getNowPlayingSongInfo().getSongUrl().endsWith("audio/live/news_hd.mp3"));
        // Once playing, the cover's start button hides and the control bar shows.
        assertEquals(View.GONE, coverStart.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_control).getVisibility());

        // the mini player floats over the screen and pauses, resumes and closes
        View floatPlay = home.findViewById(com.tj.tjbase.R.id.iv_float_play);
        assertTrue(floatPlay.isShown());
        floatPlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Paused is neither playing nor idle; idle marks the stopped state checked after the
        // close.
        assertTrue(!StarrySky.with().isPlaying() && !StarrySky.with().isIdle());
        assertEquals(View.VISIBLE, coverStart.getVisibility());
        floatPlay.performClick();
        assertTrue(StarrySky.with().isPlaying());
        home.findViewById(com.tj.tjbase.R.id.iv_float_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing brings the player to idle and removes the float from the window, so its button
        // can no longer be found.
        assertTrue(StarrySky.with().isIdle());
        assertNull(home.findViewById(com.tj.tjbase.R.id.iv_float_play));

        // another channel tab shows that channel
        tabs.getTabAt(1).select();
        // Selecting a tab updates the header title without waiting on the looper.
        assertEquals("周口交通广播", title.getText().toString());

        // the featured grid: the section title, then the columns; a column opens its list
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Lays out the grid at screen size so the holder at position 1 exists; position 0 is the
        // section title.
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent column = shadowOf(home).getNextStartedActivity();
        assertEquals(RelatedAudioActivity.class.getName(), column.getComponent().getClassName());
        // The column id travels in the RELATED_VIDEO_COLUMN_ID extra; 301 is the column that the
        // detail tests page through.
        assertEquals(301, column.getIntExtra("RELATED_VIDEO_COLUMN_ID", 0));
    }
}
