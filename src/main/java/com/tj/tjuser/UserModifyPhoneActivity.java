/*
 * Binds a new phone number to the signed-in user. The send-code button checks the number, starts a
 * 60-second countdown run by handlerTime and requests an SMS code. The complete button checks the
 * number and the code, then runs two requests in a row. bindUserPhone checks the code, and if it
 * succeeds completeUserInfoInBind sends the stored profile back with the new phone. When that
 * succeeds, the profile is saved locally and the screen returns RESULT_OK with isBindSuc. One
 * progress dialog covers both requests.
 */
package com.tj.tjuser;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.SharedUser;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.common.ConfigKeep;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.Utils;
import com.tj.tjuser.http.UserApi;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class UserModifyPhoneActivity extends JBaseActivity implements View.OnClickListener {

    private WrapToolbar mWrapToolbar;
    private TextView send_code;
    private String phone;
    private String verifyCode;
    private EditText input_phone;
    private EditText input_code;
    private TextView complete;
    private SharedUser sharedUser;
    private User user;
    /**
     * Seconds left in the resend countdown. Set to 60 when a code is sent and lowered by one on
     * each handler tick.
     */
    private int recLen;
    ProgressDialog mProgressDialog;

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_modify_phone;
    }

    /**
     * Each message 1 lowers recLen and posts itself again one second later while recLen stays
     * above 0. Starting from 60, the label shows 59 after one second, and on the tick that reaches
     * 0 the count is reset to 60 and the button is enabled again. The button is therefore locked
     * for about 60 seconds.
     */
    final Handler handlerTime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                recLen--;
                if (recLen > 0) {
                    send_code.setClickable(false);
                    send_code.setText("(" + recLen + ")" + "秒后重新获取");
                    Message sendMsg = handlerTime.obtainMessage(1);
                    handlerTime.sendMessageDelayed(sendMsg, 1000);
                } else {
                    recLen = 60;
                    send_code.setClickable(true);
                    send_code.setText("重新获取验证码");
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        // Drops the pending tick so the countdown does not go on changing send_code after the
        // activity is destroyed.
        handlerTime.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initEventAndData() {
        initview();
        initEvent();
    }

    private void initview() {
        mWrapToolbar = findViewById(R.id.wrapToolbar);
        send_code = findViewById(R.id.send_code);
        input_phone = findViewById(R.id.input_phone);
        input_code = findViewById(R.id.input_code);
        complete = findViewById(R.id.complete);
    }

    private void initEvent() {
        //设置标题栏
        mWrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        send_code.setOnClickListener(this);
        complete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.send_code) {
            // Stored in the field because getVerificationCode sends the field, not a parameter.
            phone = input_phone.getEditableText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast("手机号码不能为空!");
                return;
            }
            boolean isMobiPhone = Utils.isAllMobileNumber(phone);
            if (!isMobiPhone) {
                ToastUtils.showToast("手机号码格式不正确");
                return;
            }
            // The countdown starts before the request is sent, so the button stays locked even if
            // sending fails; onError only shows a toast.
            recLen = 60;
            send_code.setClickable(false);
            Message sendMsg = handlerTime.obtainMessage(1);
            handlerTime.sendMessageDelayed(sendMsg, 1000);
            send_code.setText("(" + recLen + ")" + "秒后重新获取");
            getVerificationCode(ConfigKeep.getNodeCode());
        } else if (view.getId() == R.id.complete) {
            // Read again on each click, so the phone field holds the number that was submitted.
            // completeUserInfoInBind sends this field later.
            phone = input_phone.getEditableText().toString();
            verifyCode = input_code.getEditableText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast("手机号码不能为空!");
                return;
            }
            boolean isMobiPhone = Utils.isAllMobileNumber(phone);
            if (!isMobiPhone) {
                ToastUtils.showToast("手机号码格式不正确!");
                return;
            }
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils.showToast("验证码不能为空!");
                return;
            }
            loadBindUserPhone(phone, verifyCode);
        }
    }

    //获取验证码
    private void getVerificationCode(String nodeCode) {
        UserApi.getAuthCode(phone, nodeCode, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    System.out.println("..................result:" + result);
                    JSONObject json = new JSONObject(result);
                    // The reply is expected to be JSON with suc and message. If either key is
                    // missing, getString throws and the catch below only prints the error, with no
                    // toast.
                    String suc = json.getString("suc");
                    String message = json.getString("message");
                    if ("1".equals(suc)) {
                        ToastUtils.showToast("发送成功");
                    } else {
                        ToastUtils.showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast("发送失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //绑定手机号
    private void loadBindUserPhone(String phone, String authCode) {
        // A new dialog is created for each bind attempt and stored in the field, so both requests
        // dismiss the same dialog.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在绑定，请稍后...");
        mProgressDialog.show();
        UserApi.bindUserPhone(phone, authCode, new Callback.CommonCallback<String>() {
            // Set once the first step succeeds. onFinished, which runs after onSuccess, then
            // leaves the dialog open for the second request, whose own callbacks dismiss it.
            private boolean completing;

            @Override
            public void onSuccess(String result) {
                try {
                    System.out.println("..................result:" + result);
                    JSONObject json = new JSONObject(result);
                    String suc = json.getString("suc");
                    String message = json.getString("message");
                    if ("1".equals(suc)) {
                        // Reads the stored profile. completeUserInfoInBind sends its fields, and
                        // the success path writes it back.
                        sharedUser = new SharedUser(UserModifyPhoneActivity.this);
                        user = sharedUser.readUserInfo();
                        completing = true;
                        completeUserInfoInBind();
                    } else {
                        mProgressDialog.dismiss();
                        ToastUtils.showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mProgressDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                mProgressDialog.dismiss();
            }

            @Override
            public void onFinished() {
                if (!completing) {
                    mProgressDialog.dismiss();
                }
            }
        });

    }

    //完善用户信息绑定
    private void completeUserInfoInBind() {
        // Every profile field comes from the stored user unchanged except phone, which is the
        // newly bound number. The userId is sent as a string.
        UserApi.completeUserInfo(user.getUserId() + "", phone, user.getPassword(), user.getUsername(), user.getGender(), user.getPictureId(),
                user.getEmail(), user.getProvince(), user.getCity(), user.getCounty(), user.getRealName(), user.getUnitId(), user.getUnitType(),
                user.getUnitCounty(), user.getUnitName(), new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            String suc = json.getString("suc");
                            String message = json.getString("message");
                            // Dismissed before suc is checked, so the dialog closes whether the
                            // server accepts the update or not.
                            mProgressDialog.dismiss();
                            if ("1".equals(suc)) {
                                ToastUtils.showToast("绑定成功");
                                // The local copy gets the new phone only after the server
                                // confirms, and is then saved through sharedUser.
                                user.setPhone(phone);
                                //绑定成功，存储用户信息
                                sharedUser.writeUserInfo(user);

                                // Returns the result to a caller that started this screen for a
                                // result, then closes it.
                                Intent intent = new Intent();
                                intent.putExtra("isBindSuc", true);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtils.showToast(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        mProgressDialog.dismiss();
                        ToastUtils.showToast("绑定失败");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        mProgressDialog.dismiss();
                        ToastUtils.showToast("绑定失败");
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

}
