/*
 * Unit-tests VideoParse's JSON parsers directly on hand-written strings, with no server involved.
 * Each case feeds an answer with a missing field, an alternate key or broken text, and checks what
 * the parser keeps and what it defaults. The row() helper builds one column row, so a test only
 * spells out the fields that matter to it.
 */
package com.tj.tjvideo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjvideo.bean.ChannelInfoBean;
import com.tj.tjvideo.bean.ListChannelBean;
import com.tj.tjvideo.bean.VideoColumnPageData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The rules of VideoParse the video screens rest on: what a list row becomes, and what each parser
 * keeps when the answer is empty, partial or broken.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoParseTest {

    /**
     * Builds one row of content type 9 whose contentId is id + 100, with fixed status, style and
     * duration. For example, row(3, ",'imgUrl':'c3'") gives id 3, contentId 103 and title "t3",
     * with the extra fields inserted before the closing brace.
     */
    private static String row(int id, String extra) {
        return "{'contentType':9,'id':" + id + ",'contentId':" + (id + 100) + ",'title':'t" + id
                + "','status':1,'sourceType':0,'style':'1_9_0','duration':'00:10'" + extra + "}";
    }

    @Test
    public void columnRowsBecomeVideoBeansWithTheirPlayUrlAndShape() {
        // Five rows; the fourth has no id, so row 5 after it is never reached.
        String answer = "{'suc':1,'data':{'contentList':["
                + row(1, ",'shareUlr':'old','imgList':[{'url':'','bigUrl':'big'},{'url':'','bigUrl':''}],"
                + "'playInfo':{'playUrl':'p1','videoWidth':720,'videoHeight':1280}") + ","
                + row(2, ",'shareUrl':'new','shareUlr':'old','imgUrl':'cover',"
                + "'playInfo':{'playUrl':'p2','videoWidth':1080,'videoHeight':1080}") + ","
                + row(3, ",'imgUrl':'c3'") + ","
                + "{'contentType':9,'title':'no id'}," + row(5, "") + "]}}";
        List<RainbowBean> rows = VideoParse.getColumnRainbowData(answer);

        // a row without its id ends the list: the rows before it stay
        assertEquals(3, rows.size());
        RainbowVideoBean first = (RainbowVideoBean) rows.get(0);
        // 720x1280 is taller than wide, so the row is vertical; with only shareUlr present, that
        // value is kept. Each imgList entry contributes its bigUrl, empty ones included.
        assertEquals("p1", first.getPlayUrl());
        assertTrue(first.isVerticalVideo());
        assertEquals("old", first.getShareUlr());
        assertEquals(Arrays.asList("big", ""), first.getImgList());
        RainbowVideoBean second = (RainbowVideoBean) rows.get(1);
        // 1080x1080 is square and not counted as vertical; when both keys are present shareUrl
        // wins over shareUlr, and a lone imgUrl becomes a one-item list.
        assertFalse(second.isVerticalVideo());
        assertEquals("new", second.getShareUlr());
        assertEquals(Arrays.asList("cover"), second.getImgList());
        // A row with no playInfo gets an empty play URL, and a missing comment count becomes "0".
        assertEquals("", ((RainbowVideoBean) rows.get(2)).getPlayUrl());
        assertEquals("0", rows.get(2).getCommentNum());
    }

    @Test
    public void channelParsersKeepWhatParsedBeforeAFault() {
        // channel info is all or nothing: without commentCount nothing is set
        ChannelInfoBean info = VideoParse.getChannelInfo("{'id':1,'name':'综合','streamList':"
                + "[{'displayName':'高清','isdefault':true,'streamURL':'s'}]}");
        assertNull(info.getName());
        assertNull(info.getStreamList());
        // the channel list: a broken radio channel leaves the TV channels
        ListChannelBean channels = VideoParse.listChannel("{'videoList':[{'id':1,'name':'综合'}],"
                + "'audioList':[{'name':'广播'}]}");
        assertEquals("综合", channels.getVideoList().get(0).getName());
        // An empty answer gives null, while valid JSON with no list gives an empty list.
        assertNull(VideoParse.getEssenceChannel(""));
        assertEquals(0, VideoParse.getEssenceChannel("{'data':{}}").size());
    }

    @Test
    public void relatedVideosDefaultAMissingIdAndAlwaysAnswerAPage() {
        // total is read from data; a row with no id gets 0 while its contentId 5 is kept.
        VideoColumnPageData page = VideoParse.getRelatedVideoBean("{'data':{'shareURL':'u','total':7,"
                + "'contentList':[{'contentId':5,'title':'a','duration':'1:00','playCount':3}]}}");
        assertEquals(7, page.getTotal());
        assertEquals(0, page.getRelatedVideoBeans().get(0).getId());
        assertEquals(5, page.getRelatedVideoBeans().get(0).getContentId());
        // Unparseable text still yields a page, with an empty share URL and an empty list rather
        // than null.
        VideoColumnPageData broken = VideoParse.getRelatedVideoBean("not json");
        assertEquals("", broken.getShareURL());
        assertEquals(0, broken.getRelatedVideoBeans().size());
    }
}
