/*
 * Gives the user module's route entry points, mostly by starting Activities. Many launchers first
 * check User.isAlreadyLogined() and open only the login screen when no one is logged in, while
 * others open their screen without any check. The invite-friends launcher adds a second gate on
 * phone binding and sends unbound users toward personal info. getUserIntegral is the one method
 * that does a network lookup instead of opening a screen.
 */
package com.tj.tjuser.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tj.tjbase.bean.CompanyBean;
import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.route.tjuser.TJUserProvider;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjuser.UserAboutWebActivity;
import com.tj.tjuser.UserAddressActivity;
import com.tj.tjuser.UserCollectListActivity;
import com.tj.tjuser.UserCommentActivity;
import com.tj.tjuser.UserCompanyActivity;
import com.tj.tjuser.UserFeedbackActivity;
import com.tj.tjuser.UserHistoryListActivity;
import com.tj.tjuser.UserHuodongActivity;
import com.tj.tjuser.UserHuodongWorkActivity;
import com.tj.tjuser.UserIntegralActivity;
import com.tj.tjuser.UserInviteFriendsActivity;
import com.tj.tjuser.UserLoginSimActivity;
import com.tj.tjuser.UserLotteryRecordActivity;
import com.tj.tjuser.UserMineActivity;
import com.tj.tjuser.UserModifyPhoneActivity;
import com.tj.tjuser.UserPersonalSettingsActivity;
import com.tj.tjuser.UserSystemSettingsActivity;
import com.tj.tjuser.fragment.UserMineSimFragment;
import com.tj.tjuser.http.UserApi;

public class TJUserProviderImpl implements TJUserProvider {

    /**
     * Does nothing, so the other methods need no prior setup call.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void launchUserLogin(Context context) {
        // Each login gate in this class ends here.
        Intent intent = new Intent(context, UserLoginSimActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void launchUserLoginForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UserLoginSimActivity.class);
        // The request code goes both into the "resultCode" extra and to startActivityForResult, so
        // the started screen can read it from its intent and the caller's onActivityResult
        // receives it as requestCode.
        intent.putExtra("resultCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void launchUserAddressForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UserAddressActivity.class);
        intent.putExtra("resultCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment launchFragmentUserMineSim() {
        // Builds a new fragment on each call; the caller must attach it.
        return new UserMineSimFragment();
    }

    @Override
    public void launchUserInfo(Context context) {
        // Login gate: a logged-out user gets only the login screen, and this code does not open
        // the personal settings screen after login succeeds.
        boolean isAlreadyLogined = User.isAlreadyLogined();
        if (!isAlreadyLogined) {
            launchUserLogin(context);
        } else {
            context.startActivity(new Intent(context, UserPersonalSettingsActivity.class));
        }
    }

    @Override
    public int getUserIntegral() {
        // The request is synchronous (callers keep off the main thread). A failed request or a
        // reply without "totalScore" is printed and gives 0.
        try {
            JSONObject object = BaseJsonParser.filterData(UserApi.getIntegralData(User.getInstance().getUserId(), new Page()));
            return object.getInt("totalScore");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // A score of 0 also comes back on failure, so callers cannot tell a failed lookup from
            // an empty balance.
            return 0;
        }
    }

    @Override
    public void launchUserAboutWeb(Context context) {
        // Opens with no login check, like the settings, collect, history, phone and company
        // launchers below.
        context.startActivity(new Intent(context, UserAboutWebActivity.class));
    }

    @Override
    public void launchUserIntegral(Context context) {
        boolean alreadyLogined = User.isAlreadyLogined();
        if (!alreadyLogined) {
            launchUserLogin(context);
        } else {
            context.startActivity(new Intent(context, UserIntegralActivity.class));
        }
    }

    @Override
    public void launchMyLotteryRecord(Context context) {
        boolean alreadyLogined = User.isAlreadyLogined();
        if (!alreadyLogined) {
            launchUserLogin(context);
        } else {
            context.startActivity(new Intent(context, UserLotteryRecordActivity.class));
        }
    }

    @Override
    public void launchMyHuoDong(Context context) {
        boolean alreadyLogined = User.isAlreadyLogined();
        if (!alreadyLogined) {
            launchUserLogin(context);
        } else {
            context.startActivity(new Intent(context, UserHuodongActivity.class));
        }
    }

    @Override
    public void launchFeeback(Context context) {
        boolean alreadyLogined = User.isAlreadyLogined();
        if (!alreadyLogined) {
            launchUserLogin(context);
        } else {
            context.startActivity(new Intent(context, UserFeedbackActivity.class));
        }
    }

    @Override
    public void launchSettingActivity(Context context) {
        context.startActivity(new Intent(context, UserSystemSettingsActivity.class));
    }

    @Override
    public void launchCommentActivity(Context context) {
        boolean alreadyLogined = User.isAlreadyLogined();
        if (!alreadyLogined) {
            launchUserLogin(context);
        } else {
            context.startActivity(new Intent(context, UserCommentActivity.class));
        }
    }

    @Override
    public void launchCollectActivity(Context context) {
        // No login check here; UserMuneJumpType checks login itself before it calls this for the
        // collect menu entry.
        context.startActivity(new Intent(context, UserCollectListActivity.class));
    }

    @Override
    public void launchHistroyActivity(Context context) {
        context.startActivity(new Intent(context, UserHistoryListActivity.class));
    }

    @Override
    public void launchInviteFriendsActivity(Context context) {
        // Order matters: login is checked first, because isBindPhone is read from the current user
        // only after login is confirmed.
        boolean alreadyLogined = User.isAlreadyLogined();
        if (!alreadyLogined) {
            launchUserLogin(context);
            return;
        }
        boolean bindPhone = User.getInstance().isBindPhone();
        if (!bindPhone) {
            // The toast tells the user to bind a phone number before inviting friends.
            ToastUtils.showToast("邀请好友请您先绑定手机号");
            // Goes through the wrap singleton rather than this object, then returns so the invite
            // screen is not opened.
            TJUserProviderImplWrap.getInstance().launchUserInfo(context);
            return;
        }
        context.startActivity(new Intent(context, UserInviteFriendsActivity.class));
    }

    @Override
    public void launchBindModifyPhoneActivity(Context context) {
        context.startActivity(new Intent(context, UserModifyPhoneActivity.class));
    }

    @Override
    public void launchUserHuodongWorkActivity(Context context) {
        context.startActivity(new Intent(context, UserHuodongWorkActivity.class));
    }

    @Override
    public void launchCompanyForResult(Activity activity, CompanyBean gonghongBean) {
        Intent intent = new Intent(activity, UserCompanyActivity.class);
        intent.putExtra("COMPANY_USER", gonghongBean);
        // Uses startActivity, so despite the method name the caller's onActivityResult is not
        // called for this screen; the CompanyBean travels as the "COMPANY_USER" extra.
        activity.startActivity(intent);
    }

    @Override
    public void launchUserMineActivity(Context context) {
        context.startActivity(new Intent(context, UserMineActivity.class));
    }
}
