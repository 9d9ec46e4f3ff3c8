package com.ralralia.zhoukou.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.MediaSteps.login;
import static server.MediaSteps.row;
import static server.ServicesSteps.started;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.find.api.FindServiceApi;
import com.ralralia.zhoukou.zjg.politicsservice2.PoliticsFragment;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.http.CallBack;
import com.tj.tjquestions.QAHomeActivity;
import com.tj.tjuser.UserLoginSimActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.AppStart;
import server.ServerTestBase;


/**
 * The services hall as a person reaches it (politics tab, the hall's "更多"): it lists the
 * member's saved services first, then the categories; a service opens by its type after its
 * detail comes back, a service that needs login sends a logged-out user to login, and "更多"
 * opens all services.
 */
public class AppFindServiceJobTest extends ServerTestBase {

    @Test
    public void hallListsTheMembersServicesAndOpensThem() {
        MainActivity main = AppStart.toMain();
        login(1);
        String[] saved = new String[1];
        // what the edit screen saves: 答疑解惑, 违章查询, 周口公交
        FindServiceApi.saveServiceOptional("[30,12,35]", new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                saved[0] = result;
            }
        });
        waitFor(() -> saved[0] != null);

        AppStart.tab(main, 0);
        RecyclerView politics = ((SmartRefreshView) AppStart.page(main, PoliticsFragment.class).getView()
                .findViewById(R.id.srv_refresh)).getRecyclerView();
        waitFor(() -> politics.getAdapter() != null && politics.getAdapter().getItemCount() == 4);
        row(politics, 2).findViewById(R.id.ll_more_politics).performClick();
        AppFindServiceListActivity hall = (AppFindServiceListActivity) AppStart.follow(main, 1000);

        View page = hall.getSupportFragmentManager().findFragmentById(R.id.fl_fragment).getView();
        waitFor(() -> page.findViewById(R.id.recyclerview) != null);
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // my services, the recommended banner, five categories
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        AppStart.idle();
        ViewPager buttons = row(list, 0).findViewById(R.id.viewpager_button);
        GridView mine = (GridView) buttons.getChildAt(0);
        String[] names = {"答疑解惑", "违章查询", "周口公交", "更多"};
        assertEquals(names.length, mine.getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) mine.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals("社保医保", ((TextView) row(list, 2).findViewById(R.id.tv_name)).getText().toString());

        // 答疑解惑 needs a member with a bound phone: the quizzes
        tap(mine, 0);
        assertEquals(QAHomeActivity.class.getName(), started(hall).getComponent().getClassName());
        // 周口公交 is a WeChat mini program, and there is no WeChat here
        tap(mine, 2);
        waitFor(() -> "请安装微信客户端！".equals(ShadowToast.getTextOfLatestToast()));
        // 更多: all services, at the first category
        tap(mine, 3);
        waitFor(() -> hall.getSupportFragmentManager().findFragmentByTag("PoliticsMoreDialogFragment") != null);

        // signed out, 答疑解惑 asks for login
        User.getInstance().setIsLogined(false);
        tap(mine, 0);
        assertEquals(UserLoginSimActivity.class.getName(), started(hall).getComponent().getClassName());
    }

    private static void tap(GridView grid, int position) {
        assertTrue(grid.performItemClick(grid.getChildAt(position), position, position));
    }
}
