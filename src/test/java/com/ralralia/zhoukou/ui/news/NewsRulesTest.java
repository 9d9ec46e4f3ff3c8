/*
 * Checks three news UI rules without going through the main screen. The detail activity is built
 * from an intent, the tag adapter is put in a bare horizontal RecyclerView, and
 * ColumnPagerAdapter.getItem is called directly. The column and bean helpers at the end set only
 * an id and name, or an id, a sub-column flag and a display style.
 */
package com.ralralia.zhoukou.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.bean.ColumnBean;
import com.ralralia.zhoukou.ui.composite.MultipleColumnFragment;
import com.ralralia.zhoukou.ui.composite.adapter.ColumnPagerAdapter;
import com.ralralia.zhoukou.ui.news.adapter.NewsTagAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.AppStart;
import server.ServerTestBase;

/**
 * The rules under the article and sub-column jobs: the article's template by its theme, the tag strip's one selected
 * tag, a composite column's page by its sub-columns and display style.
 */
public class NewsRulesTest extends ServerTestBase {

    @Test
    public void articleOfAnotherThemeTakesTemplate002() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailTemplateActivity.class);
        intent.putExtra(NewsDetailTemplateActivity.EXTRA_CID, 2);
        // Column id 2 and content id 1002 choose the article that the server answers with.
        intent.putExtra(NewsDetailTemplateActivity.EXTRA_COUNTID, 1002);
        NewsDetailTemplateActivity detail = Robolectric.buildActivity(NewsDetailTemplateActivity.class, intent).setup().get();
        // The WebView field is filled only after setup returns, so the test polls the private
        // field before reading it.
        waitFor(() -> ReflectionHelpers.getField(detail, "web") != null);
        WebView web = ReflectionHelpers.getField(detail, "web");
        // Robolectric's shadow records the last URL loaded, here the local asset page 002.html.
        assertEquals("file:///android_asset/detail_news/002.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void tappedTagIsTheOnlySelectedOne() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> tapped = new ArrayList<>();
        // Each tap's adapter position is recorded in tapped, so the list shows which positions the
        // adapter reported.
        NewsTagAdapter adapter = new NewsTagAdapter(host, tapped::add);
        adapter.setTagList(Arrays.asList(column(31, "评论"), column(32, "访谈"), column(33, "专题")));
        RecyclerView strip = new RecyclerView(host);
        strip.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(adapter);
        host.setContentView(strip);
        // The strip has to be laid out before view holders exist; without the idle, tag() would
        // find no holder and throw.
        AppStart.idle();
        // Before any tap, position 0 is the selected tag by default.
        assertTrue(tag(strip, 0).isSelected());

        NewsSteps.tapRow(strip, "专题");
        // Tapping "专题" reports position 2, and only that one.
        assertEquals(Arrays.asList(2), tapped);
        assertFalse(tag(strip, 0).isSelected());
        assertFalse(tag(strip, 1).isSelected());
        // The selection moves: the old tag at 0 is cleared and only position 2 stays selected.
        assertTrue(tag(strip, 2).isSelected());
    }

    @Test
    public void compositeColumnPageFollowsSubColumnsAndStyle() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ColumnPagerAdapter adapter = new ColumnPagerAdapter(host.getSupportFragmentManager(), host);
        // The five beans, each as (id, sub-columns, style): (1, no, 0), (3, yes, 0), (6, yes, 3),
        // (7, yes, 4) and (8, yes, 2).
        adapter.setTabColumns(Arrays.asList(bean(1, false, 0), bean(3, true, 0), bean(6, true, 3), bean(7, true, 4), bean(8, true, 2)));
        // With no sub-columns, the page is the rainbow paging list.
        assertTrue(adapter.getItem(0) instanceof NewsRainbowPagingListFragment);
        assertTrue(adapter.getItem(1) instanceof NewsSecondListFragment);
        // Style 3 with sub-columns gives the centred-tab page, and style 4 on the next line gives
        // the grid.
        assertTrue(adapter.getItem(2) instanceof NewsSecondMiddleListFragment);
        assertTrue(adapter.getItem(3) instanceof MultipleColumnFragment);
        // any other style of a column with sub-columns: the tag strip
        assertTrue(adapter.getItem(4) instanceof NewsSecondListFragment);
    }

    private static android.view.View tag(RecyclerView strip, int position) {
        // The holder exists only for a laid-out position; the selected state is read from its name
        // view, tv_name.
        return strip.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name);
    }

    private static Column column(int id, String name) {
        Column column = new Column();
        column.setId(id);
        column.setName(name);
        return column;
    }

    private static ColumnBean bean(int id, boolean subColumns, int style) {
        ColumnBean bean = new ColumnBean();
        bean.setColumnId(id);
        bean.setExistSubcolumn(subColumns);
        bean.setListDisplayStyle(style);
        return bean;
    }
}
