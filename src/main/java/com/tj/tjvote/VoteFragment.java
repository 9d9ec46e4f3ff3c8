/*
 * Loads one vote by voteId, fills the header, question and option list, and switches between
 * voting mode and result mode. The ids, the source flag and the title listener are set through
 * setters before the view is built. If the host context implements MyVoteListener, it is picked up
 * in onAttach. On submit, the chosen item ids are sent as a comma-separated list. A successful
 * reply replaces the options with the returned counts and, when a raffle id is set, requests a
 * draw chance. vote is the state shared by loading, showState and submit.
 */
package com.tj.tjvote;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.TJBase;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.ShareBean;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.function.shakes.ShakeChanceHandler;
import com.tj.tjbase.function.shakes.ShakeType;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjvote.adapter.VoteItemAdapter;
import com.tj.tjvote.bean.BallotResult;
import com.tj.tjvote.bean.Vote;
import com.tj.tjvote.bean.VoteItem;
import com.tj.tjvote.http.VoteApi;
import com.tj.tjvote.http.VoteJsonParser;

import java.util.List;

/**
 * 投票详情：投票的题图、简介、问题和选项，登录后选择选项投票，投过或已结束时显示各项票数
 */
public class VoteFragment extends JBaseFragment {

    private int voteId;
    private int countId;
    /**
     * Zero or less means no draw chance is requested after voting.
     */
    private int raffleId;
    private boolean isFromHD;
    private OnVoteTitleListener onVoteTitleListener;
    /**
     * Set only when the host context implements MyVoteListener; otherwise it stays null and no
     * share content is sent.
     */
    private MyVoteListener myVoteListener;

    private ImageView ivImage;
    private TextView tvDesc, tvQuestion, tvTip, tvVote, tvEmpty;
    private VoteItemAdapter adapter;
    private Vote vote;

    public void setVoteId(int voteId) {
        this.voteId = voteId;
    }

    public void setCountId(int countId) {
        this.countId = countId;
    }

    public void setRaffleId(int raffleId) {
        this.raffleId = raffleId;
    }

    public void setIsFromHD(boolean isFromHD) {
        this.isFromHD = isFromHD;
    }

    public void setOnVoteTitleListener(OnVoteTitleListener onVoteTitleListener) {
        this.onVoteTitleListener = onVoteTitleListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MyVoteListener) {
            myVoteListener = (MyVoteListener) context;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.tjvote_fragment_vote;
    }

    @Override
    protected void initEventAndData() {
        ivImage = findViewById(R.id.iv_vote_image);
        tvDesc = findViewById(R.id.tv_vote_desc);
        tvQuestion = findViewById(R.id.tv_vote_question);
        tvTip = findViewById(R.id.tv_vote_tip);
        tvVote = findViewById(R.id.tv_vote_submit);
        tvEmpty = findViewById(R.id.tv_vote_empty);
        RecyclerView rvItems = findViewById(R.id.rv_vote_items);
        rvItems.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new VoteItemAdapter();
        rvItems.setAdapter(adapter);
        tvVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Loading starts as soon as the views are bound, so voteId must already be set.
        loadVote();
    }

