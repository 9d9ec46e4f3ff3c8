package com.tj.tjbase.route.tjuser;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.tj.tjbase.bean.CompanyBean;
import com.tj.tjbase.route.IBaseProvider;

/**
 * com.tj.tjbase.route.tjuser.TJUserProvider
 */
public interface TJUserProvider extends  IBaseProvider{
    /**
     * 登录
     */
    void launchUserLogin(Context context);

    /**
     * 登录
     */
    void launchUserLoginForResult(Activity activity, int requestCode);
    /**
     * 地址
     */
    void launchUserAddressForResult(Activity activity, int requestCode);
    /**
     * 用户信息
     * @param context
     */
    void launchUserInfo(Context context);

    /**
     * 获取用户积分（同步请求，不能在主线程调用）
     */
    int getUserIntegral();

    /**
     * 获取个人中心SIMpage
     * @return
     */
    Fragment launchFragmentUserMineSim();

    /**
     * 关于web
     * @param context
     */
    void launchUserAboutWeb(Context context);

    /**
     * 我的积分
     * @param context
     */
    void launchUserIntegral(Context context);

    /**
     * 我的活动
     * @param context
     */
    void launchMyHuoDong(Context context);

    /**
     * 我的抽奖
     * @param context
     */
    void launchMyLotteryRecord(Context context);


    /**
     * 我的个人中心
     * @param context
     */
    void launchUserMineActivity(Context context);
    /**
     * 反馈
     * @param context
     */
    void launchFeeback(Context context);
    /**
     * 设置
     * @param context
     */
    void launchSettingActivity(Context context);
    /**
     * 评论
     * @param context
     */
    void launchCommentActivity(Context context);
    /**
     * 收藏
     * @param context
     */
    void launchCollectActivity(Context context);
    /**
     * 浏览历史
     * @param context
     */
    void launchHistroyActivity(Context context);
    /**
     * 邀请好友
     * @param context
     */
    void launchInviteFriendsActivity(Context context);

    /**
     * 跳转公司页面
     * @param activity
     * @param companyBean 当前的 companyBean
     */
    void launchCompanyForResult(Activity activity, CompanyBean companyBean);

    /**
     * 绑定修改手机号码页面
     * @param context
     */
    void launchBindModifyPhoneActivity(Context context);
    /**
     * 用户活动作品页面
     * @param context
     */
    void launchUserHuodongWorkActivity(Context context);


}
