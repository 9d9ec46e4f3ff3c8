/*
 * Builds the personal-centre screen as one RecyclerView whose rows are a user header, a three-item
 * grid and a list of menu entries, each row type drawn by its own binder. loadDataView rebuilds
 * the shared mData list in that order and hands it to the adapter, while the single header bean is
 * updated in place by server callbacks and redrawn through row 0. Header taps arrive through the
 * login and top-click callbacks: phone login and profile open other screens, third-party login
 * runs through ThirdPlatformLoginUtil and the login API, and sign-in runs goSigned. A successful
 * third-party login posts a login-state event on LiveEventBus that this fragment observes itself
 * to rebuild the list. onResume and a successful sign-in both refetch sign state and points from
 * the server.
 */
package com.tj.tjuser.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tj.basesharelibrary.ThirdPlatformLoginCallback;
import com.tj.basesharelibrary.ThirdPlatformLoginUtil;
import com.tj.basesharelibrary.ToastTools;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.bean.SharedUser;
import com.tj.tjbase.bean.ThirdPlatform;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.bean.UserMessageEvent;
import com.tj.tjbase.common.ConfigKeep;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjuser.R;
import com.tj.tjuser.bean.UserInfoTopItemBean;
import com.tj.tjuser.bean.UserInfoTopItemBinder;
import com.tj.tjuser.bean.UserMinMuneBean;
import com.tj.tjuser.bean.UserMinMuneGridBinder;
import com.tj.tjuser.bean.UserMinMuneListBinder;
import com.tj.tjuser.bean.UserMuneSelectBean;
import com.tj.tjuser.dialog.UserBookBackIsSucDialog;
import com.tj.tjuser.http.UserApi;
import com.tj.tjuser.http.UserJsonParser;
import com.tj.tjuser.listeners.OnMineLoginClickListener;
import com.tj.tjuser.listeners.OnMineUserTopClickListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.xutils.common.Callback;

/**
 * 个人中心 Fragment
 */
