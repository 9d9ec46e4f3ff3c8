/*
 * Lists the user's subscribed media accounts page by page; tapping a row opens its detail, and the
 * state button hands the row's id to MediaSubHandler. Subscription changes made anywhere arrive on
 * LiveEventBus as REFRESH_MEDIA_SUB_STATE events, which rewrite the matching rows' isubscribe and
 * redraw them. Refresh resets the shared Page, load-more advances it, and a failed later page
 * steps it back.
 */
package com.tj.tjmediasub.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.MediaSubMessageEvent;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.function.handler.MediaSubHandler;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.route.tjmediasub.wrap.TJMediaSubProviderImplWrap;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjmediasub.R;
import com.tj.tjmediasub.bean.MediaSelfSubDetailBean;
import com.tj.tjmediasub.http.MediaSubApi;
import com.tj.tjmediasub.http.MediaSubJsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 我订阅的媒体号：点击进入详情，按钮取消或恢复订阅；在别处订阅或取消时跟着更新
 */
public class MediaSubscribeFragment extends JBaseFragment {

    private SmartRefreshView refreshView;
    private final Page page = new Page();
    private final BaseQuickAdapter<MediaSelfSubDetailBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<MediaSelfSubDetailBean, BaseViewHolder>(R.layout.tjmedia_item_subscribe, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, MediaSelfSubDetailBean item) {
                    helper.setText(R.id.tv_name, item.getName());
                    helper.setText(R.id.tv_info, item.getIntroduce());
                    // isubscribe 1 picks the subscribed label; any other value, 0 included, picks
                    // the not-subscribed one.
                    helper.setText(R.id.sub_state, item.getIsubscribe() == 1 ? R.string.tjmediasub_issub_text : R.string.tjmediasub_nosub_text);
                    GlideUtils.loadCircleImage((ImageView) helper.getView(R.id.iv_logo), item.getLconImagePath());
                }
            };

    @Override
    protected int getLayout() {
        return R.layout.tjmedia_fragment_sub_newslist;
    }

    @Override
    protected void initEventAndData() {
        refreshView = findViewById(R.id.srv_refresh);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshView.setAdapter(adapter);
        // Registering sub_state sends taps on that button to the child listener rather than to the
        // row's item click.
        adapter.addChildClickViewIds(R.id.sub_state);
        adapter.setOnItemClickListener((a, view, position) ->
                TJMediaSubProviderImplWrap.getInstance().launchMediaDetailActivity(mContext, adapter.getData().get(position).getId()));
        // The result callback is empty, so the row's label changes only when the observer below
        // receives the matching event.
        adapter.setOnItemChildClickListener((a, view, position) ->
                MediaSubHandler.isSubscribe(adapter.getData().get(position).getId(), (isSub, subState) -> {
                }));
        // Bound to the view's lifecycle owner, so the observer is removed together with the
        // fragment's view and cannot reach an adapter whose view is gone.
        LiveEventBus.get(MediaSubMessageEvent.REFRESH_MEDIA_SUB_STATE, MediaSubMessageEvent.class)
                .observe(getViewLifecycleOwner(), event -> {
                    // Scans every row with no early exit, so each row carrying the event's subId
                    // is updated; e.g. subId 7 with state 0 turns every row for id 7 to the
                    // not-subscribed label, and the row stays in the list.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getId() == event.getSubId()) {
                            adapter.getData().get(i).setIsubscribe(event.getSubState());
                            adapter.notifyItemChanged(i);
                        }
                    }
                });
        refreshView.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at the first page so the reply replaces the list.
                page.setFirstPage();
                load();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page.nextPage();
                load();
            }
        });
        refreshView.showLoading();
        load();
    }

    private void load() {
        MediaSubApi.listSubscribeSelfMediaFreChannel(page, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                List<MediaSelfSubDetailBean> list = MediaSubJsonParser.getChannelList(result);
                if (list == null) {
                    refreshView.showDataFailed();
                } else if (page.isFirstPage()) {
                    adapter.setList(list);
                    if (list.isEmpty()) {
                        refreshView.showNoData();
                    } else {
                        refreshView.hideLoading();
                    }
                } else if (list.isEmpty()) {
                    // An empty later page ends paging; the counter stays on that empty page.
                    refreshView.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.addData(list);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure on the first page shows the failure view; on a later page the
                // loaded rows stay and pageNo steps back by one, e.g. 4 to 3.
                if (page.isFirstPage()) {
                    refreshView.showDataFailed();
                } else {
                    page.setPageNo(page.getPageNo() - 1);
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or error and stops whichever indicator started this load.
                refreshView.finishRefreshAndLoadMore();
            }
        });
    }
}
