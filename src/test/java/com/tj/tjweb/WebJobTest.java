/*
 * Drives the four web activities and the web fragment through the provider, with member 1 logged
 * in through the User singleton. loaded() replays the WebView client callbacks that a real page
 * load would fire. handedToPage() unpacks the JSON the app passes to a page function as a
 * javascript: URL. fetch() downloads the served page, so the test can read its title or check that
 * it defines the functions the app calls. Bridge objects are taken from the shadow by the name
 * "java" and called directly.
 */
package com.tj.tjweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.common.Config;
import com.tj.tjbase.route.tjweb.wrap.TJWebProviderImplWrap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.ServerTestBase;

/**
 * The web screens as the program reaches them, through TJWebProviderImplWrap, against the
 * server stand-in. Robolectric's WebView runs no JavaScript: the tests play the page's part, calling
 * the bridge "java" as the served pages do and reading what the app loads into the WebView.
 */
public class WebJobTest extends ServerTestBase {

    /**
     * Launch context for every test; started() reads the Intents it records, and tearDown logs the
     * user out against it.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // Fills the User singleton that the bridges read; userId, name, phone and gender reappear
        // in the JSON handed to pages.
        User user = User.getInstance();
        user.setUserId(1);
        user.setUsername("周口用户");
        user.setPhone("13800000001");
        user.setGender("1");
        user.setIsLogined(true);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Logging out resets the shared User, so the next test starts from the state setUp gives
        // it.
        User.logout(host);
    }

    private <T extends Activity> T started(Class<T> screen) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(com.tj.tjbase.R.id.tjbase_toolbar_title)).getText().toString();
    }

    /** The page as the WebView would fetch it. */
    private static String fetch(String url) throws Exception {
        // readAllBytes needs Java 9 or later; the body is decoded as UTF-8 so the page's Chinese
        // title survives.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** What the WebView tells its client when the page it was last given has loaded. */
    private static void loaded(WebView webView) {
        // Fires onPageStarted, progress 100 and onPageFinished in the order a real load would, for
        // the last URL given to the WebView. It throws if the activity set no client.
        String url = shadowOf(webView).getLastLoadedUrl();
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    /** The JSON the app hands to the page's function, from "javascript:function('json')". */
    private static JsonObject handedToPage(ShadowWebView web, String function) {
        // The JSON starts after "javascript:" (11 chars), the function name and "('" (2 chars),
        // and the last 2 chars "')" are dropped. For getUserInfo that is 11 + 11 + 2 = 24
        // characters skipped.
        String script = web.getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:" + function + "('"));
        return JsonParser.parseString(script.substring(function.length() + 13, script.length() - 2)).getAsJsonObject();
    }

    @Test
    public void browserLoadsThePageShowsItsTitleSharesItAndHandsTheUserToIt() throws Exception {
        String url = server.url() + "web/guide.html";
        TJWebProviderImplWrap.getInstance().launchWeb(host, url);
        WebActivity screen = started(WebActivity.class);
        WebView webView = screen.findViewById(R.id.webview);
        ShadowWebView web = shadowOf(webView);
        // The browser loads the given URL unchanged.
        assertEquals(url, web.getLastLoadedUrl());

        String page = fetch(url);
        // 7 is the length of "<title>"; the title text runs up to "</title>".
        String pageTitle = page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>"));
        loaded(webView);
        // The title comes only from the chrome client's onReceivedTitle, which the test calls
        // itself.
        web.getWebChromeClient().onReceivedTitle(webView, pageTitle);
        assertEquals("周口市民服务指南", title(screen));

        screen.findViewById(com.tj.tjbase.R.id.tjbase_toolbar_right_img).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the page asks for the user: window.java.getUserInfo(), answered through its getUserInfo(json)
        assertTrue(page.contains("window.java.getUserInfo()"));
        ((WebActivity.JSBridgeInterface) web.getJavascriptInterface("java")).getUserInfo();
        JsonObject user = handedToPage(web, "getUserInfo");
        assertEquals(1, user.get("userId").getAsInt());
        assertEquals("周口用户", user.get("userName").getAsString());
        assertEquals("13800000001", user.get("userPhone").getAsString());
        // The gender string "1" is handed to the page as the number 1.
        assertEquals(1, user.get("userSex").getAsInt());

        // a page of another site that the user goes on to gets nothing
        webView.loadUrl("https://other.example/");
        // After a load on another site, calling getUserInfo loads no javascript: answer, so the
        // last URL stays that site.
        loaded(webView);
        ((WebActivity.JSBridgeInterface) web.getJavascriptInterface("java")).getUserInfo();
        assertEquals("https://other.example/", web.getLastLoadedUrl());
    }

    @Test
    public void richTextBoxHandsTitleAndTextToItsPage() throws Exception {
        TJWebProviderImplWrap.getInstance().launchWebBox(host, "活动说明", "<p>报名截止 6 月 30 日</p>");
        WebBoxActivity screen = started(WebBoxActivity.class);
        WebView webView = screen.findViewById(R.id.webview);
        ShadowWebView web = shadowOf(webView);
        // The box first loads its own page URL; its title and body come from the Intent, not from
        // the URL.
        assertEquals(WebBoxActivity.web_box_uri, web.getLastLoadedUrl());
        // The packaged asset must define setBody and setTitle for the app's javascript: calls to
        // reach.
        try (InputStream in = screen.getAssets().open("video_description.html")) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("function setBody()") && page.contains("function setTitle()"));
        }

        loaded(webView);
        assertEquals("活动说明", title(screen));
        // the app tells the page to read its body and title; the page reads them through the bridge
        assertEquals("javascript:setTitle()", web.getLastLoadedUrl());
        WebBoxActivity.JSBridgeInterface bridge = (WebBoxActivity.JSBridgeInterface) web.getJavascriptInterface("java");
        // The bridge wraps the body as {"text": ...} and the title as {"title": ...}.
        assertEquals("<p>报名截止 6 月 30 日</p>", JsonParser.parseString(bridge.getBody()).getAsJsonObject().get("text").getAsString());
        assertEquals("活动说明", JsonParser.parseString(bridge.getTitle()).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void memorialPageGetsTheUserAndSharesThroughItsBridge() throws Exception {
        TJWebProviderImplWrap.getInstance().launchWebJiSao(host, Config.JI_SAO_URL, 7, "网上祭扫");
        JiSaoWebActivity screen = started(JiSaoWebActivity.class);
        WebView webView = screen.findViewById(R.id.webview);
        ShadowWebView web = shadowOf(webView);
        // The launched URL resolves to the server's jisao.html.
        assertEquals(server.url() + "jisao.html", web.getLastLoadedUrl());
        String page = fetch(web.getLastLoadedUrl());
        assertTrue(page.contains("function applicationCallbackUser(json)"));

        loaded(webView);
        // This page's user JSON uses the keys name and phone, unlike the browser's userName and
        // userPhone.
        JsonObject user = handedToPage(web, "applicationCallbackUser");
        assertEquals(1, user.get("userId").getAsInt());
        assertEquals("周口用户", user.get("name").getAsString());
        assertEquals("13800000001", user.get("phone").getAsString());

        // the page's share button, with storage granted as a person would
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // documentShare takes one JSON string with title, desc, url and logo, and opens the share
        // dialog; documentClose finishes the screen.
        JiSaoWebActivity.JSBridgeInterface bridge = (JiSaoWebActivity.JSBridgeInterface) web.getJavascriptInterface("java");
        bridge.documentShare("{\"title\":\"网上祭扫\",\"desc\":\"寄托哀思，文明祭扫\",\"url\":\"" + Config.JI_SAO_URL + "\",\"logo\":\"\"}");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        bridge.documentClose();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void outerLinkIsFetchedByIdShownAndShared() {
        // as the outer-link row 政务服务网上办 sends it: its row id and content id
        TJWebProviderImplWrap.getInstance().launchWebLinkActivity(host, 29, 0, 1029);
        WebLinkActivity screen = started(WebLinkActivity.class);
        ShadowWebView web = shadowOf((WebView) screen.findViewById(R.id.webview));
        waitFor(() -> web.getLastLoadedUrl() != null);
        // The row is fetched by id from the server, which answers with guide.html and its title.
        assertEquals(server.url() + "web/guide.html", web.getLastLoadedUrl());
        assertEquals("政务服务网上办", title(screen));
        screen.findViewById(com.tj.tjbase.R.id.tjbase_toolbar_right_img).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // in a special (fromFlag 1) the link is the content's id, not the item's
        TJWebProviderImplWrap.getInstance().launchWebLinkActivity(host, 88, 1, 1030);
        // With fromFlag 1, the content id 1030 is looked up instead of the row id, giving
        // pay.html.
        ShadowWebView special = shadowOf((WebView) started(WebLinkActivity.class).findViewById(R.id.webview));
        waitFor(() -> special.getLastLoadedUrl() != null);
        assertEquals(server.url() + "web/pay.html", special.getLastLoadedUrl());

        // an id the server doesn't know closes the screen
        TJWebProviderImplWrap.getInstance().launchWebLinkActivity(host, 0, 0, 999);
        WebLinkActivity missing = started(WebLinkActivity.class);
        waitFor(missing::isFinishing);
        // An id the server does not know finishes the screen before any URL is loaded.
        assertFalse(shadowOf((WebView) missing.findViewById(R.id.webview)).getLastLoadedUrl() != null);
    }

    @Test
    public void webFragmentLoadsItsUrl() {
        String url = server.url() + "web/notice.html";
        Fragment fragment = TJWebProviderImplWrap.getInstance().getWebFragment(host, url);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's view at once; its WebView is wv_web, not the
        // activities' webview.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(url, shadowOf((WebView) fragment.requireView().findViewById(R.id.wv_web)).getLastLoadedUrl());
    }
}
