/*
 * Opens reading screens from the main activity through ReadingSteps, passing
 * ServerTestBase::waitFor so the steps can wait for server answers. The service hall leads to the
 * 悦读 reading columns, one parent column's grid and one child column's list, which is identified by
 * its column id extra. The life tab's 读者 column is then checked through its reader home fragment:
 * the section titles in adapter order and a switch to the second tab. Last, the 读书 web column must
 * have loaded its page from the test server.
 */
package com.ralralia.zhoukou.ui.yuedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.duzhe.DuZheVpHomeFragment;
import com.ralralia.zhoukou.ui.duzhe.adapter.DuZheHomeListAdapter;
import com.ralralia.zhoukou.ui.duzhe.adapter.DuZheHomeListMulti;
import com.ralralia.zhoukou.ui.home.HomeColumnRainbowMoreActivity;
import com.ralralia.zhoukou.ui.yuedu.activity.YueDuMainActivity;
import com.ralralia.zhoukou.ui.yuedu.activity.YueDuSeListActivity;
import com.tj.tjbase.customview.SmartRefreshView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.AppStart;
import server.ServerTestBase;

/**
 * Reading: the 悦读 service's reading columns, a parent column's grid and a column's list; the
 * life tab's 读者 column (the reader home and its two tabs) and its web column.
 */
public class ReadingJobTest extends ServerTestBase {

    @Test
    public void readingColumnsReaderHomeAndWebPage() {
        MainActivity main = AppStart.toMain();
        Activity hall = ReadingSteps.hall(main, ServerTestBase::waitFor);
        Activity reading = ReadingSteps.openService(hall, "悦读", ServerTestBase::waitFor);
        assertTrue(reading instanceof YueDuMainActivity);
        RecyclerView rows = reading.findViewById(R.id.base_recycler_view);
        // The reading page's three column rows are loaded before a column is tapped.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);

        // the last column, in the last row, opens its children as a grid
        ReadingSteps.tap(reading, "少儿阅读", ServerTestBase::waitFor);
        Activity grid = AppStart.follow(reading, 1_000);
        assertTrue(grid instanceof YueDuSeListActivity);
        RecyclerView cells = grid.findViewById(R.id.base_recycler_view);
        // The grid's two child columns are loaded before one of them is tapped.
        waitFor(() -> cells.getAdapter().getItemCount() == 2);
        ReadingSteps.tap(grid, "科普读物", ServerTestBase::waitFor);
        Activity list = AppStart.follow(grid, 1_000);
        assertTrue(list instanceof HomeColumnRainbowMoreActivity);
        // The default 0 would show that the list was opened with no column id.
        assertEquals(5612, list.getIntent().getIntExtra("columnId", 0));
        // The list is checked by a title anywhere in its window, found through ReadingSteps.find.
        waitFor(() -> ReadingSteps.find(list.getWindow().getDecorView(), "亲子阅读周末") != null);

        // the life tab's 读者 column: the reader home, its sections, its second tab
        DuZheVpHomeFragment home = ReadingSteps.lifeColumn(main, "读者", DuZheVpHomeFragment.class, ServerTestBase::waitFor);
        TabLayout tabs = home.getView().findViewById(R.id.column_tab_layout);
        assertEquals("云上周口在线", tabs.getTabAt(0).getText().toString());
        RecyclerView sections = ((SmartRefreshView) home.getView().findViewById(R.id.srv_refresh)).getRecyclerView();
        // More than one row means the home's answer has arrived and the section rows are present.
        waitFor(() -> sections.getAdapter().getItemCount() > 1);
        List<String> titles = new ArrayList<>();
        // Only rows of the section type are kept, in adapter order, so the list compares the order
        // of the section titles.
        for (DuZheHomeListMulti row : ((DuZheHomeListAdapter) sections.getAdapter()).getData()) {
            if (row.getItemType() == DuZheHomeListMulti.ITEM_TYPE_DUZHE_SECTION) {
                titles.add(row.getSectionTitle());
            }
        }
        assertEquals(Arrays.asList("云上周口书香", "悦读成长", "云上周口大学", "云上周口视吧", "云上周口之声"), titles);
        tabs.getTabAt(1).select();
        AppStart.idle();
        // Selecting the second tab must move the home's ViewPager to page 1.
        assertEquals(1, ((ViewPager) home.getView().findViewById(R.id.vp_home_duzhe)).getCurrentItem());
        assertEquals("云上周口优选", tabs.getTabAt(1).getText().toString());

        // the web column shows its page
        WebDuZheFragment web = ReadingSteps.lifeColumn(main, "读书", WebDuZheFragment.class, ServerTestBase::waitFor);
        WebView page = web.getView().findViewById(R.id.wv_web);
        // The web column's WebView must have loaded the reading page from the test server.
        assertEquals(server.url() + "duzhe/read.html", shadowOf(page).getLastLoadedUrl());
    }
}
