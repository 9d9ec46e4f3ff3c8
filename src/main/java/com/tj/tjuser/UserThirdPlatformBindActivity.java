/*
 * Each row index ties one platform type, share media, state label and clickable row together. A
 * tap checks the user's bound list at that moment: an unbound platform starts authorization
 * through loginUtil, whose thirdLogin callback binds it, and a bound one is unbound directly. Both
 * paths meet in boundOrRemove, which changes local state only after the server reports success and
 * then saves, posts the event and redraws the labels. onActivityResult must forward to loginUtil
 * so an authorization started here can deliver its result.
 */
package com.tj.tjuser;

import android.content.Intent;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tj.basesharelibrary.ThirdPlatformLoginCallback;
import com.tj.basesharelibrary.ThirdPlatformLoginUtil;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.SharedUser;
import com.tj.tjbase.bean.ThirdPlatform;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjuser.event.UserBusConstant;
import com.tj.tjuser.http.UserApi;
import com.tj.tjuser.http.UserJsonParser;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 第三方账号绑定：微信、QQ、微博各一行，未绑定的经平台授权后绑定，已绑定的可解绑；
 * 变化存入 User 和 SharedUser，并以 REFRESH_BIND_STATE 通知个人信息页
 */
public class UserThirdPlatformBindActivity extends JBaseActivity implements ThirdPlatformLoginCallback {

    /**
     * These values are sent to the server as boundType and posted as the event payload, as "1" for
     * bind and "0" for unbind.
     */
    private static final int BOUND = 1;
    private static final int REMOVE_BOUND = 0;

    /**
     * The four arrays are parallel: for example, index 1 is QuestionQQ type, SHARE_MEDIA.QQ,
     * tv_qq_state and rl_qq. Reordering one array without the others wires a row to the wrong
     * platform.
     */
    private final ThirdPlatform.PlatformType[] types = {ThirdPlatform.PlatformType.WeiXin, ThirdPlatform.PlatformType.QQ, ThirdPlatform.PlatformType.Weibo};
    private final SHARE_MEDIA[] medias = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};
    private final int[] stateIds = {R.id.tv_weixin_state, R.id.tv_qq_state, R.id.tv_weibo_state};
    private final int[] rowIds = {R.id.rl_weixin, R.id.rl_qq, R.id.rl_weibo};
    private ThirdPlatformLoginUtil loginUtil;

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_third_platform_bind;
    }

    @Override
    protected void initEventAndData() {
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setLeftImgClickListenter(this::finish);
        // The activity is passed as the callback, so a finished authorization arrives in
        // thirdLogin. This must be set before any row can be tapped.
        loginUtil = new ThirdPlatformLoginUtil(this, this);
        for (int i = 0; i < types.length; i++) {
            // The loop index is copied into a final local so each lambda keeps its own row.
            final int index = i;
            findViewById(rowIds[i]).setOnClickListener(v -> {
                // Bind state is looked up on every tap rather than cached, so a tap after a bind
                // or unbind acts on the current list.
                ThirdPlatform bound = boundPlatform(types[index]);
                if (bound == null) {
                    loginUtil.thirdPlatformLogin(medias[index]);
                } else {
                    // Unbinding sends the openid and nickname stored in the bound entry, not
                    // values from a new authorization.
                    boundOrRemove(bound.getOpenid(), bound.getNickname(), types[index], REMOVE_BOUND);
                }
            });
        }
        // Fills the three labels once on start; after that they are redrawn only after a
        // successful server change.
        showState();
    }

    /**
     * Returns the first non-null entry of the given type, or null when the user's list is null or
     * has no such entry.
     */
    private ThirdPlatform boundPlatform(ThirdPlatform.PlatformType type) {
        List<ThirdPlatform> platforms = User.getInstance().getBindThirdPlatforms();
        if (platforms != null) {
            for (ThirdPlatform platform : platforms) {
                if (platform != null && platform.getPlatformType() == type) {
                    return platform;
                }
            }
        }
        return null;
    }

    private void showState() {
        for (int i = 0; i < types.length; i++) {
            ThirdPlatform bound = boundPlatform(types[i]);
            TextView state = findViewById(stateIds[i]);
            // For example, a bound nickname "Tom" shows "Tom  解绑"; a platform with no entry shows
            // "未绑定".
            state.setText(bound == null ? "未绑定" : bound.getNickname() + "  解绑");
        }
    }

    @Override
    public void thirdLogin(SHARE_MEDIA share_media, String openid, String nickname, String headImage, String sex) {
        // Maps the media back to its row index, for example SINA to index 2 and Weibo. Media not
        // in the array are ignored.
        for (int i = 0; i < medias.length; i++) {
            if (medias[i] == share_media) {
                boundOrRemove(openid, nickname, types[i], BOUND);
            }
        }
    }

    private void boundOrRemove(String openid, String nickname, ThirdPlatform.PlatformType type, int boundType) {
        User user = User.getInstance();
        // The platform goes to the server as type.value(); boundType picks bind or unbind.
        UserApi.boundOrRemoveBoundOpenid(user.getUserId(), openid, nickname, type.value(), boundType, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // Only a parsed result of 1 counts as success; any other value toasts the server
                // message and leaves local state unchanged.
                if (UserJsonParser.boundOrRemoveBoundOpenid(result) != 1) {
                    ToastUtils.showToast(BaseJsonParser.getResult(result).getMsg());
                    return;
                }
                if (boundType == BOUND) {
                    ThirdPlatform platform = new ThirdPlatform();
                    platform.setPlatformType(type);
                    platform.setOpenid(openid);
                    platform.setNickname(nickname);
                    user.addBindThirdPlatform(platform);
                    ToastUtils.showToast("绑定成功");
                } else {
                    // Removes the entry that boundPlatform finds for this type, which is the same
                    // entry a tap used to start the unbind.
                    user.getBindThirdPlatforms().remove(boundPlatform(type));
                    ToastUtils.showToast("已解除绑定");
                }
                // Saves the user after the list changes, so the stored copy matches memory.
                new SharedUser(UserThirdPlatformBindActivity.this).writeUserInfo(user);
                // Other pages learn of the change through this event; the payload tells bind from
                // unbind.
                LiveEventBus.get(UserBusConstant.REFRESH_BIND_STATE).post(String.valueOf(boundType));
                showState();
            }
        });
    }

    @Override
    public void onToastShow(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the login util can finish an authorization it started.
        loginUtil.onActivityResult(requestCode, resultCode, data);
    }
}
