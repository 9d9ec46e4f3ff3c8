/*
 * Shows a column page built on PagingListRefreshListFragment on a plain activity, and checks what
 * the paging base, the rainbow factory and the view holders do with the server's column data.
 * ColumnFragment supplies the request URL and body and parses each page into RainbowBean rows. It
 * gives each row its own view type, so the factory builds the holder from that row's type code and
 * item type. Before each test the TJ_APP route points at OpenedContent so row clicks are recorded;
 * afterwards the earlier provider class is registered again. pullUp drives paging with a real drag
 * past the end of the list.
 */
package com.tj.tjbase.rainbow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.ColumnTemplateStyleData;
import com.tj.tjbase.R;
import com.tj.tjbase.TJBase;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.bean.ServiceDetail;
import com.tj.tjbase.function.comment.CommentBean;
import com.tj.tjbase.pagingList.CommomResultList;
import com.tj.tjbase.pagingList.CommonResultBody;
import com.tj.tjbase.pagingList.PagingListRefreshListFragment;
import com.tj.tjbase.pagingList.PagingListViewInterface;
import com.tj.tjbase.rainbow.adapter.BaseRainbowPagingListAdapter;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowRecommendBean;
import com.tj.tjbase.rainbow.factory.RainbowContentTypeFactory;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;
import com.tj.tjbase.route.IBaseProvider;
import com.tj.tjbase.route.ProviderRoute;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjbase.route.tjapp.TJAppProvider;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ServerTestBase;

/**
 * The rendering half of the composite tab: a column from the server stand-in in a paged rainbow list; rows render by
 * their type code, open their content through TJAppProviderImplWrap, and the next page comes on
 * scrolling to the end.
 */
@Config(qualifiers = "w360dp-h4000dp")
public class RainbowColumnListTest extends ServerTestBase {

    /**
     * The app's column page (NewsRainbowTagPagingListFragment) in short: the first page starts with
     * the recommend banner when the column's template style asks for it; rows come from the factory.
     */
    public static class ColumnFragment extends PagingListRefreshListFragment {
        /**
         * Rows of all pages loaded so far, in order; the paging base fills it through
         * getViewListData, so its size goes 11, 21, 31, 32 in the paging test.
         */
        final List<RainbowBean> rows = new ArrayList<>();
        /**
         * Column id sent with every request; show() sets it before the fragment is added.
         */
        String column = "1";

        @Override
        protected int getContentViewId() {
            return R.layout.tjbase_fragment_paginglist_common_list;
        }

        @Override
        protected void initView() {
            // The first page is requested as soon as the view is built.
            reloadData();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The position serves as the view type, so onCreateViewHolder can find the row and let
            // the factory pick a holder from the row's own fields; no holder is reused for a
            // different position.
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RainbowBean bean = rows.get(viewType);
            return RainbowContentTypeFactory.getViewHolder(parent, bean.getTypeContent(), bean.getItemType());
        }

