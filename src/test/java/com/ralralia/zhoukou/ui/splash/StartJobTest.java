package com.ralralia.zhoukou.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.tj.tjbase.TJBase;
import com.tj.tjbase.config.apptheme.AppThemeManager;

import org.junit.Before;
import org.junit.Test;

import server.AppStart;
import server.ServerTestBase;

/**
 * The start. The privacy dialog of a first run, the system config, the start ad with its
 * countdown and the main screen after it; the cover and fallback timers when there is no ad.
 */
public class StartJobTest extends ServerTestBase {

    private static String countdown(Activity splash) {
        return ((TextView) splash.findViewById(R.id.daojishi_miaoshu)).getText().toString();
    }

    /**
     * Waits until the splash has asked for its ad (the picture switcher is made then) and the
     * answer has come.
     */
    private static void waitForTheAd(Activity splash) {
        ImageSwitcher switcher = splash.findViewById(R.id.image_switcher_splash);
        waitFor(() -> switcher.getChildCount() > 0
                && splash.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
    }

    private static Activity launchAccepted() {
        Activity splash = AppStart.launch();
        if (AppStart.privacyDialog(splash) != null) {
            AppStart.answerPrivacy(splash, true);
        }
        waitForTheAd(splash);
        return splash;
    }

    /**
     * A first run: the stores that outlive a test in this JVM (utilcode's SPUtils, the base's
     * preferences) are emptied.
     */
    @Before
    public void freshInstall() {
        SPUtils.getInstance().clear(true);
        TJBase base = TJBase.getInstance();
        base.getContext().getSharedPreferences(base.getSpFileName(), Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void firstRunAcceptsPrivacyShowsThePictureAdThenMainSecondRunGoesStraightOn() {
        Activity splash = AppStart.launch();
        assertNotNull(AppStart.privacyDialog(splash));
        assertNull(AppThemeManager.getInstance().getAppTheme());
        AppStart.answerPrivacy(splash, true);
        assertTrue(SPUtils.getInstance().getBoolean("SP_PRIVACYY"));
        waitForTheAd(splash);
        assertNotNull(AppThemeManager.getInstance().getAppTheme());

        // pictures of 3 s and 2 s: the first shows a second after the answer, counting down from 5
        assertEquals(View.VISIBLE, splash.findViewById(R.id.image_switcher_splash).getVisibility());
        AppStart.run(1000);
        assertEquals("5", countdown(splash));
        ImageSwitcher switcher = splash.findViewById(R.id.image_switcher_splash);
        waitFor(() -> ((ImageView) switcher.getCurrentView()).getDrawable() != null);
        AppStart.run(1000);
        assertEquals("4", countdown(splash));
        assertTrue(AppStart.follow(splash, 4100) instanceof MainActivity);

        Activity again = AppStart.launch();
        assertNull(AppStart.privacyDialog(again));
        assertTrue(AppStart.follow(again, 10_000) instanceof MainActivity);
    }

    @Test
    public void cancellingPrivacyCloses() {
        Activity splash = AppStart.launch();
        AppStart.answerPrivacy(splash, false);
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("SP_PRIVACYY"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tapOnTheAdOpensItsLinkAndMainFollowsOnReturn() {
        Activity splash = launchAccepted();
        AppStart.run(1000);
        splash.findViewById(R.id.image_switcher_splash).performClick();
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertTrue(web.toUri(0), web.toUri(0).contains("pages/start_ad.html"));
        // the pictures run out while the link is open: the splash waits for it
        AppStart.run(6000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(splash).receiveResult(web, Activity.RESULT_OK, null);
        assertTrue(AppStart.follow(splash, 0) instanceof MainActivity);
    }

    @Test
    public void videoAdCountsItsDurationDown() {
        TJBase.getInstance().withNodeCode("zhoukou-video");
        Activity splash = launchAccepted();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ad_player).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.image_switcher_splash).getVisibility());
        AppStart.run(1000);
        assertEquals("5", countdown(splash));
        assertTrue(AppStart.follow(splash, 6100) instanceof MainActivity);
    }

    @Test
    public void refusedAdLeavesTheCoverTime() {
        // a node the server has no ad for: its refusal leaves the cover time, 1 s
        TJBase.getInstance().withNodeCode("zhoukou-none");
        Activity splash = launchAccepted();
        AppStart.run(900);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertTrue(AppStart.follow(splash, 200) instanceof MainActivity);
    }

    @Test
    public void adOfNoKnownTypeLeavesTheFallback() {
        TJBase.getInstance().withNodeCode("zhoukou-plain");
        Activity splash = launchAccepted();
        AppStart.run(5500);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertTrue(AppStart.follow(splash, 600) instanceof MainActivity);
    }
}
