/*
 * Hosts a vote screen: reads the vote, raffle and count ids from the launching intent, places a
 * newly configured VoteFragment in the container, and shows the fragment's reported title in the
 * toolbar. The fragment hands back share content through the MyVoteListener callback, and the
 * toolbar's right button opens a share dialog only once that content has arrived. The dialog is
 * built once and is given activity results so its sign-on flow can finish. A new intent repeats
 * the id reading and replaces the fragment.
 */
package com.tj.tjvote;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCallBack;
import com.tj.basesharelibrary.ToastTools;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.ShareBean;
import com.tj.tjbase.customview.WrapToolbar;

import java.util.ArrayList;
import java.util.List;

public class VoteDetailActivity extends JBaseActivity implements VoteFragment.MyVoteListener{

    /**
     * Intent extra keys; a missing int extra becomes 0 in initIntent, and a missing FROM_HD flag
     * becomes false.
     */
    public static final String EXTRA_ID = "id";
    public static final String RAFFLE_ID = "raffleId";
    public static final String EXTRA_COUNTID = "countID";
    public static final String FROM_HD = "isFromHD";

    private WrapToolbar wrapToolbar;
    private DialogShare dialogShare;
    private int voteId;
    private int raffleId;
    private int countId;
    // Share content supplied by the vote fragment
    private ShareBean mShareBean;

    @Override
    protected int getLayout() {
        return R.layout.tjvote_activity_vote_detail;
    }

    @Override
    protected void initEventAndData() {
        wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });

        // Tapping share does nothing until the fragment has called sendShareContent, because
        // mShareBean starts out null.
        wrapToolbar.setRightImgClickListenter(new WrapToolbar.rightImgClickListenter() {
            @Override
            public void rightImageclick() {
                if (mShareBean != null) {
                    initShare();
                }
            }
        });
        // The ids must be read before init, since init copies these fields into the new fragment.
        initIntent(getIntent());
        init();
    }

    private void initShare() {
        // The dialog and its four channels are created on the first tap only; later taps reuse it
        // and show it with whatever share content is current.
        if (dialogShare == null) {
            List<ShareEnum> list = new ArrayList<>();
            list.add(ShareEnum.QQ);
            list.add(ShareEnum.WECHAT);
            list.add(ShareEnum.WECHAT_CIRCLE);
            list.add(ShareEnum.SINA);
            dialogShare = new DialogShare(VoteDetailActivity.this, list, new ShareUtilCallBack() {
                @Override
                public void shareSuccess() {
                    ToastTools.showToast(
                            mContext, "分享成功");
                }

                @Override
                public void shareFailed() {
                    ToastTools.showToast(
                            mContext, "分享失败");
                }

                @Override
                public void shareCancel() {
                    ToastTools.showToast(
                            mContext, "分享取消");
                }
            });
        }
        if (mShareBean != null)
            dialogShare.showDialog(mShareBean.getTitle(), mShareBean.getContent(), mShareBean.getShareImgUrl(), mShareBean.getContentUrl());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the share dialog can finish a sign-on flow that returns through
        // this activity; before the first share tap the dialog is null and the result is ignored.
        if (dialogShare != null)
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the ids from the new intent and builds a replacement fragment rather than updating
        // the existing one.
        initIntent(intent);
        init();
    }

    private void initIntent(Intent intent) {
        this.voteId = intent.getIntExtra(EXTRA_ID, 0);
        this.raffleId = intent.getIntExtra(RAFFLE_ID, 0);
        this.countId = intent.getIntExtra(EXTRA_COUNTID, 0);
    }

    private void init() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        VoteFragment voteFragment = new VoteFragment();
        voteFragment.setVoteId(voteId);
        voteFragment.setCountId(countId);
        voteFragment.setRaffleId(raffleId);
        // Unlike the ids, this flag is read from getIntent() at the time of the call.
        voteFragment.setIsFromHD(getIntent().getBooleanExtra(FROM_HD, false));
        voteFragment.setOnVoteTitleListener(new VoteFragment.OnVoteTitleListener() {
            @Override
            public void onVoteTitle(String title) {
                String CutTitle = "";
                // A null or empty title falls back to the fixed default.
                if (TextUtils.isEmpty(title)) {
                    wrapToolbar.setMainTitle("投票");
                } else {
                    // Long titles are cut to 10 characters
                    if (title.length() > 10) {
                        // For example, a 12-character title becomes its first 10 characters plus
                        // "...", 13 characters in all; a title of exactly 10 is shown unchanged.
                        CutTitle = title.substring(0, 10) + "...";
                    } else {
                        CutTitle = title;
                    }
                    wrapToolbar.setMainTitle(CutTitle);
                }
            }
        });
        ft.replace(R.id.vote_container, voteFragment);
        // Lets the replace go through even after state has been saved, for example when a new
        // intent arrives while the activity is stopped, though the change may then be lost on
        // restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void sendShareContent(ShareBean shareBean) {
        // The fragment calls this to store the latest content, which the next share tap shows even
        // if the dialog already exists.
        this.mShareBean = shareBean;
    }
}
