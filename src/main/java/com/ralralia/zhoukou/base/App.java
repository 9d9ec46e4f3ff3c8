package com.ralralia.zhoukou.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralralia.zhoukou.R;
import com.tj.tjaudio.TJAudioProviderImpl;
import com.tj.tjbase.TJBase;
import com.tj.tjbase.bean.SharedUser;
import com.tj.tjbase.helper.ActivityLifecycleHelper;
import com.tj.baoliao.impl.TJBaoLiaoProviderImpl;
import com.ralralia.zhoukou.impl.TJAppProviderImpl;
import com.tj.tjbase.route.ProviderRoute;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjquestions.TJQuestionsProviderImpl;
import com.tj.tjweb.TJWebProviderImpl;
import com.tj.tjuser.impl.TJUserProviderImpl;
import com.tj.tjvideo.TJVideoImpl;
import com.tj.tjhuodong.impl.TJHuodongProviderImpl;
import com.tj.tjmediasub.impl.TJMediaSubProviderImpl;
import com.tj.tjvote.impl.TJVoteProviderImpl;
import com.tj.tjreport.TJReportProviderImpl;

/**
 * Application：初始化 TJBase（请求地址、站点、字体、本地存储、图标、xUtils、数据库）、ARouter 和各模块的 provider，
 * 恢复已登录的用户；需要用户同意隐私政策的 SDK 在 initSDKPrivacy 中初始化。
 *
 * 请求地址取系统属性 app.host，没有时取字符串资源 app_host；测试和启动命令把它指向本机的服务端替身。
 */
public class App extends Application {

    /**
     * 请求地址的系统属性名
     */
    public static final String HOST_PROPERTY = "app.host";

    private static App instance;

    /**
     * 政务"更多服务"列表的 json，服务大厅打开"全部服务"时取得后放在这里，更多服务弹窗读取
     */
    public String serviceListMore;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String host = System.getProperty(HOST_PROPERTY, getString(R.string.app_host));
        ActivityLifecycleHelper activityLifecycleHelper = new ActivityLifecycleHelper();
        registerActivityLifecycleCallbacks(activityLifecycleHelper);
        TJBase.getInstance().init(this)
                .withDebug(false)
                .withSpFileName(getString(R.string.app_sp_file_name))
                .withHost(host)
                .withJsonHost(host)
                .withNodeCode(getString(R.string.app_node_code))
                .withIcon(R.mipmap.ic_launcher)
                .withFontType("fonts/app_font.ttf")
                .setActivityLifecycleHelper(activityLifecycleHelper)
                .initXUtils()
                .initDaoConfig()
                .initAudioPlayer();
        initARouter();
        //恢复已登录的用户
        new SharedUser(this).readUserInfo();
    }

    /**
     * ARouter 的 dex 扫描在 JVM 上找不到路由，各模块的 provider 在 registerProviders 中逐个注册
     */
    private void initARouter() {
        ARouter.init(this);
        ProviderRoute.registerARouterServices();
        registerProviders();
    }

    /**
     * 每个 provider 实现一行：ProviderRoute.register(RoutePath.TJ_XXX, 实现类.class);
     */
    private void registerProviders() {
        ProviderRoute.register(RoutePath.TJ_APP, TJAppProviderImpl.class);
        ProviderRoute.register(RoutePath.TJ_AUDIO, TJAudioProviderImpl.class);
        ProviderRoute.register(RoutePath.TJ_WEB, TJWebProviderImpl.class);
        ProviderRoute.register(RoutePath.TJ_QUESTIONS, TJQuestionsProviderImpl.class);
        ProviderRoute.register(RoutePath.TJ_USER, TJUserProviderImpl.class);
        ProviderRoute.register(RoutePath.TJ_VIDEO, TJVideoImpl.class);
        ProviderRoute.register(RoutePath.TJ_VOTE, TJVoteProviderImpl.class);
        ProviderRoute.register(RoutePath.TJ_BAO_LIAO, TJBaoLiaoProviderImpl.class);
        ProviderRoute.register(RoutePath.TJ_ACTIVITY, TJHuodongProviderImpl.class);
        ProviderRoute.register(RoutePath.TJ_MEDIASUB, TJMediaSubProviderImpl.class);
        ProviderRoute.register(RoutePath.TJ_REPORT, TJReportProviderImpl.class);
    }

    /**
     * 用户同意隐私政策后初始化的 SDK：分享、统计、定位
     */
    public void initSDKPrivacy() {
        TJBase.getInstance()
                .initUMShare(getString(R.string.app_um_key), getString(R.string.app_wx_id), getString(R.string.app_wx_secret),
                        getString(R.string.app_qq_id), getString(R.string.app_qq_key),
                        getString(R.string.app_weibo_key), getString(R.string.app_weibo_secret))
                .initUMStatistics(getString(R.string.app_um_key))
                .initLocation();
    }
}
