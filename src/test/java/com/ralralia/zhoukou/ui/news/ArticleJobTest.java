package com.ralralia.zhoukou.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.MediaSteps.login;

import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ralralia.zhoukou.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.tj.tjbase.bean.UserMessageEvent;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.function.history.HistoryDao;
import com.ralralia.zhoukou.ui.report.ReportActivity;
import com.tj.tjuser.bean.UserIntegralBean;
import com.tj.tjuser.UserIntegralActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import server.AppStart;
import server.MediaSteps;
import server.ServerTestBase;

/**
 * An article opened from a news row of the composite tab: its template page fed through the
 * bridge, history, comment count, like, collect, read aloud, font size, self-media subscribe,
 * vote, related content, share, and the points these earn in 我的积分.
 */
public class ArticleJobTest extends ServerTestBase {

    @Test
    public void articleFromNewsRow() {
        MainActivity main = AppStart.toMain();
        login(1);
        int before = server.state().member(1).get("totalScore").getAsInt();
        new HistoryDao().deleteAll();
        ViewPager columns = NewsSteps.columns(main);
        waitFor(() -> columns.getAdapter().getCount() > 0);
        AppStart.idle();
        RecyclerView rows = NewsSteps.list(NewsSteps.current(columns).getView());
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 3);
        NewsSteps.tapRow(rows, "城区新增三条公交线路，周一起运行");
        NewsDetailTemplateActivity detail = (NewsDetailTemplateActivity) AppStart.follow(main, 2000);

        // the article's theme 1 picks template 001; the page, once loaded, asks the bridge for it
        waitFor(() -> ReflectionHelpers.getField(detail, "web") != null);
        WebView web = ReflectionHelpers.getField(detail, "web");
        assertEquals("file:///android_asset/detail_news/001.html", shadowOf(web).getLastLoadedUrl());
        // (no browser engine here: the test tells the screen the page has loaded)
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        LinearLayout content = detail.findViewById(R.id.ll_content);
        assertTrue(content.getChildAt(0) == web);
        NewsDetailTemplateActivity.JSBridgeInterface page = (NewsDetailTemplateActivity.JSBridgeInterface) shadowOf(web).getJavascriptInterface("java");
        JsonObject body = com.google.gson.JsonParser.parseString(page.getBody()).getAsJsonObject();
        assertEquals("城区新增三条公交线路，周一起运行", body.get("title").getAsString());
        assertEquals("9101,9102", body.getAsJsonArray("commentList").get(0).getAsJsonObject().get("replyIds").getAsString());
        assertEquals(1, new HistoryDao().findAll().size());
        TextView comments = detail.findViewById(R.id.tv_comment_num);
        assertEquals(String.valueOf(body.get("commentTotal").getAsInt()), comments.getText().toString());

        // like: saved by the server, the page shows the new count
        page.onClickTop();
        waitFor(() -> "javascript:changedToTop()".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(1, server.state().add("top:5:1", 0));

        // collect
        detail.findViewById(R.id.collect_layout).findViewById(R.id.iv_collection).performClick();
        waitFor(() -> server.state().flag("collect:1:5:1"));

        // read aloud: title and text through the system's speech engine
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        detail.findViewById(R.id.iv_audio).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        AppStart.idle();
        // the body's text, without its markup
        assertEquals("新线路首末班时间与现有线路衔接，票价不变。", shadowOf(tts).getLastSpokenText());

        // font size: the menu's 字体大小, then 大
        detail.findViewById(R.id.iv_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ((android.view.View) NewsSteps.find(menu.getWindow().getDecorView(), "字体大小").getParent()).performClick();
        Dialog sizes = ShadowDialog.getLatestDialog();
        NewsSteps.find(sizes.getWindow().getDecorView(), "大").performClick();
        AppStart.idle();
        assertEquals("javascript:changeBodyFontSize('115')", shadowOf(web).getLastLoadedUrl());

        // the self-media account: subscribe
        page.subscribeWeMedia(1);
        waitFor(() -> "javascript:changeWeMediaSubscribeStatus('1')".equals(shadowOf(web).getLastLoadedUrl()));
        assertTrue(server.state().flag("subscribe:1:1"));

        // vote with a ballot: the answer goes back to the page
        page.submitVote("21", "211", "");
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:setVoteResult"));
        assertTrue(page.getVoteResult().contains("投票成功"));

        // share to WeChat: the share completes and the member gets the points for sharing
        int total = server.state().member(1).get("totalScore").getAsInt();
        page.onClickShareToWeiXin();
        AppStart.idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> server.state().member(1).get("totalScore").getAsInt() == total + 5);

        // 我的积分: reading (+2), the vote (+2) and the share (+5) each leave a record; the total adds them
        TJUserProviderImplWrap.getInstance().launchMyIntegral(detail);
        UserIntegralActivity integral = MediaSteps.next(detail, UserIntegralActivity.class);
        RecyclerView records = ((SmartRefreshView) integral.findViewById(R.id.srv_refresh)).getRecyclerView();
        waitFor(() -> records.getAdapter().getItemCount() > 0);
        List<String> recorded = new ArrayList<>();
        for (UserIntegralBean record : ((BaseQuickAdapter<UserIntegralBean, ?>) records.getAdapter()).getData().subList(0, 3)) {
            recorded.add(record.getContent() + " " + record.getScore());
        }
        assertEquals(Arrays.asList("分享 5", "投票 2", "阅读文章 2"), recorded);
        assertEquals(String.valueOf(before + 9), MediaSteps.text(integral, R.id.tv_total));

        // report: the report screen gets the article
        page.onClickReportContent();
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("城区新增三条公交线路，周一起运行", report.getStringExtra(ReportActivity.EXTRA_TITLE));

        // related content opens the other article
        page.onClickRelatedContent("2");
        Intent related = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewsDetailTemplateActivity.class.getName(), related.getComponent().getClassName());
        assertEquals(2, related.getIntExtra(NewsDetailTemplateActivity.EXTRA_CID, 0));

        // a login (from the comment box) refetches the article: its new page replaces the old one
        LiveEventBus.get(UserMessageEvent.REFRESH_USER_LOGIN_STATE).post(new UserMessageEvent(UserMessageEvent.REFRESH_USER_LOGIN_SUC));
        waitFor(() -> ReflectionHelpers.getField(detail, "web") != web);
        WebView reloaded = ReflectionHelpers.getField(detail, "web");
        shadowOf(reloaded).getWebViewClient().onPageFinished(reloaded, shadowOf(reloaded).getLastLoadedUrl());
        assertTrue(content.getChildAt(0) == reloaded);
    }
}
