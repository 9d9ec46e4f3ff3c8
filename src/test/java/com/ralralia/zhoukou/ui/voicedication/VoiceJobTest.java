/*
 * Tests the voice button of the composite and politics tabs against the speech recognizer's
 * dialog. The first tap shows a reminder; confirming it requests RECORD_AUDIO, which the test
 * grants and reports back to the activity by hand. hear then stands in for the engine by calling
 * the listener that RecognizerDialog keeps in a private field, so the words feed the same callback
 * a real result would. Each tab's result is checked only by the intent it starts and the keyword
 * extra that intent carries.
 */
package com.ralralia.zhoukou.ui.voicedication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.composite.CompositeFragment;
import com.ralralia.zhoukou.ui.find.AppFindServiceSearchActivity;
import com.ralralia.zhoukou.ui.search.activity.SearchActivity;
import com.ralralia.zhoukou.zjg.politicsservice2.PoliticsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import server.AppStart;
import server.ServerTestBase;

/**
 * The voice button. The reminder before the microphone is asked for, the recognition dialog,
 * and what is heard: nothing, or words that open the news search (composite tab) or the service
 * search (politics tab).
 */
public class VoiceJobTest extends ServerTestBase {

    /**
     * What the recognition engine hears: one last piece of words.
     */
    private static void hear(String words) throws ReflectiveOperationException {
        // The latest dialog must be a showing RecognizerDialog, so hear only works after a tap has
        // opened recognition.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RecognizerDialog && dialog.isShowing());
        // The listener is private in RecognizerDialog, so it is read by reflection; a renamed
        // field fails with NoSuchFieldException.
        Field listener = RecognizerDialog.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((RecognizerDialogListener) listener.get(dialog)).onResult(
                new RecognizerResult("{\"sn\":1,\"ls\":true,\"ws\":[{\"cw\":[{\"w\":\"" + words + "\"}]}]}"), true);
    }

    @Test
    public void remindAskHearAndSearch() throws ReflectiveOperationException {
        MainActivity main = AppStart.toMain();
        // A first tap shows the reminder dialog instead of asking for the microphone at once.
        AppStart.page(main, CompositeFragment.class).getView().findViewById(R.id.iv_voice).performClick();
        Dialog remind = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.search_voice_permission_remind),
                ((android.widget.TextView) remind.findViewById(R.id.tv_message)).getText().toString());
        remind.findViewById(R.id.tv_confirm).performClick();
        // Confirming the reminder requests RECORD_AUDIO; the shadow grants it, and
        // onRequestPermissionsResult is called by hand with the same request code.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        shadowOf(main).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        AppStart.idle();

        // nobody speaks: the dialog says so after the front silence time
        AppStart.run(4000);
        assertEquals("您好像没有说话哦(错误码:10118)", ShadowToast.getTextOfLatestToast());

        // The permission is already granted, so this tap goes straight to the recognition dialog
        // that hear expects.
        AppStart.page(main, CompositeFragment.class).getView().findViewById(R.id.iv_voice).performClick();
        AppStart.idle();
        hear("周口");
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("周口", search.getStringExtra(SearchActivity.EXTRA_KEYWORD));

        // Bottom tab 0 holds the politics page, whose voice button searches services instead of
        // news.
        AppStart.tab(main, 0);
        AppStart.page(main, PoliticsFragment.class).getView().findViewById(R.id.iv_voice).performClick();
        AppStart.idle();
        hear("公积金");
        Intent services = shadowOf(main).getNextStartedActivity();
        assertEquals(AppFindServiceSearchActivity.class.getName(), services.getComponent().getClassName());
        assertEquals("公积金", services.getStringExtra(AppFindServiceSearchActivity.EXTRA_KEYWORD));
    }
}
