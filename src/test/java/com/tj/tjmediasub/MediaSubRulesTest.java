/*
 * Checks that MediaSubJsonParser returns an empty list or null for error, malformed or incomplete
 * answers. It then opens account 2's detail through the provider with member 1 logged in. It
 * checks that a single category hides the tab strip and that the introduction keeps the layout's
 * text.
 */
package com.tj.tjmediasub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.MediaSteps.login;
import static server.MediaSteps.next;
import static server.MediaSteps.text;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.tj.tjbase.route.tjmediasub.wrap.TJMediaSubProviderImplWrap;
import com.tj.tjmediasub.http.MediaSubJsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.ServerTestBase;

/**
 * The self-media parser's error branches; an account of one category shows no tabs and keeps the
 * layout's text when it has no introduction.
 */
public class MediaSubRulesTest extends ServerTestBase {

    @Test
    public void parserGivesEmptyOrNullOnBadAnswers() {
        // the detail screen counts the categories: never null
        assertTrue(MediaSubJsonParser.getSelfContentCategoryList("{\"suc\":0,\"message\":\"媒体号不存在\"}").isEmpty());
        assertNull(MediaSubJsonParser.getMediaSelfSubDetail("not json"));
        // An empty string gives an empty list, yet a successful answer with no list in its data
        // gives null, so callers must check both.
        assertTrue(MediaSubJsonParser.getListMediaNewest("").isEmpty());
        assertNull(MediaSubJsonParser.getListMediaNewest("{\"suc\":1,\"data\":{}}"));
        assertNull(MediaSubJsonParser.getChannelList("{\"suc\":0,\"message\":\"请先登录\"}"));
    }

    @Test
    public void oneCategoryHidesTheTabs() {
        login(1);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TJMediaSubProviderImplWrap.getInstance().launchMediaDetailActivity(host, 2);
        MediaDetailActivity detail = next(host, MediaDetailActivity.class);
        // Waits for the title first, so the header has loaded before the tab count and the
        // introduction are checked.
        waitFor(() -> "文旅频道".equals(text(detail, R.id.media_anthor_title)));
        TabLayout tabs = detail.findViewById(R.id.base_tablayout);
        waitFor(() -> tabs.getTabCount() == 1);
        // With one tab, the strip is GONE and takes no space in the layout.
        assertEquals(View.GONE, tabs.getVisibility());
        assertEquals("暂无简介", text(detail, R.id.tv_info));
    }
}
