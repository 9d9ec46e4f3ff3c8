/*
 * Lists one column's related videos in a two-column grid with pull-to-refresh and paging, and lets
 * the user share the column. On init it first fetches the column's header entry, and once that
 * request finishes, whether it succeeded or failed, it loads the first page of videos. The first
 * page is laid out as the header, a total-count row and then the videos, while later pages are
 * appended. The parsed header and the latest page response are kept in fields and also feed the
 * share dialog. That dialog appears only after storage permissions are granted and both values are
 * present, and activity results are forwarded to it.
 */
package com.tj.tjvideo.tv;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCustomMeanCallBack;
import com.tj.basesharelibrary.ToastTools;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.route.tjshare.wrap.ShareCardBean;
import com.tj.tjbase.route.tjshare.wrap.TJShareProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;
import com.tj.tjvideo.R;
import com.tj.tjvideo.bean.VideoColumnPageData;
import com.tj.tjvideo.bean.VideoTotalStageBean;
import com.tj.tjvideo.binders.FineByColumnIdBean;
import com.tj.tjvideo.binders.FineByColumnIdBinder;
import com.tj.tjvideo.binders.RelatedVideoBean;
import com.tj.tjvideo.binders.RelatedVideoBinder;
import com.tj.tjvideo.binders.VideoTotalStageBinder;
import com.tj.tjvideo.http.VideoApi;
import com.tj.tjvideo.http.VideoParse;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class RelatedVideoFragment extends JBaseFragment {
    /**
     * The column id is also kept in the arguments Bundle, so initEventAndData can recover it from
     * there.
     */
    private int columnId;
    private SmartRefreshView mRefreshLayout;
    private BaseBinderAdapter baseBinderAdapter;
    /**
     * Holds the last parsed page response; its total feeds the count row and its share URL feeds
     * sharing.
     */
    private VideoColumnPageData videoColumnPageData;
    private List<Object> mData;
    /**
     * Holds the header entry added by loadFineByColumnId, and stays empty when that request fails.
     */
    private List<FineByColumnIdBean> mByColumnIdData;
    private Page page;
    private DialogShare dialogShare;
    /**
     * Holds the parsed column header, which is null until loaded; sharing shows nothing while it
     * is null.
     */
    private FineByColumnIdBean columnByColumnId;

    public RelatedVideoFragment() {
    }

    /**
     * @param columnId 主专栏id
     */
    public static RelatedVideoFragment newInstance(int columnId) {
        RelatedVideoFragment relatedVideoFragment = new RelatedVideoFragment();
        // The empty Bundle must be set before setColumnId, because setColumnId writes the id into
        // the arguments only when they exist.
        relatedVideoFragment.setArguments(new Bundle());
        relatedVideoFragment.setColumnId(columnId);
        return relatedVideoFragment;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
        if (getArguments() != null) {
            getArguments().putInt("columnId", columnId);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.tjvideo_fragment_related_video;
    }

    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            // The id saved in the arguments wins, and the field's value is used when the key is
            // absent.
            columnId = getArguments().getInt("columnId", columnId);
        }
        page = new Page();
        mRefreshLayout = (SmartRefreshView) findViewById(R.id.srv_refresh);

        baseBinderAdapter = new BaseBinderAdapter();
        baseBinderAdapter.addItemBinder(RelatedVideoBean.class, new RelatedVideoBinder());
        baseBinderAdapter.addItemBinder(FineByColumnIdBean.class, new FineByColumnIdBinder());
        baseBinderAdapter.addItemBinder(VideoTotalStageBean.class, new VideoTotalStageBinder());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        baseBinderAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Header and total-count rows take both of the grid's 2 spans so each fills a row,
                // while each video takes 1, giving two per row.
                Object o = baseBinderAdapter.getData().get(position);
                return (o instanceof FineByColumnIdBean || o instanceof VideoTotalStageBean) ? 2 : 1;
            }
        });
        mRefreshLayout.setLayoutManager(gridLayoutManager);
        mRefreshLayout.setAdapter(baseBinderAdapter);
        // The loading view stays until the first video request finishes or fails.
        mRefreshLayout.showLoading();
        // Starts the chained load, in which the first page of videos is requested from this call's
        // onFinished.
        loadFineByColumnId();
        mRefreshLayout.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to the first page and reloads only the videos; the header fetched
                // at start is reused, not fetched again.
                page.setFirstPage();
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page.nextPage();
                loadData();
            }
        });

    }

    private void loadFineByColumnId() {
        // The list is recreated before each fetch, so a repeated call cannot leave a second header
        // entry.
        mByColumnIdData = new ArrayList<>();
        VideoApi.getColumnByColumnId(columnId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                columnByColumnId = VideoParse.getColumnByColumnId(result);
                // This runs only on success, so after an error the list stays empty and the first
                // page is built without a header.
                mByColumnIdData.add(columnByColumnId);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // onFinished follows both success and failure, so the videos load either way, and
                // the header outcome is already settled when the first page is built.
                loadData();
            }
        });
    }

    private void loadData() {
        // A fresh list is made per request: on the first page it becomes the whole adapter
        // content, and on later pages it holds only that page's videos, which addData appends.
        mData = new ArrayList<>();
        VideoApi.getColumnHomePageData(columnId, page, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                videoColumnPageData = VideoParse.getRelatedVideoBean(result);
                // An unparsable response adds nothing, and onFinished still ends the loading and
                // refresh states.
                if (videoColumnPageData == null) {
                    return;
                }
                List<RelatedVideoBean> relatedVideoBeans = videoColumnPageData.getRelatedVideoBeans();
                // For example, a first page with 10 videos shows the header if loaded, a total row
                // and the 10 videos (12 items), replacing what was shown; a second page of 10
                // appends just those 10.
                if (page.isFirstPage()) {
                    if (mByColumnIdData != null && mByColumnIdData.size() > 0) {
                        mData.addAll(mByColumnIdData);
                    }
                    VideoTotalStageBean videoTotalStageBean = new VideoTotalStageBean(videoColumnPageData.getTotal());
                    mData.add(videoTotalStageBean);
                    mData.addAll(relatedVideoBeans);
                    baseBinderAdapter.setList(mData);
                } else {
                    mData.addAll(relatedVideoBeans);
                    baseBinderAdapter.addData(mData);
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mRefreshLayout.hideLoading();
                if (!page.isFirstPage()) {
                    // A failed load-more steps the page number back so the next load-more asks for
                    // the same page: a failed page 3 returns the counter to 2, and the retry
                    // requests 3.
                    page.setPageNo(page.getPageNo() - 1);
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Clears the loading view and stops both the refresh and load-more indicators,
                // whatever the outcome.
                mRefreshLayout.hideLoading();
                mRefreshLayout.finishRefreshAndLoadMore();
            }
        });
    }

    /**
     * Public entry point used by the host activity's toolbar share button.
     */
    public void shareRelatedVideo() {
        initShare();
    }

    private void initShare() {
        // Storage read and write permissions are requested together before the share dialog is
        // built.
        PermissionManager.getInstance().requestEachCombined((FragmentActivity)
                mContext, new PermissionCallBack() {

            @Override
            public void onGranted(String permission) {
                // The dialog is created on the first grant and reused on later taps, keeping its
                // callbacks bound to this fragment.
                if (dialogShare == null) {
                    dialogShare = new DialogShare(getActivity(), new ShareUtilCustomMeanCallBack() {
                        @Override
                        public void customMenu(ShareEnum mShareEnum) {
                            switch (mShareEnum) {
                                case NEWS_CARD:
                                    // The news-card option needs both the column header and the
                                    // page data, and builds its card from the column title, intro,
                                    // list picture and share URL.
                                    if (videoColumnPageData != null && columnByColumnId != null) {
                                        TJShareProviderImplWrap.getInstance().launchNewsCardActivity(mContext, new ShareCardBean(columnByColumnId.getColumnTitle(), columnByColumnId.getIntro(), "", columnByColumnId.getColumnListPicUrl(), videoColumnPageData.getShareURL()));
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
                // If either piece is still missing, granting permission shows nothing.
                if (videoColumnPageData != null && columnByColumnId != null) {
                    dialogShare.showDialog(columnByColumnId.getColumnTitle(), columnByColumnId.getIntro(), columnByColumnId.getColumnListPicUrl(), videoColumnPageData.getShareURL());
                }

            }

            @Override
            public void onDenied(String permission) {
                // A plain denial only asks for the storage permission, while the never-ask case
                // points the user to system settings, since the system prompt will not appear
                // again.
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
        // Results reach the dialog only after it has been created, so a share started from it can
        // complete its handling.
        if (dialogShare != null) {
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }
    }
}
