/*
 * Shows a comment count and passes taps on to a CommentNumListener. The number is hidden when the
 * count is zero or negative.
 */
package com.tj.tjbase.function.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.tjbase.R;

/**
 * 评论数按钮
 */
public class CommentNumLayout extends LinearLayout {

    private final TextView tvCommentNum;
    private CommentNumListener commentNumListener;

    public CommentNumLayout(Context context) {
        this(context, null);
    }

    public CommentNumLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tjbase_layout_comment_num, this, true);
        tvCommentNum = findViewById(R.id.tv_comment_num);
        // A tap is ignored while no listener is set.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentNumListener != null) {
                    commentNumListener.onClickCommentNumListener();
                }
            }
        });
    }

    public void setCommentNum(int commentNum) {
        tvCommentNum.setText(String.valueOf(commentNum));
        // For example, 0 hides the number, while 12 shows "12".
        tvCommentNum.setVisibility(commentNum > 0 ? VISIBLE : GONE);
    }

    public void setCommentNumListener(CommentNumListener commentNumListener) {
        this.commentNumListener = commentNumListener;
    }
}
