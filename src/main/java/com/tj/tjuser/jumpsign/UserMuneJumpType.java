/*
 * Turns numeric menu codes from the user's "mine" page into screen launches across several
 * modules. The int constants are the codes, and launchUserMineActivity switches on a code and
 * calls the matching module's wrap singleton. Codes with no case do nothing. A private helper asks
 * for storage and camera permissions in one combined request.
 */
package com.tj.tjuser.jumpsign;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tj.tjbase.bean.User;
import com.tj.tjbase.route.tjanchorshow.wrap.TJAnchorShowProviderImplWrap;
import com.tj.tjbase.route.tjbaoliao.wrap.TJBaoLiaoProviderImplWrap;
import com.tj.tjbase.route.tjhuodong.wrap.TJHuodongProviderImplWrap;
import com.tj.tjbase.route.tjintegralshop.wrap.TJIntegralShopProviderImplWrap;
import com.tj.tjbase.route.tjmediasub.wrap.TJMediaSubProviderImplWrap;
import com.tj.tjbase.route.tjscan.wrap.TJScanProviderImplWrap;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;

/**
 * The codes must stay distinct because they are switch case labels, and Java rejects duplicate
 * labels at compile time; the values are not consecutive (11 to 23 and 110 to 114 with gaps).
 */
public class UserMuneJumpType {
    //我的积分
    public final static int MyIntegralType = 13;
    //积分商城
    public final static int IntegralShopType = 11;
    //我的订单
    public final static int MyOlderType = 14;
    //扫一扫
    public final static int SYSType = 16;
    //我的爆料
    public final static int MyBaoLiaoType = 110;
    //我的活动
    public final static int MyActivityType = 15;

    //设置
    public final static int SettingType = 17;
    //关于我们
    public final static int AboutUsType = 18;
    //关于我的内容主播
    public final static int MyAnchorType = 19;
    //我的评论
    public final static int MyCommentType = 21;
    //我的收藏
    public final static int MyCollectType = 22;
    //浏览历史
    public final static int MyHistroyType = 23;
    //邀请好友
    public final static int MyInvitefriendsType = 113;
    //抽奖记录
    public final static int HistoryRecordType = 12;

    //我的订阅
    public final static int MySubscribeType = 112;
    //我的直播
    public final static int MyLamMedia = 114;

    //扫一扫
     private static void handleMenuScanClick(Context context) {
            // The cast requires the context to be a FragmentActivity; any other Context throws
            // ClassCastException. All three callbacks are empty, so nothing follows a grant or a
            // denial.
            PermissionManager.getInstance().requestEachCombined((FragmentActivity) context, new PermissionCallBack() {
                @Override
                public void onGranted(String permissionName) {
                }

                @Override
                public void onDenied(String permissionName) {
                }

                @Override
                public void onDeniedWithNeverAsk(String permissionName) {
                }

            }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.CAMERA");
        }

    /**
     * position is one of the type codes above, not a list index; for example 22 goes to the
     * collect case and 112 to subscriptions.
     */
    public static void launchUserMineActivity(Context context ,int position){
        switch (position){
            case IntegralShopType:
                TJIntegralShopProviderImplWrap.getInstance().launchIntegralShopHome(context);
                break;
            case MyIntegralType:
                TJUserProviderImplWrap.getInstance().launchMyIntegral(context);
                break;
            case MyOlderType:
                TJIntegralShopProviderImplWrap.getInstance().launchUserOrderActivity(context);
                break;
            case MyCommentType:
                TJUserProviderImplWrap.getInstance().launchCommentActivity(context);
                break;
            case MyCollectType:
                // The collect entry is the only case that checks login here; the other targets do
                // any gating themselves.
                if (!User.isAlreadyLogined()) {
                    TJUserProviderImplWrap.getInstance().launchUserLogin(context);
                    return;
                }
                TJUserProviderImplWrap.getInstance().launchCollectActivity(context);
                break;
            case MyHistroyType:
                TJUserProviderImplWrap.getInstance().launchHistroyActivity(context);
                break;
            case MyActivityType:
                // The activity menu entry goes to the huodong module's work screen, not to the
                // user module's launchMyHuoDong.
                TJHuodongProviderImplWrap.getInstance().launchHuodongWorkActivity(context);
                break;
            case SettingType:
                TJUserProviderImplWrap.getInstance().launchSettingActivity(context);
                break;
            case AboutUsType:
                TJUserProviderImplWrap.getInstance().launchUserAboutWeb(context);
                break;
            case SYSType:
                TJScanProviderImplWrap.getInstance().launcScanHome(context);
                break;
            case MyAnchorType:
                TJAnchorShowProviderImplWrap.getInstance().launcAnchorShowPushHome(context);
                break;
            case MyBaoLiaoType:
                TJBaoLiaoProviderImplWrap.getInstance().launchMineBaoLiaoActivity(context);
                break;
            case MyLamMedia:
                TJMediaSubProviderImplWrap.getInstance().launchMediaMyLamActivity(context);
                break;
            case MySubscribeType:
                TJMediaSubProviderImplWrap.getInstance().launchMySubscribeActivity(context);
                break;
            case MyInvitefriendsType:
                // Login and phone-binding checks are left to the called launcher.
                TJUserProviderImplWrap.getInstance().launchInviteFriendsActivity(context);
                break;
            case HistoryRecordType:
                TJUserProviderImplWrap.getInstance().launchMyLotteryRecord(context);
                break;
            // An unknown code, such as 20 or 111, falls here and opens nothing.
            default:
                break;

        }
    }
}
