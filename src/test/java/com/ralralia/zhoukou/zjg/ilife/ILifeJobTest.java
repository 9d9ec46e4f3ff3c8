/*
 * Walks the life tab of the main screen from start-up, checking that each part opens the right
 * screen. The test switches to tab 3, waits for six channel tabs, then clicks the banner page, the
 * two service pictures, a row of the resumed first channel page and a cell of the 政企 grid, reading
 * each started intent. Intents come off Robolectric's started-activity queue in order, so a check
 * reads the intent of the click just before it.
 */
package com.ralralia.zhoukou.zjg.ilife;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.MediaSteps.row;
import static server.MediaSteps.text;
import static server.ServicesSteps.currentPage;
import static server.ServicesSteps.started;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.composite.MultipleThreeColumnFragment;
import com.ralralia.zhoukou.ui.home.HomeColumnRainbowMoreActivity;
import com.ralralia.zhoukou.ui.news.NewsDetailTemplateActivity;
import com.ralralia.zhoukou.ui.news.NewsRainbowPagingListFragment;
import com.ralralia.zhoukou.ui.parking.ParkingActivity;
import com.ralralia.zhoukou.ui.payment.activity.PaymentMainActivity;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;

import server.AppStart;
import server.ServerTestBase;


/**
 * The life tab from the start: its banner opens its content, its service pictures their
 * services, and its channel pager lists each channel's column, whose rows open their contents, or
 * (政企) the column's sub-columns, which open their lists.
 */
public class ILifeJobTest extends ServerTestBase {

    @Test
    public void lifeTabLoadsAndOpensItsContents() {
        MainActivity main = AppStart.toMain();
        AppStart.tab(main, 3);
        ILifeFragment page = AppStart.page(main, ILifeFragment.class);
        TabLayout tabs = page.getView().findViewById(R.id.tab_layout_life);
        // Channel tabs arrive after loading, so their names are read only once all six are there.
        waitFor(() -> tabs.getTabCount() == 6);
        assertEquals("头条", tabs.getTabAt(0).getText().toString());
        assertEquals("本地", tabs.getTabAt(1).getText().toString());

        // the banner: the first focus content
        BannerViewPager<?> banner = page.getView().findViewById(R.id.banner);
        currentPage(banner).performClick();
        Intent content = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailTemplateActivity.class.getName(), content.getComponent().getClassName());

        // the service pictures: 生活缴费, 停车
        page.getView().findViewById(R.id.iv_img1).performClick();
        assertEquals(PaymentMainActivity.class.getName(), started(main).getComponent().getClassName());
        page.getView().findViewById(R.id.iv_img2).performClick();
        assertEquals(ParkingActivity.class.getName(), started(main).getComponent().getClassName());

        // the first channel's column, and a row of it
        NewsRainbowPagingListFragment column = null;
        // The loop keeps the last resumed list page among the tab's child fragments; if none is
        // resumed, column stays null and getRecyclerView throws.
        for (Fragment fragment : page.getChildFragmentManager().getFragments()) {
            if (fragment instanceof NewsRainbowPagingListFragment && fragment.isResumed()) {
                column = (NewsRainbowPagingListFragment) fragment;
            }
        }
        RecyclerView rows = column.getRecyclerView();
        // The adapter can be attached late, so its presence is checked before its count; more than
        // five rows guarantees that row 2 exists.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 5);
        View row = row(rows, 2);
        row.performClick();
        assertEquals(NewsDetailTemplateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // 政企: its sub-columns in three columns; a tap opens that column's list
        tabs.getTabAt(2).select();
        // Idling lets the pager resume the selected channel's page before the loop looks for it.
        AppStart.idle();
        RecyclerView grid = null;
        for (Fragment fragment : page.getChildFragmentManager().getFragments()) {
            if (fragment instanceof MultipleThreeColumnFragment && fragment.isResumed()) {
                grid = fragment.getView().findViewById(R.id.loadmore_recycler_view);
            }
        }
        RecyclerView cells = grid;
        waitFor(() -> cells.getAdapter().getItemCount() == 3);
        assertEquals("访谈", text(row(cells, 0), R.id.tv_name));
        // The cell is tapped with touch events sent to the grid, not with performClick on the
        // cell.
        tapAt(cells, row(cells, 0));
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeColumnRainbowMoreActivity.class.getName(), list.getComponent().getClassName());
        // The default 0 differs from 32, so a missing columnId fails the check.
        assertEquals(32, list.getIntExtra("columnId", 0));
    }

    /**
     * A finger's tap on the list at the view's middle.
     */
    private static void tapAt(RecyclerView list, View view) {
        // Row bounds are relative to the list, so the centre is in the list's own coordinates: a
        // cell at left 0 with width 360 gives x = 180; the float division keeps half pixels for
        // odd widths.
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share the down time, so the up closes the same gesture 50 ms after it began.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the work the tap posts before the caller reads the started intent.
        AppStart.idle();
    }
}
