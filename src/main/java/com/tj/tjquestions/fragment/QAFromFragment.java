/*
 * Shows a paged ranking of members by answer score for one unit, with pull to refresh, load-more
 * and retry. newInstance stores the unit id, and initEventAndData reads it back and binds the
 * refresh view. initRvAdapter then registers the two row types, starts the first load and wires
 * the listeners. loadData requests one page through QuestionApi, parses it, and on the first page
 * gathers the top three entries into a single header row placed before the rest; later pages are
 * appended as plain rows. The shared page object sets which page the next request asks for and is
 * stepped back when a load-more fails.
 */
package com.tj.tjquestions.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.BaseParseBean;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.helper.SmartRefreshHelp;
import com.tj.tjquestions.R;
import com.tj.tjquestions.binders.QAFromFirstBean;
import com.tj.tjquestions.binders.QAFromFirstBinder;
import com.tj.tjquestions.binders.QAFromFirstListBean;
import com.tj.tjquestions.binders.QAFromSecondBinder;
import com.tj.tjquestions.http.AnswersMemberScoreRankingListResponse;
import com.tj.tjquestions.http.AnswersMemberScoreRankingResponse;
import com.tj.tjquestions.http.QuestionApi;
import com.tj.tjquestions.http.QuestionJsonParse;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * 答题积分排行
 */
public class QAFromFragment extends JBaseFragment {

    private BaseBinderAdapter baseBinderAdapter;

    /**
     * Current page: reset by refresh and retry, advanced by load-more, and read inside the
     * callback to tell a first-page result from one to append.
     */
    private Page page = new Page();
    /**
     * Unit whose ranking is requested; 0 until initEventAndData reads the argument.
     */
    private int unitId = 0;
    private SmartRefreshView mSrlRefresh;

    private TabLayout tabLayout;

    public static QAFromFragment newInstance(int unitId) {
        QAFromFragment qaFromFragment = new QAFromFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("UNIT_ID", unitId);
        qaFromFragment.setArguments(bundle);
        return qaFromFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.tjquestions_fragment_from;
    }

    @Override
    protected void initEventAndData() {
        Bundle arguments = getArguments();
        unitId = arguments.getInt("UNIT_ID");

        mSrlRefresh = (SmartRefreshView) findViewById(R.id.srl_refresh);

        initRvAdapter();
    }

    private void loadData() {
        // Rows for this response only, created per request so each page's rows are added once.
        ArrayList<Object> objects = new ArrayList<>();
        QuestionApi.getAnswersMemberScoreRanking(unitId, page, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BaseParseBean<AnswersMemberScoreRankingResponse> baseParseBean = QuestionJsonParse.parseAnswersMemberScoreRanking(result);
                if (baseParseBean != null) {
                    AnswersMemberScoreRankingResponse data = baseParseBean.getData();
                    if (data != null) {
                        List<AnswersMemberScoreRankingListResponse> list = data.getList();
                        if (list != null && list.size() > 0) {

                            QAFromFirstListBean qaFromFirstListBean = new QAFromFirstListBean();
                            ArrayList<QAFromFirstBean> objects1 = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                AnswersMemberScoreRankingListResponse answersMemberScoreRankingListResponse = list.get(i);
                                if (answersMemberScoreRankingListResponse != null) {
                                    // Only on the first page do entries 0 to 2 go into the header
                                    // bean. A first page of 5 entries gives the header with 3
                                    // members followed by 2 plain rows. Every entry on later pages
                                    // becomes a plain row.
                                    if (page.isFirstPage()) {
                                        if (i < 3) {
                                            QAFromFirstBean qaFromFirstBean = new QAFromFirstBean();
                                            qaFromFirstBean.setIntegral(answersMemberScoreRankingListResponse.getScore() + "");
                                            qaFromFirstBean.setLogoUrl(answersMemberScoreRankingListResponse.getPicUrl());
                                            qaFromFirstBean.setName(answersMemberScoreRankingListResponse.getNickName());
                                            qaFromFirstBean.setLevel(answersMemberScoreRankingListResponse.getGradeDescription());
                                            objects1.add(qaFromFirstBean);
                                            qaFromFirstListBean.setQaFromFirstBeanList(objects1);
                                        } else {
                                            QAFromFirstBean qaFromFirstBean = new QAFromFirstBean();
                                            qaFromFirstBean.setIntegral(answersMemberScoreRankingListResponse.getScore() + "");
                                            qaFromFirstBean.setLogoUrl(answersMemberScoreRankingListResponse.getPicUrl());
                                            qaFromFirstBean.setName(answersMemberScoreRankingListResponse.getNickName());
                                            qaFromFirstBean.setLevel(answersMemberScoreRankingListResponse.getGradeDescription());
                                            objects.add(qaFromFirstBean);
                                        }
                                    } else {
                                        QAFromFirstBean qaFromFirstBean = new QAFromFirstBean();
                                        qaFromFirstBean.setIntegral(answersMemberScoreRankingListResponse.getScore() + "");
                                        qaFromFirstBean.setLogoUrl(answersMemberScoreRankingListResponse.getPicUrl());
                                        qaFromFirstBean.setName(answersMemberScoreRankingListResponse.getNickName());
                                        qaFromFirstBean.setLevel(answersMemberScoreRankingListResponse.getGradeDescription());
                                        objects.add(qaFromFirstBean);
                                    }
                                }
                            }
                            // The header goes to index 0 and the whole list is replaced, which
                            // also drops older pages after a refresh; later pages are appended. An
                            // empty or missing list changes nothing.
                            if (page.isFirstPage()) {
                                objects.add(0, qaFromFirstListBean);
                                baseBinderAdapter.setList(objects);
                            } else {
                                baseBinderAdapter.addData(objects);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed load-more steps the page number back, so the next load-more asks for
                // the same page again.
                if (!page.isFirstPage()) {
                    page.setPageNo(page.getPageNo() - 1);
                }
                mSrlRefresh.hideLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after both success and error, handing the refresh view and the adapter's
                // current rows to SmartRefreshHelp to end the refresh.
                SmartRefreshHelp.finishRefresh(mSrlRefresh, baseBinderAdapter.getData());
            }
        });
    }

    /**
     * 设置适配器
     */
    private void initRvAdapter() {
        baseBinderAdapter = new BaseBinderAdapter();
        // The top-three header row (QAFromFirstListBean) uses QAFromFirstBinder, and each plain
        // QAFromFirstBean row uses QAFromSecondBinder.
        baseBinderAdapter.addItemBinder(QAFromFirstListBean.class, new QAFromFirstBinder())
                .addItemBinder(QAFromFirstBean.class, new QAFromSecondBinder());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mSrlRefresh.setLayoutManager(linearLayoutManager);
        mSrlRefresh.setAdapter(baseBinderAdapter);

        // The first load starts at once with the loading state shown; the listeners below only
        // cover later requests.
        mSrlRefresh.showLoading();
        page.setFirstPage();
        loadData();

        mSrlRefresh.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page.setFirstPage();
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This nextPage is undone in onError if the request fails.
                page.nextPage();
                loadData();
            }
        });

        mSrlRefresh.setOnReTryListener(new SmartRefreshView.OnReTryListener() {
            @Override
            public void onRetry() {
                // Retry always restarts from the first page.
                page.setFirstPage();
                loadData();
            }
        });
    }

}
