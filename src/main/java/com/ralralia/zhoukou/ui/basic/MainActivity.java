/*
 * Main screen of the app, built around a ViewPager with five fragment pages and a bottom tab bar
 * that are kept on the same position. onCreate sets up push, SDK privacy init, voice search, the
 * tabs (from the app theme or from built-in icons), an EventBus subscription and two StarrySky
 * audio observers; onDestroy undoes the subscription and observers and releases video, voice and
 * music. Other screens steer it through EventBus messages (switch tab and open a column),
 * requestVoice (permission reminder, then voice dialog) and showBottomLayout or hideBottomLayout.
 * voiceResult receives recognized text from VoiceUtils and routes it to one of two search screens.
 */
package com.ralralia.zhoukou.ui.basic;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import cn.jpush.android.api.JPushInterface;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.lzx.starrysky.playback.FocusInfo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.apiupdate.AppUpdateManager;
import com.ralralia.zhoukou.base.App;
import com.ralralia.zhoukou.bean.ColumnBean;
import com.ralralia.zhoukou.bean.ColumnEventMessageBean;
import com.ralralia.zhoukou.huaweipush.HuaWeiPushHelper;
import com.ralralia.zhoukou.ui.adapter.HomeDialogBean;
import com.ralralia.zhoukou.ui.adapter.TabPagerAdapter;
import com.ralralia.zhoukou.ui.base.BaseActivity;
import com.ralralia.zhoukou.ui.composite.CompositeFragment;
import com.ralralia.zhoukou.ui.find.AppFindServiceSearchActivity;
import com.ralralia.zhoukou.ui.home.HomeFragment;
import com.ralralia.zhoukou.ui.home.HomeListFragment;
import com.ralralia.zhoukou.ui.search.SearchUtils;
import com.ralralia.zhoukou.ui.voicedication.VoiceResultListener;
import com.ralralia.zhoukou.ui.voicedication.VoiceType;
import com.ralralia.zhoukou.ui.voicedication.VoiceUtils;
import com.ralralia.zhoukou.view.MyViewPager;
import com.ralralia.zhoukou.zjg.ilife.ILifeFragment;
import com.ralralia.zhoukou.zjg.politicsservice2.PoliticsFragment;
import com.tj.tjbase.bean.JPushMessageEvent;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.common.ConfigKeep;
import com.tj.tjbase.config.apptheme.AppThemeManager;
import com.tj.tjbase.config.apptheme.ben.MainTabBean;
import com.tj.tjbase.customview.audiofloat.FloatAudioManager3;
import com.tj.tjbase.customview.dialog.PermissionRemindDialog;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.Utils;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.even.EventBusUtil;
import com.tj.tjbase.utils.even.EventMessage;
import com.tj.tjbase.utils.even.MainEventMessageBean;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;
import com.tj.tjweather.bean.Weather;
import com.tj.tjweather.http.WeatherApi;
import com.tj.tjweather.http.WeatherPaser;
import com.tj.tjweather.listener.WeatherListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 主页面
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity implements AisenActivityHelper.EnableSwipeback, VoiceResultListener {

    @ViewInject(R.id.main_view_pager)
    private MyViewPager viewPager;

    @ViewInject(R.id.main_bottom_tab_view)
    MainBottomTabView mMainBottomTabView;

    /**
     * Tab beans returned by addMainTab, in page order; the pager adapter and the offscreen limit
     * are both built from this list.
     */
    private ArrayList<MainTabBean> mTabList = new ArrayList<MainTabBean>();

    /**
     * Default selected icons. Index i lines up with mUSelectDefultIconList and mFragmentList, so
     * all three lists must keep the same order.
     */
    private ArrayList<Integer> mSelectDefultIconList = new ArrayList<Integer>();
    private ArrayList<Integer> mUSelectDefultIconList = new ArrayList<Integer>();
    /**
     * Pages in tab order: politics, home list, composite, ILife, then the user fragment.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
    /**
     * Kept as a field so onActivityResult can forward results to it.
     */
    private Fragment mineFragment;
    private PoliticsFragment politicsFragment;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime = 0;
    private CompositeFragment compositeFragment;
    private HomeFragment homeFragment;
    private int locationX = 0;
    private int locationY = 1000 / 1;
    /**
     * Index into positionMap of the animation that nextLp plays next. It wraps back to 0 after the
     * last entry.
     */
    private int currentPosition = 0;
    //语音功能工具类
    private VoiceUtils voiceUtils;
    //为打开APP语音请求权限准备的
    private PermissionRemindDialog mVoiceRemindDialog;
    //提醒弹窗对应的最近一次语音类型
    private VoiceType mVoiceRemindType;
    /**
     * Same index as the start page that onCreate selects with the literal 2.
     */
    public static final int NORMAL_SELECT_ITEM = 2;
    @ViewInject(R.id.main_bottom_layout)
    private ViewGroup bottomLayout;

    /**
     * Lottie views keyed by position, read by nextLp with currentPosition as the key.
     */
    private Map<Integer, LottieAnimationView> positionMap;
    /**
     * Both observers are registered with observeForever, which is not tied to a lifecycle, so they
     * are kept here to be removed in onDestroy.
     */
    private Observer<FocusInfo> focusObserver;
    private Observer<PlaybackStage> playbackObserver;

    /**
     * Status bar alpha 0 makes the bar fully transparent over the content.
     */
    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarAlpha(0f).init();
    }

    @Override
    public boolean isGrayTheme() {
        // Delegates to the theme manager, so the gray mode follows the current app theme.
        return AppThemeManager.getInstance().isGrayTheme();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because the @ViewInject fields and context are used below.
        super.onCreate(savedInstanceState);

        // JPush, its on/off observer, the update check and the open-app score request all start
        // before the SDK privacy init on the next line.
        initJPUSHAPP();

        App.getInstance().initSDKPrivacy();

        // This activity is the VoiceResultListener, so recognized speech comes back through
        // voiceResult.
        voiceUtils = new VoiceUtils(context, this);

        /**
         * 默认Tab数据源
         */
        mSelectDefultIconList.add(R.mipmap.tabbar_icon_news_press);
        // Second selected icon, paired with the second unselected icon and the second fragment.
        mSelectDefultIconList.add(R.mipmap.tabbar_icon_politics_press);
        mSelectDefultIconList.add(R.mipmap.ic_view_main_selected);
        mSelectDefultIconList.add(R.mipmap.tabbar_icon_circle_press);
        mSelectDefultIconList.add(R.mipmap.tabbar_icon_mine_press);

        // Unselected icons, index-aligned with the selected list.
        mUSelectDefultIconList.add(R.mipmap.tabbar_icon_home);
        mUSelectDefultIconList.add(R.mipmap.tabbar_icon_tv);
        mUSelectDefultIconList.add(R.mipmap.ic_view_main_normal);
        mUSelectDefultIconList.add(R.mipmap.tabbar_icon_circle);
        mUSelectDefultIconList.add(R.mipmap.tabbar_icon_mine);

        compositeFragment = new CompositeFragment();
        HomeListFragment findFragment1 = new HomeListFragment();
        ILifeFragment mineFragment1 = new ILifeFragment();
        // The user fragment comes from the user provider wrapper rather than being constructed
        // here.
        mineFragment = TJUserProviderImplWrap.getInstance().launchFragmentUserMineSim();
        politicsFragment = PoliticsFragment.newInstance();
        // Add order fixes page positions 0 to 4; position 2 is compositeFragment, the start page.
        mFragmentList.add(politicsFragment);
        mFragmentList.add(findFragment1);
        mFragmentList.add(compositeFragment);
        mFragmentList.add(mineFragment1);
        mFragmentList.add(mineFragment);

        // Theme path: names, remote icon URLs and text color come from the theme, while fragments
        // and fallback icons come from the lists above by the same index.
        if (AppThemeManager.getInstance().isCustomTheme()) {
            List<MainTabBean> mainTabBeanList = AppThemeManager.getInstance().getAppTheme().getAppTabsArr();
            // The loop reads index i from the five-entry lists, so the theme's tab list must have
            // at most five entries.
            for (int i = 0; i < mainTabBeanList.size(); i++) {
                MainTabBean mainTabBean = mainTabBeanList.get(i);
                String tabName = mainTabBean.getText();
                String unSelectPic = mainTabBean.getUncheckPicUrl();
                String selectPic = mainTabBean.getCheckedPicUrl();
                String colorTxt = mainTabBean.getTextColour();
                Fragment fragment = mFragmentList.get(i);
                Integer selectId = mSelectDefultIconList.get(i);
                Integer unSelectId = mUSelectDefultIconList.get(i);
                //Tab添加
                MainTabBean tabBean = mMainBottomTabView.addMainTab(tabName, fragment, selectId, unSelectId, selectPic, unSelectPic, colorTxt);
                mTabList.add(tabBean);
            }
        } else {
            // Built-in path: empty name, URLs and color, so only the local mipmap icons describe
            // each tab.
            mTabList.add(mMainBottomTabView.addMainTab("", politicsFragment, R.mipmap.tabbar_icon_news_press, R.mipmap.tabbar_icon_home, "", "", ""));
            mTabList.add(mMainBottomTabView.addMainTab("", findFragment1, R.mipmap.tabbar_icon_politics_press, R.mipmap.tabbar_icon_tv, "", "", ""));
            mTabList.add(mMainBottomTabView.addMainTab("", compositeFragment, R.mipmap.ic_view_main_selected, R.mipmap.ic_view_main_normal, "", "", ""));
            mTabList.add(mMainBottomTabView.addMainTab("", mineFragment1, R.mipmap.tabbar_icon_circle_press, R.mipmap.tabbar_icon_circle, "", "", ""));
            mTabList.add(mMainBottomTabView.addMainTab("", mineFragment, R.mipmap.tabbar_icon_mine_press, R.mipmap.tabbar_icon_mine, "", "", ""));
        }

        // Called with false on the custom MyViewPager before the adapter is attached.
        viewPager.setCanScroll(false);
        ViewUtils.getScreenWidth(context);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mTabList);
        viewPager.setAdapter(adapter);
        // A limit equal to the tab count keeps every page's fragment alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(mTabList.size());

        mMainBottomTabView.setOnMainTabClickListener(new MainBottomTabView.OnMainTabClickListener() {
            @Override
            public void onMainTabClick(MainTabBean mainTabBean, int position) {
                // The pager follows tab clicks with a smooth scroll.
                viewPager.setCurrentItem(position, true);
            }

            @Override
            public boolean isInterruptMainClick(MainTabBean mainTabBean, int position) {
                // Returns false for every tab and position.
                return false;
            }
        });
        mMainBottomTabView.invalidateMenu();

        //viewPager滑动结合底部Tab
        mMainBottomTabView.setupWithViewPager(viewPager);

        // Pager and tab bar are both set to 2 so that they show the same start page.
        viewPager.setCurrentItem(2);
        mMainBottomTabView.setMainTabCheck(2);

        // Needed for onMessageEvent to receive events; matched by unregister in onDestroy.
        EventBusUtil.register(this);

        //音频焦点变化：暂停或降低音量
        StarrySky.with().focusStateChange().observeForever(focusObserver = new Observer<FocusInfo>() {
            @Override
            public void onChanged(FocusInfo focusInfo) {
                // Focus state 2 or 0 pauses playback, 3 sets the volume to 0.5, and any other
                // value changes nothing.
                if (focusInfo != null) {
                    int audioFocus = focusInfo.getAudioFocusState();
                    if (audioFocus == 2) {
                        StarrySky.with().pauseMusic();
                    } else if (audioFocus == 3) {
                        StarrySky.with().setVolume(0.5f);
                    } else if (audioFocus == 0) {
                        StarrySky.with().pauseMusic();
                    }
                }
            }
        });
        StarrySky.with().playbackState().observeForever(playbackObserver = new Observer<PlaybackStage>() {
            @Override
            public void onChanged(PlaybackStage playbackStage) {
                // Every playback stage change is passed on to the floating audio widget so it
                // stays in sync with the player.
                FloatAudioManager3.getInstance().setPlayBackState(playbackStage);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the user fragment, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
        if (mineFragment != null) {
            mineFragment.onActivityResult(requestCode, resultCode, data);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Runs on the main thread because of ThreadMode.MAIN, so it may touch views directly.
        if (event == null) {
            return;
        }
        if (event instanceof MainEventMessageBean) {
            MainEventMessageBean eventMessageBean = (MainEventMessageBean) event;
            // Only code 1000 is handled; other codes and other EventMessage types are ignored.
            if (eventMessageBean.getCode() == 1000) {
                //导航到指定的条目
                int position = eventMessageBean.getPosition();
                int channelId = eventMessageBean.getChannelId();
                String channelName = eventMessageBean.getChannelName();

                // Pager and tab bar are moved together so they stay on the same position.
                viewPager.setCurrentItem(position);
                mMainBottomTabView.setMainTabCheck(position);
                //发送EventBus到指定channel
                ColumnBean bean = new ColumnBean();
                bean.setColumnId(channelId);
                bean.setColumnName(channelName);
                // Posted after the page switch, with code 1004, so that listeners for that channel
                // get the id and name once the page is showing.
                EventBusUtil.postEvent(new ColumnEventMessageBean(1004, bean));
            }

        }

    }

    @Override
    public boolean canSwipe() {
        // Returns true unconditionally for the swipe-back helper.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the resources opened in onCreate: the EventBus registration, videos, voice,
        // music and both forever-observers.
        EventBusUtil.unregister(this);
        GSYVideoManager.releaseAllVideos();
        if (voiceUtils != null) {
            voiceUtils.destroyVoice();
        }
        StarrySky.with().stopMusic();
        // Removes the instances kept in the fields; a new observer instance would not match.
        StarrySky.with().playbackState().removeObserver(playbackObserver);
        StarrySky.with().focusStateChange().removeObserver(focusObserver);
    }

    /**
     * 获取华为推送Token
     * */
    private void initHuaWeiPush(){
        // Asks the Huawei push helper for a token with this activity's context.
        HuaWeiPushHelper.getInstance().getToken(context);
    }

    public void showBottomLayout() {
        // VISIBLE and GONE toggle the bottom bar; GONE also frees its layout space.
        bottomLayout.setVisibility(View.VISIBLE);
    }

    public void hideBottomLayout() {
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When a registered back-key listener consumes the key, nothing else happens. Otherwise
        // two presses within 2000 ms close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//判断返回键
            if (onClickBackKeyListener != null && onClickBackKeyListener.onClickBackKey()) {
                return true;//返回键事件已被拦截
            }
            // For example, a press at t sets exitTime to t; a second press at t+1500 finishes,
            // while one at t+2500 shows the toast again and resets exitTime.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToast("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Consumes every back press, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean hasStatusBar() {
        // Returns true unconditionally to BaseActivity.
        return true;
    }

    /**
     * 初始化 JPUSH
     */
    private void initJPUSHAPP() {
        // JPush is initialized before the observer is registered, so resumePush and stopPush act
        // on a started client.
        initJPush();
        // Observing with this activity as owner ties the observer to the activity lifecycle, so it
        // needs no manual removal.
        LiveEventBus.get(JPushMessageEvent.REFRESH_JPUSH_OPEN_STATE, JPushMessageEvent.class).observe(this, new Observer<JPushMessageEvent>() {
            @Override
            public void onChanged(JPushMessageEvent jPushMessageEvent) {
                // The event flag sets the push client and the stored allow-push setting to the
                // same value.
                if (jPushMessageEvent.isOpenState()) {
                    showToast("打开消息推送");
                    //打开 JPUSH 推送
                    JPushInterface.resumePush(context.getApplicationContext());
                } else {
                    //关闭 JPUSH 推送
                    showToast("关闭消息推送");
                    JPushInterface.stopPush(context.getApplicationContext());
                }
                //更新配置文件 JPUSH 开关状态
                ConfigKeep.setAllowPush(jPushMessageEvent.isOpenState());
            }
        });

        // Second argument is false; the check starts during onCreate.
        AppUpdateManager.getInstance().updateApp(this, false);
        //打开app加积分
        addScoreByOpenClient();
    }

    /**
     * Requests the current weather for a fixed city code and passes the parsed Weather to the
     * listener.
     */
    public void getWeather(WeatherListener weatherListener) {
        try {
            WeatherApi.getCurrentWeatherByCityCode("CHHN090501", new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // Only the success path reaches the listener; cancel and error are empty, so
                    // on failure the listener is never called.
                    Weather weather = WeatherPaser.parseWeatherData(result);
                    if (weatherListener != null) {
                        weatherListener.onGetWeatherByCode(weather);
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException arg0) {

                }

                @Override
                public void onError(Throwable arg0, boolean arg1) {

                }

                @Override
                public void onFinished() {

                }

            });

        } catch (Throwable e) {
            // The catch covers only exceptions thrown while starting the request, not those in the
            // callbacks.
            e.printStackTrace();
        }
    }

    /**
     * 启动APP加积分
     */
    private void addScoreByOpenClient() {
        // No request is made for a user who is not logged in.
        if (User.isAlreadyLogined()) {
            final Callback.CommonCallback<String> addPointsByLoginCallBack = new Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(Callback.CancelledException arg0) {
                }

                @Override
                public void onError(Throwable arg0, boolean arg1) {
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        // Shows the open-app string together with the points parsed from the
                        // response; a parse exception is caught and only printed.
                        ToastUtils.showToastCustom(context.getString(R.string.open_app), JsonParser.getPoints(result));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            };
            // Uses the logged-in user's id, which the check above makes available.
            Api.addScoreByOpenClient(User.getInstance().getUserId(), addPointsByLoginCallBack);
        }
    }

    /**
     * 调起语音进行搜索操作
     *
     * @param voiceType voiceType
     */
    public void requestVoice(VoiceType voiceType) {
        // Time of the last reminder confirmation, written by ConfigKeep.setSearchVoiceRemindCache
        // in onConfirmClick.
        long timeCache = ConfigKeep.getSearchVoiceRemindCache();
        // The reminder is skipped while it was confirmed at most 3 days ago (3 * 24 * 60 * 60 * 1000
        // is 259,200,000 ms, which still fits in an int). A stored value of 0 always leads to the
        // remind-dialog branch.
        if (timeCache != 0 && System.currentTimeMillis() - timeCache <= 3 * 24 * 60 * 60 * 1000) {

            //权限请求结果处理
            PermissionManager.getInstance().requestEachCombined(MainActivity.this, new PermissionCallBack() {
                @Override
                public void onGranted(String permission) {
                    // Opens the voice dialog only when RECORD_AUDIO is granted and both voiceUtils
                    // and voiceType are non-null.
                    if (voiceUtils != null && voiceType != null) {
                        voiceUtils.showDialog(voiceType);
                    }
                }

                @Override
                public void onDenied(String permission) {
                    // Plain denial and denial with never-ask show the same toast and open no
                    // dialog.
                    ToastUtils.showToast("请授权该应用录音权限");
                }

                @Override
                public void onDeniedWithNeverAsk(String permission) {
                    ToastUtils.showToast("请授权该应用录音权限");
                }
            }, Manifest.permission.RECORD_AUDIO);

        } else {
            // The dialog is built once and reused. Its callbacks read the voiceType of the latest
            // call from mVoiceRemindType.
            mVoiceRemindType = voiceType;
            // Created lazily on the first reminder; later reminders reuse the same instance.
            if (mVoiceRemindDialog == null) {
                mVoiceRemindDialog = new PermissionRemindDialog(this, getResources().getString(R.string.search_voice_permission_remind), new PermissionRemindDialog.DialogPermissionCallback() {
                    @Override
                    public void onConfirmClick() {
                        // Saving the time before the permission request means calls in the next 3
                        // days take the direct path, even if permission is then denied.
                        ConfigKeep.setSearchVoiceRemindCache();

                        PermissionManager.getInstance().requestEachCombined(MainActivity.this, new PermissionCallBack() {
                            @Override
                            public void onGranted(String permission) {
                                // Reads the field rather than a parameter, so it uses the type of
                                // the latest requestVoice call.
                                if (voiceUtils != null && mVoiceRemindType != null) {
                                    voiceUtils.showDialog(mVoiceRemindType);
                                }
                            }

                            @Override
                            public void onDenied(String permission) {
                                ToastUtils.showToast("请授权该应用录音权限");
                            }

                            @Override
                            public void onDeniedWithNeverAsk(String permission) {
                                ToastUtils.showToast("请授权该应用录音权限");
                            }
                        }, Manifest.permission.RECORD_AUDIO);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
            }
            // Keeps a second call from showing the dialog again while it is already on screen.
            if (!mVoiceRemindDialog.isShowing()) {
                mVoiceRemindDialog.showDialog();
            }
        }

    }

    /**
     * 初始化JPush
     */
    private void initJPush() {
        //关闭log日志
        JPushInterface.setDebugMode(false);
        //JPUSH 初始化
        JPushInterface.init(this);
        // Runs after setDebugMode and init, with this activity's fragment manager.
        Utils.startJPush(context, getSupportFragmentManager());

    }

    /**
     * 语音识别回调
     *
     * @param searchContent searchContent
     * @param voiceType     voiceType   语音识别时，根据不同的type跳转到对应的搜索界面
     */
    @Override
    public void voiceResult(String searchContent, VoiceType voiceType) {
        // VOICE_TYPE_RFB opens the search results for the spoken text; every other type opens the
        // service search activity.
        if (voiceType == VoiceType.VOICE_TYPE_RFB) {
            SearchUtils.getInstance().openSearchResult(context, searchContent);
        } else {
            AppFindServiceSearchActivity.newInstance(context, searchContent);
        }
    }

    private void nextLp() {
        Log.e("KL", "===>nextLp()");
        // Does nothing when positionMap is null or empty, or when no view is stored for
        // currentPosition.
        if (positionMap != null && positionMap.size() > 0) {
            LottieAnimationView lottieAnimationView = positionMap.get(currentPosition);
            if (lottieAnimationView != null) {
                lottieAnimationView.playAnimation();
                // The listener is added each time the animation starts, and removed when it ends,
                // so each play has exactly one listener.
                lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        lottieAnimationView.cancelAnimation();
                        lottieAnimationView.removeAllAnimatorListeners();

                        // Advances cyclically: with 3 entries, position 2 wraps to 0 and position
                        // 1 goes to 2, then nextLp plays the next one, so the chain continues
                        // until a position has no view.
                        if (currentPosition == positionMap.size() - 1) {
                            currentPosition = 0;
                        } else {
                            currentPosition++;
                        }
                        nextLp();
                        Log.e("KL", "===>addAnimatorListener nextLp()");
                    }
                });
            }
        }
    }

    /**
     * Builds ten fixed entries, ids 100 to 1000, each with an icon and a Lottie JSON path and
     * image folder under lp/.
     */
    private List<HomeDialogBean> getHomeData() {
        List<HomeDialogBean> list = new ArrayList<>();

        HomeDialogBean codeBean = new HomeDialogBean();
        codeBean.setDrawabelId(R.mipmap.btn_code);
        codeBean.setId(100);
        codeBean.setLpUrl("lp/code/data.json");
        codeBean.setLpImage("lp/code/images");

        HomeDialogBean readBean = new HomeDialogBean();
        readBean.setDrawabelId(R.mipmap.btn_reader);
        readBean.setId(200);
        readBean.setLpUrl("lp/reader/data.json");
        readBean.setLpImage("lp/reader/images");

        HomeDialogBean gzhBean = new HomeDialogBean();
        gzhBean.setDrawabelId(R.mipmap.btn_service);
        gzhBean.setId(300);
        gzhBean.setLpUrl("lp/service/data.json");
        gzhBean.setLpImage("lp/service/images");

        HomeDialogBean videoBean = new HomeDialogBean();
        videoBean.setDrawabelId(R.mipmap.btn_video);
        videoBean.setId(400);
        videoBean.setLpUrl("lp/video/data.json");
        videoBean.setLpImage("lp/video/images");

        HomeDialogBean marketBean = new HomeDialogBean();
        marketBean.setDrawabelId(R.mipmap.btn_market);
        marketBean.setId(500);
        marketBean.setLpUrl("lp/market/data.json");
        marketBean.setLpImage("lp/market/images");

        HomeDialogBean jzlzBean = new HomeDialogBean();

        jzlzBean.setDrawabelId(R.mipmap.btn_mycity);
        jzlzBean.setId(600);
        jzlzBean.setLpUrl("lp/jzlz/data.json");
        jzlzBean.setLpImage("lp/jzlz/images");

        HomeDialogBean xlBean = new HomeDialogBean();

        xlBean.setDrawabelId(R.mipmap.btn_lan);
        xlBean.setId(700);
        xlBean.setLpUrl("lp/xiaolan/data.json");
        xlBean.setLpImage("lp/xiaolan/images");

        HomeDialogBean parkBean = new HomeDialogBean();
        parkBean.setDrawabelId(R.mipmap.btn_park);
        parkBean.setId(800);
        parkBean.setLpUrl("lp/park/data.json");
        parkBean.setLpImage("lp/park/images");


        HomeDialogBean feiyiBean = new HomeDialogBean();
        // feiyiBean, xczxBean and parkBean share the same btn_park icon.
        feiyiBean.setDrawabelId(R.mipmap.btn_park);
        feiyiBean.setId(900);
        feiyiBean.setLpUrl("lp/feiyichuancheng/data.json");
        feiyiBean.setLpImage("lp/feiyichuancheng/images");

        HomeDialogBean xczxBean = new HomeDialogBean();
        xczxBean.setDrawabelId(R.mipmap.btn_park);
        xczxBean.setId(1000);
        xczxBean.setLpUrl("lp/xczx/data.json");
        xczxBean.setLpImage("lp/xczx/images");


        list.add(codeBean);
        list.add(readBean);
        // The video entry (id 400) is added before the service entry (id 300), so the list order
        // differs from the id order.
        list.add(videoBean);
        list.add(gzhBean);
        list.add(marketBean);
        list.add(jzlzBean);
        list.add(xlBean);
        list.add(parkBean);
        list.add(feiyiBean);
        list.add(xczxBean);

        // Returns a new list on each call.
        return list;
    }
}
