package com.ralralia.zhoukou.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.find.AppFindServiceEditListActivity;
import com.ralralia.zhoukou.ui.home.adapter.HomeListAdapter;
import com.ralralia.zhoukou.ui.news.NewsDetailTemplateActivity;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjuser.UserLoginSimActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import server.AppStart;
import server.ServerTestBase;

/**
 * The home list tab: the banner of focus pictures, the service grid (a guest's preset, a
 * member's own services, "全部" to login or to the edit list) and the paged news, each opening
 * its screen.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class HomeListJobTest extends ServerTestBase {

    /** The row at this position once laid out, else null. */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The names of the service grid (the list's second row), "" while it is laid out. */
    private static String services(RecyclerView list) {
        View row = row(list, 1);
        RecyclerView grid = row == null ? null : row.findViewById(R.id.rv_container);
        StringBuilder names = new StringBuilder();
        for (int i = 0; grid != null && i < grid.getAdapter().getItemCount(); i++) {
            View button = row(grid, i);
            if (button == null) {
                return "";
            }
            names.append(i == 0 ? "" : ",").append(((TextView) button.findViewById(R.id.tv_name)).getText());
        }
        return names.toString();
    }

    /** The news rows (the list's third row), -1 while it is laid out. */
    private static int news(RecyclerView list) {
        View row = row(list, 2);
        return row == null ? -1 : ((RecyclerView) row.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    private static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** The grid's tap guard takes one tap in 1.5 s. */
    private static void tapLastService(RecyclerView list) throws InterruptedException {
        Thread.sleep(1600);
        RecyclerView grid = row(list, 1).findViewById(R.id.rv_container);
        row(grid, grid.getAdapter().getItemCount() - 1).performClick();
    }

    @Test
    public void bannerServicesAndPagedNewsOpenTheirScreens() throws InterruptedException {
        User.logout(RuntimeEnvironment.getApplication());
        MainActivity main = AppStart.toMain();
        AppStart.tab(main, 1);
        SmartRefreshView refresh = AppStart.page(main, HomeListFragment.class).getView().findViewById(R.id.srv_refresh);
        RecyclerView list = refresh.getRecyclerView();
        HomeListAdapter adapter = (HomeListAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 2 && adapter.hasHeaderLayout());

        ViewPager2 banner = (ViewPager2) ((ViewGroup) row(list, 0).findViewById(R.id.banner_view)).getChildAt(0);
        row((RecyclerView) banner.getChildAt(0), banner.getCurrentItem()).performClick();
        assertEquals(NewsDetailTemplateActivity.class.getName(), opened(main));

        assertEquals("社保查询,违章查询,电费缴纳,生活缴费,全部", services(list));
        tapLastService(list);

        // the news: ten rows, ten more on loading past the end; a row opens its article
        assertEquals(10, news(list));
        refresh.getSmartRefreshLayout().autoLoadMore();
        waitFor(() -> news(list) == 15);
        RecyclerView news = row(list, 2).findViewById(R.id.rv_list);
        row(news, 12).performClick();
        assertEquals(NewsDetailTemplateActivity.class.getName(), opened(main));

        // "全部" asked a guest to log in; a member edits the list, and the grid follows
        Activity login = AppStart.follow(main, 1000);
        assertEquals(UserLoginSimActivity.class, login.getClass());
        ((EditText) login.findViewById(com.tj.tjuser.R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(com.tj.tjuser.R.id.et_password)).setText("123456");
        login.findViewById(com.tj.tjuser.R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        tapLastService(list);
        AppFindServiceEditListActivity edit = (AppFindServiceEditListActivity) AppStart.follow(main, 1000);
        GridView mine = edit.findViewById(R.id.gv_mine);
        waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getCount() == 4);
        mine.getAdapter().getView(0, null, mine).findViewById(R.id.view_status).performClick();
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(() -> services(list).equals("违章查询,电费缴纳,生活缴费,全部"));
    }
}
