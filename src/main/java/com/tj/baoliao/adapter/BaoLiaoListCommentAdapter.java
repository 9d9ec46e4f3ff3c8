/*
 * Binds each comment to a one-row layout that shows the nickname followed by a full-width colon,
 * then the comment text.
 */
package com.tj.baoliao.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.baoliao.R;
import com.tj.tjbase.route.tjbaoliao.bean.CommentArrBean;

import java.util.ArrayList;

/**
 * 爆料下的评论：评论人：内容
 */
public class BaoLiaoListCommentAdapter extends BaseQuickAdapter<CommentArrBean, BaseViewHolder> {

    public BaoLiaoListCommentAdapter(Context context, ArrayList<CommentArrBean> data) {
        // The list handed in becomes the adapter's data. The detail screen passes an empty list
        // when a report has no comments.
        super(R.layout.tjbaoliao_item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentArrBean item) {
        helper.setText(R.id.tv_comment_name, item.getMemberNickname() + "：");
        helper.setText(R.id.tv_comment_content, item.getContent());
    }
}