    private void loadVote() {
        VoteApi.getBallotDetailed(voteId, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                vote = VoteJsonParser.getBallotDetailed(result);
                if (vote == null) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                showVote();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showVote() {
        if (onVoteTitleListener != null) {
            onVoteTitleListener.onVoteTitle(vote.getTitle());
        }
        // Relative share paths get the app host in front: "/v/7" becomes the host followed by
        // "/v/7", while a path starting with http is used as it is.
        if (myVoteListener != null && !TextUtils.isEmpty(vote.getShareUrl())) {
            String url = vote.getShareUrl().startsWith("http") ? vote.getShareUrl() : TJBase.getInstance().getHost() + vote.getShareUrl();
            myVoteListener.sendShareContent(new ShareBean(vote.getTitle(), vote.getDesc(), vote.getImage(), url));
        }
        // The image view is hidden when no image URL is given, but the load call still runs.
        ivImage.setVisibility(TextUtils.isEmpty(vote.getImage()) ? View.GONE : View.VISIBLE);
        GlideUtils.loadImage(ivImage, vote.getImage());
        tvDesc.setText(vote.getDesc());
        tvQuestion.setText(vote.getQuestion());
        adapter.setMultiple(vote.isMultiple());
        adapter.setList(vote.getVoteItems());
        showState();
    }

    /**
     * 投过票或投票已结束时显示结果，不再能投
     */
    private void showState() {
        // Either an ended vote or this user's recorded vote locks the form: results are shown and
        // the submit button is hidden.
        boolean closed = !vote.isAllowVote() || vote.isUserVoted();
        adapter.setShowResult(closed);
        tvVote.setVisibility(closed ? View.GONE : View.VISIBLE);
        // The checks run in order: an ended vote takes precedence over an existing vote, and the
        // multiple- or single-choice hint shows only while voting is open.
        if (!vote.isAllowVote()) {
            tvTip.setText("投票已结束，共" + vote.getCount() + "人参与");
        } else if (vote.isUserVoted()) {
            tvTip.setText("您已投票，共" + vote.getCount() + "人参与");
        } else if (vote.isMultiple()) {
            tvTip.setText("多选，最多选" + vote.getMultiselectNumber() + "项");
        } else {
            tvTip.setText("单选");
        }
    }

    private void submit() {
        if (vote == null) {
            return;
        }
        // Signed-out users are sent to the login screen instead of voting.
        if (!User.isAlreadyLogined()) {
            TJUserProviderImplWrap.getInstance().launchUserLogin(mContext);
            return;
        }
        List<VoteItem> checked = adapter.getChecked();
        if (checked.isEmpty()) {
            ToastUtils.showToast("请选择投票选项");
            return;
        }
        // Single-choice votes skip this check. Multiple-choice votes reject more than
        // multiselectNumber picks, e.g. 4 picks with a limit of 3.
        if (vote.isMultiple() && checked.size() > vote.getMultiselectNumber()) {
            ToastUtils.showToast("最多可选" + vote.getMultiselectNumber() + "项");
            return;
        }
        // Joins the item ids with commas and no trailing comma, so ids 5, 8 and 9 become 5,8,9.
        StringBuilder ids = new StringBuilder();
        for (VoteItem item : checked) {
            ids.append(ids.length() == 0 ? "" : ",").append(item.getItemId());
        }
        // The button is disabled while the request is in flight so a double tap cannot send two
        // ballots; onFinished enables it again.
        tvVote.setEnabled(false);
        VoteApi.addBallotData(voteId, ids.toString(), new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                BallotResult ballot = VoteJsonParser.addBallotData(result);
                if (ballot == null) {
                    // When parsing yields nothing, a success-coded response shows a generic
                    // failure toast; otherwise the server's own message is shown.
                    ToastUtils.showToast(BaseJsonParser.isSuccess(result) ? "投票失败" : BaseJsonParser.getResult(result).getMsg());
                    return;
                }
                // The server message is shown before suc is checked, so a reply with suc other
                // than 1 still shows its message.
                ToastUtils.showToast(ballot.getMessage());
                if (ballot.getSuc() != 1) {
                    return;
                }
                ToastUtils.showToastCustom("投票成功", BaseJsonParser.getPoints(result));
                // Local state is updated from the ballot instead of being reloaded, so the counts
                // and options match the server's reply.
                vote.setIsUserVoted(true);
                vote.setCount(ballot.getCount());
                vote.setVoteItems(ballot.getVoteItems());
                adapter.setList(ballot.getVoteItems());
                showState();
                // 如果存在抽奖,投票成功后也增加抽奖机会
                if (raffleId > 0) {
                    // Reports the chance with HD_VOTE_SUC when isFromHD is set and VOTE_SUC
                    // otherwise, together with voteId.
                    ShakeChanceHandler.getDrawRaffleChance(mContext, raffleId, isFromHD ? ShakeType.HD_VOTE_SUC : ShakeType.VOTE_SUC, voteId, null);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast("投票失败");
            }

            @Override
            public void onFinished() {
                tvVote.setEnabled(true);
            }
        });
    }

    /**
     * 投票标题，显示在标题栏
     */
    public interface OnVoteTitleListener {
        void onVoteTitle(String title);
    }

    /**
     * 宿主 Activity 实现：投票加载后交给它分享的内容
     */
    public interface MyVoteListener {
        void sendShareContent(ShareBean shareBean);
    }
}
