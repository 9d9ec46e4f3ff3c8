package com.ralralia.zhoukou.ui.flycard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.flycard.adapter.FlyCardAdapter2;
import com.tj.tjbase.rainbow.bean.RainbowBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import server.AppStart;
import server.ServerTestBase;

/**
 * The card stack's paging: the next page is asked for at the second-to-last card and joins the
 * cards already there, which stay the cards that are read and opened.
 */
public class FlyCardStackTest extends ServerTestBase {

    @Test
    public void nextPageJoinsTheCardsAlreadyThere() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // 本地: twelve news, ten to a page
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FlyCardFragment2.newInstance(2, true)).commitNow();
        ViewPager2 stack = host.findViewById(R.id.vp2);
        waitFor(() -> stack.getAdapter().getItemCount() == 10);

        for (int i = 1; i <= 8; i++) {
            stack.setCurrentItem(i, false);
            AppStart.idle();
        }
        waitFor(() -> stack.getAdapter().getItemCount() == 12);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            titles.add(((RainbowBean) ((FlyCardAdapter2) stack.getAdapter()).createFragment(i)
                    .getArguments().getSerializable("RAIN_BOW_BEAN")).getTitle());
        }
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            expected.add("本地要闻第" + i + "条");
        }
        assertEquals(expected, titles);

        // a card of the second page is the one read aloud
        stack.setCurrentItem(9, false);
        stack.setCurrentItem(10, false);
        AppStart.idle();
        host.findViewById(R.id.iv_audio_bg).performClick();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        AppStart.idle();
        assertEquals("本地要闻第11条。", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }
}
