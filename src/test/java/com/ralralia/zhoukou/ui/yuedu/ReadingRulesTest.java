/*
 * Checks two reading screens through their views under Robolectric: the reading activity's list,
 * whose first three rows must hold seven column names split three, three and one, and the reader
 * home fragment, hosted in a bare activity, whose pager must move to the page an event names. Each
 * test waits or idles before asserting, since rows arrive and event handlers run after the call
 * that starts them.
 */
package com.ralralia.zhoukou.ui.yuedu;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.duzhe.DuZheVpHomeEventMessage;
import com.ralralia.zhoukou.ui.duzhe.DuZheVpHomeFragment;
import com.ralralia.zhoukou.ui.yuedu.activity.YueDuMainActivity;
import com.tj.tjbase.utils.even.EventBusUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.AppStart;
import server.MediaSteps;
import server.ServerTestBase;

/**
 * The rules reading rests on: every reading column shown, three to a row; the reader home's tabs
 * follow the events 1001 and 1002.
 */
public class ReadingRulesTest extends ServerTestBase {

    @Test
    public void readingColumnsGoThreeToARowAndTheLastRowKeepsTheRest() {
        YueDuMainActivity reading = Robolectric.buildActivity(YueDuMainActivity.class).setup().get();
        RecyclerView rows = reading.findViewById(R.id.base_recycler_view);
        // Seven columns at three to a row make 3 + 3 + 1, so exactly three rows; waiting for that
        // count keeps the reads below off an unfilled list.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        List<List<String>> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            shown.add(ReadingSteps.texts(MediaSteps.row(rows, i)));
        }
        assertEquals(Arrays.asList(
                Arrays.asList("经典诵读", "好书推荐", "亲子阅读"),
                Arrays.asList("诗词鉴赏", "名家散文", "书评"),
                Arrays.asList("少儿阅读")), shown);
    }

    @Test
    public void readerHomeTabsFollowTheEvents() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment's view at once, so the pager lookup below finds it.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DuZheVpHomeFragment()).commitNow();
        ViewPager pages = host.findViewById(R.id.vp_home_duzhe);
        assertEquals(0, pages.getCurrentItem());
        EventBusUtil.postEvent(new DuZheVpHomeEventMessage(DuZheVpHomeEventMessage.DU_ZHE_EVENT_2));
        // Idling runs the event's handling so the page has changed before it is checked; event 2
        // moves to page 1 and event 1 back to page 0.
        AppStart.idle();
        assertEquals(1, pages.getCurrentItem());
        EventBusUtil.postEvent(new DuZheVpHomeEventMessage(DuZheVpHomeEventMessage.DU_ZHE_EVENT_1));
        AppStart.idle();
        assertEquals(0, pages.getCurrentItem());
    }
}
