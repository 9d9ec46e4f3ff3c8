/*
 * Walks the main activity through each place the test visits where video lists appear, waiting on
 * adapters filled from the test server and picking tabs and rows by their text through VideoSteps.
 * The composite tab gives the video page and two featured lists, one by tag and one by section; a
 * section header opens a more list. The life tab's 政企 grid leads to a video column, its child
 * columns and one child's list. Each screen change is taken with AppStart.follow from the activity
 * that started it, so the chain of activities follows the order of the taps.
 */
package com.ralralia.zhoukou.ui.video;

import static com.ralralia.zhoukou.ui.video.VideoSteps.child;
import static com.ralralia.zhoukou.ui.video.VideoSteps.find;
import static com.ralralia.zhoukou.ui.video.VideoSteps.idle;
import static com.ralralia.zhoukou.ui.video.VideoSteps.row;
import static com.ralralia.zhoukou.ui.video.VideoSteps.selectTab;
import static com.ralralia.zhoukou.ui.video.VideoSteps.tabIndex;
import static com.ralralia.zhoukou.ui.video.VideoSteps.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.composite.CompositeFragment;
import com.ralralia.zhoukou.ui.composite.MultipleThreeColumnFragment;
import com.ralralia.zhoukou.ui.news.NewsRainbowPagingListFragment;
import com.ralralia.zhoukou.ui.video.activity.TemplateVideoDetailActivity;
import com.ralralia.zhoukou.ui.video.activity.VideoChildListActivity;
import com.ralralia.zhoukou.ui.video.activity.VideoHighListMoreActivity;
import com.ralralia.zhoukou.ui.video.fragment.VideoFragment;
import com.ralralia.zhoukou.ui.video.fragment.VideoHighListFragment;
import com.ralralia.zhoukou.ui.video.fragment.VideoHighListFragment2;
import com.ralralia.zhoukou.zjg.ilife.ILifeFragment;
import com.tj.tjbase.customview.SmartRefreshView;

import org.junit.Test;

import server.AppStart;
import server.ServerTestBase;

/**
 * The video lists where the app places them: the composite tab's video page (its column
 * tabs), featured videos by tag and by section with a section's more list, and the life tab's
 * 政企 grid leading to a video column's child columns and their list.
 */
public class VideoListsJobTest extends ServerTestBase {