        /**
         * setAdapter comes before setItemData, so the holder already has its adapter when it fills
         * in the row.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((BaseRainbowViewHolder) holder).setAdapter(adapter);
            ((BaseRainbowViewHolder) holder).setItemData(rows.get(position));
        }

        @Override
        public Map<String, String> getRequestBodyMap() {
            Map<String, String> map = new HashMap<>();
            map.put("column", column);
            map.put("nodeCode", TJBase.getInstance().getNodeCode());
            return map;
        }

        @Override
        public String getRequestServerUrl() {
            // The URL is the TJBase host followed by the column home-page path.
            return TJBase.getInstance().getHost() + "v1/getColumnHomePageData";
        }

        @Override
        public List getViewListData() {
            return rows;
        }

        @Override
        public CommonResultBody<CommomResultList> getCommonResultBody(String json) {
            // Rows of this page, parsed from the answer's list.
            List<RainbowBean> list = JsonParser.getColumnRainbowData(json);
            // The banner goes in only on page 0 and only when the answer has top recommend data;
            // later pages carry rows alone.
            if (getPageNo() == 0 && JsonParser.getColumnHomePageRainbowDataForTop(json) != null) {
                try {
                    // The template style is parsed from data.templateStyle with the parser's Gson,
                    // and its recommend value goes into the banner bean.
                    ColumnTemplateStyleData style = JsonParser.gson.fromJson(
                            JsonParser.filterData(json).getJSONObject("templateStyle").toString(), ColumnTemplateStyleData.class);
                    RainbowRecommendBean recommend = new RainbowRecommendBean(0, 0, 0, 0, style.getRecommend());
                    recommend.setRecommendList(JsonParser.getColumnHomePageRainbowDataForTop(json));
                    // Inserting at index 0 makes the banner the first row, which is why the first
                    // page holds 11 rows for 10 list items.
                    list.add(0, recommend);
                } catch (Exception e) {
                    // A failure to read the template style becomes an AssertionError, so it fails
                    // the test.
                    throw new AssertionError(e);
                }
            }
            CommonResultBody<CommomResultList> body = new CommonResultBody<>();
            // setSuc and setTotal take strings, hence the "" + conversions.
            body.setSuc("" + JsonParser.getResult(json).getSuc());
            CommomResultList<RainbowBean> data = new CommomResultList<>();
            data.setList(list);
            // total is the column's full row count, not the size of this page.
            data.setTotal("" + JsonParser.getColumnRainbowListDataTotalNum(json));
            body.setData(data);
            return body;
        }

        @Override
        public RecyclerView.Adapter getAdapter(PagingListViewInterface pagingListViewInterface) {
            // The adapter is built once and kept in the base class's adapter field, which
            // onBindViewHolder also hands to each holder.
            if (adapter == null) {
                adapter = new BaseRainbowPagingListAdapter(pagingListViewInterface);
            }
            return adapter;
        }
    }

    /** Records what the rows ask the app to open. */
    public static class OpenedContent implements TJAppProvider {
        /**
         * Static, so clicks that reach this provider through ARouter's instance all land in one
         * list the test can read; nothing clears it, so assertions read its last element.
         */
        static final List<BaseContent> opened = new ArrayList<>();

        @Override
        public void handleOpenContent(Context context, BaseContent contentBean) {
            opened.add(contentBean);
        }

        /**
         * The other provider methods do nothing; only opening content is recorded.
         */
        @Override public void init(Context context) { }
        @Override public void handleImagesActivity(Context context, ArrayList<String> imageList, String current) { }
        @Override public void handleVideoPlayer(Context context, String playUrl, String title) { }
        @Override public void handleAppUpdate(Context context, boolean isShowToast) { }
        @Override public void handleSearch(Context context) { }
        @Override public void handleOpenCommentActivity(Context context, CommentBean commentBean) { }
        @Override public void handleOpenCommentPublish(Context context, CommentBean commentBean) { }
        @Override public void launchHomeColumnActivity(Context context, int columnId, String columnName) { }
        @Override public void handleServiceDetail(Context context, ServiceDetail serviceDetail) { }
        @Override public void handleServiceDetailById(Context context, int serviceId) { }
    }

