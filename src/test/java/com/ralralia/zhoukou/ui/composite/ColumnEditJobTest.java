/*
 * Opens the column editor from the composite page while signed out and drives it by hand: in edit
 * mode it drags one column, removes one and adds two, then saves with a second tap on edit. It
 * then checks that the composite tab strip and its pager follow the saved order. Reopening the
 * editor must show the saved lists, and a tap on one of my columns selects that tab. The tall
 * screen qualifier keeps every row of both lists laid out, so their view holders can be found.
 */
package com.ralralia.zhoukou.ui.composite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.composite.adapter.MyColumnAdapter;
import com.tj.tjbase.bean.User;
import com.tj.tjmediasub.fragment.MediaNewestListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import server.AppStart;
import server.ServerTestBase;

/**
 * The composite tab's edit button opens my and the other columns; a column is reordered,
 * removed and added, the save comes back as the tab strip; tapping one of mine selects its tab.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class ColumnEditJobTest extends ServerTestBase {

    /**
     * Lets pending work settle first, then joins the tv_name text at every adapter position, in
     * order.
     */
    private static String names(RecyclerView list) {
        AppStart.idle();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.append(i == 0 ? "" : ",").append(((TextView) row(list, i).findViewById(R.id.tv_name)).getText());
        }
        return names.toString();
    }

    private static View row(RecyclerView list, int position) {
        // Runs the main looper for 50 ms so a change just made is laid out;
        // findViewHolderForAdapterPosition returns null for a row that is not bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ColumnEditActivity edit(MainActivity main, CompositeFragment composite) {
        composite.getView().findViewById(R.id.btn_column_sub).performClick();
        return (ColumnEditActivity) AppStart.follow(main, 1000);
    }

    @Test
    public void editedColumnsAreTheTabStripAndATapSelectsOne() {
        User.logout(RuntimeEnvironment.getApplication());
        MainActivity main = AppStart.toMain();
        CompositeFragment composite = AppStart.page(main, CompositeFragment.class);
        TabLayout tabs = composite.getView().findViewById(R.id.column_tab_layout);
        ViewPager pager = composite.getView().findViewById(R.id.column_view_pager);
        // Seven tabs means the channel list has loaded.
        waitFor(() -> tabs.getTabCount() == 7);

        ColumnEditActivity edit = edit(main, composite);
        RecyclerView mine = edit.findViewById(R.id.rv_my);
        RecyclerView other = edit.findViewById(R.id.rv_other);
        waitFor(() -> other.getAdapter().getItemCount() == 5);
        assertEquals("头条,本地,专栏,直播,视频,精选视频,视频专区", names(mine));
        assertEquals("政务,文旅,媒体号,区县,导航", names(other));
        // the tab shown is the selected column
        assertEquals(edit.getResources().getColor(R.color.color_theme),
                ((TextView) row(mine, 0).findViewById(R.id.tv_name)).getCurrentTextColor());

        // In edit mode the drag from 3 to 2 swaps 专栏 and 直播; the tap on mine index 3, now 专栏,
        // sends it to the end of the others; a tap on other 0 adds 政务, then other 1 is 媒体号 because
        // 政务 has left.
        edit.findViewById(R.id.tv_edit).performClick();
        ((MyColumnAdapter) mine.getAdapter()).onMove(3, 2);
        row(mine, 3).performClick();
        row(other, 0).performClick();
        row(other, 1).performClick();
        assertEquals("头条,本地,直播,视频,精选视频,视频专区,政务,媒体号", names(mine));
        assertEquals("文旅,区县,导航,专栏", names(other));
        // The second tv_edit tap saves the lists and closes the editor.
        edit.findViewById(R.id.tv_edit).performClick();
        waitFor(edit::isFinishing);
        waitFor(() -> CompositeJobTest.titles(tabs).equals("头条,本地,直播,视频,精选视频,视频专区,政务,媒体号"));
        AppStart.idle();
        // Position 7 is 媒体号, added last, and its page is a MediaNewestListFragment.
        assertEquals(MediaNewestListFragment.class, CompositeJobTest.page(pager, 7).getClass());

        // what was saved comes back; a tap on one of mine selects its tab
        edit = edit(main, composite);
        RecyclerView saved = edit.findViewById(R.id.rv_my);
        RecyclerView rest = edit.findViewById(R.id.rv_other);
        // Four other columns shows that the saved lists have loaded.
        waitFor(() -> rest.getAdapter().getItemCount() == 4);
        assertEquals("头条,本地,直播,视频,精选视频,视频专区,政务,媒体号", names(saved));
        // Index 3 of the saved list is 视频, so the composite pager moves to 3.
        row(saved, 3).performClick();
        AppStart.idle();
        assertEquals(3, pager.getCurrentItem());
    }
}
