/*
 * Signs a member in with phone and password. login() checks both fields, shows a progress dialog
 * and sends the request. On a successful reply it builds the User from the response and marks it
 * as a logged-in, non-third-party user. It then saves the user with SharedUser, posts a
 * login-success event on LiveEventBus so other screens can refresh, sets RESULT_OK and closes. A
 * failure keeps the screen open with a toast, and onFinished dismisses the dialog.
 */
package com.tj.tjuser;

import android.text.TextUtils;
import android.widget.EditText;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.bean.SharedUser;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.bean.UserMessageEvent;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.Utils;
import com.tj.tjuser.http.UserApi;
import com.tj.tjuser.http.UserJsonParser;

/**
 * 手机号密码登录：成功后用户存入 User 和 SharedUser，通知登录状态变化，向要结果的页面返回 RESULT_OK
 */
public class UserLoginSimActivity extends JBaseActivity {

    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_login;
    }

    @Override
    protected void initEventAndData() {
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        wrapToolbar.setLeftImgClickListenter(this::finish);
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
        // Unlike the phone, the password is not trimmed, so leading or trailing spaces are sent as
        // typed.
        String password = etPassword.getText().toString();
        if (!Utils.isAllMobileNumber(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入密码");
            return;
        }
        showDialog("正在登录...");
        UserApi.memberLogin(phone, password, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = BaseJsonParser.getResult(result);
                if (!r.isSuccess()) {
                    // Falls back to a generic failure text when the server sends no message.
                    ToastUtils.showToast(TextUtils.isEmpty(r.getMsg()) ? "登录失败" : r.getMsg());
                    return;
                }
                User user = UserJsonParser.memberLogin(result);
                user.setIsLogined(true);
                user.setThirdPartyUser(false);
                // The password is set before writeUserInfo is called, so it is part of the object
                // handed to SharedUser.
                user.setPassword(password);
                new SharedUser(UserLoginSimActivity.this).writeUserInfo(user);
                int points = UserJsonParser.getPoints(result);
                // A point count above zero gets the custom toast, which takes the count (for
                // example 5 points); zero or less shows the plain success text.
                if (points > 0) {
                    ToastUtils.showToastCustom(getString(R.string.tjuser_login_success), points);
                } else {
                    ToastUtils.showToast(getString(R.string.tjuser_login_success));
                }
                LiveEventBus.get(UserMessageEvent.REFRESH_USER_LOGIN_STATE).post(new UserMessageEvent(UserMessageEvent.REFRESH_USER_LOGIN_SUC));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast("登录失败，请检查网络");
            }

            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }
}
