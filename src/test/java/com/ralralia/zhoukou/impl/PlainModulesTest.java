/*
 * Calls each module wrapper's launch method from one real activity and reads Robolectric's record
 * of started activities to see which screen was asked for. It then builds that screen from the
 * recorded intent and compares its toolbar title and the text showing what it received with the
 * expected values. The second test checks that the ad wrapper reports finish and never success.
 */
package com.ralralia.zhoukou.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.anchorshow.AnchorPullDetailActivity;
import com.ralralia.zhoukou.ui.anchorshow.AnchorPullHomeActivity;
import com.ralralia.zhoukou.ui.anchorshow.AnchorPushHomeActivity;
import com.ralralia.zhoukou.ui.integralshop.IntegralShopHomeActivity;
import com.ralralia.zhoukou.ui.integralshop.UserOrderActivity;
import com.ralralia.zhoukou.ui.report.ReportActivity;
import com.ralralia.zhoukou.ui.sharecard.NewsCardActivity;
import com.ralralia.zhoukou.ui.shake.ShakeListActivity;
import com.ralralia.zhoukou.ui.survey.SurveyListActivity;
import com.ralralia.zhoukou.ui.weather.WeatherActivity;
import com.tj.tjbase.bean.Ad;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.route.tjad.wrap.ICallBack;
import com.tj.tjbase.route.tjad.wrap.TJAdProviderImplWrap;
import com.tj.tjbase.route.tjanchorshow.wrap.TJAnchorShowProviderImplWrap;
import com.tj.tjbase.route.tjintegralshop.wrap.TJIntegralShopProviderImplWrap;
import com.tj.tjbase.route.tjreport.wrap.TJReportProviderImplWrap;
import com.tj.tjbase.route.tjshake.wrap.TJShakeProviderImplWrap;
import com.tj.tjbase.route.tjshare.wrap.ShareCardBean;
import com.tj.tjbase.route.tjshare.wrap.TJShareProviderImplWrap;
import com.tj.tjbase.route.tjsurvey.wrap.TJSurveyProviderImplWrap;
import com.tj.tjbase.route.tjweather.wrap.TJWeatherProviderImplWrap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The modules the first commit only calls: each wrapper, called as its caller calls it, reaches
 * the provider registered in App and opens its plainest screen with what it was handed; the ad
 * stand-in answers that there is no ad.
 */
@RunWith(RobolectricTestRunner.class)
public class PlainModulesTest {

    /**
     * The numeric video content type, passed to the report call and also expected in the text the
     * report screen shows.
     */
    private static final int VIDEO = TypeContent.VIDEO.value();

    @Test
    public void eachWrapperOpensItsScreenWithWhatItWasHanded() {
        // Each row holds the launch call, the activity class it must start, the toolbar title and
        // the received text; values appear as "key: value" lines in alphabetical key order, e.g.
        // contentId, contentType, title, while a screen handed nothing shows 没有收到内容.
        Object[][] calls = {
                // HomeListFragment, AppFindServiceFragment, OpenServiceUtils 020109
                {(Consumer<Activity>) a -> TJWeatherProviderImplWrap.getInstance().launchWeather(a, "CHHN090501"),
                        WeatherActivity.class, "天气", "cityCode: CHHN090501"},
                // OpenHandler LOTTERY, OpenServiceUtils 020102
                {(Consumer<Activity>) a -> TJShakeProviderImplWrap.getInstance().launchShakeListActivity(a),
                        ShakeListActivity.class, "摇一摇", "没有收到内容"},
                // OpenHandler SURVEY, OpenServiceUtils 020105
                {(Consumer<Activity>) a -> TJSurveyProviderImplWrap.getInstance().launchSurveyListActivity(a),
                        SurveyListActivity.class, "问卷调查", "没有收到内容"},
                // UserMuneJumpType MyAnchorType, OpenServiceUtils 020107 and 020307
                {(Consumer<Activity>) a -> TJAnchorShowProviderImplWrap.getInstance().launcAnchorShowPushHome(a),
                        AnchorPushHomeActivity.class, "主播推流", "没有收到内容"},
                {(Consumer<Activity>) a -> TJAnchorShowProviderImplWrap.getInstance().launchAnchorPullHomeActivity(a),
                        AnchorPullHomeActivity.class, "观看直播", "没有收到内容"},
                {(Consumer<Activity>) a -> TJAnchorShowProviderImplWrap.getInstance().launcAnchorPullDetailActivity(a, 7),
                        AnchorPullDetailActivity.class, "直播详情", "anchorId: 7"},
                // UserMuneJumpType IntegralShopType and MyOlderType, OpenServiceUtils 020110
                {(Consumer<Activity>) a -> TJIntegralShopProviderImplWrap.getInstance().launchIntegralShopHome(a),
                        IntegralShopHomeActivity.class, "积分商城", "没有收到内容"},
                {(Consumer<Activity>) a -> TJIntegralShopProviderImplWrap.getInstance().launchUserOrderActivity(a),
                        UserOrderActivity.class, "我的订单", "没有收到内容"},
                // NewsDetailTemplateActivity, AudioDetailStandardActivity, TemplateVideoDetailAdapter
                {(Consumer<Activity>) a -> TJReportProviderImplWrap.getInstance().launchReportActivity(a, "一条视频", 12, VIDEO),
                        ReportActivity.class, "举报", "contentId: 12\ncontentType: " + VIDEO + "\ntitle: 一条视频"},
                // the news, video, audio and special screens' card share
                {(Consumer<Activity>) a -> TJShareProviderImplWrap.getInstance().launchNewsCardActivity(a,
                        new ShareCardBean("一条新闻", "摘要", "", "http://host/a.png", "http://host/n/1")),
                        NewsCardActivity.class, "新闻卡片", "imgUrl: http://host/a.png\nshareUrl: http://host/n/1\nsummary: 摘要\ntime: \ntitle: 一条新闻"},
        };
        // One fully set-up caller serves every row; getNextStartedActivity consumes the recorded
        // intent, so each row sees only the intent its own launch produced.
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        for (Object[] call : calls) {
            @SuppressWarnings("unchecked")
            Consumer<Activity> launch = (Consumer<Activity>) call[0];
            launch.accept(caller);
            Intent started = shadowOf(caller).getNextStartedActivity();
            // If a wrapper started nothing, started is null and this line fails with a
            // NullPointerException instead of an assertion message.
            assertEquals(((Class<?>) call[1]).getName(), started.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) call[1], started).setup().get();
            // The title view id comes from the base module's R, the received-text view from the
            // app's R.
            assertEquals(call[2], ((TextView) screen.findViewById(com.tj.tjbase.R.id.tjbase_toolbar_title)).getText().toString());
            assertEquals(call[3], ((TextView) screen.findViewById(R.id.tv_handed)).getText().toString());
        }
    }

    @Test
    public void theAdStandInHasNoAd() {
        // WebBoxActivity asks for the ad it was opened with
        List<String> answers = new ArrayList<>();
        // The callback only records which of its methods ran; the test expects just "finish", so
        // onSuccess must not run, and finish must arrive before getAdInfo returns because nothing
        // waits for it.
        TJAdProviderImplWrap.getInstance().getAdInfo(5, new ICallBack() {
            @Override
            public void onSuccess(String json, Ad ad) {
                answers.add("success");
            }

            @Override
            public void onFinish() {
                answers.add("finish");
            }
        });
        assertEquals(List.of("finish"), answers);
    }
}
