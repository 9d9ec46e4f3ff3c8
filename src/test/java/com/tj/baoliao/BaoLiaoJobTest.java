/*
 * Drives the report feature through its screens with a signed-in member: the provider wrapper
 * starts the list screen, whose report rows and tag row load together; then a row is opened, a tag
 * filters the list, and the toolbar's right text opens the upload screen. There a picture is
 * picked through a content request, a title, text and tag are filled in, and submitting finishes
 * the screen with a toast.
 */
package com.tj.baoliao;

import static server.MediaSteps.clickRow;
import static server.MediaSteps.login;
import static server.MediaSteps.next;
import static server.MediaSteps.row;
import static server.MediaSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.route.tjbaoliao.wrap.TJBaoLiaoProviderImplWrap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.ServerTestBase;

/**
 * The reader-report list through the provider (rows of each kind, filtered by a tag), and a
 * new report with a picture uploaded row by row.
 */
public class BaoLiaoJobTest extends ServerTestBase {

    @Test
    public void listRowsTagsAndUploadRows() throws Exception {
        login(1);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TJBaoLiaoProviderImplWrap.getInstance().launchBaoLiaoMainActivity(host);
        BaoLiaoActivity main = next(host, BaoLiaoActivity.class);
        RecyclerView rows = main.findViewById(com.tj.tjbase.R.id.custom_smart_recycler_view);
        RecyclerView tags = main.findViewById(R.id.rv_tags);
        // Rows and tags load separately, so both counts are awaited before either is read.
        waitFor(() -> rows.getAdapter().getItemCount() == 3 && tags.getAdapter().getItemCount() == 3);
        // the member's own report waiting for audit, a video report, a report with pictures and replies
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_me).getVisibility());
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.rl_video).getVisibility());
        // Two pictures in the report give the nine-picture grid two child views.
        assertEquals(2, ((ViewGroup) row(rows, 2).findViewById(R.id.layout_nine_grid)).getChildCount());
        assertEquals("周口交警已回复：", text(row(rows, 2), R.id.tv_replay_title));
        assertEquals(2, ((RecyclerView) row(rows, 2).findViewById(R.id.myshow_comment_list)).getAdapter().getItemCount());

        // a row opens its detail
        row(rows, 2).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        // The detail intent carries the id of row 2's report, 301.
        assertEquals(301, detail.getIntExtra(BaoLiaoDetailActivity.EXTRA_ID, 0));

        // the tag "交通出行" leaves its one report
        clickRow(tags, 0);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The chosen tag is told apart by its white text.
        assertEquals(main.getResources().getColor(R.color.white), ((TextView) row(tags, 0).findViewById(R.id.tag_name)).getCurrentTextColor());

        // a new report with one picture
        main.findViewById(com.tj.tjbase.R.id.tjbase_toolbar_right_text).performClick();
        BaoLiaoUploadActivity upload = next(main, BaoLiaoUploadActivity.class);
        RecyclerView files = upload.findViewById(R.id.rv_files);
        RecyclerView uploadTags = upload.findViewById(R.id.rv_tags);
        waitFor(() -> uploadTags.getAdapter().getItemCount() == 3);
        clickRow(files, 0);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking the first choice in the dialog starts the content request read below.
        choice.getListView().performItemClick(null, 0, 0);
        File picture = new File(upload.getCacheDir(), "street.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The file is written before the result is delivered, so the screen gets a file that
            // exists and has bytes in it.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4});
        }
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult hands the picked file's URI back as if the picker had returned it, and the
        // file list grows from one cell to two.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(2, files.getAdapter().getItemCount());

        ((EditText) upload.findViewById(R.id.et_title)).setText("路灯坏了");
        ((EditText) upload.findViewById(R.id.et_content)).setText("文昌大道路灯一排不亮");
        clickRow(uploadTags, 1);
        upload.findViewById(com.tj.tjbase.R.id.tjbase_toolbar_right_text).performClick();
        // Submitting does its work after the click returns; waiting for the screen to finish comes
        // before the toast and label checks.
        waitFor(upload::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功，审核通过后显示"));
        assertEquals("已上传", text(row(files, 0), R.id.tvBar));
    }
}
