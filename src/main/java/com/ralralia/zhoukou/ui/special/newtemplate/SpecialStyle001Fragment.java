/*
 * Loads one special topic by id and shows it under a collapsing header with a wrapping strip of
 * column tags above a vertical list of the topic's columns. initEventAndData fixes the order:
 * views are looked up first, then the app-bar listener is attached, then the arguments are read
 * and the network request starts. On a successful response, requestData parses the topic, its
 * theme style and its column style data, fills the header, then calls bindData to build both
 * lists. selectTag keeps the two lists in step: a tag tap scrolls the list, and scrolling the list
 * highlights a tag. The share menu item asks for storage permissions before opening a share
 * dialog.
 */
package com.ralralia.zhoukou.ui.special.newtemplate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.bean.ColumnTemplateStyleData;
import com.ralralia.zhoukou.bean.Special;
import com.ralralia.zhoukou.styletype.StyleType;
import com.ralralia.zhoukou.styletype.TemplateStyle;
import com.ralralia.zhoukou.ui.news.adapter.SpecialAdapter;
import com.ralralia.zhoukou.ui.special.adapter.SpecialStyle001Adapter;
import com.ralralia.zhoukou.utils.ToastTools;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCustomMeanCallBack;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.route.tjshare.wrap.ShareCardBean;
import com.tj.tjbase.route.tjshare.wrap.TJShareProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;

import java.util.List;

import org.xutils.common.Callback;

public class SpecialStyle001Fragment extends JBaseFragment {
    protected AppBarLayout mAppBarLayout;
    protected CollapsingToolbarLayout mCollToolbar;
    protected ViewStub mViewStub;
    private DialogShare dialogShare;
    protected Toolbar mToolbar;
    protected ImageView mImageTop;
    /**
     * Null until a response parses. The offset listener and the share dialog check for null, while
     * bindData and selectTag simply do nothing without it.
     */
    protected Special mCurrentSpecial;
    protected ColumnTemplateStyleData mColumnTemplateStyleData;
    protected TextView mTxtTitle;
    /**
     * Despite the name, this is the RecyclerView that holds the column tag strip, not a TabLayout.
     */
    protected RecyclerView mTabLayout;
    protected TextView mTxtSummary;
    /**
     * Read from the arguments. It stays 0 when they are missing, and only a positive value
     * triggers a request.
     */
    protected int mSpecialId;
    protected int fromFlag;
    /**
     * Result of StyleType.typeTheme for the response's template style. It is handed to
     * SpecialAdapter in bindData.
     */
    protected int mThemeStyle;
    RecyclerView mRecyclerView;
    LinearLayoutManager mLinearManager;
    protected static final String KEY_SPECIAL_ID = "KEY_SPECIAL_ID";
    protected static final String KEY_FROM_FLAG = "key_from_flag";
    private SpecialStyle001Adapter specialStyle001Adapter;
    /**
     * The id and flag travel through the argument Bundle so initData can read them back after the
     * fragment is recreated.
     */
    public static SpecialStyle001Fragment newInstance(int specialId, int fromFlag) {
        SpecialStyle001Fragment fragment = new SpecialStyle001Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SPECIAL_ID, specialId);
        bundle.putInt(KEY_FROM_FLAG, fromFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected void initData() {
        if (getArguments() != null) {
            mSpecialId = getArguments().getInt(KEY_SPECIAL_ID, 0);
            fromFlag = getArguments().getInt(KEY_FROM_FLAG, 0);
        }
        // A zero or negative id never reaches the API, so the page stays on its empty layout.
        if (mSpecialId > 0) {
            requestData();
        }
    }

    /**
     * Must run after requestData has set mCurrentSpecial, mThemeStyle and
     * mColumnTemplateStyleData, because the list adapter copies all three. An empty or null column
     * list leaves both lists without adapters.
     */
    protected void bindData() {
        if (mCurrentSpecial == null) return;
        if (mCurrentSpecial.getColumns() != null && mCurrentSpecial.getColumns().size() > 0) {

            // Tags flow left to right and wrap onto new rows rather than scrolling sideways.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
            manager.setFlexDirection(FlexDirection.ROW);
            manager.setFlexWrap(FlexWrap.WRAP);// 是否允许拆行
            manager.setJustifyContent(JustifyContent.FLEX_START);

            specialStyle001Adapter=new SpecialStyle001Adapter(mCurrentSpecial.getColumns());
            specialStyle001Adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The tag's adapter position is used directly as the list position. The tag at
                    // index 2 therefore scrolls the list to item 2.
                    mRecyclerView.scrollToPosition(position);
                    selectTag(position);
                }
            });
            mTabLayout.setLayoutManager(manager);
            mTabLayout.setAdapter(specialStyle001Adapter);

