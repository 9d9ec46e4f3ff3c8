package com.ralralia.zhoukou.ui.composite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.ColumnBean;
import com.ralralia.zhoukou.bean.ColumnEventMessageBean;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.news.NewsDetailTemplateActivity;
import com.ralralia.zhoukou.ui.news.NewsRainbowPagingListFragment;
import com.ralralia.zhoukou.ui.news.NewsSecondListFragment;
import com.ralralia.zhoukou.ui.video.activity.TemplateVideoDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.utils.even.EventBusUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.AppStart;
import server.ServerTestBase;

/**
 * The composite tab (selected at start) turns the channel list into column tabs; a column is
 * a paged rainbow list whose rows render by type and open their content; a column with
 * sub-columns is the sub-column page; the live icon selects the live column, and a column asked
 * for by name or id selects its tab (the first when there is none).
 */
@Config(qualifiers = "w360dp-h2000dp")
public class CompositeJobTest extends ServerTestBase {

    static Fragment page(ViewPager pager, int position) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    static String titles(TabLayout tabs) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(i == 0 ? "" : ",").append(tabs.getTabAt(i).getText());
        }
        return titles.toString();
    }

    @Test
    public void channelsBecomeTabsWhoseRowsOpenTheirContent() {
        User.logout(RuntimeEnvironment.getApplication());
        MainActivity main = AppStart.toMain();
        CompositeFragment composite = AppStart.page(main, CompositeFragment.class);
        TabLayout tabs = composite.getView().findViewById(R.id.column_tab_layout);
        ViewPager pager = composite.getView().findViewById(R.id.column_view_pager);
        waitFor(() -> tabs.getTabCount() == 7);
        assertEquals("头条,本地,专栏,直播,视频,精选视频,视频专区", titles(tabs));

        NewsRainbowPagingListFragment first = (NewsRainbowPagingListFragment) page(pager, 0);
        waitFor(() -> first.getItemCount() == 13);
        AppStart.idle();
        RecyclerView list = first.getRecyclerView();
        // the recommend banner first, the pinned news row next, the self-media row after five of the column's rows, those by their type
        assertEquals("RainbowViewHolder101", list.findViewHolderForAdapterPosition(0).getClass().getSimpleName());
        assertEquals("RainbowRecyclerMultiNewsViewHolder", list.findViewHolderForAdapterPosition(1).getClass().getSimpleName());
        assertEquals("NewsListMediaRecommendHolder", list.findViewHolderForAdapterPosition(7).getClass().getSimpleName());
        assertEquals("RainbowViewHolder150", list.findViewHolderForAdapterPosition(2).getClass().getSimpleName());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(NewsDetailTemplateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals(TemplateVideoDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the next page: ten more rows, no second banner or self-media row
        ((RefreshLayout) list.getParent()).autoLoadMore();
        waitFor(() -> first.getItemCount() == 23);
        // the last page's service row 公积金查询 opens its service's page
        for (int count : new int[]{33, 34}) {
            AppStart.run(1000);
            ((RefreshLayout) list.getParent()).autoLoadMore();
            waitFor(() -> first.getItemCount() == count);
        }
        list.scrollToPosition(33);
        AppStart.idle();
        list.findViewHolderForAdapterPosition(33).itemView.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        String service = shadowOf(main).getNextStartedActivity().toUri(0);
        assertTrue(service, service.contains("services/gongjijin.html"));

        tabs.getTabAt(2).select();
        AppStart.idle();
        assertTrue(page(pager, 2) instanceof NewsSecondListFragment);

        composite.getView().findViewById(R.id.iv_live).performClick();
        AppStart.idle();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(page(pager, 3) instanceof NewsRainbowPagingListFragment);
        // a column asked for by a name the tabs lack is the first tab; by its id, its own tab
        ColumnBean live = new ColumnBean();
        live.setColumnName("体育");
        EventBusUtil.postEvent(new ColumnEventMessageBean(1004, live));
        AppStart.idle();
        assertEquals(0, pager.getCurrentItem());
        live.setColumnId(6);
        EventBusUtil.postEvent(new ColumnEventMessageBean(1002, live));
        AppStart.idle();
        assertEquals(3, pager.getCurrentItem());
    }
}
