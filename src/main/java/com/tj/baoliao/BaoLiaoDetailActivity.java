/*
 * Shows one report, fetched by the id extra, with the toolbar title taken from the title extra. A
 * single getDiscloseMaterialById request fills the page, and show() binds the parsed bean to the
 * detail views. A null parse result or a network error instead reveals the empty text, so the
 * detail block stays hidden unless show() runs. Besides the text fields, show() feeds the pictures
 * to NineGridLayout and sets a cover image when the report has a stream. It also fills the comment
 * list and the like bar.
 */
package com.tj.baoliao;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.baoliao.adapter.BaoLiaoListCommentAdapter;
import com.tj.baoliao.http.BaoLiaoApi;
import com.tj.baoliao.http.BaoLiaoJsonParser;
import com.tj.baoliao.view.NineGridLayout;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.Top;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.function.top.TopLayout;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.route.tjbaoliao.bean.BaoLiaoListBean;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.ArrayList;

/**
 * 爆料详情：标题、爆料人、内容、图片或视频封面、回复、评论和点赞
 */
public class BaoLiaoDetailActivity extends JBaseActivity {

    /**
     * Intent keys written by JumpRout.launchBaoLiaoDetialActivity.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TITLE = "title";

    @Override
    protected int getLayout() {
        return R.layout.tjbaoliao_activity_detail;
    }

    @Override
    protected void initEventAndData() {
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        wrapToolbar.setMainTitle(TextUtils.isEmpty(title) ? "爆料详情" : title);
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        // The id defaults to 0 when the extra is missing, and the request is still sent with that
        // value.
        BaoLiaoApi.getDiscloseMaterialById(getIntent().getIntExtra(EXTRA_ID, 0), new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                BaoLiaoListBean bean = BaoLiaoJsonParser.getBaoLiaoDetail(result);
                // Null means the body could not be parsed into a bean, so only the empty text
                // shows and the detail block stays hidden.
                if (bean == null) {
                    findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                } else {
                    show(bean);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
            }
        });
    }

    private void show(BaoLiaoListBean bean) {
        // ll_detail is made visible only here, so it appears only once there is a bean to bind.
        findViewById(R.id.ll_detail).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.baoliao_item_title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.baoliao_item_username)).setText(bean.getMemberNickname());
        ((TextView) findViewById(R.id.baoliao_item_time)).setText(bean.getPublishTime());
        ((TextView) findViewById(R.id.baoliao_item_content)).setText(bean.getDescription());
        GlideUtils.loadCircleImage((ImageView) findViewById(R.id.baoliao_item_userphoto), bean.getMemberResourceUrl());
        ((NineGridLayout) findViewById(R.id.layout_nine_grid)).setUrlList(bean.getPictureUrlList());
        View video = findViewById(R.id.iv_video);
        // The cover view is hidden for reports without a stream, and getStreamInfo() is called
        // only inside the branch where the flag is set.
        video.setVisibility(bean.isIsExistStream() ? View.VISIBLE : View.GONE);
        if (bean.isIsExistStream()) {
            GlideUtils.loaderHanldeRoundImage(bean.getStreamInfo().getSamplePicUrl(), (ImageView) video);
        }
        TextView reply = findViewById(R.id.tv_replay_content);
        // The reply line is hidden when the reply is null or empty; otherwise it shows the reply
        // after a fixed prefix.
        reply.setVisibility(TextUtils.isEmpty(bean.getReplyContent()) ? View.GONE : View.VISIBLE);
        reply.setText("回复：" + bean.getReplyContent());
        RecyclerView comments = findViewById(R.id.myshow_comment_list);
        comments.setLayoutManager(new LinearLayoutManager(this));
        // A null comment array becomes an empty list, so the adapter always receives a list.
        comments.setAdapter(new BaoLiaoListCommentAdapter(this, bean.getCommentArr() == null ? new ArrayList<>() : bean.getCommentArr()));
        ((TopLayout) findViewById(R.id.tl_top)).setTopData(new Top(TypeContent.BAOLIAO.value(), bean.getId() + "", bean.getTopCount(), Top.NORMAL));
    }
}
