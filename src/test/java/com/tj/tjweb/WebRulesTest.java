/*
 * Checks the pieces the web screens depend on, under Robolectric. WebJsonParser.getOuterLinkById
 * turns a server answer into an OutLinkBean, and WebUrlUtil.URLRequest splits a url's query into a
 * map. WebActivity's WebViewClient decides which urls stay in the WebView and which go out as
 * ACTION_VIEW intents. The browser tests build a real WebActivity and read its WebView, client and
 * started intents through Robolectric shadows.
 */
package com.tj.tjweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/**
 * The rules the web screens rest on: the outer link's parser and its error branches, the query of
 * a url, and which links the browser keeps and which it hands to the system.
 */
@RunWith(RobolectricTestRunner.class)
public class WebRulesTest {

    /**
     * The %s slot sits after the share url so a test can append an extra field or nothing; the
     * share url is under the key shareUlr, and the assertions show getShareUrl returns it.
     */
    private static final String LINK = "{\"suc\":1,\"message\":\"成功\",\"data\":{\"id\":301,\"title\":\"指南\","
            + "\"linkUrl\":\"http://h/web/guide.html\",\"contentType\":12,\"shareUlr\":\"http://h/s\"%s}}";

    @Test
    public void outerLinkParserKeepsNothingFromABrokenAnswer() {
        OutLinkBean link = WebJsonParser.getOuterLinkById(String.format(LINK, ",\"shareLogoUrl\":\"http://h/logo.png\""));
        assertEquals("指南", link.getTitle());
        assertEquals("http://h/web/guide.html", link.getLinkUrl());
        assertEquals("http://h/s", link.getShareUrl());
        assertEquals("http://h/logo.png", link.getShareLogoUrl());
        // a missing text is empty, not a failure
        assertEquals("", WebJsonParser.getOuterLinkById(String.format(LINK, "")).getShareLogoUrl());

        // Each answer must give a bean with a null url and title rather than null or a partly
        // filled bean. The cases are no text, empty text, text that is not JSON, suc 0, and a suc
        // 1 answer lacking contentType and shareUlr. The last case still has a title and link but
        // must keep neither.
        String[] broken = {null, "", "not json", "{\"suc\":0,\"message\":\"外链不存在\"}",
                "{\"suc\":1,\"data\":{\"id\":301,\"title\":\"指南\",\"linkUrl\":\"http://h/a\"}}"};
        for (String answer : broken) {
            OutLinkBean empty = WebJsonParser.getOuterLinkById(answer);
            // The answer is the assertion message, so a failure names the input that caused it.
            assertNull(answer, empty.getLinkUrl());
            assertNull(answer, empty.getTitle());
        }
    }

    @Test
    public void queryOfAUrl() {
        Map<String, String> query = WebUrlUtil.URLRequest(
                "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx1&package=2&flag&redirect_url=https%3A%2F%2Fpay.example%2Fback%3Fa%3D1#top");
        assertEquals("wx1", query.get("prepay_id"));
        assertEquals("", query.get("flag"));
        // values stay encoded for the caller to decode; the fragment is not part of the query
        assertEquals("https%3A%2F%2Fpay.example%2Fback%3Fa%3D1", query.get("redirect_url"));
        // The four keys are prepay_id, package, flag and redirect_url; "#top" does not end up in
        // any of them.
        assertEquals(4, query.size());
        assertTrue(WebUrlUtil.URLRequest("https://h/page.html").isEmpty());
        // Only the first '=' splits a pair, so "a=b=c" maps a to "b=c".
        assertEquals("b=c", WebUrlUtil.URLRequest("https://h/?a=b=c").get("a"));
    }

    @Test
    public void browserKeepsWebLinksAndHandsOtherSchemesToTheSystem() {
        WebActivity screen = Robolectric.buildActivity(WebActivity.class,
                new Intent().setData(Uri.parse("https://h/start.html"))).setup().get();
        WebView webView = screen.findViewById(R.id.webview);
        ShadowWebView web = shadowOf(webView);
        WebViewClient client = web.getWebViewClient();
        ShadowActivity activity = shadowOf(screen);

        // False leaves the https link to the WebView itself, and no intent may be started for it.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://h/next.html"));
        assertNull(activity.getNextStartedActivity());

        // getNextStartedActivity removes the intent it returns, so each pass sees only the intent
        // for its own url, which must carry that url unchanged.
        for (String url : new String[]{"weixin://wap/pay?prepayid=1", "alipays://platformapi/startApp", "tel:12345"}) {
            assertTrue(url, client.shouldOverrideUrlLoading(webView, url));
            Intent intent = activity.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
        }

        // WeChat's H5 pay page is loaded here, with the page it returns to as the Referer
        String pay = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx1&redirect_url=https%3A%2F%2Fpay.example%2Fback";
        assertTrue(client.shouldOverrideUrlLoading(webView, pay));
        assertEquals(pay, web.getLastLoadedUrl());
        assertEquals("https://pay.example/back", web.getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void browserWithoutALinkCloses() {
        // The intent carries no data, so the screen must finish during setup.
        WebActivity screen = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertTrue(screen.isFinishing());
    }
}