public class UserMineSimFragment extends JBaseFragment implements OnMineLoginClickListener, OnMineUserTopClickListener,
        ThirdPlatformLoginCallback {
    private final int LOGIN_RESULT_CODE = 1001;
    private static final String TAG = UserMineSimFragment.class.getSimpleName();
    private RecyclerView mRefreshView;
    /**
     * Row list handed to the adapter by loadDataView; rebuilt there on each call, in the order
     * header, grid, then menu entries.
     */
    private List<Object> mData;
    private BaseBinderAdapter mAdapter;
    //第三方登陆
    private ThirdPlatformLoginUtil thirdPlatformLoginUtil;
    private UserBookBackIsSucDialog userBookInSucDialog;

    /**
     * One header instance for the fragment's life: server callbacks change its score and sign flag
     * in place, then rebind row 0.
     */
    private UserInfoTopItemBean userInfoTopItemBean = new UserInfoTopItemBean();
    private UserMuneSelectBean UserMuneSelectBean = new UserMuneSelectBean();//我的收藏等
    private List<UserMuneSelectBean> userMuneSelectBeanList = new ArrayList<>();
    private List<UserMinMuneBean> userMinMuneList = new ArrayList<>();//积分商城，我的留言等 列表展示
    private User user;
    /**
     * Gates only the first nine menu entries; scan, settings and about pass true and are shown
     * regardless.
     */
    private boolean isShowView=true;//是否显示view

    @Override
    protected int getLayout() {
        return R.layout.tjuser_fragment_user_mine_sim;
    }

    /**
     * Order matters: initview creates mAdapter, which loadDataView fills, and the event observer
     * is registered last.
     */
    @Override
    protected void initEventAndData() {
        initview();
        loadDataView();
        eventBuse();
    }

    private void initview() {
        mRefreshView = findViewById(R.id.rv_list);

        //设置适配器
        mAdapter = new BaseBinderAdapter();
        // Each row is drawn by the binder registered for its bean class; the fragment is passed
        // twice because it implements both header listener interfaces.
        mAdapter.addItemBinder(UserInfoTopItemBean.class,
                new UserInfoTopItemBinder(this, this))
                .addItemBinder(UserMuneSelectBean.class, new UserMinMuneGridBinder(3))
                .addItemBinder(UserMinMuneBean.class, new UserMinMuneListBinder());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRefreshView.setLayoutManager(linearLayoutManager);
        mRefreshView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRefreshView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Created here so onActivityResult can forward results to it; the fragment receives its
        // thirdLogin callback.
        thirdPlatformLoginUtil = new ThirdPlatformLoginUtil(getActivity(), this);
    }

    /**
     * For example, starting from an empty list the header goes to index 0, the grid bean to index
     * 1, and the twelve menu beans follow from index 2.
     */
    private void loadDataView() {
        mData = new ArrayList<>();
        initUserInfo();
        initGridData();
        initListData();
        mAdapter.setList(mData);
    }

    //初始化用户信息
    private void initUserInfo() {
        getUserInfoData();
    }

    // gritview 等收藏等
    private void initGridData() {
        // A fresh list on each call, set into the single reused grid bean, so repeated reloads do
        // not pile up entries.
        userMuneSelectBeanList = new ArrayList<>();
        setMuneSelect("我的评论", 21, R.mipmap.tjuser_mune_mycomment);
        setMuneSelect("我的收藏", 22, R.mipmap.tjuser_mune_mycollection);
        setMuneSelect("我的历史", 23, R.mipmap.tjuser_mune_myhistory);
        UserMuneSelectBean.setMuneSelectBeanList(userMuneSelectBeanList);
        mData.add(UserMuneSelectBean);

    }
    //组装增添  gridview数据
    private void setMuneSelect(String  muneName, int muneId, int imgId) {
        UserMuneSelectBean bean = new UserMuneSelectBean(muneName, muneId, imgId);
        userMuneSelectBeanList.add(bean);
    }

    //下面列表
    private void initListData() {
        setListDate();
        // On the path from loadDataView, mData holds the header and the grid (size 2), so the
        // entries are appended one by one.
        if(mData!=null&&mData.size()==3){
            mData.add(2,userMinMuneList);
        }else{
            mData.addAll(userMinMuneList);
        }

    }

    // 设置listview 数据
    private void setListDate() {
        // Replaced rather than cleared, so each rebuild starts from an empty list.
        userMinMuneList = new ArrayList<>();
        user = User.getInstance();
        setMuneInfo("积分商城", 11, 0, isShowView);
        setMuneInfo("我的留言", 114, 1, isShowView);
        setMuneInfo("抽奖记录", 12, 0, isShowView);
        setMuneInfo("我的积分", 13, 0, isShowView);
        setMuneInfo("我的订单", 14, 0, isShowView);
        setMuneInfo("我的活动", 15, 1, isShowView);
        if (user != null) {
            user.getAnchorId();
        }
        setMuneInfo("我的发布", 110, 0, isShowView);
        setMuneInfo("我的订阅", 112, 0, isShowView);
        setMuneInfo("邀请好友", 113, 0, isShowView);
        setMuneInfo("扫一扫", 16, 1, true);
        setMuneInfo("系统设置", 17, 0, true);
        setMuneInfo("关于我们", 18, 0, true);
    }

    private void initReshListData() {
        initListData();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    //单独设置gridview ,listview 数据
    private void setMuneInfo(String muneName, int muneId, int muneIsEnd, boolean isShow) {
        // Skipped entries leave no gap; the list simply gets shorter.
        if (isShow) {
            UserMinMuneBean bean = new UserMinMuneBean(muneName, muneId, muneIsEnd, isShow);
            userMinMuneList.add(bean);
        }
    }

    //----------------回掉 start-----------------------------------

    @Override
    public void onClickLoginPhone() {
        TJUserProviderImplWrap.getInstance().launchUserLogin(mContext);
    }

    @Override
    public void onClickLoginQQ() {
        thirdPlatformLoginUtil.thirdPlatformLogin(SHARE_MEDIA.QQ);
    }

    @Override
    public void onClickLoginWeixin() {
        thirdPlatformLoginUtil.thirdPlatformLogin(SHARE_MEDIA.WEIXIN);
    }

    @Override
    public void onClickLoginWeibo() {
        thirdPlatformLoginUtil.thirdPlatformLogin(SHARE_MEDIA.SINA);
    }

    @Override
    public void onClickUserInfo() {
        TJUserProviderImplWrap.getInstance().launchUserInfo(mContext);
    }

    /**
     * The view is not used; only the signed flag from the header decides what happens.
     */
    @Override
    public void onClickBookin(View view, boolean isTodaySigned) {
        showUserBookinDailog(isTodaySigned);
    }

    @Override
    public void onToastShow(String msg) {
        // Posting to the RecyclerView runs the toast on the UI thread, so the caller may be on any
        // thread; if the view does not exist yet, the message is dropped.
        if (mRefreshView != null) {
            mRefreshView.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(msg);
                }
            });
        }
    }


    @Override
    public void thirdLogin(SHARE_MEDIA share_media, String openid, String nickname, String headImage, String sex) {
        String platformType = "";
        // Maps the platform to the server's code; any other platform leaves the code empty, and
        // the success handler then skips recording a bound platform.
        switch (share_media) {
            case WEIXIN:
                platformType = "1";
                break;
            case QQ:
                platformType = "2";
                break;
            case SINA:
                platformType = "3";
                break;
        }
        // Sex is sent as "1" only for "男" and as "2" for anything else, e.g. a QQ login with "男"
        // sends platformType "2" and sex "1".
        thirdPlatformLogin(openid, nickname, headImage, sex.equals("男") ? "1" : "2", ConfigKeep.getNodeCode(), platformType);
    }

    private void thirdPlatformLogin(String openid, String nickName, String headImg, String sex, String siteid, final String platformType) {
        UserApi.thirdPlatformLogin(openid, nickName, headImg, sex, siteid, platformType, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (result == null) {
                    return;
                }
                // Result carries the server's success flag and message; a null body has already
                // been dropped silently above.
                Result r = BaseJsonParser.getResult(result);
                if (r.isSuccess()) {
                    User currentUser = User.getInstance();
                    // Replaces the instance fetched on the line before with the user parsed from
                    // the response.
                    currentUser = UserJsonParser.thirdPlatformLogin(result);
                    currentUser.setIsLogined(true);
                    currentUser.setThirdPartyUser(true);
                    if (!TextUtils.isEmpty(platformType)) {
                        // Once non-empty, the code is "1", "2" or "3" as set by thirdLogin.
                        int type = Integer.parseInt(platformType);
                        ThirdPlatform thirdPlatform = new ThirdPlatform();
                        thirdPlatform.setPlatformType(ThirdPlatform.PlatformType.parseValue(type));
                        thirdPlatform.setOpenid(openid);
                        thirdPlatform.setNickname(nickName);
                        currentUser.addBindThirdPlatform(thirdPlatform);
                    }
                    // Kept like a phone login, so the profile screen and the next start find it.
                    new SharedUser(mContext).writeUserInfo(currentUser);
                    int points = UserJsonParser.getPoints(result);
                    ToastUtils.showToastCustom(mContext.getString(R.string.tjuser_login_success), points);
                    // This fragment observes the same event in eventBuse, so the post also
                    // rebuilds its own list and refreshes the sign state.
                    LiveEventBus.get(UserMessageEvent.REFRESH_USER_LOGIN_STATE).post(new UserMessageEvent(UserMessageEvent.REFRESH_USER_LOGIN_SUC));
                } else {
                    // Falls back to a fixed failure text when the server sends no message.
                    ToastTools.showToast(mContext, !TextUtils.isEmpty(r.getMsg()) ? r.getMsg() : "登录失败");
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }
    //----------------回掉 end-----------------------------------


    //用户信息
    private void initUserState() {
        getUserInfoData();
        user = User.getInstance();
        if (user != null && user.isLogined()) {
            //在获取更赖Data 数据
            getIntegralData();
        }
    }

    //获取用户积跟人信息
    private void getUserInfoData() {
        // When no instance is returned, the header bean keeps its previous user data.
        user = User.getInstance();
        if (user != null) {
            userInfoTopItemBean.setUserInfo(user);
        }
        setTopDateAdd();
    }

    //设置头部用户信息数据
    private void setTopDateAdd() {
        // In both branches the header ends up at index 0, ahead of any rows already present.
        if (mData != null && mData.size() > 0) {
            mData.add(0, userInfoTopItemBean);
        } else {
            mData.add(userInfoTopItemBean);
        }
    }

    //获取积分
    private void getIntegralData() {
        // Errors raised while building the request are printed and swallowed, and the header keeps
        // its old score.
        try {
            UserApi.getIntegralData(user.getUserId(), new Page(), new CallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        if (UserJsonParser.isSuccess(result)) {
                            JSONObject jsonObject = UserJsonParser.filterData(result);
                            // The score comes from totalScore in the filtered data; a malformed
                            // reply raises JSONException, caught below, and the header is left
                            // unchanged.
                            int totalScore = jsonObject.getInt("totalScore");
                            userInfoTopItemBean.setTotalScore(totalScore);
                            if (mAdapter != null) {
                                reshBookinView();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 显示签到弹框
     */
    private void showUserBookinDailog(boolean isTodaySigned) {
        // Despite the name, no dialog opens here: unsigned users go through goSigned, and signed
        // ones get a toast.
        if (!isTodaySigned) {
            goSigned();
        } else {
            ToastUtils.showToast("今日您已签到");
        }


    }

    /**
     * 显示签到成功弹框
     */
    private void showUserBookinSuccessDailog(int resultSuc, int scoreTotal) {
        // Receives the suc value and the points parsed from the sign-in reply.
        userBookInSucDialog = new UserBookBackIsSucDialog(mContext, R.style.tjuser_bookinDialogStyle, resultSuc, scoreTotal);
        Window window = userBookInSucDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Tapping outside the dialog does not close it.
        userBookInSucDialog.setCanceledOnTouchOutside(false);
        userBookInSucDialog.show();
        // Padding and size are applied after show(), once the window's decor view exists, so the
        // dialog wraps its content with no inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


    //刷新签到view
    private void reshBookinView() {
        // Runs setTopDateAdd on the shared header, then rebinds only row 0, so the grid and list
        // rows are not redrawn.
        setTopDateAdd();
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(0);
        }
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Third-party login SDKs report back through the host's activity result, so results are
        // forwarded; the null check covers results arriving before initview has run.
        if (thirdPlatformLoginUtil != null) {
            thirdPlatformLoginUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void eventBuse() {
        // Bound to this fragment's lifecycle, so events are delivered only while it is active and
        // the observer goes away with it.
        LiveEventBus.get(UserMessageEvent.REFRESH_USER_LOGIN_STATE, UserMessageEvent.class).observe(this, new Observer<UserMessageEvent>() {
            @Override
            public void onChanged(UserMessageEvent userMessageEvent) {
                if (userMessageEvent == null) {
                    return;
                }
                // 刷新用户登录状态
                if (userMessageEvent.getLoginState() ==
                        UserMessageEvent.REFRESH_USER_LOGIN_SUC
                        || userMessageEvent.getLoginState() ==
                        UserMessageEvent.REFRESH_USER_OUT_LOGIN) {
                    loadDataView();
                    getMemberSignAndScore();
                    // Scrolls back to the header, which the rebuild put at position 0.
                    mRefreshView.smoothScrollToPosition(0);
                }
            }
        });
    }

    //签到
    private void goSigned() {
        User user = User.getInstance();
        // 1. 判断是否登录了, 未登录进行登录
        if (!user.isLogined()) {
            TJUserProviderImplWrap.getInstance().launchUserLogin(mContext);
            return;
        }
        // 2. 判断是否绑定了手机号,未绑定则进行绑定
        if (!user.isBindPhone()) {
            // 绑定手机号方法
            ToastUtils.showToast("请绑定手机号");
            TJUserProviderImplWrap.getInstance().launchUserInfo(mContext);
            return;
        }
        // 3. 正常进行签到流程
        UserApi.userBookin(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    // A suc of 1 means signed in: the success dialog shows the points from this
                    // reply, and sign state and score are refetched so the header updates. Any
                    // other value shows the server's message.
                    int result = jsonObject.getInt("suc");
                    String resultMessage = jsonObject.getString("message");
                    if (result == 1) {
                        showUserBookinSuccessDailog(result, UserJsonParser.getPoints(s));
                        getMemberSignAndScore();
                    } else {
                        ToastUtils.showToast(resultMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Network errors and cancellation show the same failure toast.
                ToastUtils.showToast("签到失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                ToastUtils.showToast("签到失败");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取会员签到状态与积分
     */
    private void getMemberSignAndScore() {
        // Does nothing for a logged-out user, so after logout the header keeps what loadDataView
        // drew.
        if (!User.isAlreadyLogined()) {
            return;
        }
        UserApi.getMemberSignAndScore(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (BaseJsonParser.isSuccess(result)) {
                        JSONObject jsonObject = BaseJsonParser.filterData(result);
                        if (jsonObject != null) {
                            boolean isSign = false;
                            // Both fields are optional; e.g. a reply holding only isSign true
                            // marks the header signed with a score of 0.
                            if (jsonObject.has("isSign")) {
                                isSign = jsonObject.getBoolean("isSign");
                            }
                            int score = 0;
                            if (jsonObject.has("score")) {
                                score = jsonObject.getInt("score");
                            }
                            userInfoTopItemBean.setTotalScore(score);
                            userInfoTopItemBean.setBookin(isSign);
                            if (mAdapter != null) {
                                reshBookinView();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, and the header keeps its last values.
            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        initImmersionBar();

        // Refetched on every resume, so returning from the login or profile screen shows the
        // current sign state and points.
        getMemberSignAndScore();
    }

}
