/*
 * Shows a video-style special page. Callers use launchSpecialVideoActivity to pass the special id
 * and a from flag. initEventAndData binds the views, wires back and share, creates the list
 * adapter and then calls loadData. On success, loadData stores the parsed special in
 * mCurrentSpecial, which the share flow reads later. It then fills a blurred background, a
 * one-page banner, and a list with an optional intro row followed by one row per column. Sharing
 * first asks for the storage permissions; onActivityResult passes results to the share dialog once
 * it exists.
 */
package com.ralralia.zhoukou.ui.special;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.bean.Special;
import com.ralralia.zhoukou.ui.special.adapter.SpecialVideoBannerAdapter;
import com.ralralia.zhoukou.ui.special.adapter.SpecialVideoIntroBinder;
import com.ralralia.zhoukou.ui.special.adapter.SpecialVideoMoreBinder;
import com.ralralia.zhoukou.ui.special.bean.SpecialVideoBannerBean;
import com.ralralia.zhoukou.ui.special.bean.SpecialVideoIntroBean;
import com.ralralia.zhoukou.ui.special.bean.SpecialVideoMoreBean;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCustomMeanCallBack;
import com.tj.basesharelibrary.ToastTools;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.route.tjshare.wrap.ShareCardBean;
import com.tj.tjbase.route.tjshare.wrap.TJShareProviderImplWrap;
import com.tj.tjbase.utils.ShareAddScore;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class SpecialVideoActivity extends JBaseActivity {

    private static final String KEY_SPECIAL_ID = "KEY_SPECIAL_ID";
    private static final String KEY_FROM_FLAG = "KEY_FROM_FLAG";
    /**
     * Defaults to 0. Besides the request, it is also stored as the id of every column row.
     */
    private int keySpecialId;
    /**
     * Defaults to 0 and is only passed through to the content request.
     */
    private int keyFromFlag;

    private LinearLayout llBar;
    private ImageView ivBlurBg;
    private RecyclerView recyclerView;
    private ImageView ivStandardBack;
    private ImageView ivStandardShare;
    private BannerViewPager<SpecialVideoBannerBean> bannerViewPager;

    /**
     * Renders rows by their class: intro beans and column beans each have their own binder.
     */
    private BaseBinderAdapter baseBinderAdapter;


    /**
     * Null until a load is parsed. The share menu, the success callback and the dialog display
     * each check it first.
     */
    protected Special mCurrentSpecial;
    /**
     * Created the first time the permissions are granted, then reused for later shares and for
     * activity results.
     */
    private DialogShare dialogShare;

    /**
     * The only shown way to set the two extras that initEventAndData reads.
     */
    public static void launchSpecialVideoActivity(Context context, int specialId,int fromFlag) {
        Intent intent = new Intent(context, SpecialVideoActivity.class);
        intent.putExtra(KEY_SPECIAL_ID, specialId);
        intent.putExtra(KEY_FROM_FLAG, fromFlag);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_special_video;
    }

    @Override
    protected boolean hasStatusBar() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        keySpecialId = intent.getIntExtra(KEY_SPECIAL_ID, 0);
        keyFromFlag = intent.getIntExtra(KEY_FROM_FLAG, 0);

        llBar = findViewById(R.id.ll_bar);
        ivBlurBg = findViewById(R.id.iv_blur_bg);
        recyclerView = findViewById(R.id.rv_list);
        ivStandardBack = findViewById(R.id.iv_standard_back);
        ivStandardShare = findViewById(R.id.iv_standard_share);

        bannerViewPager = findViewById(R.id.bvp_viewpager);
        ivStandardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivStandardShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShare();
            }
        });
        // The adapter has to exist before the request starts, because the success callback calls
        // setList on it.
        initRvAdapter();
        loadData();

        // Treats llBar as the title bar so it sits below the status bar, and keeps the status-bar
        // icons light.
        ImmersionBar.with(this)
                .titleBar(llBar)
                .statusBarDarkFont(false)
                .init();

    }

    private void loadData() {
        // This dialog is closed by dismissDialog once the request succeeds, fails to bind or fails.
        showDialog("正在加载");
        // Catches only what the call throws while it is being set up; results arrive later through
        // the callbacks.
        try {
            Api.getSpecialContentById(keySpecialId,keyFromFlag, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // If parsing yields null, the next getter throws and the catch below still
                        // closes the loading dialog.
                        mCurrentSpecial = JsonParser.getNewsSpecialContentById(result);
                        JsonParser.getTemplateTheme(result);
                        String backgroundResouceUrl = mCurrentSpecial.getBackgroundResouceUrl();
                        GlideUtils.loadImage(ivBlurBg,backgroundResouceUrl);
                        String title = mCurrentSpecial.getTitle();
                        String imgUrl = mCurrentSpecial.getImgUrl();
                        // The banner always has exactly one page, built from the special's title
                        // and cover image.
                        List<SpecialVideoBannerBean> specialVideoBannerBeanList = new ArrayList<>();
                        SpecialVideoBannerBean specialVideoBannerBean = new SpecialVideoBannerBean();
                        specialVideoBannerBean.setImageUrl(imgUrl);
                        specialVideoBannerBean.setTitle(title);
                        specialVideoBannerBeanList.add(specialVideoBannerBean);
                        setItemData(specialVideoBannerBeanList);
                        // Holds rows of mixed types in display order. For example, a non-empty
                        // summary and three columns, one of them null, give 1 intro row and 2
                        // column rows, 3 rows in all.
                        List<Object> strings = new ArrayList<>();
                        String summary = mCurrentSpecial.getSummary();
                        if (!TextUtils.isEmpty(summary)){
                            SpecialVideoIntroBean specialVideoIntroBean = new SpecialVideoIntroBean("专题简介", summary);
                            strings.add(specialVideoIntroBean);
                        }
                        List<Column> columns = mCurrentSpecial.getColumns();
                        List<SpecialVideoMoreBean> columnList = new ArrayList<>();
                        if (columns != null && columns.size() > 0) {
                            for (int i = 0; i < columns.size(); i++) {
                                Column column = columns.get(i);
                                if (column != null) {
                                    SpecialVideoMoreBean columnItem = new SpecialVideoMoreBean();
                                    // The row id is the special id, not the column's id; the
                                    // column itself travels in setColumn.
                                    columnItem.setId(keySpecialId);
                                    columnItem.setIntro(column.getName());
                                    columnItem.setRainbowBeanList(column.getNewsContents());
                                    columnItem.setColumn(column);
                                    columnList.add(columnItem);
                                }
                            }
                        }
                        strings.addAll(columnList);
                        // Replaces any earlier rows with the freshly built list.
                        baseBinderAdapter.setList(strings);
                        dismissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure while binding the response still closes the loading dialog.
                        dismissDialog();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A failed request only closes the dialog; the page stays empty.
                    dismissDialog();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void initRvAdapter() {
        baseBinderAdapter = new BaseBinderAdapter();
        // Rows of any other class would have no binder, so loadData only adds these two types.
        baseBinderAdapter.addItemBinder(SpecialVideoIntroBean.class, new SpecialVideoIntroBinder())
                .addItemBinder(SpecialVideoMoreBean.class, new SpecialVideoMoreBinder());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(baseBinderAdapter);
    }

    /**
     * 分享
     */
    private void initShare(){
        // The dialog is built and shown only from onGranted; the two denial callbacks just show a
        // toast.
        PermissionManager.getInstance().requestEachCombined(this, new PermissionCallBack() {

            @Override
            public void onGranted(String permisson) {
                // Building the dialog once keeps the same instance that onActivityResult forwards
                // to.
                if(dialogShare==null){
                    dialogShare=new DialogShare(SpecialVideoActivity.this, new ShareUtilCustomMeanCallBack() {
                        @Override
                        public void customMenu(ShareEnum shareEnum) {
                            switch (shareEnum){
                                // NEWS_CARD is the only custom menu entry handled here; any other
                                // value does nothing.
                                case NEWS_CARD:
                                    if(mCurrentSpecial!=null){
                                        TJShareProviderImplWrap.getInstance().launchNewsCardActivity(SpecialVideoActivity.this,
                                                new ShareCardBean(mCurrentSpecial.getTitle(),
                                                        mCurrentSpecial.getSubtitle(),
                                                        mCurrentSpecial.getPublishTime(),
                                                        mCurrentSpecial.getImgUrl(),
                                                        mCurrentSpecial.getShareUrl()));
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void shareSuccess() {
                            ToastTools.showToast(mContext,"分享成功");
                            // Share points are recorded only when a special has been loaded.
                            if(mCurrentSpecial!=null){
                                ShareAddScore.addShareScore(mCurrentSpecial.getId(),mCurrentSpecial.getTitle(),mCurrentSpecial.getContentType());
                            }
                        }

                        @Override
                        public void shareFailed() {
                            ToastTools.showToast(mContext,"分享失败");
                        }

                        @Override
                        public void shareCancel() {
                            ToastTools.showToast(mContext,"分享取消");
                        }
                    });
                }
                // Before the special loads, a granted permission creates the dialog but shows
                // nothing.
                if(mCurrentSpecial !=null){
                    dialogShare.showDialog(mCurrentSpecial.getTitle(),
                            mCurrentSpecial.getSubtitle(),
                            mCurrentSpecial.getImgUrl(),
                            mCurrentSpecial.getShareUrl());
                }
            }

            @Override
            public void onDenied(String permission) {
                ToastUtils.showToast("请授权该应用存储权限");
            }

            @Override
            public void onDeniedWithNeverAsk(String permission) {
                // Shown when the permission was denied and the system will no longer ask for it.
                ToastUtils.showToast("请前往系统设置页授予该应用存储权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the share flow are forwarded only after the dialog has been created.
        if(dialogShare!=null) {
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }
    }

    public void setItemData(List<SpecialVideoBannerBean> bean) {
        // A null or empty list leaves the banner untouched.
        if (bean != null && bean.size() > 0) {
            // Auto-plays every 5000 ms with a 1200 ms page scroll and the indicator hidden; create
            // builds the pages from the list.
            bannerViewPager.setAutoPlay(true)
                    .setInterval(5000)
                    .setScrollDuration(1200)
                    .setIndicatorVisibility(View.GONE)
                    .setAdapter(new SpecialVideoBannerAdapter(mContext))
                    .create(bean);
        }
    }

}
