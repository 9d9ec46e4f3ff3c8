/*
 * Shows one audio column as a refreshable list: a column header item, then an item with the total
 * count, then the column's related audio entries, with later pages appended on load-more.
 * initEventAndData builds the multi-type adapter and calls loadFineByColumnId. That request's
 * onFinished runs after success or error, so the first list page is always requested afterwards,
 * with or without a header. Pull-to-refresh resets page and reloads, and load-more advances it
 * first. The latest column header and page response are kept in fields, because sharing needs both
 * of them.
 */
package com.tj.tjaudio;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCustomMeanCallBack;
import com.tj.basesharelibrary.ToastTools;
import com.tj.tjaudio.bean.AudioColumnPageData;
import com.tj.tjaudio.bean.AudioDetailRelatedBean;
import com.tj.tjaudio.bean.AudioTotalStageBean;
import com.tj.tjaudio.bean.FineByColumnIdBean;
import com.tj.tjaudio.bean.RelatedAudioBean;
import com.tj.tjaudio.binder.AudioTotalStageBinder;
import com.tj.tjaudio.binder.FineByColumnIdBinder;
import com.tj.tjaudio.binder.RelatedAudioBinder;
import com.tj.tjaudio.binder.RelatedAudioListener;
import com.tj.tjaudio.http.AudioApi;
import com.tj.tjaudio.http.AudioParse;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.route.tjshare.wrap.ShareCardBean;
import com.tj.tjbase.route.tjshare.wrap.TJShareProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class RelatedAudioFragment extends JBaseFragment {

    private SmartRefreshView mRefreshLayout;
    private BaseBinderAdapter baseBinderAdapter;
    /**
     * Holds only the items from the latest response. It is passed to setList for the first page
     * and to addData for later pages.
     */
    private List<Object> mData;
    /**
     * Page cursor shared by the refresh and load-more paths. It is moved before a request and
     * rolled back when that request fails.
     */
    private Page page;
    private DialogShare dialogShare;
    /**
     * Last parsed column header. It supplies the title, intro and picture for sharing.
     */
    private FineByColumnIdBean columnByColumnId;
    /**
     * Header items added before the first page. It is rebuilt on each column request and holds one
     * entry per successful parse.
     */
    private List<FineByColumnIdBean> mByColumnIdData;
    private int columnId;
    /**
     * Latest page response. It gives the total count for the stage item and the share URL.
     */
    private AudioColumnPageData relatedVideoBean;
    private static final String ARG_COLUMN_ID = "columnId";

    /**
     * An empty Bundle is set first so that setColumnId can also write the id into the arguments.
     * initEventAndData then reads it back after the fragment is recreated.
     */
    public static RelatedAudioFragment newInstance(int columnId) {
        RelatedAudioFragment relatedVideoFragment = new RelatedAudioFragment();
        relatedVideoFragment.setArguments(new Bundle());
        relatedVideoFragment.setColumnId(columnId);
        return relatedVideoFragment;
    }

    /**
     * If no arguments exist, the id is kept only in the field and is lost when the fragment is
     * recreated.
     */
    public void setColumnId(int columnId) {
        this.columnId = columnId;
        if (getArguments() != null) {
            getArguments().putInt(ARG_COLUMN_ID, columnId);
        }
    }

    /**
     * Undoes an advance after a failed load, so the next load-more asks for the same page again.
     * For example, if loading page 3 fails, pageNo returns to 2. On the first page nothing
     * changes.
     */
    private void restoreLoadedPage() {
        if (!page.isFirstPage()) {
            page.setPageNo(page.getPageNo() - 1);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.tjaudio_fragment_related_audio;
    }

    @Override
    protected void initEventAndData() {
        // When the argument is present, it takes priority over the field.
        if (getArguments() != null && getArguments().containsKey(ARG_COLUMN_ID)) {
            columnId = getArguments().getInt(ARG_COLUMN_ID);
        }
        page = new Page();
        mRefreshLayout = findViewById(R.id.srv_refresh);
        baseBinderAdapter = new BaseBinderAdapter();
        // Binders are keyed by item class, so each object in the mixed list is drawn by its
        // matching binder. A tapped related entry becomes an audio-typed BaseContent that opens
        // the detail screen.
        baseBinderAdapter.addItemBinder(AudioDetailRelatedBean.class, new RelatedAudioBinder(new RelatedAudioListener() {
            @Override
            public void onClickRelatedAudioListener(AudioDetailRelatedBean audioDetailRelatedBean) {
                BaseContent content = new BaseContent(audioDetailRelatedBean.getId(), audioDetailRelatedBean.getContentId(), TypeContent.AUDIO.value(), audioDetailRelatedBean.getFromFlag());
                AudioBroadActivity.launchAudioBroadDetail(mContext, content);
            }
        }));
        baseBinderAdapter.addItemBinder(FineByColumnIdBean.class, new FineByColumnIdBinder());
        baseBinderAdapter.addItemBinder(AudioTotalStageBean.class, new AudioTotalStageBinder());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRefreshLayout.setLayoutManager(manager);
        mRefreshLayout.setAdapter(baseBinderAdapter);
        // The loading view is hidden in loadData's onFinished or onError. The header request does
        // not hide it.
        mRefreshLayout.showLoading();
        loadFineByColumnId();
        mRefreshLayout.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to the first page makes onSuccess rebuild the whole list with
                // setList. The column header is not requested again, so the one already in
                // mByColumnIdData is reused.
                page.setFirstPage();
                //请求数据
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and restoreLoadedPage undoes this if
                // the request fails.
                page.nextPage();
                loadData();
            }
        });
    }

    private void loadFineByColumnId() {
        // A new list on each call means a repeated call never stacks headers.
        mByColumnIdData = new ArrayList<>();
        AudioApi.getColumnByColumnId(columnId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                columnByColumnId = AudioParse.getColumnByColumnId(s);
                mByColumnIdData.add(columnByColumnId);
            }

            @Override
            public void onFinished() {
                // The first list page is requested here rather than in onSuccess, so a failed
                // header request still loads the list.
                loadData();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }
        });
    }

    private void loadData() {
        mData = new ArrayList<>();
        AudioApi.getColumnHomePageData(columnId, page, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                relatedVideoBean = AudioParse.getRelatedVideoBean(s);
                // A response that does not parse is treated like a failure: the page is rolled
                // back and the adapter is left untouched. onFinished still stops the refresh
                // animations.
                if (relatedVideoBean == null) {
                    restoreLoadedPage();
                    return;
                }
                List<RelatedAudioBean> relatedAudioBeanList = relatedVideoBean.getRelatedAudioBeanList();
                // The first page replaces everything in this order: header (if any), then the
                // total item, then entries. For example, 5 entries give 7 items: header, total, e1
                // to e5.
                if (page.isFirstPage()) {
                    if (mByColumnIdData != null && mByColumnIdData.size() > 0) {
                        mData.addAll(mByColumnIdData);
                    }
                    AudioTotalStageBean bean = new AudioTotalStageBean(relatedVideoBean.getTotal());
                    mData.add(bean);
                    List<AudioDetailRelatedBean> audioDetailRelatedBeans = RelatedAudioBean2AudioDetailRelatedBean(relatedAudioBeanList);
                    mData.addAll(audioDetailRelatedBeans);
                    baseBinderAdapter.setList(mData);
                } else {
                    // Later pages append only the converted entries, with no header or total.
                    List<AudioDetailRelatedBean> audioDetailRelatedBeans = RelatedAudioBean2AudioDetailRelatedBean(relatedAudioBeanList);
                    mData.addAll(audioDetailRelatedBeans);
                    baseBinderAdapter.addData(mData);
                }
            }

            @Override
            public void onFinished() {
                // This runs whatever the outcome, so the refresh and load-more indicators always
                // stop.
                mRefreshLayout.hideLoading();
                mRefreshLayout.finishRefreshAndLoadMore();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mRefreshLayout.hideLoading();
                // The page is rolled back so that a retry requests the same page.
                restoreLoadedPage();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }
        });
    }

    /**
     * Public entry for sharing. Storage permissions are requested before any dialog appears.
     */
    public void shareRelatedAudio() {
        initShare();
    }

    /**
     * 把RelatedAudioBean转换为AudioDetailRelatedBean
     */
    private List<AudioDetailRelatedBean> RelatedAudioBean2AudioDetailRelatedBean(List<RelatedAudioBean> audioBeanList) {
        // A null input gives an empty list. Each field is copied one by one and the input order is
        // kept.
        List<AudioDetailRelatedBean> relatedBeen = new ArrayList<>();
        if (audioBeanList != null) {
            for (int i = 0; i < audioBeanList.size(); i++) {
                RelatedAudioBean relatedAudioBean = audioBeanList.get(i);
                AudioDetailRelatedBean audioDetailRelatedBean = new AudioDetailRelatedBean();
                int contentId = relatedAudioBean.getContentId();
                String duration = relatedAudioBean.getDuration();
                String imgUrl = relatedAudioBean.getImgUrl();
                int playCount = relatedAudioBean.getPlayCount();
                String title = relatedAudioBean.getTitle();
                audioDetailRelatedBean.setContentId(contentId);
                audioDetailRelatedBean.setDuration(duration);
                audioDetailRelatedBean.setImgUrl(imgUrl);
                audioDetailRelatedBean.setPlayCount(playCount);
                audioDetailRelatedBean.setTitle(title);
                audioDetailRelatedBean.setId(relatedAudioBean.getId());
                audioDetailRelatedBean.setFromFlag(relatedAudioBean.getFromFlag());
                relatedBeen.add(audioDetailRelatedBean);
            }
        }
        return relatedBeen;
    }

    private void initShare() {
        // mContext is cast to FragmentActivity, so the fragment must be attached to one. Both
        // storage permissions are requested in a single call.
        PermissionManager.getInstance().requestEachCombined((FragmentActivity) mContext, new PermissionCallBack() {
            @Override
            public void onGranted(String permission) {
                // The dialog is built once and reused. Its menu callback reads the bean fields
                // when tapped, so it sees the latest loaded data.
                if (dialogShare == null) {
                    dialogShare = new DialogShare(getActivity(), new ShareUtilCustomMeanCallBack() {
                        @Override
                        public void customMenu(ShareEnum shareEnum) {
                            switch (shareEnum) {
                                case NEWS_CARD:
                                    if (relatedVideoBean != null && columnByColumnId != null) {
                                        // The news-card screen gets the column title, intro, an
                                        // empty string, the list picture and the share URL.
                                        TJShareProviderImplWrap.getInstance().launchNewsCardActivity(mContext, new ShareCardBean(columnByColumnId.getColumnTitle(), columnByColumnId.getIntro(), "", columnByColumnId.getColumnListPicUrl(), relatedVideoBean.getShareURL()));
                                    }
                                    break;
                                default:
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
                // If either the header or the page data has not loaded, permission is granted but
                // no dialog appears.
                if (relatedVideoBean != null && columnByColumnId != null) {
                    dialogShare.showDialog(columnByColumnId.getColumnTitle(), columnByColumnId.getIntro(), columnByColumnId.getColumnListPicUrl(), relatedVideoBean.getShareURL());
                }
            }

            @Override
            public void onDenied(String permission) {
                // A plain denial asks the user to grant storage permission, while the never-ask
                // case points to the system settings page.
                ToastUtils.showToast("请授权该应用存储权限");
            }

            @Override
            public void onDeniedWithNeverAsk(String permission) {
                ToastUtils.showToast("请前往系统设置页授予该应用存储权限");
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results reach the share dialog's handler only after the dialog has been
        // created.
        if (dialogShare != null) {
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }
    }

}
