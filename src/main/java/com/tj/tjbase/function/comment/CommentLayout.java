/*
 * A "write comment" bar that opens an input dialog when tapped and posts the text against the
 * CommentBean it was given. Taps do nothing until a bean is set, and they send users who are not
 * logged in to the login screen. The dialog is built on the Activity from setReference when there
 * is one, otherwise on the view's own context. After sending, a toast shows the server's message
 * or a default text.
 */
package com.tj.tjbase.function.comment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tj.tjbase.R;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.http.BaseApi;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;

/**
 * "写评论"输入框：未登录时去登录，已登录时弹出输入框并发表评论
 */
public class CommentLayout extends LinearLayout {

    /**
     * Optional Activity used as the context of the input AlertDialog, which needs an Activity
     * context to show.
     */
    private Activity reference;
    private CommentBean commentBean;

    public CommentLayout(Context context) {
        this(context, null);
    }

    public CommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tjbase_layout_comment, this, true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentInput();
            }
        });
    }

    /**
     * 输入框依附的界面
     */
    public void setReference(Activity activity) {
        this.reference = activity;
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    /**
     * 弹出评论输入框；未登录时去登录
     */
    public void openCommentInput() {
        if (commentBean == null) {
            return;
        }
        if (!User.isAlreadyLogined()) {
            TJUserProviderImplWrap.getInstance().launchUserLogin(getContext());
            return;
        }
        // Falls back to the view's own context when no Activity was set.
        Context context = reference != null ? reference : getContext();
        final EditText editText = new EditText(context);
        editText.setHint(R.string.tjbase_comment_hint);
        new AlertDialog.Builder(context)
                .setTitle(R.string.tjbase_comment_title)
                .setView(editText)
                .setNegativeButton(R.string.tjbase_cancel, null)
                .setPositiveButton(R.string.tjbase_comment_send, (dialog, which) -> {
                    // The text is trimmed, so input of only spaces counts as empty and is refused
                    // with a toast; the positive button has already closed the dialog, so that
                    // text is gone.
                    String text = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.showToast("请输入评论内容");
                        return;
                    }
                    sendComment(text);
                })
                .show();
    }

    private void sendComment(String text) {
        BaseApi.addComment(commentBean, text, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = BaseJsonParser.getResult(result);
                // Prefers the server's msg. When msg is empty, the toast says success or failure
                // based on the result status.
                ToastUtils.showToast(!TextUtils.isEmpty(r.getMsg()) ? r.getMsg() : (r.isSuccess() ? "评论成功" : "评论失败"));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network error only the toast appears; the typed text is not kept for
                // another try.
                ToastUtils.showToast("网络异常");
            }
        });
    }
}
