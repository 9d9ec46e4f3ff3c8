/*
 * Launches the scan entry point around a confirmed permission reminder and checks that the time
 * ConfigKeep stores suppresses a second reminder. It then moves that time back 4 days and checks
 * that the reminder returns. Elapsed time is simulated by writing the "scan_remind_time"
 * preference directly into the file named by TJBase's getSpFileName, so the test depends on that
 * key.
 */
package com.tj.tjbase.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.tj.tjbase.R;
import com.tj.tjbase.TJBase;
import com.tj.tjbase.common.ConfigKeep;
import com.tj.tjbase.customview.dialog.PermissionRemindDialog;
import com.tj.tjbase.route.tjscan.wrap.TJScanProviderImplWrap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The 3-day reminder cache: a confirmed permission reminder is not shown again for 3 days.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindCacheTest {

    /**
     * Milliseconds in one day, held as a long to match System.currentTimeMillis().
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void scanReminderComesBackAfterThreeDays() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TJScanProviderImplWrap.getInstance().launcScanHome(activity);
        Dialog remind = ShadowDialog.getLatestDialog();
        assertTrue(remind instanceof PermissionRemindDialog && remind.isShowing());

        remind.findViewById(R.id.tv_confirm).performClick();
        // Confirming stores a positive timestamp, so the next launch finds the reminder cached.
        assertTrue(ConfigKeep.getScanRemindCache() > 0);
        TJScanProviderImplWrap.getInstance().launcScanHome(activity);
        // Still only one shown dialog, which means the second launch inside the window showed no
        // new reminder.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // confirmed 4 days ago
        activity.getSharedPreferences(TJBase.getInstance().getSpFileName(), Context.MODE_PRIVATE).edit()
                .putLong("scan_remind_time", System.currentTimeMillis() - 4 * DAY).commit();
        // commit() above writes synchronously, so this launch already reads the 4-day-old time.
        // That is past the 3-day window, so it shows a second reminder.
        TJScanProviderImplWrap.getInstance().launcScanHome(activity);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
