/*
 * Walks the activity module end to end on the main thread under Robolectric, with the test base's
 * server answering requests. A logged-in member opens the list through the provider, opens the
 * first row, fills the sign-up form, confirms and submits, then opens the works list. Each screen
 * is taken with next from the activity that started it. Asynchronous loads are awaited with
 * waitFor on visible state. The steps must run in this order, because the form appears only after
 * tv_signup is clicked and the confirm dialog only after a complete submit.
 */
package com.tj.tjhuodong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.MediaSteps.clickRow;
import static server.MediaSteps.login;
import static server.MediaSteps.next;
import static server.MediaSteps.text;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.route.tjhuodong.wrap.TJHuodongProviderImplWrap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerTestBase;

/**
 * The activity list and an activity's detail through the provider; signing up with a picked
 * option, confirmed in the source dialog and sent under the progress dialog; the member's works.
 */
public class HuodongJobTest extends ServerTestBase {

    @Test
    public void listDetailSignUpAndWorks() {
        // Member 1 is logged in before any screen opens, and the later sign-up and works steps run
        // as that member.
        login(1);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TJHuodongProviderImplWrap.getInstance().launchHuodongHomeActivity(host);
        HuodongListActivity list = next(host, HuodongListActivity.class);
        RecyclerView rows = list.findViewById(com.tj.tjbase.R.id.custom_smart_recycler_view);
        // Waits for the asynchronous load to fill exactly three rows before clicking the first
        // one.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        clickRow(rows, 0);

        HuodongDetailActivity detail = next(list, HuodongDetailActivity.class);
        waitFor(() -> "我要报名".equals(text(detail, R.id.tv_signup)));
        assertEquals("12人已报名", text(detail, R.id.tv_count));
        detail.findViewById(R.id.tv_signup).performClick();
        ViewGroup form = detail.findViewById(R.id.ll_form);
        // Clicking sign-up builds the form asynchronously, and three field views are expected.
        waitFor(() -> form.getChildCount() == 3);

        // the required option is picked from the options picker
        detail.findViewById(R.id.tv_submit).performClick();
        // Submitting with the required option still empty is refused with a toast that names the
        // missing field.
        assertTrue(ShadowToast.showedToast("请填写性别"));
        form.getChildAt(0).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Finishing the picker without moving it accepts the option it shows; the row's text then
        // reads label, a full-width colon and the value.
        picker.findViewById(R.id.tv_finish).performClick();
        assertEquals("性别：男", ((TextView) form.getChildAt(0)).getText().toString());

        detail.findViewById(R.id.tv_submit).performClick();
        // Idles the main looper so the pending fragment transaction adds the confirm dialog before
        // it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("SourceDialog");
        assertEquals("确定提交报名信息吗？", ((TextView) confirm.getDialog().findViewById(R.id.tv_tips)).getText().toString());
        confirm.getDialog().findViewById(R.id.tv_ok).performClick();
        // Looked up right after OK is pressed, before the request's answer arrives, so its title
        // can still be read.
        DialogFragment progress = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("DialogFragmentProgress");
        assertEquals("正在提交", ((TextView) progress.getDialog().findViewById(R.id.tv_title)).getText().toString());

        waitFor(() -> ShadowToast.showedToast("报名成功"));
        // After the success toast, the count goes from 12 to 13 and the button is relabelled; both
        // changes are awaited in one condition.
        waitFor(() -> "13人已报名".equals(text(detail, R.id.tv_count)) && "已报名".equals(text(detail, R.id.tv_signup)));
        assertFalse(detail.findViewById(R.id.tv_signup).isEnabled());
        // Once signed up, the button is disabled and the sign-up panel is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_signup).getVisibility());

        // the member's works
        TJHuodongProviderImplWrap.getInstance().launchHuodongWorkActivity(host);
        HuodongWorkActivity works = next(host, HuodongWorkActivity.class);
        RecyclerView workRows = works.findViewById(com.tj.tjbase.R.id.custom_smart_recycler_view);
        waitFor(() -> workRows.getAdapter().getItemCount() == 3);
    }
}
