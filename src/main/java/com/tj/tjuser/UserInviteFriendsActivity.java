/*
 * Shows the member's invitation code and link and lets the member share the link. The link is the
 * invitation URL, or the share URL when that is empty, and it is chosen once when the screen
 * opens. The share button checks the link and, if there is one, opens a share dialog for WeChat,
 * WeChat Moments, QQ and copy-link. The dialog gets a title and a text that includes the
 * invitation code.
 */
package com.tj.tjuser;

import android.text.TextUtils;
import android.widget.TextView;

import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCallBack;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.utils.ToastUtils;

import java.util.Arrays;

/**
 * 邀请好友：我的邀请码和邀请链接，分享链接给好友
 */
public class UserInviteFriendsActivity extends JBaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_invite_friends;
    }

    @Override
    protected void initEventAndData() {
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setLeftImgClickListenter(this::finish);
        User user = User.getInstance();
        // Falls back to getShareUlr only when the invitation URL is null or empty. If both are
        // empty, the share button only shows a toast.
        String url = TextUtils.isEmpty(user.getInvitationUrl()) ? user.getShareUlr() : user.getInvitationUrl();
        TextView tvCode = findViewById(R.id.tv_invitation_code);
        TextView tvUrl = findViewById(R.id.tv_invitation_url);
        tvCode.setText(user.getInvitationCode());
        tvUrl.setText(url);
        findViewById(R.id.tv_share).setOnClickListener(v -> {
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showToast("暂无邀请链接");
                return;
            }
            new DialogShare(this, Arrays.asList(ShareEnum.WECHAT, ShareEnum.WECHAT_CIRCLE, ShareEnum.QQ, ShareEnum.COPY_LINK),
                    new ShareUtilCallBack() {
                        @Override
                        public void shareSuccess() {
                            ToastUtils.showToast("分享成功");
                        }

                        @Override
                        public void shareFailed() {
                            ToastUtils.showToast("分享失败");
                        }

                        @Override
                        public void shareCancel() {
                        }
                    }).showDialog(getString(R.string.tjuser_invite_title),
                    getString(R.string.tjuser_invite_content, user.getInvitationCode()), "", url);
        });
    }
}
