/*
 * Base for special-topic page templates: it sets up the collapsing header, the toolbar and the
 * share menu, loads one special by id and hands the result to a subclass. initEventAndData runs
 * initBarView, which finds the shared views and then calls the subclass's initViewStub. It then
 * calls initData, where subclasses read their arguments and call requestData. When the response is
 * parsed, requestData fills mCurrentSpecial, the theme, the column style data and the header
 * views, then calls bindData. mCurrentSpecial stays null until a load succeeds, so the header
 * collapse listener and the share flow check for null.
 */
package com.ralralia.zhoukou.ui.special.newtemplate;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.ColumnTemplateStyleData;
import com.ralralia.zhoukou.bean.Special;
import com.ralralia.zhoukou.styletype.StyleType;
import com.ralralia.zhoukou.styletype.TemplateStyle;
import com.ralralia.zhoukou.utils.ToastTools;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCustomMeanCallBack;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.route.tjshare.wrap.ShareCardBean;
import com.tj.tjbase.route.tjshare.wrap.TJShareProviderImplWrap;
import com.tj.tjbase.utils.ShareAddScore;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;

import org.xutils.common.Callback;

/**
 * SpecialStyleFragment 专题模板基类
 *
 */
public abstract class SpecialStyleFragment extends JBaseFragment {

    /**
     * Argument keys that subclass newInstance methods write and initData reads back.
     */
    protected static final String KEY_SPECIAL_ID = "KEY_SPECIAL_ID";
    protected static final String KEY_FROM_FLAG = "key_from_flag";

    protected int mSpecialId;
    /**
     * Theme code derived from the response's template style in requestData; subclasses read it in
     * bindData.
     */
    protected int mThemeStyle;
    protected int fromFlag;

    protected Toolbar mToolbar;
    protected CollapsingToolbarLayout mCollToolbar;
    protected AppBarLayout mAppBarLayout;
    protected ImageView mImageTop;

    protected TextView mTxtTitle;
    protected TextView mTxtSummary;


    /**
     * Null until a response is parsed successfully; the collapse listener, the share dialog and
     * subclass bindData all check it.
     */
    protected Special mCurrentSpecial;
    protected TabLayout mTabLayout;
    protected ColumnTemplateStyleData mColumnTemplateStyleData;
    protected ViewStub mViewStub;
    /**
     * Created on the first granted share request and reused after that; onActivityResult forwards
     * results to it.
     */
    private DialogShare dialogShare;

    @Override
    protected int getLayout() {
        return R.layout.fragment_special_template_layout;
    }

    @Override
    protected void initEventAndData() {
        // initBarView has to run first because the collapse listener set up next uses
        // mAppBarLayout, which initBarView looks up.
        initBarView();
        setTitleToCollapsingToolbarLayout();
        // initData runs after the views exist, because the request it may start writes into the
        // header views and the tabs.
        initData();
        //显示分享菜单
        setHasOptionsMenu(true);
    }

    protected void initBarView() {
        mImageTop = findViewById(R.id.iv_photo);
        mAppBarLayout = findViewById(R.id.app_bar_layout);
        mCollToolbar = findViewById(R.id.collapsing_toolbar);
        mToolbar = findViewById(R.id.tool_bar);
        // The tab layout is found before initViewStub is called further down, which subclasses
        // rely on when they add tab listeners.
        mTabLayout = findViewById(R.id.fragment_tab);
        mCollToolbar.setExpandedTitleColor(getResources().getColor(R.color.black));
        mCollToolbar.setCollapsedTitleGravity(Gravity.LEFT);
        mTxtTitle = findViewById(R.id.txt_title);
        mTxtSummary = findViewById(R.id.txt_summary);

        // If the host is not an AppCompatActivity, setActivityBar does nothing and getActivityBar
        // returns null, so the home flag is skipped.
        setActivityBar(mToolbar);
        //显示返回键
        if (getActivityBar() != null) {
            getActivityBar().setDisplayShowHomeEnabled(true);
        }
        setTitleToCollapsingToolbarLayout();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Both titles start empty; the offset listener sets the collapsed title only once the
        // header has scrolled far enough.
        mToolbar.setTitle("");
        mCollToolbar.setTitle("");

        mViewStub = findViewById(R.id.view_stub);
        // initViewStub runs only when the layout contains a view_stub.
        if (mViewStub != null) {
            initViewStub();
        }
    }

    protected abstract void initViewStub();

    protected abstract void initData();

    protected abstract void bindData();

    private ActionBar getActivityBar() {
        if (getActivity() instanceof AppCompatActivity) {
            return ((AppCompatActivity) getActivity()).getSupportActionBar();
        }
        return null;
    }

    private void setActivityBar(Toolbar toolbar) {
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
    }

