/*
 * Shows the sub-categories of one question category as a pull-to-refresh list and sends a tapped
 * entry to the next screen. newInstance puts a QAHomeBean into the intent. initEventAndData reads
 * it back, takes its id as categoryId and its title for the toolbar, wires the adapter and calls
 * loadData. loadData fetches by categoryId and hands the parsed QASpecialBean rows to the adapter.
 * Each tap turns a row back into a QAHomeBean and opens either the company screen or the detail
 * screen.
 */
package com.tj.tjquestions;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.helper.SmartRefreshHelp;
import com.tj.tjquestions.binders.QAHomeBean;
import com.tj.tjquestions.binders.QASpecialBean;
import com.tj.tjquestions.binders.QASpecialBinder;
import com.tj.tjquestions.commons.OpenHandler;
import com.tj.tjquestions.http.QuestionApi;
import com.tj.tjquestions.http.QuestionJsonParse;

import java.util.List;

import org.xutils.common.Callback;

public class QuestionSpecialActivity extends JBaseActivity {

    private WrapToolbar mWrapToolbar;
    private SmartRefreshView mSmartRefreshLayout;
    private QAHomeBean qaHomeBean;
    private BaseBinderAdapter baseBinderAdapter;
    private int categoryId;
    private static final int FAST_CLICK_DELAY_TIME = 1500;  // 快速点击的间隔
    /**
     * Time of the last accepted tap on the detail path; starting at 0 lets the first tap always
     * pass.
     */
    private long lastClickTime = 0;

    /**
     * Callers use this instead of building the intent themselves; the bean travels as a
     * Serializable extra under the same key that initEventAndData reads.
     */
    public static void newInstance(Context context, QAHomeBean qaHomeBean) {
        Intent intent = new Intent(context, QuestionSpecialActivity.class);
        intent.putExtra("QA_HOME_BEAN", qaHomeBean);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.tjquestions_activity_question_special;
    }

    @Override
    protected void initEventAndData() {
        // May be null when the activity is started without the extra; then categoryId stays 0 and
        // the title is not set.
        qaHomeBean = (QAHomeBean) getIntent().getSerializableExtra("QA_HOME_BEAN");
        mWrapToolbar = findViewById(R.id.wrapToolbar);
        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);

        mWrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });

        if (qaHomeBean != null) {
            categoryId = qaHomeBean.getId();
            mWrapToolbar.setMainTitle(qaHomeBean.getTitle());
        }
        // The adapter must exist before loadData runs, because the request callbacks write into
        // baseBinderAdapter.
        initAdapter();
        mSmartRefreshLayout.showLoading();
        loadData();
    }

    private void initAdapter() {
        baseBinderAdapter = new BaseBinderAdapter();
        baseBinderAdapter.addItemBinder(QASpecialBean.class, new QASpecialBinder());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mSmartRefreshLayout.setLayoutManager(linearLayoutManager);
        mSmartRefreshLayout.setAdapter(baseBinderAdapter);
        // loadData takes no page argument, so only pull-to-refresh is wired; each refresh fetches
        // the category again and replaces the whole list.
        mSmartRefreshLayout.setLoadMoreEnabled(false);
        mSmartRefreshLayout.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });

        baseBinderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                List<?> data = adapter.getData();
                if (data != null && data.size() > 0) {
                    // The cast holds because QASpecialBean is the only type registered with this
                    // adapter.
                    QASpecialBean qaSpecialBean = (QASpecialBean) data.get(i);
                    if (qaSpecialBean != null) {
                        QAHomeBean childQaHomeBean = new QAHomeBean();
                        childQaHomeBean.setId(qaSpecialBean.getId());
                        childQaHomeBean.setTitle(qaSpecialBean.getName());
                        childQaHomeBean.setImgUrl(childQaHomeBean.getImgUrl());
                        //判断单位类型和姓名是否为空
                        String unitType = User.getInstance().getUnitType();
                        // An empty or null real name or unit type sends the user to
                        // QaCompanyActivity without throttling; the detail screen opens only when
                        // both are set.
                        if (TextUtils.isEmpty(User.getInstance().getRealName()) || TextUtils.isEmpty(unitType)) {
                            //企业考试
                            QaCompanyActivity.newInstance(mContext, childQaHomeBean);
                        } else {
                            // Taps closer together than FAST_CLICK_DELAY_TIME are dropped: with
                            // lastClickTime at 1000 ms, a tap at 2000 ms gives 1000, which is
                            // below 1500, so it is ignored, while a tap at 2600 ms opens the
                            // detail and becomes the new lastClickTime.
                            if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                                lastClickTime = System.currentTimeMillis();
                                OpenHandler.openQaDetailActivity(mContext, childQaHomeBean);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 按分类获取题目列表
     */
    private void loadData() {
        // With categoryId 0 or below no request is made and none of the callbacks run, so the list
        // keeps whatever state it had.
        if (categoryId > 0) {
            QuestionApi.getListQuestionsByCategoryId(categoryId, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    List<QASpecialBean> qaSpecialBeanList = QuestionJsonParse.parseListQuestionsByCategoryId(result);
                    // setList replaces the adapter's rows rather than appending to them, so a
                    // refresh never duplicates entries.
                    baseBinderAdapter.setList(qaSpecialBeanList);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    mSmartRefreshLayout.showNetError();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // onFinished runs after either onSuccess or onError, so
                    // SmartRefreshHelp.finishRefresh is reached in both cases and is given the
                    // rows the adapter now holds.
                    SmartRefreshHelp.finishRefresh(mSmartRefreshLayout, baseBinderAdapter.getData());
                }
            });
        }
    }


}
