/*
 * Sends a feedback message with an optional contact to the server and closes once the server
 * reports success. The contact field starts out with the signed-in user's phone. A progress dialog
 * covers the request, and onFinished closes it so that neither the success path nor the error path
 * has to.
 */
package com.tj.tjuser;

import android.text.TextUtils;
import android.widget.EditText;

import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjuser.http.UserApi;

/**
 * 意见反馈：反馈内容和联系方式（默认为绑定的手机号），提交成功后关闭
 */
public class UserFeedbackActivity extends JBaseActivity {

    private EditText etContent;
    private EditText etContact;

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_feedback;
    }

    @Override
    protected void initEventAndData() {
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setLeftImgClickListenter(this::finish);
        etContent = findViewById(R.id.et_content);
        etContact = findViewById(R.id.et_contact);
        etContact.setText(User.getInstance().getPhone());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        // Only the content is required; the contact may be cleared and is then sent as an empty
        // string.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入反馈内容");
            return;
        }
        showDialog("正在提交...");
        UserApi.addFeedback(content, etContact.getText().toString().trim(), new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = BaseJsonParser.getResult(result);
                ToastUtils.showToast(r.getMsg());
                // A reply that is not a success toasts the server's message and leaves the screen
                // open with the typed text.
                if (r.isSuccess()) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast("提交失败");
            }

            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }
}
