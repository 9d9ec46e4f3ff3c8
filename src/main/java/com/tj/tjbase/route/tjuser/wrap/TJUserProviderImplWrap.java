/*
 * Gives other modules one shared entry to the user module through a TJUserProvider that ARouter
 * supplies. The private constructor asks ARouter to inject this object, which fills userProvider,
 * and the holder class creates the single instance on the first getInstance call. Most methods
 * forward to the provider inside a try block that prints and swallows any exception, so a null
 * provider turns each call into a no-op instead of a crash. getUserIntegral has no such guard, and
 * launchFragmentUserMineSim falls back to an empty fragment instead.
 */
package com.tj.tjbase.route.tjuser.wrap;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.base.JBaseEmptyFragment;
import com.tj.tjbase.bean.CompanyBean;
import com.tj.tjbase.route.tjuser.TJUserProvider;

/**
 * com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap
 */
public class TJUserProviderImplWrap {

    /**
     * Package-private so that ARouter's injection code in this package can assign it; it stays
     * null if injection sets nothing.
     */
    TJUserProvider userProvider;

    /**
     * Injection runs here, once, on the first getInstance call, so ARouter must be ready by then.
     */
    private TJUserProviderImplWrap() {
        ARouter.getInstance().inject(this);
    }

    /**
     * The JVM initialises this holder only when getInstance first reads instance, which makes
     * creation lazy and thread-safe without locks; if the constructor throws, that class
     * initialisation fails and later getInstance calls fail too.
     */
    private static final class UserProviderImplWrapHolder {
        private static final TJUserProviderImplWrap instance = new TJUserProviderImplWrap();
    }

    public static TJUserProviderImplWrap getInstance() {
        return UserProviderImplWrapHolder.instance;
    }

    /**
     * 登录
     */
    
    public void launchUserLogin(Context context) {
        // With a null userProvider this call throws NullPointerException, which the catch below
        // absorbs, so the screen simply does not open.
        try {
            userProvider.launchUserLogin(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 登录
     */
    
    public void launchUserLoginForResult(Activity activity, int requestCode) {
        try {
            userProvider.launchUserLoginForResult(activity, requestCode);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 地址
     */
    
    public void launchUserAddressForResult(Activity activity, int requestCode) {
        try {
            userProvider.launchUserAddressForResult(activity, requestCode);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 用户信息
     *
     * @param context
     */
    
    public void launchUserInfo(Context context) {
        try {
            userProvider.launchUserInfo(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 获取用户积分
     */
    
    public int getUserIntegral() {
        // Nothing catches here: a null provider, or any failure in the provider, reaches the
        // caller as an exception. The interface marks this as a synchronous request that must not
        // run on the main thread.
        return userProvider.getUserIntegral();
    }

    /**
     * 获取个人中心SIMpage
     * @return
     */
    
    public Fragment launchFragmentUserMineSim() {
        // Checks for null instead of catching, so exceptions thrown inside the provider still
        // reach the caller; the empty fragment only covers a missing provider.
        return userProvider != null ? userProvider.launchFragmentUserMineSim() : new JBaseEmptyFragment();
    }

    /**
     * 关于web
     * @param context
     */
    
    public void launchUserAboutWeb(Context context) {
        try {
            userProvider.launchUserAboutWeb(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 我的积分
     * @param context
     */
    
    public void launchMyIntegral(Context context) {
        try{
            // The wrapper name differs from the provider method it calls, launchUserIntegral.
            userProvider.launchUserIntegral(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 我的抽奖
     * @param context
     */
    
    public void launchMyLotteryRecord(Context context){
        try{
            userProvider.launchMyLotteryRecord(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 我的活动
     * @param context
     */
    
    public void launchHuodong(Context context){

        try{
            // Forwards to launchMyHuoDong despite the shorter wrapper name.
            userProvider.launchMyHuoDong(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 反馈
     * @param context
     */
    
    public void launchFeeback(Context context) {
        try {
            userProvider.launchFeeback(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 设置
     * @param context
     */
    
    public void launchSettingActivity(Context context) {
        try {
            userProvider.launchSettingActivity(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 评论
     * @param context
     */
    
    public void launchCommentActivity(Context context) {
        try {
            userProvider.launchCommentActivity(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 收藏
     * @param context
     */
    
    public void launchCollectActivity(Context context) {
        try {
            userProvider.launchCollectActivity(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 浏览历史
     * @param context
     */
    
    public void launchHistroyActivity(Context context) {
        try {
            userProvider.launchHistroyActivity(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 邀请好友
     * @param context
     */
    
    public void launchInviteFriendsActivity(Context context) {
        try {
            userProvider.launchInviteFriendsActivity(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 绑定修改手机号码页面
     * @param context
     */
    
    public void launchBindModifyPhoneActivity(Context context) {
        try {
            userProvider.launchBindModifyPhoneActivity(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 用户活动作品页面
     * @param context
     */
    
    public void launchUserHuodongWorkActivity(Context context) {

        try {
            userProvider.launchUserHuodongWorkActivity(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 跳转公司页面
     * @param activity
     * @param companyBean 当前的 companyBean
     */
    
    public void launchCompanyForResult(Activity activity, CompanyBean companyBean) {
        try {
            userProvider.launchCompanyForResult(activity, companyBean);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 进入个人中心
     * @param context
     */
    public void launchUserMine(Context context){
        try{
            // Forwards to launchUserMineActivity.
            userProvider.launchUserMineActivity(context);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