    /**
     * Reads the text of a view inside a bound row; the row must already be laid out, or
     * findViewHolderForAdapterPosition returns null.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end, then a finger drags it further up. */
    private static void pullUp(RecyclerView list) {
        // Scrolls to the last row first, so the drag below begins at the end of the list, where
        // the refresh layout takes it as a load-more pull.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The refresh layout is the list's direct parent; touches go to it so that it sees the
        // drag.
        View refresh = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // The finger goes down in the middle of the width, 50 px above the bottom edge.
        int x = refresh.getWidth() / 2, y = refresh.getHeight() - 50;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 40 px each, 16 ms apart, take the finger 800 px up; idling after each
        // move lets the layout react between events.
        for (int i = 1; i <= 20; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The release lands 400 ms after the press, at 800 px above the start, where the last move
        // left the finger.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y - 800, 0));
        // Two seconds of looper time let the load-more work start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * The provider ARouter returned for TJ_APP before the test, kept so its class can be
     * registered again afterwards.
     */
    private Object appProvider;

    @Before
    public void recordWhatRowsOpen() {
        appProvider = ARouter.getInstance().build(RoutePath.TJ_APP).navigation();
        ProviderRoute.register(RoutePath.TJ_APP, OpenedContent.class);
        // Re-injecting makes TJAppProviderImplWrap resolve TJ_APP again, now bound to
        // OpenedContent.
        ARouter.getInstance().inject(TJAppProviderImplWrap.getInstance());
    }

    @After
    @SuppressWarnings("unchecked")
    public void restoreTheAppProvider() {
        if (appProvider != null) {
            ProviderRoute.register(RoutePath.TJ_APP, (Class<? extends IBaseProvider>) appProvider.getClass());
        }
        // The wrapper is re-injected after the registration so that it resolves the restored
        // class.
        ARouter.getInstance().inject(TJAppProviderImplWrap.getInstance());
    }

    private static ColumnFragment show(String column) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ColumnFragment fragment = new ColumnFragment();
        // The column is set before commitNow, since adding the fragment runs initView, which sends
        // the first request with this value.
        fragment.column = column;
        // commitNow adds the fragment at once, so its view exists when show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * A depth-first search for a visible TextView with exactly this text; a hidden TextView does
     * not count, so a notice matches only while it is on screen.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown()) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void emptyAndRefusedColumnsShowTheirNotice() {
        // Column 3 answers with no rows and shows the empty notice; column 99 is refused and shows
        // the retry notice.
        ColumnFragment empty = show("3");
        waitFor(() -> shows(empty.getView(), "暂无数据"));
        ColumnFragment refused = show("99");
        waitFor(() -> shows(refused.getView(), "服务器异常，点击重试"));
    }

    @Test
    public void columnRowsRenderByTypeOpenTheirContentAndPageOnScroll() {
        ColumnFragment fragment = show("1");
        // Eleven rows: the banner plus the first page of ten.
        waitFor(() -> fragment.rows.size() == 11);
        // Drains the main looper so the new rows are bound before holders are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.getRecyclerView();

        // the recommend banner over the focus pictures, then the column's rows in their styles
        assertEquals("RainbowViewHolder101", list.findViewHolderForAdapterPosition(0).getClass().getSimpleName());
        assertEquals("焦点：城市更新行动全面启动", text(list, 0, R.id.recommend_title));
        // Expected holder class for positions 1 to 10 in order; a class can recur, as
        // RainbowViewHolder152 does at positions 3 and 9.
        String[] holders = {"RainbowViewHolder150", "RainbowViewHolder151", "RainbowViewHolder152", "RainbowViewHolder153",
                "RainbowViewHolder190", "RainbowViewHolder191", "RainbowViewHolder1110", "RainbowViewHolder1111",
                "RainbowViewHolder152", "RainbowBigImgViewHolder"};
        for (int i = 0; i < holders.length; i++) {
            // i + 1 skips the banner at position 0.
            assertEquals(holders[i], list.findViewHolderForAdapterPosition(i + 1).getClass().getSimpleName());
        }
        assertEquals("城区新增三条公交线路，周一起运行", text(list, 1, R.id.tv_title));
        assertEquals("融媒体中心", text(list, 1, R.id.tv_source));
        assertEquals("2024-03-05 08:30:00", text(list, 1, R.id.tv_time));
        // The second list row shows its photo.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_photo).getVisibility());
        // Position 5 shows the audio length as minutes and seconds, such as "01:05".
        assertEquals("01:05", text(list, 5, R.id.tv_length));

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Clicking a row hands that very RainbowBean to handleOpenContent, and assertSame checks
        // it against the last recorded entry.
        assertSame(fragment.rows.get(2), OpenedContent.opened.get(OpenedContent.opened.size() - 1));

        // scrolling to the end loads the next page
        pullUp(list);
        // Ten more rows arrive; page 1 adds no banner.
        waitFor(() -> fragment.rows.size() == 21);
        // Position 11 is the first row of the second page.
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("RainbowLeftTextRightImgViewHolder", list.findViewHolderForAdapterPosition(11).getClass().getSimpleName());
        assertEquals("RainbowViewHolder185", list.findViewHolderForAdapterPosition(13).getClass().getSimpleName());
        // the last page (31 rows and the banner), then no more
        pullUp(list);
        waitFor(() -> fragment.rows.size() == 31);
        pullUp(list);
        // The fourth page adds one row, the column's last.
        waitFor(() -> fragment.rows.size() == 32);
        pullUp(list);
        // A further pull loads nothing; after a second of looper time the count is still 32.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(32, fragment.rows.size());
    }
}
