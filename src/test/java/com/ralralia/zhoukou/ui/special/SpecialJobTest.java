package com.ralralia.zhoukou.ui.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static server.MediaSteps.text;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.composite.CompositeFragment;
import com.ralralia.zhoukou.ui.news.NewsSteps;
import com.ralralia.zhoukou.ui.special.newtemplate.SpecialStyle001Fragment;
import com.ralralia.zhoukou.ui.special.newtemplate.SpecialStyle002Fragment;
import com.ralralia.zhoukou.ui.special.newtemplate.SpecialStyle003Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.AppStart;
import server.ServerTestBase;

/**
 * Specials opened from their rows (专栏 › 专题): the plain special with a tab per classify and
 * share, the three template specials, the video special and a classify's more list.
 */
public class SpecialJobTest extends ServerTestBase {

    private MainActivity main;
    private RecyclerView rows;

    private Activity open(String title) {
        NewsSteps.tapRow(rows, title);
        return AppStart.follow(main, 2000);
    }

    /**
     * Back out of the screen, its window with it (a template page's header lays itself out again
     * on every frame: a window left behind would keep the clock from ever running idle).
     */
    private static void close(Activity screen) {
        screen.finish();
        screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
    }

    private static Fragment template(Activity special) {
        AppStart.idle();
        return ((SpecialTabActivity) special).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void specialsFromTheirRows() {
        main = AppStart.toMain();
        ViewPager columns = NewsSteps.columns(main);
        waitFor(() -> columns.getAdapter().getCount() == 7);
        TabLayout tabs = AppStart.page(main, CompositeFragment.class).getView().findViewById(R.id.column_tab_layout);
        tabs.getTabAt(2).select();
        AppStart.idle();
        Fragment second = NewsSteps.current(columns);
        waitFor(() -> second.getView().findViewById(R.id.recyclerview) != null);
        NewsSteps.tapRow(second.getView().findViewById(R.id.recyclerview), "专题");
        ViewPager tagPages = second.getView().findViewById(R.id.viewpager);
        rows = NewsSteps.list(NewsSteps.current(tagPages).getView());
        waitFor(() -> NewsSteps.row(rows, "专题：两会进行时") != null);

        // the plain special: a tab per classify listing its contents; share
        SpecialTabActivity plain = (SpecialTabActivity) open("专题：两会进行时");
        waitFor(() -> "两会进行时".equals(text(plain, R.id.title)));
        TabLayout classifys = plain.findViewById(R.id.column_tab_layout);
        assertEquals(3, classifys.getTabCount());
        assertEquals("视频", classifys.getTabAt(1).getText().toString());
        ViewPager pages = plain.findViewById(R.id.column_view_pager);
        RecyclerView news = NewsSteps.list(NewsSteps.current(pages).getView());
        waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 5);
        plain.findViewById(R.id.title_share_image).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        close(plain);

        // template 001: the classifies as tags over their lists
        Activity first = open("专题：乡村振兴在周口");
        waitFor(() -> template(first) instanceof SpecialStyle001Fragment && "乡村振兴在周口".equals(text(first, R.id.txt_title)));
        RecyclerView tags001 = first.findViewById(R.id.fragment_tab);
        assertEquals(2, tags001.getAdapter().getItemCount());
        close(first);

        // template 002: a pager of the classifies' lists
        Activity second002 = open("专题：春季农事");
        waitFor(() -> template(second002) instanceof SpecialStyle002Fragment && "春季农事".equals(text(second002, R.id.txt_title)));
        ViewPager pager002 = second002.findViewById(R.id.view_pager);
        waitFor(() -> pager002.getAdapter().getCount() == 2);
        assertEquals(View.GONE, second002.findViewById(R.id.txt_summary).getVisibility());
        close(second002);

        // template 003: tabs over the classifies, each with its first rows and 更多 for the rest
        Activity third = open("专题：老街记忆");
        waitFor(() -> template(third) instanceof SpecialStyle003Fragment && "老街记忆".equals(text(third, R.id.txt_title)));
        TabLayout tabs003 = third.findViewById(R.id.fragment_tab);
        assertEquals(3, tabs003.getTabCount());
        RecyclerView classifys003 = third.findViewById(R.id.recycler_view);
        View more = NewsSteps.row(classifys003, "新面貌").findViewById(R.id.ll_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        SpecialMoreListActivity moreList = (SpecialMoreListActivity) AppStart.follow(third, 1000);
        RecyclerView all = NewsSteps.list(moreList.findViewById(R.id.more_fragment_container));
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 3);
        close(moreList);
        close(third);

        // the video special
        SpecialVideoActivity video = (SpecialVideoActivity) open("专题：文明城市创建");
        RecyclerView sections = video.findViewById(R.id.rv_list);
        waitFor(() -> NewsSteps.row(sections, "志愿服务") != null);
        assertNotNull(NewsSteps.row(sections, "街巷新貌"));
    }
}
