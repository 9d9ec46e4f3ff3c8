/*
 * Searches units by name and lets the user either view a unit's members or join it. name holds the
 * submitted query, and loadData sends it and replaces the list with the parsed results. A load
 * runs on start, on refresh, on retry, on the search button or the search IME action, and whenever
 * the text box is emptied. In each row, tv_see opens UserCompanyPersonActivity for that unit,
 * while tv_join builds a CompanyBean from the row, posts it on CompanyEvent.SELECT_COMPANY and
 * closes this screen.
 */
package com.tj.tjuser;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.CompanyBean;
import com.tj.tjbase.bean.CompanyEvent;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.helper.SmartRefreshHelp;
import com.tj.tjbase.utils.KeyboardUtils;
import com.tj.tjuser.bean.CompanySearchBean;
import com.tj.tjuser.bean.CompanySearchBinder;
import com.tj.tjuser.http.UserApi;
import com.tj.tjuser.http.UserJsonParser;

import java.util.List;

import org.xutils.common.Callback;

public class UserCompanySearchActivity extends JBaseActivity {


    private ImageView mIvBack;
    private LinearLayout mLlSearch;
    private EditText mEdtSearchContent;
    private TextView mTvSearch;
    private SmartRefreshView mSmartRefreshLayout;
    private BaseBinderAdapter baseBinderAdapter;
    /**
     * The last submitted query. It starts empty, so the first load sends an empty name; typing
     * alone never changes it, only the search button, the IME search action or clearing the box.
     */
    private String name = "";

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_user_company_search;
    }

    @Override
    protected void initEventAndData() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mLlSearch = (LinearLayout) findViewById(R.id.ll_search);
        mEdtSearchContent = (EditText) findViewById(R.id.edt_search_content);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mSmartRefreshLayout = (SmartRefreshView) findViewById(R.id.smart_refresh_layout);


        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        mEdtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The search button is enabled only while the box has text. Clearing the box also
                // resets name and reloads, so the list returns to the empty-query results without
                // pressing search.
                String search = editable.toString();
                if (TextUtils.isEmpty(search)) {
                    mTvSearch.setSelected(false);
                    mTvSearch.setEnabled(false);
                    mTvSearch.setTextColor(mContext.getResources().getColor(R.color.tjuser_color_search_normal));
                    name = "";
                    loadData();
                } else {
                    mTvSearch.setSelected(true);
                    mTvSearch.setEnabled(true);
                    mTvSearch.setTextColor(mContext.getResources().getColor(R.color.tjbase_white));
                }
            }

        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The query is trimmed, so "  abc " is sent as "abc", and input made only of
                // spaces sends an empty name.
                name = mEdtSearchContent.getText().toString().trim();
                loadData();
            }
        });



        mEdtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the search IME action triggers a load; returning false leaves any further
                // handling of the action to the editor.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    name = mEdtSearchContent.getText().toString().trim();
                    loadData();
                }
                return false;
            }
        });

        initAdapter();
        mSmartRefreshLayout.showLoading();
        loadData();
    }

    private void initAdapter() {
        baseBinderAdapter = new BaseBinderAdapter();
        baseBinderAdapter.addItemBinder(CompanySearchBean.class, new CompanySearchBinder());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mSmartRefreshLayout.setLayoutManager(linearLayoutManager);
        mSmartRefreshLayout.setAdapter(baseBinderAdapter);
        // Load-more is disabled because every request replaces the whole list with a single result
        // set.
        mSmartRefreshLayout.setLoadMoreEnabled(false);
        // Only these two child views report clicks to the listener below.
        baseBinderAdapter.addChildClickViewIds(R.id.tv_see,R.id.tv_join);
        baseBinderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                 // position indexes the adapter data, which holds only CompanySearchBean rows
                 // because that is the only binder registered.
                 if(view.getId() == R.id.tv_see){
                     List data = adapter.getData();
                     if(data != null && data.size() > 0){
                         CompanySearchBean companySearchBean = (CompanySearchBean) data.get(position);
                         if(companySearchBean != null){
                             UserCompanyPersonActivity.newInstance(mContext,companySearchBean);
                         }
                     }
                 }else if(view.getId() == R.id.tv_join){
                     List data = adapter.getData();

                     if(data != null && data.size() > 0){
                         CompanySearchBean companySearchBean = (CompanySearchBean) data.get(position);
                         if(companySearchBean != null){
                             // Joining posts a new CompanyBean with the row's id, name and county
                             // plus the fixed unit type, on the same channel UserCompanyActivity
                             // posts to when confirming.
                             CompanyBean companyBean = new CompanyBean();
                             companyBean.setUnitId(companySearchBean.getId());
                             companyBean.setUnitType("机关企事业单位");
                             companyBean.setUnitName(companySearchBean.getName());
                             companyBean.setUnitCounty(companySearchBean.getCounty());
                             LiveEventBus.get(CompanyEvent.SELECT_COMPANY).post(new CompanyEvent(companyBean));
                             finish();

                         }
                     }

                 }
            }
        });
        // Refresh and retry reload using the current name.
        mSmartRefreshLayout.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        mSmartRefreshLayout.setOnReTryListener(new SmartRefreshView.OnReTryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
    }
    private void loadData() {
        // Hides the keyboard before every request, including the automatic ones on start and when
        // the box is cleared.
        KeyboardUtils.hideSoftInput(this);
        UserApi.getListGovernmentUnitByName(name,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<CompanySearchBean> list = UserJsonParser.parseCompanySearchBean(result);
                // Each response replaces the adapter contents entirely.
                baseBinderAdapter.setList(list);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, passing the adapter's current data to
                // SmartRefreshHelp to end the refresh state.
                SmartRefreshHelp.finishRefresh(mSmartRefreshLayout, baseBinderAdapter.getData());
            }
        });
    }

}
