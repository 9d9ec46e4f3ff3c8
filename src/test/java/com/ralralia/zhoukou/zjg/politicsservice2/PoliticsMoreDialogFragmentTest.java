package com.ralralia.zhoukou.zjg.politicsservice2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static server.MediaSteps.row;
import static server.MediaSteps.text;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.find.AppFindServiceListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.AppStart;
import server.ServerTestBase;

/**
 * The all-services dialog keeps its category list and its grid in step: it opens at the category
 * it is given, a tapped category scrolls the grid to its heading, and the grid's first heading
 * marks its category; at a category it does not have, the grid stays at the top.
 */
public class PoliticsMoreDialogFragmentTest extends ServerTestBase {

    private static PoliticsMoreDialogFragment open(int cateId) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppFindServiceListActivity.showAllServices(activity, cateId);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("PoliticsMoreDialogFragment") != null);
        AppStart.idle();
        return (PoliticsMoreDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PoliticsMoreDialogFragment");
    }

    private static String selected(RecyclerView tags) {
        String name = null;
        for (int i = 0; i < tags.getAdapter().getItemCount(); i++) {
            if (row(tags, i).findViewById(R.id.tv_list).isSelected()) {
                assertNull("two categories marked", name);
                name = text(row(tags, i), R.id.tv_list);
            }
        }
        return name;
    }

    private static int firstVisible(RecyclerView grid) {
        return ((LinearLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void categoriesAndGridFollowEachOther() {
        PoliticsMoreDialogFragment dialog = open(3);
        RecyclerView tags = dialog.getView().findViewById(R.id.rv_tag_list);
        RecyclerView grid = dialog.getView().findViewById(R.id.rv_politics_services);
        // 社保医保 (2 services), 交通出行 (4), then 生活缴费's heading at 8
        assertEquals("生活缴费", selected(tags));
        assertEquals(8, firstVisible(grid));
        assertEquals("生活缴费", text(row(grid, 8), R.id.tv_section_name));

        // a tapped category: its heading at the top
        row(tags, 4).performClick();
        AppStart.idle();
        assertEquals("资讯服务", selected(tags));
        assertEquals("资讯服务", text(grid.getLayoutManager().findViewByPosition(firstVisible(grid)), R.id.tv_section_name));

        // the grid scrolled to a heading marks its category
        grid.scrollToPosition(3);
        AppStart.idle();
        assertEquals("交通出行", selected(tags));
    }

    @Test
    public void aCategoryItDoesNotHaveLeavesTheGridAtTheTop() {
        PoliticsMoreDialogFragment dialog = open(99);
        RecyclerView tags = dialog.getView().findViewById(R.id.rv_tag_list);
        RecyclerView grid = dialog.getView().findViewById(R.id.rv_politics_services);
        assertEquals(5, tags.getAdapter().getItemCount());
        assertEquals(0, firstVisible(grid));
        // the top heading marks its category
        assertEquals("社保医保", selected(tags));
    }
}
