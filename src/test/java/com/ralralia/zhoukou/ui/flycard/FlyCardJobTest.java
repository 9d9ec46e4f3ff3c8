package com.ralralia.zhoukou.ui.flycard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.news.NewsDetailTemplateActivity;
import com.ralralia.zhoukou.ui.yuedu.ReadingSteps;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.Locale;

import server.AppStart;
import server.ServerTestBase;

/**
 * Fly cards: the 飞卡 service opens the member's news columns as a banner over a stack of the
 * first column's cards; a card is read aloud, a video card plays, a card opens. The life tab's 飞卡
 * column shows the video columns the same way.
 */
public class FlyCardJobTest extends ServerTestBase {

    @Test
    public void serviceShowsColumnsAsCardsThatReadPlayAndOpen() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15_000, 0));
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        MainActivity main = AppStart.toMain();
        Activity hall = ReadingSteps.hall(main, ServerTestBase::waitFor);
        Activity cards = ReadingSteps.openService(hall, "飞卡", ServerTestBase::waitFor);
        assertTrue(cards instanceof FlyCardActivity);

        waitFor(() -> cards.findViewById(R.id.vp2) != null && ((ViewPager2) cards.findViewById(R.id.vp2)).getAdapter().getItemCount() == 6);
        assertTrue(ReadingSteps.texts(cards.findViewById(R.id.bvp_banner)).containsAll(Arrays.asList("头条", "本地", "专栏")));
        assertEquals(View.VISIBLE, cards.findViewById(R.id.ll_bottom).getVisibility());

        // the first card, a news card, is read aloud
        cards.findViewById(R.id.iv_audio_bg).performClick();
        // the speech engine comes up
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        AppStart.idle();
        assertEquals("城区新增三条公交线路，周一起运行。",
                String.join("", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList()));

        // swiped down to the fifth card, a video, whose player the same button starts
        ViewPager2 stack = cards.findViewById(R.id.vp2);
        for (int i = 1; i <= 4; i++) {
            stack.setCurrentItem(i, false);
            AppStart.idle();
        }
        cards.findViewById(R.id.iv_audio_bg).performClick();
        GSYVideoPlayer player = currentPlayer(cards);
        waitFor(() -> player.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);

        // back to the first card, which opens its article
        stack.setCurrentItem(0, false);
        AppStart.idle();
        ReadingSteps.tap(cards, "城区新增三条公交线路，周一起运行", ServerTestBase::waitFor);
        assertEquals(NewsDetailTemplateActivity.class.getName(),
                shadowOf(cards).getNextStartedActivity().getComponent().getClassName());

        // the life tab's 飞卡 column: the video columns over the first one's cards, no bottom bar
        FlyCardHomeFragment home = ReadingSteps.lifeColumn(main, "飞卡", FlyCardHomeFragment.class, ServerTestBase::waitFor);
        waitFor(() -> home.getView().findViewById(R.id.vp2) != null
                && ((ViewPager2) home.getView().findViewById(R.id.vp2)).getAdapter().getItemCount() == 10);
        assertTrue(ReadingSteps.texts(home.getView().findViewById(R.id.bvp_banner)).containsAll(Arrays.asList("新闻视频", "短视频", "县区")));
        assertEquals(View.GONE, home.getView().findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void columnsAnsweredWhileTheAppIsAwayShowOnReturn() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FlyCardHomeFragment home = new FlyCardHomeFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // the columns are asked for; the app goes to the background before they come
        host.pause().stop();
        waitFor(() -> home.getChildFragmentManager().findFragmentById(R.id.fl_container) instanceof FlyCardFragment2);
        host.start().resume();
        assertTrue(ReadingSteps.texts(home.getView().findViewById(R.id.bvp_banner)).contains("新闻视频"));
    }

    private static GSYVideoPlayer currentPlayer(Activity cards) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) cards).getSupportFragmentManager().getFragments()) {
            if (f instanceof FlyCardFragment2) {
                for (androidx.fragment.app.Fragment card : f.getChildFragmentManager().getFragments()) {
                    if (card.isResumed() && card instanceof FlyCardItemFragment) {
                        return ((FlyCardItemFragment) card).getVideoPlayer();
                    }
                }
            }
        }
        throw new AssertionError("no card shown");
    }
}
