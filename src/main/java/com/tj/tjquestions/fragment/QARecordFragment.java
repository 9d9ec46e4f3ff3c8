/*
 * Lists the member score log entries returned by QuestionApi page by page, with pull to refresh
 * and load-more. initRvAdapter registers the row binder, shows the loading state and fetches the
 * first page. loadData turns each entry into a QARecordBean holding its creation time, content and
 * score, replacing the list for the first page and appending for later ones. A shared Page object
 * decides which page is requested and is stepped back when a load-more fails.
 */
package com.tj.tjquestions.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.BaseParseBean;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.helper.SmartRefreshHelp;
import com.tj.tjquestions.R;
import com.tj.tjquestions.binders.QARecordBean;
import com.tj.tjquestions.binders.QARecordBinder;
import com.tj.tjquestions.http.AnswersMemberScoreLogListResponse;
import com.tj.tjquestions.http.AnswersMemberScoreLogResponse;
import com.tj.tjquestions.http.QuestionApi;
import com.tj.tjquestions.http.QuestionJsonParse;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * 积分记录
 */
public class QARecordFragment extends JBaseFragment {

    private BaseBinderAdapter baseBinderAdapter;

    /**
     * Reset by refresh, advanced by load-more, and checked in the callback to choose between
     * replacing and appending.
     */
    private Page page = new Page();
    private SmartRefreshView mSrlRefresh;

    @Override
    protected int getLayout() {
        return R.layout.tjquestions_fragment_record;
    }

    @Override
    protected void initEventAndData() {
        mSrlRefresh = (SmartRefreshView) findViewById(R.id.srl_refresh);

        initRvAdapter();
    }

    private void loadData() {
        // Rows for this response only, created per request so each page is added once.
        ArrayList<Object> objects = new ArrayList<>();
        QuestionApi.getListAnswersMemberScoreLogByMemberId(page, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BaseParseBean<AnswersMemberScoreLogResponse> baseParseBean = QuestionJsonParse.parseAnswersMemberScoreLog(result);
                if (baseParseBean != null) {
                    AnswersMemberScoreLogResponse data = baseParseBean.getData();
                    if (data != null) {
                        List<AnswersMemberScoreLogListResponse> list = data.getList();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                AnswersMemberScoreLogListResponse answersMemberScoreLogListResponse = list.get(i);
                                QARecordBean qaRecordBean = new QARecordBean();
                                qaRecordBean.setDate(answersMemberScoreLogListResponse.getCreationTime());
                                qaRecordBean.setTitle(answersMemberScoreLogListResponse.getContent());
                                // The score is stored as text for the row.
                                qaRecordBean.setIntegral(answersMemberScoreLogListResponse.getScore() + "");
                                objects.add(qaRecordBean);
                            }
                            // An empty or missing list leaves the current rows as they are.
                            if (page.isFirstPage()) {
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
                // Undoes the nextPage of a failed load-more, so the same page is requested next
                // time.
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
                // Runs after both success and error, passing the current rows to SmartRefreshHelp
                // to end the refresh.
                SmartRefreshHelp.finishRefresh(mSrlRefresh, baseBinderAdapter.getData());
            }
        });
    }

    /**
     * 设置适配器
     */
    private void initRvAdapter() {
        baseBinderAdapter = new BaseBinderAdapter();
        baseBinderAdapter.addItemBinder(QARecordBean.class, new QARecordBinder());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mSrlRefresh.setLayoutManager(linearLayoutManager);
        mSrlRefresh.setAdapter(baseBinderAdapter);

        mSrlRefresh.showLoading();
        // The first page is loaded immediately with the loading state shown. No retry listener is
        // set, so only refresh and load-more start later requests.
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
                page.nextPage();
                loadData();
            }
        });
    }

}
