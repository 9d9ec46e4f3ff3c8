/*
 * Creates the float on a plain activity through FloatAudioManager3 and feeds it PlaybackStage
 * values directly, with no player behind them, to check how the view reacts to each stage. The
 * song name goes to the title and the button icon follows the stage. Teardown cancels the float
 * because the manager is a singleton shared by every test.
 */
package com.tj.tjbase.customview.audiofloat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.manager.PlaybackStage;
import com.tj.tjbase.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.time.Duration;

/**
 * The floating mini player's states: the button and title follow the player's stage, the control
 * panel collapses after 8 s and a tap on the picture toggles it, idle hides the float.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatAudioStatesTest {

    @After
    public void closeFloat() {
        FloatAudioManager3.getInstance().cancelAppFloat();
    }

    @Test
    public void stagesAndCollapse() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FloatAudioManager3 manager = FloatAudioManager3.getInstance();
        // The manager takes a WeakReference to the activity; the float's views are then found
        // through that activity, so they sit in its window.
        manager.createAppFloat(new WeakReference<>(activity));
        ImageView play = activity.findViewById(R.id.iv_float_play);
        View container = activity.findViewById(R.id.cl_container);
        View control = activity.findViewById(R.id.cl_control);

        SongInfo song = new SongInfo();
        song.setSongName("周口新闻广播");
        // While PLAYING, the button shows the pause icon, the action the next tap would take.
        manager.setPlayBackState(new PlaybackStage(PlaybackStage.PLAYING, song, false));
        assertEquals(R.mipmap.icon_float_audio_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertEquals("周口新闻广播", ((TextView) activity.findViewById(R.id.tv_float_title)).getText().toString());
        manager.setPlayBackState(new PlaybackStage(PlaybackStage.PAUSE, song, false));
        // PAUSE swaps the icon to play; getCreatedFromResId tells which resource the drawable came
        // from.
        assertEquals(R.mipmap.icon_float_audio_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        // Nine seconds of looper time passes the collapse delay; a selected container and a GONE
        // control panel mark the collapsed state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(container.isSelected());
        assertEquals(View.GONE, control.getVisibility());
        // Each tap on iv_bg flips between collapsed and expanded.
        activity.findViewById(R.id.iv_bg).performClick();
        assertFalse(container.isSelected());
        assertEquals(View.VISIBLE, control.getVisibility());
        activity.findViewById(R.id.iv_bg).performClick();
        assertEquals(View.GONE, control.getVisibility());

        // The IDLE stage hides the whole float rather than only changing the icon.
        manager.setPlayBackState(new PlaybackStage(PlaybackStage.IDLE, song, true));
        assertFalse(container.isShown());
    }
}
