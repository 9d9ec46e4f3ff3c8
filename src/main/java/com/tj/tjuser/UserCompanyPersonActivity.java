/*
 * Shows a paged list of the members of one unit. The unit arrives as a CompanySearchBean extra set
 * by newInstance; its id drives every request, and its count, county and name fill the header.
 * loadData fetches the page held in page, replacing the list on the first page and appending to it
 * otherwise. Pull-to-refresh, load-more and retry move page before calling loadData.
 */
package com.tj.tjuser;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.JTextView;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.helper.SmartRefreshHelp;
import com.tj.tjuser.bean.CompanyPersonBean;
import com.tj.tjuser.bean.CompanyPersonBinder;
import com.tj.tjuser.bean.CompanySearchBean;
import com.tj.tjuser.http.UserApi;
import com.tj.tjuser.http.UserJsonParser;

import java.util.List;

import org.xutils.common.Callback;

public class UserCompanyPersonActivity extends JBaseActivity {


    private ImageView mIvBack;
    private SmartRefreshView mSmartRefreshLayout;
    private JTextView mTvJoinNumber;
    private TextView tvTitle;
    private CompanySearchBean companySearchBean;
    /**
     * Stays 0 when the extra is missing, and that 0 is then sent as the unit id.
     */
    private int companySearchBeanId;
    private Page page;
    private BaseBinderAdapter baseBinderAdapter;

    /**
     * Entry point that stores the unit under COMPANY_SEARCH_BEAN, the same key initEventAndData
     * reads back.
     */
    public static void newInstance(Context context,CompanySearchBean companySearchBean){
        Intent intent = new Intent(context, UserCompanyPersonActivity.class);
        intent.putExtra("COMPANY_SEARCH_BEAN", companySearchBean);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_user_company_person;
    }

    @Override
    protected void initEventAndData() {
        companySearchBean = (CompanySearchBean) getIntent().getSerializableExtra("COMPANY_SEARCH_BEAN");
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mSmartRefreshLayout = (SmartRefreshView) findViewById(R.id.smart_refresh_layout);
        mTvJoinNumber = (JTextView) findViewById(R.id.tv_join_number);
        tvTitle = (TextView) findViewById(R.id.tv_title);


        if (companySearchBean != null) {
            companySearchBeanId = companySearchBean.getId();
            mTvJoinNumber.setText(companySearchBean.getCount() + "");
            tvTitle.setText(companySearchBean.getCounty() + "-" + companySearchBean.getName());


        }
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter, the listeners and page are set up before the first load because loadData's
        // callback reads them.
        initAdapter();
        page = new Page();
        mSmartRefreshLayout.showLoading();
        loadData();
    }


    private void initAdapter() {
        baseBinderAdapter = new BaseBinderAdapter();
        baseBinderAdapter.addItemBinder(CompanyPersonBean.class, new CompanyPersonBinder());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mSmartRefreshLayout.setLayoutManager(linearLayoutManager);
        mSmartRefreshLayout.setAdapter(baseBinderAdapter);
        mSmartRefreshLayout.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh and retry return to the first page, so the response replaces the list;
                // load-more advances the page, so the response is appended.
                page.setFirstPage();
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page.nextPage();
                loadData();
            }
        });

        mSmartRefreshLayout.setOnReTryListener(new SmartRefreshView.OnReTryListener() {
            @Override
            public void onRetry() {
                page.setFirstPage();
                loadData();
            }
        });
    }


    private void loadData() {
        UserApi.getListMemberByUnitId(page, companySearchBeanId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("TAG", result);
                List<CompanyPersonBean> list = UserJsonParser.parseCompanyPersonBean(result);
                // The first page replaces the adapter contents; later pages are added after them.
                if (page.isFirstPage()) {
                    baseBinderAdapter.setList(list);
                } else {
                    baseBinderAdapter.addData(list);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error switches the view to its error state, and retrying from there
                // reloads the first page.
                mSmartRefreshLayout.showNetError();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, handing the adapter's current data to
                // SmartRefreshHelp to end the refresh state.
                SmartRefreshHelp.finishRefresh(mSmartRefreshLayout, baseBinderAdapter.getData());
            }
        });
    }


}
