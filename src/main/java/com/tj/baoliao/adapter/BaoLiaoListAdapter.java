/*
 * Binds each disclosure post (BaoLiaoListBean) into one shared row layout, serving both the home
 * list and the personal-center list. convert fills the reply block, texts, picture grid, author
 * photo, an audit badge or a "me" tag depending on type, the video thumbnail or grid, the comment
 * count, the TopLayout like widget and a nested comment list. Tapping a row opens the detail
 * screen through JumpRout, and tapping the delete view reports the row position to the registered
 * ItemDeleteCallBack. type is fixed at construction, while isEdit, isFromRecommend and callBack
 * are set by the caller and read on every bind, so changes show only on rows bound afterwards.
 */
package com.tj.baoliao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.baoliao.JumpRout;
import com.tj.baoliao.R;
import com.tj.baoliao.view.NineGridLayout;
import com.tj.tjbase.bean.Top;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.function.top.TopLayout;
import com.tj.tjbase.route.tjbaoliao.bean.BLPicBean;
import com.tj.tjbase.route.tjbaoliao.bean.BLVideoBean;
import com.tj.tjbase.route.tjbaoliao.bean.BaoLiaoListBean;
import com.tj.tjbase.route.tjbaoliao.bean.CommentArrBean;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 爆料列表 （复用）
 */

public class BaoLiaoListAdapter extends BaseQuickAdapter<BaoLiaoListBean, BaseViewHolder> {

    /**
     * Values for the constructor's type argument; convert tests only for MAIN_LIST, so MINE or any
     * other value takes the personal-center branch.
     */
    public static int MAIN_LIST = 1;
    public static int MINE = 2;



    /**
     * Context used by the row click to launch the detail screen.
     */
    Context context;
    //1 -首页列表 2- 个人中心的列表
    private int type = MAIN_LIST;

    /**
     * Read on each bind to show or hide the delete view; setEdit alone does not refresh rows
     * already on screen until they are bound again, for example after notifyDataSetChanged.
     */
    private boolean isEdit;

    /**
     * When true, convert hides the ll_top_comment bar of every row bound afterwards.
     */
    private boolean isFromRecommend;//是否来自首页推荐

    public boolean isFromRecommend() {
        return isFromRecommend;
    }

    public void setFromRecommend(boolean fromRecommend) {
        isFromRecommend = fromRecommend;
    }

