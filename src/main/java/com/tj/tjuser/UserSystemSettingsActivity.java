/*
 * System settings screen: it shows the cache size, the push and Wi-Fi download toggles, the
 * text-size label, the app version and the logout button. initView must run first because initData
 * writes into those views and reads user. The toggles save their state through ConfigKeep or post
 * an event on LiveEventBus. Clicks lead to logout, the text-size dialog, the update check, cache
 * clearing or feedback. Cache clearing runs on a worker thread, which then sends a message to
 * handler. The handler closes the progress dialog, reports the cleared size and measures the cache
 * again.
 */
package com.tj.tjuser;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.JPushMessageEvent;
import com.tj.tjbase.bean.SharedUser;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.bean.UserMessageEvent;
import com.tj.tjbase.common.ConfigKeep;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.function.handler.TextSizeSetupHandler;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjuser.utils.CacheDataManager;

/**
 * 个人中心的 系统设置
 */
public class UserSystemSettingsActivity extends JBaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private User user;
    private SharedUser sharedUser;
    private String cacheSize;
    private TextView app_cachesize;
    private TextView logout_button;
    private ProgressDialog mDialog;
    private WrapToolbar wrapToolbar;
    private TextView textSize_set_text;
    private RelativeLayout textSize_set_layout;
    private ToggleButton pushmessage_on;
    private ToggleButton downvideo_bywifi_on;
    private TextView tv_build;
    private int curTheme;

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_user_setting;
    }

    @Override
    protected void initEventAndData() {
        initView();
        // initData runs before initEvent, so its setChecked calls happen before the change
        // listeners are attached. Opening the screen therefore shows no toast and posts no push
        // event.
        initData();
        initEvent();
    }

    private void initView() {
        wrapToolbar = findViewById(R.id.wrapToolbar);
        textSize_set_text = findViewById(R.id.textSize_set_text);
        app_cachesize = findViewById(R.id.app_cachesize);
        logout_button = findViewById(R.id.logout_button);
        pushmessage_on = findViewById(R.id.pushmessage_on);
        downvideo_bywifi_on = findViewById(R.id.downvideo_bywifi_on);
        tv_build = findViewById(R.id.tv_build);

        findViewById(R.id.user_setting_app_update).setOnClickListener(this);//检查更新
        findViewById(R.id.cleancache_layout).setOnClickListener(this);//清除缓存
        findViewById(R.id.feeback_layout).setOnClickListener(this);//意见反馈
        findViewById(R.id.textSize_set_layout).setOnClickListener(this);//字体大小

        user = User.getInstance();
        sharedUser = new SharedUser(this);
    }

    private void initEvent() {
        logout_button.setOnClickListener(this);
        textSize_set_text.setOnClickListener(this);
        downvideo_bywifi_on.setOnCheckedChangeListener(this);
        pushmessage_on.setOnCheckedChangeListener(this);
        //设置标题栏
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
    }

    private void initData() {
        loadCurrentCacheSize();
        //加载推送状态
        boolean isAllowPush = ConfigKeep.isAllowPush(true);
        pushmessage_on.setChecked(isAllowPush);
        //WiFi下下载
        boolean isAllowDownload = ConfigKeep.isAllowDownload(true);
        downvideo_bywifi_on.setChecked(isAllowDownload);

        textSize_set_text.setText(TextSizeSetupHandler.initTextSizeText());


        // The logout button is shown only while a user is logged in.
        if (user.isLogined()) {
            logout_button.setVisibility(View.VISIBLE);
        } else {
            logout_button.setVisibility(View.GONE);
        }

        try {
            // If the lookup throws, the catch leaves the version label as it was.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (null != packageInfo) {
                tv_build.setText(packageInfo.versionName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The download toggle is saved directly. The push toggle is not saved here; it only posts
        // an event for whatever subscribes to REFRESH_JPUSH_OPEN_STATE.
        if (buttonView == downvideo_bywifi_on) {
            ConfigKeep.setAllowDownload(isChecked);
            if (isChecked) {
                ToastUtils.showToast("打开下载");
            } else {
                ToastUtils.showToast("关闭下载");
            }
        } else if (buttonView == pushmessage_on) {
            LiveEventBus.get(JPushMessageEvent.REFRESH_JPUSH_OPEN_STATE)
                    .post(new JPushMessageEvent(isChecked));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.logout_button) {//退出登录
            outLogin();
        } else if (v.getId() == R.id.textSize_set_layout) {
            new TextSizeSetupHandler(mContext, getSupportFragmentManager(), new TextSizeSetupHandler.onTextSizeSetupChangeListener() {
                @Override
                public void onTextSizeSetupChange(int textScaleIndex) {
                    // The label is read again from TextSizeSetupHandler instead of being built
                    // from textScaleIndex.
                    textSize_set_text.setText(TextSizeSetupHandler.initTextSizeText());
                }
            }).openTextSizeSetupDialog();
        } else if (v.getId() == R.id.user_setting_app_update) {//检查版本更新
            TJAppProviderImplWrap.getInstance().handleAppUpdate(mContext, true);
        } else if (v.getId() == R.id.cleancache_layout) {//清除缓存
            cleancache();
        } else if (v.getId() == R.id.feeback_layout) {//意见反馈
            feebackSub();
        }
    }

    //退出登录
    private void outLogin() {
        // Clears both the in-memory singleton and the stored copy, then broadcasts the logout so
        // other screens can update their login state.
        user.clearUserInfo();//退出登录，清空用户缓存信息
        sharedUser.clearUserInfo();
        ToastUtils.showToast("退出成功");
        LiveEventBus.get(UserMessageEvent.REFRESH_USER_LOGIN_STATE)
                .post(new UserMessageEvent(UserMessageEvent.REFRESH_USER_OUT_LOGIN));
        finish();
    }

    /***
     * 获取当前缓存
     */
    // 设置应用当前的缓存大小
    private void loadCurrentCacheSize() {
        // Kept as the displayed string because cleancache compares against it and the completion
        // toast shows it.
        cacheSize = CacheDataManager.getTotalCacheSize(this);
        app_cachesize.setText(cacheSize);
    }

    // 清除缓存完成后的提示
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The clearing thread can finish after the screen is gone.
            if (isDestroyed()) {
                return;
            }
            mDialog.dismiss();
            // cacheSize still holds the size measured before clearing, so the toast reports what
            // was removed. Only after that does loadCurrentCacheSize measure the cache again.
            ToastUtils.showToast("共清理" + cacheSize + "缓存");
            loadCurrentCacheSize();
        }
    };

    private void cleancache() {
        // Skips clearing when no size was measured or the size reads "0K" (under 1 KB).
        if (TextUtils.isEmpty(cacheSize) || "0K".equals(cacheSize)) {
            ToastUtils.showToast("没有缓存，不需要清空");
        } else {
            mDialog = ProgressDialog.show(
                    mContext, "", "正在清除缓存...");
            // The dialog cannot be cancelled, so it stays up until the handler dismisses it.
            mDialog.setCancelable(false);
            new Thread() {//在子线程中清理缓存
                @Override
                public void run() {
                    try {
                        //清理缓存
                        CacheDataManager.clearAllCache(UserSystemSettingsActivity.this);
                        // The pause keeps the dialog visible for at least one second, even when
                        // clearing is quick.
                        Thread.sleep(1000);
                        // The message code 0 matches removeMessages(0) in onDestroy.
                        handler.sendEmptyMessage(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /*意见反馈*/
    private void feebackSub() {
        // Opens the feedback screen through the user-module provider.
        TJUserProviderImplWrap.getInstance().launchFeeback(mContext);
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColorInt(getResources().getColor(R.color.white))
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending completion message so handleMessage does not touch the dialog after the
        // activity is destroyed; the dialog goes with the activity.
        if (null != handler) {
            handler.removeMessages(0);
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
