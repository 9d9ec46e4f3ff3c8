/*
 * Walks the composite tab of the real main screen against the test server and checks how three
 * sub-column pages appear and respond. The channel list is written into the server's state first,
 * so the pager comes up with five column pages. Tabs 2, 3 and 4 are then selected in turn. Each
 * page's content loads asynchronously, so every check first waits for its views or rows to appear.
 */
package com.ralralia.zhoukou.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.composite.CompositeFragment;
import com.ralralia.zhoukou.ui.composite.MultipleColumnFragment;
import com.ralralia.zhoukou.ui.home.HomeColumnRainbowMoreActivity;

import org.junit.Test;

import server.AppStart;
import server.ServerTestBase;

/**
 * Composite columns with sub-columns: the tag strip (专栏), the centred tabs (区县) and the
 * grid (导航), each by the column's display style.
 */
public class SubColumnJobTest extends ServerTestBase {

    @Test
    public void subColumnsByDisplayStyle() {
        // the guest's channels as column editing saved them
        server.state().setValue("channels:0", "1,2,3,9,7");
        // The channels are stored before toMain, so the main screen's first load already sees
        // them; the five ids match the count waited for next.
        MainActivity main = AppStart.toMain();
        ViewPager columns = NewsSteps.columns(main);
        waitFor(() -> columns.getAdapter().getCount() == 5);
        TabLayout tabs = AppStart.page(main, CompositeFragment.class).getView().findViewById(R.id.column_tab_layout);

        // 专栏: tag strip over the tags' lists
        tabs.getTabAt(2).select();
        AppStart.idle();
        // current() gets the fragment through the adapter's instantiateItem, which returns the
        // page the pager already holds.
        Fragment second = NewsSteps.current(columns);
        assertTrue(second instanceof NewsSecondListFragment);
        // The page's own views are inflated after selection, so the test waits for them before it
        // finds them by id.
        waitFor(() -> second.getView().findViewById(R.id.recyclerview) != null);
        RecyclerView tags = second.getView().findViewById(R.id.recyclerview);
        ViewPager tagPages = second.getView().findViewById(R.id.viewpager);
        assertEquals(3, tags.getAdapter().getItemCount());
        // The tag pager starts on the first tag; the list inside its page shows the known headline
        // once the answer has arrived.
        RecyclerView comments = NewsSteps.list(NewsSteps.current(tagPages).getView());
        waitFor(() -> NewsSteps.row(comments, "城区新增三条公交线路，周一起运行") != null);
        NewsSteps.tapRow(tags, "访谈");
        // Tapping "访谈", the second tag, moves the tag pager to page 1.
        assertEquals(1, tagPages.getCurrentItem());
        RecyclerView talks = NewsSteps.list(NewsSteps.current(tagPages).getView());
        waitFor(() -> NewsSteps.row(talks, "本地要闻第3条") != null);

        // 区县: centred tabs; a sub-column with its own sub-columns opens their tag strip
        tabs.getTabAt(3).select();
        AppStart.idle();
        Fragment middle = NewsSteps.current(columns);
        assertTrue(middle instanceof NewsSecondMiddleListFragment);
        waitFor(() -> middle.getView().findViewById(R.id.column_tab_layout) != null);
        TabLayout counties = middle.getView().findViewById(R.id.column_tab_layout);
        // Two county tabs, with "川汇区" first.
        assertEquals(2, counties.getTabCount());
        assertEquals("川汇区", counties.getTabAt(0).getText().toString());
        counties.getTabAt(1).select();
        AppStart.idle();
        // Selecting the second county reveals fl_container. The nested tag strip lives in the
        // middle page's child fragment manager, not in the activity's.
        assertEquals(View.VISIBLE, middle.getView().findViewById(R.id.fl_container).getVisibility());
        Fragment nested = middle.getChildFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(nested instanceof NewsSecondListFragment);
        waitFor(() -> nested.getView().findViewById(R.id.recyclerview) != null);
        RecyclerView nestedTags = nested.getView().findViewById(R.id.recyclerview);
        assertNotNull(NewsSteps.row(nestedTags, "专题"));

        // 导航: the sub-columns as a grid; a cell opens that column's list
        tabs.getTabAt(4).select();
        AppStart.idle();
        Fragment grid = NewsSteps.current(columns);
        assertTrue(grid instanceof MultipleColumnFragment);
        RecyclerView cells = NewsSteps.list(grid.getView());
        // The grid's three cells arrive after load.
        waitFor(() -> cells.getAdapter().getItemCount() == 3);
        // The grid cells take taps from touch events, so a real down and up is sent instead of
        // performClick.
        NewsSteps.touchRow(cells, "访谈");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeColumnRainbowMoreActivity.class.getName(), open.getComponent().getClassName());
        // The started activity is the column list for "访谈", passed as columnId 32.
        assertEquals(32, open.getIntExtra("columnId", 0));
    }
}
