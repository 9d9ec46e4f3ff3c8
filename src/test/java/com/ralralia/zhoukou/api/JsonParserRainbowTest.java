/*
 * Tests JsonParser's column home-page parsing against pages fetched over HTTP from the test
 * server. It covers the rows and their type-specific beans, the total, the template style, the
 * top, pinned and self-media lists, the find buttons and the tag groups. A second test feeds
 * empty, malformed and partial JSON and checks each parser's fallback value. A third checks that a
 * reading-club picture address is one the host really serves as a PNG.
 */
package com.ralralia.zhoukou.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralralia.zhoukou.ui.video.bean.TagVideoContentBean;
import com.tj.tjbase.TJBase;
import com.tj.tjbase.bean.HotDuZheList;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowLiveBean;
import com.tj.tjbase.rainbow.bean.RainbowQueationnaireBean;
import com.tj.tjbase.rainbow.bean.RainbowServicesBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import server.ServerTestBase;

/**
 * JsonParser's rainbow paths: each list it builds from a column's home-page data (from the server
 * stand-in), and its answers to empty, malformed and incomplete input.
 */
public class JsonParserRainbowTest extends ServerTestBase {

    /**
     * Fetches one page of a column with ten rows per page; pageNo starts at 0, so pageNo 2 is the
     * third page. The whole body is read as UTF-8, and getInputStream throws on an error status,
     * which fails the test.
     */
    private static String column(int column, int pageNo) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "v1/getColumnHomePageData?column="
                + column + "&pageNo=" + pageNo + "&pageSize=10").openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theListsOfAColumnPage() throws Exception {
        String first = column(1, 0);
        List<RainbowBean> rows = JsonParser.getColumnRainbowData(first);
        // A total of 31 at ten rows a page spans pageNo 0 to 3, which is why pageNo 3 is read
        // below and holds one last row.
        assertEquals(10, rows.size());
        assertEquals(31, JsonParser.getColumnRainbowListDataTotalNum(first));
        assertEquals("1_0_1", JsonParser.getTemplateStyle(first, "recommend"));
        assertEquals(3, JsonParser.getColumnHomePageRainbowDataForTop(first).size());
        assertEquals(1, JsonParser.getRainbowNewsList(first).get(0).getStickStatus());
        assertEquals(2, JsonParser.getColumnRainbowListRecommendMediaData(first).size());
        // a row without pictures has one empty picture; a video has its duration, address and shape
        assertEquals("", rows.get(0).getImgList().get(0));
        assertEquals(3, rows.get(2).getImgList().size());
        RainbowVideoBean video = (RainbowVideoBean) rows.get(4);
        assertEquals("01:05", video.getDuration());
        // The play address comes back prefixed with the server's base URL, so the expected value
        // is built from server.url().
        assertEquals(server.url() + "videos/5.mp4", video.getPlayUrl());
        assertFalse(video.isVerticalVideo());
        assertTrue(rows.get(5).isVerticalVideo());

        // pageNo 2 covers rows 21 to 30: index 2 is a live row, and indexes 5 and 6 are
        // questionnaires without and with the prize key.
        List<RainbowBean> third = JsonParser.getColumnRainbowData(column(1, 2));
        RainbowLiveBean live = (RainbowLiveBean) third.get(2);
        assertEquals("2", live.getState());
        assertEquals("2300", live.getJoinNum());
        // the prize flag is false when the key is absent
        assertFalse(((RainbowQueationnaireBean) third.get(5)).isHasPrize());
        assertTrue(((RainbowQueationnaireBean) third.get(6)).isHasPrize());
        RainbowServicesBean service = (RainbowServicesBean) JsonParser.getColumnRainbowData(column(1, 3)).get(0);
        assertEquals(TypeContent.SERVICES, service.getTypeContent());
        assertEquals("1", service.getServiceDetail().getEnctype());
        assertEquals(server.url() + "images/content_31_1.png", service.getImgServiceList().get(0));

        assertEquals(2, JsonParser.getAppFindButtonListTag(column(2, 0)).size());
        // Column 11 parses into tag groups, each pairing a tag with its own content list.
        List<TagVideoContentBean> tags = JsonParser.getChildList(column(11, 0));
        assertEquals("美食", tags.get(1).getTagVideoBean().getName());
        assertEquals(2, tags.get(1).getTagVideoContentList().size());
        // past the last page: no rows, the same total
        String past = column(2, 5);
        assertTrue(JsonParser.getColumnRainbowData(past).isEmpty());
        // Column 2 has 12 rows, two pages, so pageNo 5 is well past its end, yet the total is
        // still reported.
        assertEquals(12, JsonParser.getColumnRainbowListDataTotalNum(past));
    }

    @Test
    public void emptyMalformedAndIncompleteInput() {
        // Each parser keeps its own fallback: the row list is empty for an empty body, broken JSON
        // or data without contentList, the total is 0, the top list is null rather than empty, and
        // a missing style key reads as "".
        assertTrue(JsonParser.getColumnRainbowData("").isEmpty());
        assertTrue(JsonParser.getColumnRainbowData("{not json").isEmpty());
        assertTrue(JsonParser.getColumnRainbowData("{\"suc\":1,\"data\":{}}").isEmpty());
        assertEquals(0, JsonParser.getColumnRainbowListDataTotalNum("{\"suc\":1,\"data\":{}}"));
        assertNull(JsonParser.getColumnHomePageRainbowDataForTop(""));
        assertEquals("", JsonParser.getTemplateStyle("{\"suc\":1,\"data\":{\"templateStyle\":{}}}", "recommend"));
        // A refusal keeps suc 0, and the server's message field is exposed through getMsg.
        Result refused = JsonParser.getResult("{\"suc\":0,\"message\":\"栏目不存在\"}");
        assertEquals(0, refused.getSuc());
        assertEquals("栏目不存在", refused.getMsg());
        // Unparseable input yields the suc of a default-constructed Result, whatever that default
        // is.
        assertEquals(new Result().getSuc(), JsonParser.getResult("{not json").getSuc());
        // an item without a key it must have ends the list: the items before it are kept
        String item = "{\"contentType\":5,\"id\":%d,\"contentId\":1,\"title\":\"t\",\"publishTime\":\"\",\"startTime\":\"\","
                + "\"endTime\":\"\",\"status\":0,%s\"source\":\"\",\"stickStatus\":0,\"sourceType\":0,\"shareUrl\":\"\",\"imgList\":[],\"imgUrl\":\"\"}";
        // Items 1 and 3 carry style and item 2 lacks it, so parsing stops at item 2 and keeps only
        // id 1, not ids 1 and 3.
        String list = "{\"suc\":1,\"data\":{\"contentList\":[" + String.format(item, 1, "\"style\":\"1_5_0\",") + ","
                + String.format(item, 2, "") + "," + String.format(item, 3, "\"style\":\"1_5_0\",") + "]}}";
        List<RainbowBean> rows = JsonParser.getColumnRainbowData(list);
        assertEquals(1, rows.size());
        assertEquals(1, rows.get(0).getId());
    }

    @Test
    public void readingClubPicturesAreOnTheHost() throws Exception {
        // getHotDuZheList takes no argument; the second row's picture is expected to be the
        // configured host followed by a mipmap file path.
        List<HotDuZheList> lists = JsonParser.getHotDuZheList();
        String picture = lists.get(0).getRainbowBeanList().get(1).getImgList().get(0);
        assertEquals(TJBase.getInstance().getHost() + "mipmap-xxxhdpi/icon_dzsx_2.png", picture);
        // Opening the address checks that the host answers 200 with image/png, not only that the
        // string has the right shape.
        HttpURLConnection connection = (HttpURLConnection) new URL(picture).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertEquals("image/png", connection.getContentType());
    }
}
