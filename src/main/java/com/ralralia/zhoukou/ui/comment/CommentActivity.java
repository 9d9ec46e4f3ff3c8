/*
 * Shows paged comments for the content named by the CommentBean extra. One Page object is shared
 * by refresh, load-more and retry, and is changed before each load. loadComments requests the
 * current page: on success it replaces the list for the first page or appends to it otherwise.
 * When a later page fails, the page number is stepped back so the next load-more asks for it
 * again. The bottom CommentLayout gets the same bean, and tapping an item's like count goes
 * through TopCommentHandler.
 */
package com.ralralia.zhoukou.ui.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.Comment;
import com.ralralia.zhoukou.ui.base.BaseActivity;
import com.ralralia.zhoukou.ui.base.ZanCallbackInterface;
import com.ralralia.zhoukou.ui.handler.TopCommentHandler;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.function.comment.CommentBean;
import com.tj.tjbase.function.comment.CommentLayout;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 内容的评论列表：分页显示评论，可给评论点赞，底部写评论
 */
@ContentView(R.layout.activity_comment)
public class CommentActivity extends BaseActivity {

    /**
     * Intent key for a serializable CommentBean; without it the list shows no data and no request
     * is made.
     */
    public static final String EXTRA_COMMENT_BEAN = "commentBean";

    @ViewInject(R.id.wrap_toolbar)
    private WrapToolbar wrapToolbar;

    @ViewInject(R.id.srv_comments)
    private SmartRefreshView srvComments;

    @ViewInject(R.id.cl_comment)
    private CommentLayout clComment;

    private final CommentAdapter adapter = new CommentAdapter();
    /**
     * Page cursor shared by every load path; set to the first page or advanced before each
     * request.
     */
    private final Page page = new Page();
    private CommentBean commentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentBean = (CommentBean) getIntent().getSerializableExtra(EXTRA_COMMENT_BEAN);
        wrapToolbar.setMainTitle(getString(R.string.comment_title));
        wrapToolbar.setLeftImgClickListenter(this::finish);
        clComment.setReference(this);
        clComment.setCommentBean(commentBean);

        srvComments.setLayoutManager(new LinearLayoutManager(this));
        srvComments.setAdapter(adapter);
        // The row is redrawn from its Comment only when the handler reports isDelete.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            final Comment comment = adapter.getItem(position);
            TopCommentHandler.handleTop(comment, new ZanCallbackInterface() {
                @Override
                public void onComplete(boolean isDelete, int num) {
                    if (isDelete) {
                        adapter.notifyItemChanged(position);
                    }
                }
            });
        });
        // Registers tv_top as the child view that fires the listener above; without this the
        // listener never runs.
        adapter.addChildClickViewIds(R.id.tv_top);
        srvComments.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at the first page, so its results replace the list.
                page.setFirstPage();
                loadComments();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before loading; onError undoes this if the request fails.
                page.nextPage();
                loadComments();
            }
        });
        srvComments.setOnReTryListener(() -> {
            page.setFirstPage();
            loadComments();
        });
        // Shows the loading state until the first response arrives.
        srvComments.showLoading();
        loadComments();
    }

    private void loadComments() {
        if (commentBean == null) {
            srvComments.showNoData();
            return;
        }
        // Captured before the async call, so the callback decides between replace and append by
        // the page that was requested.
        final boolean firstPage = page.isFirstPage();
        Api.listCommentByContentIdAndType(commentBean.getId(), commentBean.getContentType(), page, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                List<Comment> comments = JsonParser.listCommentByContentIdAndType(result);
                // A null parse result is treated as an empty page.
                if (comments == null) {
                    comments = new ArrayList<>();
                }
                if (firstPage) {
                    adapter.setList(comments);
                } else {
                    adapter.addData(comments);
                }
                srvComments.finishRefreshAndLoadMore();
                // Checks the whole list, not this page, so an empty later page keeps the existing
                // rows visible.
                if (adapter.getData().isEmpty()) {
                    srvComments.showNoData();
                } else {
                    srvComments.hideStatusView();
                }
                // A short page ends paging. With page size 10, receiving 7 comments stops further
                // load-more, while exactly 10 still allows a request that may return 0.
                if (comments.size() < page.getPageSize()) {
                    srvComments.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                srvComments.finishRefreshAndLoadMore();
                // A first-page failure shows the network error view, and retry restarts at the
                // first page. A later-page failure keeps the rows and steps the page back.
                if (firstPage) {
                    srvComments.showNetError();
                } else {
                    page.setPageNo(page.getPageNo() - 1);
                }
            }
        });
    }

    /**
     * 一条评论：头像、昵称、时间、内容和点赞数
     */
    static class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

        CommentAdapter() {
            super(R.layout.item_comment);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, Comment comment) {
            ImageView avatar = holder.getView(R.id.iv_avatar);
            GlideUtils.loadUserPhotoCircleImage(avatar, comment.getMemberImg());
            // A null or empty name is shown as an empty string.
            holder.setText(R.id.tv_name, TextUtils.isEmpty(comment.getMemberName()) ? "" : comment.getMemberName());
            holder.setText(R.id.tv_time, comment.getCreateTime());
            holder.setText(R.id.tv_text, comment.getText());
            TextView top = holder.getView(R.id.tv_top);
            // Like count as text; this view is the clickable child registered above.
            top.setText(String.valueOf(comment.getTopCount()));
        }
    }
}