            SpecialAdapter specialAdapter = new SpecialAdapter(getContext());
            specialAdapter.setCountId(mSpecialId);
            specialAdapter.setTemplateStyle(mThemeStyle);
            specialAdapter.setColumnTemplateStyleData(mColumnTemplateStyleData);
            specialAdapter.setColumns(mCurrentSpecial.getColumns());
            mRecyclerView.setAdapter(specialAdapter);
            // Fires on every scroll step. The tag for the first visible list item is highlighted,
            // and selectTag skips redraws when that tag is already selected.
            mRecyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    selectTag(mLinearManager.findFirstVisibleItemPosition());
                }
            });
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.viewstub_special_style_001_layout;
    }

    @Override
    protected void initEventAndData() {
        // initBarView must come first: setTitleToCollapsingToolbarLayout dereferences
        // mAppBarLayout, and initData can lead to bindData, which uses the views looked up there.
        initBarView();
        setTitleToCollapsingToolbarLayout();
        initData();
        // Without this, onCreateOptionsMenu is never called and the share item never appears.
        setHasOptionsMenu(true);
    }

    protected void initBarView() {

        mImageTop = findViewById(R.id.iv_photo);
        mAppBarLayout = findViewById(R.id.app_bar_layout);
        mCollToolbar = findViewById(R.id.collapsing_toolbar);
        mToolbar = findViewById(R.id.tool_bar);
        mTabLayout = findViewById(R.id.fragment_tab);
        // This is only the starting colour. The offset listener later switches the expanded title
        // to transparent once the bar collapses far enough.
        mCollToolbar.setExpandedTitleColor(getResources().getColor(R.color.black));
        mCollToolbar.setCollapsedTitleGravity(Gravity.LEFT);
        mTxtTitle=findViewById(R.id.txt_title);
        mTxtSummary=findViewById(R.id.txt_summary);
        // The Toolbar becomes the host's support action bar only when the host is an
        // AppCompatActivity. Otherwise getActivityBar returns null and the home flag is skipped.
        setActivityBar(mToolbar);
        if (getActivityBar() != null) {
            getActivityBar().setDisplayShowHomeEnabled(true);
        }
        setTitleToCollapsingToolbarLayout();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the whole host activity rather than popping a fragment.
                getActivity().finish();
            }
        });
        // Both titles start blank. The offset listener is the only code that later puts the topic
        // title on the collapsing toolbar.
        mToolbar.setTitle("");
        mCollToolbar.setTitle("");

        mRecyclerView=findViewById(R.id.recycler_view);
        // The same manager is read by the scroll listener in bindData to find the first visible
        // item.
        mLinearManager=new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearManager);

    }

    private ActionBar getActivityBar() {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
            return ab;
        }
        return null;
    }

    private void setActivityBar(Toolbar toolbar) {
        if (getActivity() instanceof AppCompatActivity) {

            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
    }

    /**
     * Swaps the header between a dark-on-light collapsed look and a light-on-image expanded look,
     * based on how far the bar has scrolled.
     */
    private void setTitleToCollapsingToolbarLayout() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Offsets are zero or negative. With a 400 px image the threshold is -200: an
                // offset of -250 shows the topic title with black icons, and -100 clears the title
                // and uses white icons.
                if (offset <= -mImageTop.getHeight() / 2) {
                    if (mCurrentSpecial != null) {
                        mCollToolbar.setTitle(mCurrentSpecial.getTitle());
                    } else {
                        mCollToolbar.setTitle("");
                    }
                    //展开后title样式
                    mCollToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
                    //收缩后title样式
                    mCollToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.black));
                    mToolbar.setNavigationIcon(R.mipmap.tjbase_black_back);
                    // The share item exists only after the options menu is inflated, so it may be
                    // null on early offset callbacks.
                    MenuItem shareItem = mToolbar.getMenu().findItem(R.id.share);
                    if (shareItem != null) {
                        shareItem.setIcon(R.mipmap.tjbase_black_share);
                    }


                } else {
                    mToolbar.setNavigationIcon(R.mipmap.tjbase_white_back);
                    mCollToolbar.setTitle("");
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
        // Adds the share action that onOptionsItemSelected and the offset listener look up by
        // R.id.share.
        inflater.inflate(R.menu.menu_share, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            showShareDialog();
        }
        // The super result is returned even after the share tap is handled.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for both storage permissions in one combined request before showing any share UI.
     * Denial, or denial with "never ask again", only shows a toast.
     */
    private void showShareDialog() {
        PermissionManager.getInstance().requestEachCombined((FragmentActivity) mContext, new PermissionCallBack() {
            @Override
            public void onGranted(String permission) {
                // The dialog is built on first grant and reused afterwards. onActivityResult
                // forwards results to it.
                if (dialogShare == null) {
                    dialogShare = new DialogShare(getActivity(), new ShareUtilCustomMeanCallBack() {
                        @Override
                        public void customMenu(ShareEnum shareEnum) {
                            switch (shareEnum) {
                                case NEWS_CARD:
                                    // The news-card option builds its card from the topic's share
                                    // title, subtitle, publish time, image and URL.
                                    TJShareProviderImplWrap.getInstance().launchNewsCardActivity(getActivity(), new ShareCardBean(mCurrentSpecial.getShareTitle(), mCurrentSpecial.getShareSubTitle(), mCurrentSpecial.getPublishTime(), mCurrentSpecial.getShareImg(), mCurrentSpecial.getShareUrl()));
                                    break;
                            }
                        }

                        @Override
                        public void shareSuccess() {
                            ToastTools.showToast(mContext, "分享成功");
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
                // Checked after the dialog is created, so a grant before the data has loaded
                // builds the dialog but does not show it.
                if (mCurrentSpecial == null) {
                    return;
                }
                dialogShare.showDialog(mCurrentSpecial.getShareTitle(), mCurrentSpecial.getShareSubTitle(), mCurrentSpecial.getShareImg(), mCurrentSpecial.getShareUrl());
            }

            @Override
            public void onDenied(String permission) {
                ToastUtils.showToast("请授权该应用存储权限");
            }

            @Override
            public void onDeniedWithNeverAsk(String permission) {
                ToastUtils.showToast("请前往系统设置页授予该应用存储权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the dialog only if a share was already opened. Otherwise they are ignored.
        if (dialogShare != null) {
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }

    }

    /**
     * Shows a loading dialog that every path through onSuccess and onError dismisses. onCancelled
     * and onFinished do nothing.
     */
    protected void requestData() {
        showDialog("正在加载");
        try {
            Api.getSpecialContentById(mSpecialId, fromFlag, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // The fields are assigned in this order. If a later parse step throws,
                        // mCurrentSpecial is already set while the theme and style fields may
                        // still hold old values.
                        mCurrentSpecial = JsonParser.getNewsSpecialContentById(result);
                        TemplateStyle templateStyle = JsonParser.getTemplateTheme(result);
                        mThemeStyle = StyleType.typeTheme(templateStyle.getStyle());
                        // The column style is taken from the "specialContentStyle" object inside
                        // the filtered response and mapped by Gson.
                        mColumnTemplateStyleData = JsonParser.gson.fromJson(JsonParser.filterData(result)
                                .getJSONObject("specialContentStyle").toString(), ColumnTemplateStyleData.class);
                        GlideUtils.loadImage(mImageTop,mCurrentSpecial.getImgUrl());
                        // An empty or null summary hides its TextView entirely, so it takes no
                        // space in the header.
                        if(TextUtils.isEmpty(mCurrentSpecial.getSummary())){
                            mTxtSummary.setVisibility(View.GONE);
                        }else{
                            mTxtSummary.setVisibility(View.VISIBLE);
                            mTxtSummary.setText(mCurrentSpecial.getSummary());
                        }
                        mTxtTitle.setText(mCurrentSpecial.getTitle());
                        bindData();

                        dismissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissDialog();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    dismissDialog();
                    ToastUtils.showToast("加载失败");
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (Throwable throwable) {
            // Catches only errors thrown while the request is being issued, not those raised later
            // inside its callbacks.
            throwable.printStackTrace();
        }


    }

    /**
     * Marks exactly one tag as selected. Positions at or beyond the tag count are ignored.
     */
    private void selectTag(int position) {
        if(specialStyle001Adapter==null){return;}
        List<Column> list = specialStyle001Adapter.getData();
        if(position>=list.size()){return;}
        if (list != null && list.size() > 0) {
            Column tagBean = list.get(position);
            // Example: with tag 0 selected, position 2 clears all three flags, sets tag 2 and
            // redraws. Selecting an already-selected tag causes no redraw.
            if (!tagBean.isSelect()) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                tagBean.setSelect(true);
                specialStyle001Adapter.notifyDataSetChanged();
            }
        }
    }

}