    @Test
    public void videoPageFeaturedTagsSectionsMoreListAndChildLists() {
        MainActivity main = AppStart.toMain();
        CompositeFragment composite = AppStart.page(main, CompositeFragment.class);
        TabLayout columns = composite.getView().findViewById(R.id.column_tab_layout);
        // 视频专区 is waited for, although 视频 is selected first, because the later section step also
        // needs that tab.
        waitFor(() -> tabIndex(columns, "视频专区") >= 0);

        // the video page: its column tabs, the first column's list
        selectTab(columns, "视频");
        VideoFragment video = child(composite, VideoFragment.class);
        TabLayout videoTabs = video.getView().findViewById(R.id.column_tab_layout);
        // Three tabs must be present before tabs 1 and 2 are read; tab 0 is not checked.
        waitFor(() -> videoTabs.getTabCount() == 3);
        assertEquals("短视频", videoTabs.getTabAt(1).getText().toString());
        assertEquals("县区", videoTabs.getTabAt(2).getText().toString());
        RecyclerView news = child(video, NewsRainbowPagingListFragment.class).getRecyclerView();
        waitFor(() -> row(news, "周口港夜景延时") != null);

        // featured videos: the tags of column 11, the selected tag's videos; another tag
        selectTab(columns, "精选视频");
        VideoHighListFragment high = child(composite, VideoHighListFragment.class);
        RecyclerView tags = high.getView().findViewById(R.id.rv_tag);
        RecyclerView highRows = ((SmartRefreshView) high.getView().findViewById(R.id.srv_list)).getRecyclerView();
        // Both counts are waited for: the tags of column 11 and the videos of the tag selected at
        // first.
        waitFor(() -> tags.getAdapter().getItemCount() == 2 && highRows.getAdapter().getItemCount() == 2);
        assertNotNull(row(highRows, "城市影像：夜色中的新区"));
        // The first featured row has view type 2000, the type that follows each header in the
        // section list.
        assertEquals(2000, highRows.getAdapter().getItemViewType(0));
        row(tags, "美食").performClick();
        // Tapping the 美食 tag reloads the same list with that tag's three videos.
        waitFor(() -> highRows.getAdapter().getItemCount() == 3);
        row(highRows, "淮阳龙湖晨雾").performClick();
        Activity detail = AppStart.follow(main, 1000);
        assertTrue(detail instanceof TemplateVideoDetailActivity);

        // by section: a header, a wide video and the others per tag; a header opens its more list
        selectTab(columns, "视频专区");
        VideoHighListFragment2 sections = child(composite, VideoHighListFragment2.class);
        RecyclerView sectionRows = ((SmartRefreshView) sections.getView().findViewById(R.id.srv_list)).getRecyclerView();
        // Two sections give six rows, each in the order 4000, 2000, 3000; the loop compares them
        // position by position.
        waitFor(() -> sectionRows.getAdapter().getItemCount() == 6);
        int[] types = {4000, 2000, 3000, 4000, 2000, 3000};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], sectionRows.getAdapter().getItemViewType(i));
        }
        // The header row shows the tag's title, so row finds it by 美食 and a tap opens the more
        // list for that tag.
        row(sectionRows, "美食").performClick();
        VideoHighListMoreActivity more = (VideoHighListMoreActivity) AppStart.follow(main, 1000);
        assertEquals("美食", ((TextView) more.findViewById(R.id.tjbase_toolbar_title)).getText().toString());
        RecyclerView moreRows = ((SmartRefreshView) more.findViewById(R.id.srv_list)).getRecyclerView();
        waitFor(() -> moreRows.getAdapter().getItemCount() == 3);
        // The third row of the more list has view type 3000, unlike the first featured row.
        assertEquals(3000, moreRows.getAdapter().getItemViewType(2));

        // the life tab's 政企 grid: a video column with child columns, one child's list
        AppStart.tab(main, 3);
        ILifeFragment life = AppStart.page(main, ILifeFragment.class);
        TabLayout lifeTabs = life.getView().findViewById(R.id.tab_layout_life);
        waitFor(() -> tabIndex(lifeTabs, "政企") >= 0);
        selectTab(lifeTabs, "政企");
        // find returns the first RecyclerView in the grid fragment's view, searched depth first.
        RecyclerView grid = find(child(life, MultipleThreeColumnFragment.class).getView(), RecyclerView.class);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        // touch is used rather than performClick because this grid takes taps from touches; touch
        // sends them to the view's parent, so the row must be a direct child of the RecyclerView.
        touch(row(grid, "县区"));
        VideoChildListActivity county = (VideoChildListActivity) AppStart.follow(main, 1000);
        RecyclerView children = county.findViewById(R.id.base_recycler_view);
        waitFor(() -> children.getAdapter().getItemCount() == 2);
        row(children, "非遗视频").performClick();
        // The child column opens another VideoChildListActivity, so it is followed from county,
        // not from main.
        VideoChildListActivity heritage = (VideoChildListActivity) AppStart.follow(county, 1000);
        assertEquals("非遗视频", ((TextView) heritage.findViewById(R.id.title)).getText().toString());
        RecyclerView videos = heritage.findViewById(R.id.base_recycler_view);
        waitFor(() -> videos.getAdapter().getItemCount() == 2);
        row(videos, "郸城乡村路").performClick();
        assertTrue(AppStart.follow(heritage, 1000) instanceof TemplateVideoDetailActivity);
        // Runs the main looper's pending tasks after the detail screen is taken.
        idle();
    }
}
