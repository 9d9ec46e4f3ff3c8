/*
 * Runs the system settings screen with a 2048-byte file in the cache directory. The size shows as
 * 2.00K, clearing reports what was freed, and a second clear reports that nothing is left. A
 * second screen destroyed during a clear takes its progress dialog with it. The wifi download
 * toggle is stored in ConfigKeep, and logging out ends the login.
 */
package com.tj.tjuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.tj.tjbase.bean.User;
import com.tj.tjbase.common.ConfigKeep;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * System settings: the cache size and clearing it, the download switch, logging out.
 */
public class UserSettingsJobTest extends UserTestSupport {

    @Test
    public void cacheIsMeasuredAndClearedSwitchIsKeptAndLogoutWorks() throws IOException {
        login("13800000001");
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.cache"))) {
            out.write(new byte[2048]);
        }
        TJUserProviderImplWrap.getInstance().launchSettingActivity(host());
        UserSystemSettingsActivity settings = next(UserSystemSettingsActivity.class);
        TextView cacheSize = settings.findViewById(R.id.app_cachesize);
        // 2048 bytes divided by 1024 gives 2.00K.
        assertEquals("2.00K", cacheSize.getText().toString());

        click(settings, R.id.cleancache_layout);
        waitFor(() -> "0K".equals(cacheSize.getText().toString()));
        assertEquals("共清理2.00K缓存", toast());
        click(settings, R.id.cleancache_layout);
        assertEquals("没有缓存，不需要清空", toast());

        // leaving while it clears: the dialog goes with the screen
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.cache"))) {
            out.write(new byte[2048]);
        }
        ActivityController<UserSystemSettingsActivity> leaving = Robolectric.buildActivity(UserSystemSettingsActivity.class).setup();
        click(leaving.get(), R.id.cleancache_layout);
        Dialog clearing = ShadowDialog.getLatestDialog();
        // Destroying the screen while the clear runs must dismiss the dialog instead of leaving it
        // showing.
        leaving.pause().stop().destroy();
        assertFalse(clearing.isShowing());

        ToggleButton download = settings.findViewById(R.id.downvideo_bywifi_on);
        download.performClick();
        // One click turns the switch off, and the stored setting then reads false.
        assertFalse(ConfigKeep.isAllowDownload(true));

        click(settings, R.id.logout_button);
        assertFalse(User.isAlreadyLogined());
        assertEquals("退出成功", toast());
    }
}
