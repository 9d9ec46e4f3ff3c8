package com.ralralia.zhoukou.ui.find.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.MediaSteps.login;
import static server.ServicesSteps.started;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.ralralia.zhoukou.ui.home.HomeColumnRainbowMoreActivity;
import com.ralralia.zhoukou.ui.news.NewsDetailTemplateActivity;
import com.ralralia.zhoukou.ui.yuedu.activity.YueDuMainActivity;
import com.tj.tjaudio.AudioHomeActivity;
import com.tj.tjbase.bean.ServiceDetail;
import com.tj.tjbase.bean.User;
import com.tj.tjuser.UserLoginSimActivity;
import com.tj.tjuser.UserPersonalSettingsActivity;
import com.tj.tjvideo.tv.TvVideoActivity;
import com.tj.tjweb.JiSaoWebActivity;
import com.tj.tjweb.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;

import server.AppStart;
import server.ServerTestBase;

/**
 * The rules the services hall rests on: OpenServiceUtils opens a service, once its detail has come back, by its
 * type; the login and bound-phone gates; the codes it does not know.
 */
public class OpenServiceUtilsTest extends ServerTestBase {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        login(1);
    }

    private Intent open(int serviceId) {
        OpenServiceUtils.getInstance().openServiceDetailCallback(new WeakReference<>(activity), serviceId);
        return started(activity);
    }

    private static ServiceDetail detail(String enctype, String customCode) {
        ServiceDetail detail = new ServiceDetail();
        detail.setEnctype(enctype);
        detail.setCustomCode(customCode);
        return detail;
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachTypeOpensItsScreen() {
        // web pages: as stored, and with the member's id, name and phone
        assertEquals(server.url() + "services/weizhang.html", open(12).getDataString());
        assertEquals(server.url() + "services/shebao.html?uid=1&name=" + Uri.encode("周口用户") + "&phone=13800000001", open(11).getDataString());
        // a module's home through its provider
        assertEquals(TvVideoActivity.class.getName(), screen(open(27)));
        assertEquals(AudioHomeActivity.class.getName(), screen(open(28)));
        // a local channel's column
        Intent column = open(32);
        assertEquals(HomeColumnRainbowMoreActivity.class.getName(), screen(column));
        assertEquals(2, column.getIntExtra("columnId", 0));
        assertEquals("本地", column.getStringExtra("columnName"));
        // a content, the memorial page, reading, the bank page
        assertEquals(NewsDetailTemplateActivity.class.getName(), screen(open(34)));
        assertEquals(JiSaoWebActivity.class.getName(), screen(open(18)));
        assertEquals(YueDuMainActivity.class.getName(), screen(open(19)));
        assertTrue(open(16).getDataString().startsWith(server.url() + "ccb.html?Tprt_Parm="));
        // an Alipay link goes to the system when Alipay is there
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(activity.getPackageManager()).installPackage(alipay);
        Intent link = open(36);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("alipays://platformapi/startapp?appId=2021000000000001", link.getDataString());
    }

    @Test
    public void loginAndBoundPhoneGates() {
        // signed out: services with the member's parameters, the quizzes and the memorial page ask for login
        User.getInstance().setIsLogined(false);
        for (int id : new int[]{11, 30, 18}) {
            assertEquals(UserLoginSimActivity.class.getName(), screen(open(id)));
        }
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // signed in without a phone: the profile, to bind one
        login(1);
        User.getInstance().setPhone("");
        for (int id : new int[]{30, 18}) {
            assertEquals(UserPersonalSettingsActivity.class.getName(), screen(open(id)));
            assertEquals("请绑定手机号", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void unknownCodesAndMissingAppsAreSaid() {
        OpenServiceUtils utils = OpenServiceUtils.getInstance();
        for (ServiceDetail detail : new ServiceDetail[]{null, detail("", null), detail("0999", null), detail("020114", null)}) {
            ShadowToast.reset();
            utils.openDetail(activity, detail);
            assertEquals("暂不支持此类型", ShadowToast.getTextOfLatestToast());
        }
        // a custom service of an unknown code opens nothing and says nothing
        ShadowToast.reset();
        utils.openDetail(activity, detail("0301", "039999"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, ShadowToast.shownToastCount());
        // no WeChat, no Alipay here
        OpenServiceUtils.getInstance().openServiceDetailCallback(new WeakReference<>(activity), 35);
        waitFor(() -> "请安装微信客户端！".equals(ShadowToast.getTextOfLatestToast()));
        OpenServiceUtils.getInstance().openServiceDetailCallback(new WeakReference<>(activity), 36);
        waitFor(() -> "请安装支付宝客户端！".equals(ShadowToast.getTextOfLatestToast()));
        // a service the server does not have
        OpenServiceUtils.getInstance().openServiceDetailCallback(new WeakReference<>(activity), 999);
        waitFor(() -> "服务不存在".equals(ShadowToast.getTextOfLatestToast()));
        AppStart.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
