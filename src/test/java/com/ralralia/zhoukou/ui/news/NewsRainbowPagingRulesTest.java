/*
 * Runs server-shaped column JSON through the paging fragment's own response parser and checks the
 * rows and total that the parser builds. Each test gets its JSON either from the shared test
 * server, by a plain URL read, or from an inline string. It then hands the JSON to firstPage,
 * which logs the user out before parsing.
 */
package com.ralralia.zhoukou.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tj.tjbase.bean.User;
import com.tj.tjbase.pagingList.CommomResultList;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowItemMultiNewsBean;
import com.tj.tjbase.rainbow.bean.RainbowMediaRecommendBean;
import com.tj.tjbase.rainbow.bean.RainbowRecommendBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import server.ServerTestBase;

/**
 * A column page's first answer in the composite tab's list: the recommend banner first when the
 * template style asks for it and there are focus pictures, the self-media row sixth (or last),
 * and a total of at least one while the banner shows.
 */
public class NewsRainbowPagingRulesTest extends ServerTestBase {

    @SuppressWarnings("unchecked")
    private static CommomResultList<RainbowBean> firstPage(String json) {
        User.logout(RuntimeEnvironment.getApplication());
        // The fragment from newInstance(1) is never attached here: only its getCommonResultBody
        // parse is used, and getData gives the list and total built from the answer.
        return NewsRainbowPagingListFragment.newInstance(1).getCommonResultBody(json).getData();
    }

    private static String column(int column) throws Exception {
        // Asks the server for page 0 with a size of 10 for the given column; try-with-resources
        // closes the stream even when the read fails.
        try (InputStream in = new URL(server.url() + "v1/getColumnHomePageData?column=" + column + "&pageNo=0&pageSize=10").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void recommendAndSelfMediaRowsOfTheFirstPage() throws Exception {
        CommomResultList<RainbowBean> headlines = firstPage(column(1));
        List<RainbowBean> rows = headlines.getList();
        // Thirteen rows in all: the banner takes index 0, so the column's own rows begin at index
        // 1.
        assertEquals(13, rows.size());
        // The banner's three recommend entries come from the column's focus pictures.
        assertEquals(3, ((RainbowRecommendBean) rows.get(0)).getRecommendList().size());
        assertTrue(rows.get(1) instanceof RainbowItemMultiNewsBean);
        // The self-media row lands at index 7, after the banner and the first six column rows.
        assertTrue(rows.get(7) instanceof RainbowMediaRecommendBean);
        // The total stays a string ("31") as the result list carries it.
        assertEquals("31", headlines.getTotal());
        // the style says no banner: the column's rows alone
        List<RainbowBean> plain = firstPage(column(4)).getList();
        // Column 4 gives six rows with no banner in front of them.
        assertEquals(6, plain.size());
        assertTrue(plain.stream().noneMatch(row -> row instanceof RainbowRecommendBean));
    }

    @Test
    public void aBannerOnlyPageCountsOneAndTakesTheSelfMediaRowLast() {
        // An empty contentList with a total of 0. The JSON also has the banner switched on, one
        // focus picture and one self-media channel, so the banner and the media row are all the
        // page can hold.
        String json = "{\"suc\":1,\"data\":{\"contentList\":[],\"total\":0,"
                + "\"templateStyle\":{\"isDisplayRecommended\":true,\"recommend\":\"1_0_2\"},"
                + "\"focusList\":[{\"contentType\":5,\"id\":1,\"contentId\":1,\"title\":\"t\",\"publishTime\":\"\",\"startTime\":\"\","
                + "\"endTime\":\"\",\"status\":0,\"fromFlag\":0,\"style\":\"1_5_0\",\"source\":\"\",\"stickStatus\":0,\"sourceType\":0,\"shareUrl\":\"\","
                + "\"imgList\":[],\"imgUrl\":\"\"}],"
                + "\"recommendSelfMediaFreChannelList\":[{\"id\":1,\"name\":\"m\",\"lconImagePath\":\"\",\"isubscribe\":0}]}}";
        CommomResultList<RainbowBean> page = firstPage(json);
        // The total rises from 0 to "1" because the banner shows.
        assertEquals("1", page.getTotal());
        // Two rows: with no content rows, the self-media row falls in right after the banner,
        // which makes it last.
        assertEquals(2, page.getList().size());
        // The banner's item type is the template style's recommend value, taken unchanged.
        assertEquals("1_0_2", page.getList().get(0).getItemType());
        assertTrue(page.getList().get(1) instanceof RainbowMediaRecommendBean);
    }
}
