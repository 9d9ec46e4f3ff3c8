/*
 * Covers two flows. The first changes member 4's phone: the code sent to the new number is read
 * back from the server handler, and success is checked in the activity result, the server record
 * and the stored SharedUser. The second listens on the LiveEventBus select-company channel while a
 * unit is picked on two levels. It then reopens the screen with that unit, searches for units,
 * opens one unit's member list and joins it from its result row.
 */
package com.tj.tjuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tj.tjbase.bean.CompanyBean;
import com.tj.tjbase.bean.CompanyEvent;
import com.tj.tjbase.bean.SharedUser;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.UserHandlers;

/**
 * Changing the bound phone with a texted code; the unit picker's two levels and the unit
 * search with its member list.
 */
public class UserPhoneUnitJobTest extends UserTestSupport {

    @Test
    public void phoneIsChangedWithTheTextedCode() {
        login("13800000004");
        TJUserProviderImplWrap.getInstance().launchBindModifyPhoneActivity(host());
        UserModifyPhoneActivity modify = next(UserModifyPhoneActivity.class);
        type(modify, R.id.input_phone, "13800000009");
        click(modify, R.id.send_code);
        // Sending the code is asynchronous; the code exists on the server only after the request
        // arrives, so typing before this wait would have nothing to type.
        waitFor(() -> UserHandlers.authCode(server, "13800000009") != null);
        type(modify, R.id.input_code, UserHandlers.authCode(server, "13800000009"));
        click(modify, R.id.complete);
        waitFor(modify::isFinishing);

        // RESULT_OK alone does not show that the change was stored, so the server's mobilePhone
        // and the SharedUser copy are checked as well.
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        assertEquals("13800000009", server.state().member(4).get("mobilePhone").getAsString());
        assertEquals("13800000009", new SharedUser(RuntimeEnvironment.getApplication()).readUserInfo().getPhone());
    }

    /**
     * Collects root and every descendant that is an instance of type, depth first, parent before
     * children and in child order. Because of this order, columns.get(0) is the first ListView in
     * the dialog's view tree.
     */
    private static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Applies the same fixed 1080x1920 layout pass to the SmartRefreshView's inner RecyclerView so
     * that position 0 has a bound holder.
     */
    private static RecyclerView laidOut(SmartRefreshView view) {
        RecyclerView list = view.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void unitIsPickedOnTwoLevelsAndFoundBySearch() {
        login("13800000001");
        List<CompanyBean> picked = new ArrayList<>();
        // Each posted event appends to picked, so the list grows across both visits: index 0 is
        // the picker's choice and the last entry is the join from the search results.
        Observer<CompanyEvent> observer = e -> picked.add(e.getCompanyBean());
        LiveEventBus.get(CompanyEvent.SELECT_COMPANY, CompanyEvent.class).observeForever(observer);

        TJUserProviderImplWrap.getInstance().launchCompanyForResult(host(), new CompanyBean());
        UserCompanyActivity company = next(UserCompanyActivity.class);
        click(company, R.id.rl_company);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> columns = views(picker.getWindow().getDecorView(), ListView.class);
        // 项城市 comes after 淮阳区, which has no units: the second level must still be 项城市's
        ((ListView) columns.get(0)).performItemClick(null, 2, 2);
        ((ListView) columns.get(1)).performItemClick(null, 1, 1);
        // The confirm button is found by its text among every TextView in the dialog.
        for (View text : views(picker.getWindow().getDecorView(), TextView.class)) {
            if ("确定".contentEquals(((TextView) text).getText())) {
                text.performClick();
            }
        }
        assertEquals("项城市-项城市第一高级中学", ((TextView) company.findViewById(R.id.tv_subtitle)).getText().toString());
        // The toolbar's right text posts the selection; picked holds unit 202 and its type only
        // after this click.
        click(company, com.tj.tjbase.R.id.tjbase_toolbar_right_text);
        assertEquals(202, picked.get(0).getUnitId());
        assertEquals("机关企事业单位", picked.get(0).getUnitType());

        // the current unit comes back checked
        TJUserProviderImplWrap.getInstance().launchCompanyForResult(host(), picked.get(0));
        company = next(UserCompanyActivity.class);
        assertTrue(((CheckBox) company.findViewById(R.id.cb_company)).isChecked());
        click(company, R.id.ll_search);
        UserCompanySearchActivity search = next(UserCompanySearchActivity.class);
        type(search, R.id.edt_search_content, "人民");
        click(search, R.id.tv_search);
        SmartRefreshView results = search.findViewById(R.id.smart_refresh_layout);
        // Waits until the search reply fills exactly three rows before the list is laid out.
        waitFor(() -> results.getRecyclerView().getAdapter().getItemCount() == 3);
        View first = laidOut(results).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("川汇区-川汇区人民政府", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

        first.findViewById(R.id.tv_see).performClick();
        UserCompanyPersonActivity members = next(UserCompanyPersonActivity.class);
        SmartRefreshView memberList = members.findViewById(R.id.smart_refresh_layout);
        waitFor(() -> memberList.getRecyclerView().getAdapter().getItemCount() == 2);
        View person = laidOut(memberList).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("张*", ((TextView) person.findViewById(R.id.tv_name)).getText().toString());

        // Reuses the row view read before the members screen opened. Joining posts unit 101 and
        // finishes the search screen.
        first.findViewById(R.id.tv_join).performClick();
        assertEquals(101, picked.get(picked.size() - 1).getUnitId());
        assertTrue(search.isFinishing());
        // Removing the observer that observeForever registered stops it from collecting events in
        // later tests.
        LiveEventBus.get(CompanyEvent.SELECT_COMPANY, CompanyEvent.class).removeObserver(observer);
    }
}
