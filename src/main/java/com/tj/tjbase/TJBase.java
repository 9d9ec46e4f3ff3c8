/*
 * Holds the library's app-wide settings in one lazily created singleton, filled through a fluent
 * chain of calls. init(Application) stores the context that the init* steps and most getters
 * depend on, so it must come first; the with* setters only record values, and the init* methods
 * start xUtils, Umeng share and statistics, location, the database config and the audio player
 * using that context. Getters such as getHost or getIcon run checkConfig first, so they throw
 * until init and all required with* values are supplied. The instance also hands out the
 * ActivityLifecycleHelper that SwipeWindowHelper asks for.
 */
package com.tj.tjbase;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.lzx.starrysky.StarrySky;
import com.tencent.tauth.Tencent;
import com.tj.basesharelibrary.PlatformConfigInterface;
import com.tj.basesharelibrary.UmUtils;
import com.tj.tjbase.font.FontsManage;
import com.tj.tjbase.function.locations.LocationService;
import com.tj.tjbase.helper.ActivityLifecycleHelper;
import com.tj.tjbase.swipebase.SwipeWindowHelper;

import org.xutils.DbManager;
import org.xutils.x;

public class TJBase implements SwipeWindowHelper.OnGetActivityLifecycleHelper {

    private static final String TAG = TJBase.class.getSimpleName();

    //----------------------------------单例模式
    private static volatile TJBase singleton = null;

    /**
     * Double-checked locking: volatile on singleton stops another thread from seeing a half-built
     * instance, and the inner null check stops two threads that both passed the outer check from
     * each creating one.
     */
    public static TJBase getInstance() {
        if (singleton == null) {
            synchronized (TJBase.class) {
                if (singleton == null) {
                    singleton = new TJBase();
                }
            }
        }
        return singleton;
    }

    private TJBase() {
    }
    //----------------------------------单例模式

    private ActivityLifecycleHelper mActivityLifecycleHelper;

    /**
     * Returns this so the call can sit in the same fluent chain as the other setters.
     */
    public TJBase setActivityLifecycleHelper(ActivityLifecycleHelper activityLifecycleHelper) {
        this.mActivityLifecycleHelper = activityLifecycleHelper;
        return this;
    }

    /**
     * Static, so the Application context stored by init is shared by the singleton and the
     * anonymous share config built in initUMShare.
     */
    private static Application sContext;

    //是否为Debug模式
    private boolean debug;
    //SharedPreferences文件名称
    private String spFileName;
    //请求地址
    private String host;
    //json请求地址
    private String jsonHost;
    //请求地址号
    private String nodeCode;
    //应用图标
    private int icon;
    //字体
    private String fontName;
    /**
     * Filled lazily by getFontType from fontName and then reused; null until the first call.
     */
    private Typeface typeface;
    //定位
    private LocationService locationService;
    private DbManager.DaoConfig daoConfig;

    /**
     * 初始化
     *
     * @param context
     * @return
     */
    public TJBase init(Application context) {
        sContext = context;
        return this;
    }

    /**
     * 设置是否为Debug模式
     *
     * @param debug 是否开启
     * @return
     */
    public TJBase withDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * 设置SharedPreferences文件名称
     *
     * @param spFileName
     * @return
     */
    public TJBase withSpFileName(String spFileName) {
        this.spFileName = spFileName;
        return this;
    }

    public TJBase withJsonHost(String jsonHost) {
        this.jsonHost = jsonHost;
        return this;
    }

    public TJBase withHost(String host) {
        this.host = host;
        return this;
    }

