/*
 * Starts the app to its main screen through AppStart and checks the order of the five pages, tab
 * switching, and an event with code 1000 that picks both a main tab and a column inside the
 * composite page. A second test logs in, opens the app again to get the points toast, then checks
 * that back leaves only on the second press.
 */
package com.ralralia.zhoukou.ui.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.composite.CompositeFragment;
import com.ralralia.zhoukou.ui.home.HomeListFragment;
import com.ralralia.zhoukou.zjg.ilife.ILifeFragment;
import com.ralralia.zhoukou.zjg.politicsservice2.PoliticsFragment;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.utils.even.EventBusUtil;
import com.tj.tjbase.utils.even.MainEventMessageBean;
import com.tj.tjuser.fragment.UserMineSimFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.AppStart;
import server.MediaSteps;
import server.ServerTestBase;

/**
 * The main screen's five tabs (composite selected at start), the tab event with code 1000, the
 * points for opening the app, and back twice to leave.
 */
public class MainJobTest extends ServerTestBase {

    /**
     * A login left by an earlier test class would spend the day's one scored open before the
     * points test opens the app.
     */
    @Before
    public void signedOut() {
        User.getInstance().setIsLogined(false);
    }

    @Test
    public void fiveTabsSwitchAndTheEventSelectsTabAndColumn() {
        MainActivity main = AppStart.toMain();
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        List<Class<?>> pages = Arrays.asList(PoliticsFragment.class, HomeListFragment.class,
                CompositeFragment.class, ILifeFragment.class, UserMineSimFragment.class);
        assertEquals(5, pager.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            // getItem asks the adapter for the fragment at a position, so this checks the
            // adapter's page order rather than the fragments attached.
            Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertTrue(page.getClass().getSimpleName(), pages.get(i).isInstance(page));
        }
        // Index 2 is the composite page, the one shown at start.
        assertEquals(2, pager.getCurrentItem());
        AppStart.tab(main, 0);
        assertEquals(0, pager.getCurrentItem());
        AppStart.tab(main, 4);
        assertEquals(4, pager.getCurrentItem());

        // the composite's columns have loaded: the event names the tab and one of them
        CompositeFragment composite = AppStart.page(main, CompositeFragment.class);
        TabLayout columns = composite.getView().findViewById(R.id.column_tab_layout);
        // Waits until there are more than two column tabs, so index 2 exists before its title is
        // read.
        waitFor(() -> columns.getTabCount() > 2);
        String third = columns.getTabAt(2).getText().toString();
        // The outer pager sits at 4 before the event, so ending at 2 proves the event moved it;
        // using the third column's title makes the column pager's expected index 2 as well.
        MainEventMessageBean event = new MainEventMessageBean(1000);
        event.setPosition(2);
        event.setChannelName(third);
        EventBusUtil.postEvent(event);
        AppStart.idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, ((ViewPager) composite.getView().findViewById(R.id.column_view_pager)).getCurrentItem());
    }

    @Test
    public void openingAddsPointsAndBackTwiceLeaves() {
        AppStart.toMain();
        MediaSteps.login(1);
        MainActivity main = (MainActivity) AppStart.follow(AppStart.launch(), 10_000);
        waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null);
        // The points toast uses a custom view, so its text is read from that view's tv_points and
        // not from the toast text.
        TextView points = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_points);
        assertEquals("+2", points.getText().toString());

        // The first back press only shows the hint and leaves the activity running; the second,
        // sent right after, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