    /**
     * Every row uses the same layout, so type only changes which views convert shows.
     */
    public BaoLiaoListAdapter(Context context, int type, List<BaoLiaoListBean> datas) {
        super(R.layout.tjbaoliao_item_main_list, datas);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BaoLiaoListBean item) {
        final TextView tvTitle = helper.getView(R.id.baoliao_item_title);
         TextView tvContent = helper.getView(R.id.baoliao_item_content);
         LinearLayout laRoot = helper.getView(R.id.ll_root);
         TextView tvTime = helper.getView(R.id.baoliao_item_time);
         TextView tvUserName = helper.getView(R.id.baoliao_item_username);
        final RelativeLayout rlMyVideo = helper.getView(R.id.rl_video);
        ImageView ivVideo = helper.getView(R.id.iv_video);
        TextView tvAudit = helper.getView(R.id.tv_myshow_audit);
         TopLayout tlTop = helper.getView(R.id.tl_top);

        final View llDelete = helper.getView(R.id.view_delete);
        TextView meTag = helper.getView(R.id.tv_me);
        LinearLayout llnineContainer = helper.getView(R.id.ll_nine_container);
        ImageView userPhoto = helper.getView(R.id.baoliao_item_userphoto);

        TextView tvAddress = helper.getView(R.id.tv_baoliao_address);

        NineGridLayout mNineGridLayout =  helper.getView(R.id.layout_nine_grid);

        LinearLayout llRepaly = helper.getView(R.id.ll_replay);
        TextView tvReplayTitle = helper.getView(R.id.tv_replay_title);
        TextView tvReplayContent = helper.getView(R.id.tv_replay_content);
        ImageView ivReplayPic = helper.getView(R.id.iv_replay_photo);

        // A null or empty reply hides the block; a self-media reply shows the channel logo and
        // "name已回复：", and any other reply shows the fixed administrator label without a picture.
        String replayString = item.getReplyContent();
        if (TextUtils.isEmpty(replayString)){
            llRepaly.setVisibility(View.GONE);
        }else {
            llRepaly.setVisibility(View.VISIBLE);
            BaoLiaoListBean.SelfMediaFreClass selfMedia = item.getSelfMediaFre();
            if (selfMedia != null && selfMedia.isSelfMediaFre()){
                //自媒体回复
                ivReplayPic.setVisibility(View.VISIBLE);
                String replayUrl = selfMedia.getLogoUrl();
                String name = selfMedia.getSelfMediaFreChannelName();
                GlideUtils.loadCircleImage(ivReplayPic,replayUrl);
                tvReplayTitle.setText(name+"已回复：");
                tvReplayContent.setText(replayString);
            }else{
                ivReplayPic.setVisibility(View.GONE);
                tvReplayTitle.setText("管理员已回复：");
                tvReplayContent.setText(replayString);
            }
        }

        ImageView tag = helper.getView(R.id.iv_baoliao_video_tag);

        TextView tvTopCount = helper.getView(R.id.tv_comment);
        RecyclerView rvCommentList = helper.getView(R.id.myshow_comment_list);
        ImageView ivJiaow = helper.getView(R.id.iv_triangle);
        if (isEdit) {
            llDelete.setVisibility(View.VISIBLE);
        } else {
            llDelete.setVisibility(View.GONE);
        }

        // The position is read when the click happens, not at bind time, so it reflects moves
        // since binding; with no callBack set the click does nothing.
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.itemDelete(helper.getAdapterPosition());
                }
            }
        });


        tvTitle.setText(item.getTitle());
        tvContent.setText(item.getDescription());
        tvUserName.setText(item.getMemberNickname());
        tvTime.setText(item.getPublishTime());

        // The grid container is shown only for a non-null, non-empty picture list; otherwise the
        // whole container is hidden.
        List<BLPicBean> pictureUrlList = item.getPictureUrlList();
        if (pictureUrlList != null && pictureUrlList.size() > 0){
            llnineContainer.setVisibility(View.VISIBLE);
            mNineGridLayout.setUrlList(pictureUrlList);
        }else{
            llnineContainer.setVisibility(View.GONE);
        }

        // The photo is loaded only when the URL is non-empty; otherwise the view keeps whatever
        // image it already shows.
        if (!TextUtils.isEmpty(item.getMemberResourceUrl())) {
            GlideUtils.loadCircleImage(userPhoto, item.getMemberResourceUrl());
        }

        String address = item.getAddress();
        // In the home list the "me" tag appears only for a logged-in user (id > 0) whose id, as a
        // string, equals memberId while status is 0; for example, user 42 with memberId "42" and
        // status 0 shows it.
        if (type == MAIN_LIST) {
            //首页
            int userId = User.getInstance().getUserId();
            if (userId > 0) {

                if (item.getMemberId().equals("" + userId) && item.getStatus() == 0) {
                    meTag.setVisibility(View.VISIBLE);
                } else {
                    meTag.setVisibility(View.GONE);
                }
            }

            // The home list never shows the audit badge.
            tvAudit.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(address)){
                // setGone with false shows the address row and true hides it; both branches apply
                // the same address rule.
                helper.setGone(R.id.ll_address,false);
                tvAddress.setText(address);
            }else{
                helper.setGone(R.id.ll_address,true);
            }
        } else {

            if (!TextUtils.isEmpty(address)){
                helper.setGone(R.id.ll_address,false);
                tvAddress.setText(address);
            }else{
                helper.setGone(R.id.ll_address,true);
            }

            Context ctx = tvAddress.getContext();
            // Status 0, 1 and 2 map to unreviewed, approved and rejected badges with their own
            // colors; any other status hides the badge.
            if (item.getStatus() == 0) {
                //未审核
                tvAudit.setVisibility(View.VISIBLE);
                tvAudit.setText("未审核");
                tvAudit.setTextColor(ctx.getResources().getColor(R.color.color_0060c2));
            } else if (item.getStatus() == 1) {
                //审核通过
                tvAudit.setVisibility(View.VISIBLE);
                tvAudit.setText("审核通过");
                tvAudit.setTextColor(ctx.getResources().getColor(R.color.color_00c284));
            } else if (item.getStatus() == 2) {
                //审核失败
                tvAudit.setVisibility(View.VISIBLE);
                tvAudit.setText("审核未通过");
                tvAudit.setTextColor(ctx.getResources().getColor(R.color.color_d70c2a));
            } else {
                tvAudit.setVisibility(View.GONE);
            }
        }

        // The id is captured once for both the row click and the like widget's target id.
        final int id = item.getId();
        laRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpRout.launchBaoLiaoDetialActivity(context, id, item.getTitle());
            }
        });

        //视频和图片
        if (item.isIsExistStream()) {
            tag.setVisibility(View.GONE);
            rlMyVideo.setVisibility(View.VISIBLE);
            mNineGridLayout.setVisibility(View.GONE);

            // Video rows hide the picture grid and load the stream's sample picture as a rounded
            // thumbnail; the width-versus-height test chooses the branch, and both branches load
            // the same picture.
            BLVideoBean bean = item.getStreamInfo();
            if (bean.getVideoWidth() > bean.getVideoHeight()){
                ivVideo.setMaxHeight(200);
                ivVideo.setMaxHeight(150);
                GlideUtils.loaderHanldeRoundImage(item.getStreamInfo().getSamplePicUrl(), ivVideo);
            }else{
                ivVideo.setMaxHeight(150);
                ivVideo.setMaxHeight(200);
                GlideUtils.loaderHanldeRoundImage(item.getStreamInfo().getSamplePicUrl(), ivVideo);
            }

        } else {
            //文章
            tag.setVisibility(View.GONE);
            // Text and picture posts show the grid and hide the video area.
            rlMyVideo.setVisibility(View.GONE);
            mNineGridLayout.setVisibility(View.VISIBLE);
        }

        // A positive count is shown as its number, for example 3 becomes "3"; zero or a negative
        // count shows the "评论" label instead.
        int count = item.getCommentCount();
        if (count > 0){
            tvTopCount.setText(""+count);
        }else{
            tvTopCount.setText("评论");
        }

        int topCount = item.getTopCount();
        // The like widget gets the BAOLIAO content type, the post id as a string and the current
        // like count.
        tlTop.setTopData(new Top(TypeContent.BAOLIAO.value(), id + "", topCount, Top.NORMAL));
       // A new layout manager and comment adapter are created on each bind; the triangle marker is
       // shown or hidden together with the list.
       if (item.getCommentArr() != null && item.getCommentArr().size() > 0){
           ArrayList<CommentArrBean> commentArr  = item.getCommentArr();
           Context ctx = ivJiaow.getContext();
           rvCommentList.setLayoutManager(new LinearLayoutManager(ctx));
           rvCommentList.setAdapter(new BaoLiaoListCommentAdapter(ctx,commentArr));
           rvCommentList.setVisibility(View.VISIBLE);
           ivJiaow.setVisibility(View.VISIBLE);
       }else{
           rvCommentList.setVisibility(View.GONE);
           ivJiaow.setVisibility(View.GONE);
       }

        helper.setGone(R.id.ll_top_comment,isFromRecommend);

    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }


    /**
     * Receiver of delete clicks; stays null until setCallBack is called.
     */
    private ItemDeleteCallBack callBack;

    public void setCallBack(ItemDeleteCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the adapter position of the row whose delete view was tapped.
     */
    public interface ItemDeleteCallBack {
        void itemDelete(int posi);
    }

}