    public TJBase withNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
        return this;
    }

    public TJBase withIcon(int icon) {
        this.icon = icon;
        return this;
    }

    /**
     * 设置默认字体
     *
     * @param fontName
     */
    public TJBase withFontType(String fontName) {
        this.fontName = fontName;
        return this;
    }

    /**
     * Reads debug at this moment, so withDebug must be called before initXUtils; a later withDebug
     * call does not reach xUtils.
     */
    public TJBase initXUtils() {
        x.Ext.init(sContext);
        x.Ext.setDebug(debug);  // 输出debug日志
        return this;
    }

    /**
     * 初始化友盟第三方分享
     *
     * @param umAppKey      友盟AppKey
     * @param WeiXin_AppId  微信AppId
     * @param WeiXin_Secret 微信Secret
     * @param QQ_AppId      QQAppId
     * @param QQ_key        QQKey
     * @param WeiBo_Key     微博Key
     * @param WeiBo_Secret  微博Secret
     */
    public TJBase initUMShare(String umAppKey, String WeiXin_AppId, String WeiXin_Secret, String QQ_AppId, String QQ_key, String WeiBo_Key, String WeiBo_Secret) {
        // Adapter handing the captured parameters to the share library; getProviderName derives
        // the authority from the package, e.g. package com.example.app gives
        // com.example.app.fileProvider.
        PlatformConfigInterface config = new PlatformConfigInterface() {
            @Override
            public Context getContext() {
                return sContext;
            }

            @Override
            public String getUMAppKey() {
                return umAppKey;
            }

            @Override
            public String getWXId() {
                return WeiXin_AppId;
            }

            @Override
            public String getWXSecret() {
                return WeiXin_Secret;
            }

            @Override
            public String getSinaKey() {
                return WeiBo_Key;
            }

            @Override
            public String getSinaSecret() {
                return WeiBo_Secret;
            }

            @Override
            public String getSinaCallbackUrl() {
                return "https://api.weibo.com/oauth2/default.html";
            }

            @Override
            public String getQQId() {
                return QQ_AppId;
            }

            @Override
            public String getQQKey() {
                return QQ_key;
            }

            @Override
            public String getProviderName() {
                return sContext.getPackageName() + ".fileProvider";
            }

            @Override
            public String getUMPushSecret() {
                return "";
            }
        };
        //授予QQ SDK权限
        Tencent.setIsPermissionGranted(true);
        // The QQ permission flag is set just above, before the config is passed into the UmUtils
        // singleton.
        UmUtils.getInstance().init(config);
        return this;
    }

    public TJBase initUMStatistics(String UMAppKey) {
        UmUtils.getInstance().initUMStatistics(sContext, UMAppKey);
        return this;
    }

    public TJBase initLocation() {
        locationService = new LocationService(sContext);
        return this;
    }

    public TJBase initDaoConfig() {
        // Only builds the database config, it does not open a database; the name is derived from
        // the package, e.g. com.example.app gives com.example.app_db, at version 2 with
        // transactions allowed.
        daoConfig = new DbManager.DaoConfig();
        daoConfig.setDbName(sContext.getPackageName() + "_db");
        daoConfig.setDbVersion(2);
        daoConfig.setAllowTransaction(true);
        return this;
    }

    public TJBase initAudioPlayer() {
        // Application.onCreate runs once in every process of the app, so the player is set up only
        // in the main process, with audio focus handling off and the notification on.
        if (isAppProcess()) {
            StarrySky.init(sContext)
                    .setAutoManagerFocus(false)
                    .setNotificationSwitch(true)
                    .apply();
        }
        return this;
    }


    public Context getContext() {
        // checkConfig validates every required setting, not only the one returned, so getContext
        // also throws while, say, the icon is still unset.
        checkConfig();
        return sContext;
    }

    public boolean isDebug() {
        checkConfig();
        return debug;
    }

    public String getSpFileName() {
        checkConfig();
        return spFileName;
    }

    public String getHost() {
        checkConfig();
        return host;
    }

    /**
     * Does not call checkConfig: returns whatever withJsonHost stored, null if it was never
     * called, and never throws.
     */
    public String getJsonHost() {
        return jsonHost;
    }

    public String getNodeCode() {
        checkConfig();
        return nodeCode;
    }

    public int getIcon() {
        checkConfig();
        return icon;
    }

    /**
     * The font is loaded once from fontName; a later withFontType call does not replace a typeface
     * already cached.
     */
    public Typeface getFontType() {
        if (typeface == null) {
            typeface = FontsManage.getFont(fontName);
        }
        return typeface;
    }

    /**
     * Null until initLocation has run.
     */
    public LocationService getLocationService() {
        return locationService;
    }

    /**
     * Null until initDaoConfig has run.
     */
    public DbManager.DaoConfig getDaoConfig() {
        return daoConfig;
    }

    @Override
    public ActivityLifecycleHelper getActivityLifecycleHelper() {
        return this.mActivityLifecycleHelper;
    }

    /**
     * Android's default process name is the package name, so a match marks the main process; a
     * null name (no matching process found) yields false.
     */
    public boolean isAppProcess() {
        // The application name will be the default process name.
        String processName = this.getProcessNames();
        if ((null != processName) && processName.equalsIgnoreCase(sContext.getPackageName())) {
            return true;
        }
        return false;
    }

    public String getProcessNames() {
        // The running process whose pid equals this process's pid supplies the name; null is
        // returned when none matches.
        int pid = android.os.Process.myPid();

        ActivityManager mActivityManager = (ActivityManager) sContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            try {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * 校验配置项
     */
    public void checkConfig() {
        // Checks run in this order and the first missing item throws, so only one problem is
        // reported per call; an icon of 0 counts as unset because 0 is never a valid Android
        // resource id.
        if (sContext == null) {
            throw new ExceptionInInitializerError(" TJBase.init() 未初始化！");
        }
        if (TextUtils.isEmpty(fontName)) {
            throw new ExceptionInInitializerError(" TJBase.withFontType 未配置字体");
        }
        if (TextUtils.isEmpty(spFileName)) {
            throw new ExceptionInInitializerError(" TJBase.withSpFileName 未配置Sp存储名称");
        }
        if (TextUtils.isEmpty(host)) {
            throw new ExceptionInInitializerError(" TJBase.withHost 配置请求地址");
        }
        if (TextUtils.isEmpty(nodeCode)) {
            throw new ExceptionInInitializerError(" TJBase.withNodeCode 配置请求地址");
        }
        if (icon == 0) {
            throw new ExceptionInInitializerError(" TJBase.withIcon 配置应用图标");
        }
    }

}