    private void setTitleToCollapsingToolbarLayout() {
        // On each change of the app bar offset, the header switches between two looks: expanded,
        // with white back and share icons and no title, or collapsed, with the special's title in
        // black and black icons.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses; with an image 600 px high the threshold is -300, so an offset of -300
                // counts as collapsed and -200 does not.
                if (verticalOffset <= -(mImageTop.getHeight() / 2)) {
                    if (mCurrentSpecial != null) {
                        mCollToolbar.setTitle(mCurrentSpecial.getTitle());
                    } else {
                        mCollToolbar.setTitle("");
                    }
                    // The expanded title is made transparent so the title text shows only in the
                    // collapsed toolbar.
                    mCollToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
                    //设置收缩后Toolbar上字体的颜色
                    mCollToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.black));
                    mToolbar.setNavigationIcon(R.mipmap.tjbase_black_back);
                    //设置分享按钮图标
                    MenuItem shareItem = mToolbar.getMenu().findItem(R.id.share);
                    if (shareItem != null) {
                        shareItem.setIcon(R.mipmap.tjbase_black_share);
                    }
                } else {
                    mToolbar.setNavigationIcon(R.mipmap.tjbase_white_back);
                    mCollToolbar.setTitle("");
                    //设置分享按钮图标
                    MenuItem shareItem = mToolbar.getMenu().findItem(R.id.share);
                    if (shareItem != null) {
                        shareItem.setIcon(R.mipmap.tjbase_white_share);
                    }
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the share item that onOptionsItemSelected and the collapse listener look up by
        // R.id.share.
        inflater.inflate(R.menu.menu_share, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The share click is handled here but not consumed; the return value still comes from the
        // superclass.
        if (id == R.id.share) {
            showShareDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    //显示分享对话框
    private void showShareDialog() {
        // Both storage permissions are requested together, and the share dialog opens only in
        // onGranted; the two denied callbacks only show a toast.
        PermissionManager.getInstance().requestEachCombined((FragmentActivity) mContext, new PermissionCallBack() {
            @Override
            public void onGranted(String permission) {
                // 数据尚未加载时无可分享内容
                if (mCurrentSpecial == null) {
                    return;
                }
                // The dialog and its callback are built once; the callback reads mCurrentSpecial
                // when it fires, so it uses whichever special is loaded at that moment.
                if (null == dialogShare) {
                    dialogShare = new DialogShare(getActivity(), new ShareUtilCustomMeanCallBack() {
                        @Override
                        public void customMenu(ShareEnum shareEnum) {
                            // Only the news card entry is handled here, by building a card from
                            // the special's share fields and opening the card screen; other
                            // entries fall through to the empty default.
                            switch (shareEnum) {
                                case NEWS_CARD: {
                                    ShareCardBean shareCardBean = new ShareCardBean(
                                            mCurrentSpecial.getShareTitle(),
                                            mCurrentSpecial.getShareSubTitle(),
                                            mCurrentSpecial.getPublishTime(),
                                            mCurrentSpecial.getShareImg(),
                                            mCurrentSpecial.getShareUrl()
                                    );
                                    TJShareProviderImplWrap.getInstance().launchNewsCardActivity(getActivity(), shareCardBean);
                                    break;
                                }
                                default:
                            }

                        }

                        @Override
                        public void shareSuccess() {
                            ToastTools.showToast(mContext, "分享成功");
                            // The score call needs the special's id, title and content type, so it
                            // is skipped while no special is set.
                            if (null != mCurrentSpecial) {
                                //调用接口提交分享增加积分
                                ShareAddScore.addShareScore(mCurrentSpecial.getId(),
                                        mCurrentSpecial.getTitle(),
                                        mCurrentSpecial.getContentType());
                            }
                        }

                        @Override
                        public void shareFailed() {
                            ToastTools.showToast(mContext, "分享失败");
                        }

                        @Override
                        public void shareCancel() {
                            ToastTools.showToast(mContext, "分享取消");
                        }
                    });
                }
                // The title, subtitle, image and URL are passed again each time the dialog is
                // shown, so a reloaded special shows its current values.
                dialogShare.showDialog(mCurrentSpecial.getShareTitle(), mCurrentSpecial.getShareSubTitle(),
                        mCurrentSpecial.getShareImg(), mCurrentSpecial.getShareUrl());
            }

            @Override
            public void onDenied(String permission) {
                ToastUtils.showToast("请授权该应用存储权限");
            }

            @Override
            public void onDeniedWithNeverAsk(String permission) {
                ToastUtils.showToast("请前往系统设置页授予该应用存储权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from share targets reach the dialog through this forward; before the first share
        // there is no dialog and nothing is forwarded.
        if (dialogShare != null) {
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }
    }

    protected void requestData() {
        // The loading dialog is dismissed at the end of onSuccess, or when loading fails.
        showDialog("正在加载");
        try {
            // The surrounding catch covers only exceptions thrown by this call itself; the
            // callbacks below handle their own failures.
            Api.getSpecialContentById(mSpecialId, fromFlag, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // Any exception here, such as malformed JSON or a missing
                        // "specialContentStyle", skips all later steps, including bindData; the
                        // catch block then dismisses the dialog.
                        mCurrentSpecial = JsonParser.getNewsSpecialContentById(result);
                        TemplateStyle templateStyle = JsonParser.getTemplateTheme(result);
                        mThemeStyle = StyleType.typeTheme(templateStyle.getStyle());
                        // The column style data is the "specialContentStyle" object of the
                        // filtered response, turned back into a string and mapped onto
                        // ColumnTemplateStyleData with Gson.
                        mColumnTemplateStyleData = JsonParser.gson.fromJson(JsonParser.filterData(result).getJSONObject("specialContentStyle").toString(), ColumnTemplateStyleData.class);
                        GlideUtils.loadImage(mImageTop, mCurrentSpecial.getImgUrl());
                        // A null or empty summary hides its view instead of leaving a blank line.
                        if (TextUtils.isEmpty(mCurrentSpecial.getSummary())) {
                            mTxtSummary.setVisibility(View.GONE);
                        } else {
                            mTxtSummary.setVisibility(View.VISIBLE);
                            mTxtSummary.setText(mCurrentSpecial.getSummary());
                        }
                        mTxtTitle.setText(mCurrentSpecial.getTitle());
                        // bindData runs only after mCurrentSpecial, mThemeStyle and
                        // mColumnTemplateStyleData are all set, because subclasses read all three.
                        bindData();
                        dismissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissDialog();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A network or server failure dismisses the dialog and shows a toast;
                    // mCurrentSpecial keeps its previous value.
                    dismissDialog();
                    ToastUtils.showToast("加载失败");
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
}
