/*
 * Builds the readers' home page as a four-span grid of mixed row types. loadData fetches JSON
 * through JsonApi, parses it with JsonParser and flattens the response into DuZheHomeListMulti
 * rows: one 1000 header, then sections that each open with a 7000 title row. The span lookup maps
 * types to widths: 4 (full) for 1000, 3000, 4000 and 7000, and 2 (half) for 2000, 6000 and 8000,
 * so half-width rows sit two to a line. Pull-to-refresh reruns loadData, onFinished ends the
 * refresh, and load-more is turned off.
 */
package com.ralralia.zhoukou.ui.duzhe;

import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.ui.duzhe.adapter.DuZheHomeListAdapter;
import com.ralralia.zhoukou.ui.duzhe.adapter.DuZheHomeListMulti;
import com.ralralia.zhoukou.ui.duzhe.bean.DZSBBean;
import com.ralralia.zhoukou.ui.duzhe.bean.DataBean;
import com.ralralia.zhoukou.ui.duzhe.bean.DuZheHomeListBean;
import com.ralralia.zhoukou.ui.duzhe.bean.DzdxBean;
import com.ralralia.zhoukou.ui.duzhe.bean.DzsxBean;
import com.ralralia.zhoukou.ui.duzhe.bean.DzzsBean;
import com.ralralia.zhoukou.ui.duzhe.bean.HomeBean;
import com.ralralia.zhoukou.ui.duzhe.bean.YdczBean;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.helper.SmartRefreshHelp;
import com.tj.tjbase.http.jsonapi.JsonApi;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class DuZheHomeListFragment extends JBaseFragment {

    private SmartRefreshView mSrvRefresh;
    /**
     * Replaced with a new list on each loadData; it is still null when the adapter is constructed.
     */
    private List<DuZheHomeListMulti> duZheHomeListMultis;
    private DuZheHomeListAdapter duZheHomeListAdapter;

    @Override
    protected int getLayout() {
        return R.layout.duzhe_fragment_home_list;
    }

    @Override
    protected void initEventAndData() {
        mSrvRefresh = findViewById(R.id.srv_refresh);
        initRvAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRvAdapter() {
        // A span count of 4 is the row width that the getSpanSize values below divide.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the adapter's data instead of duZheHomeListMultis, because that field is
                // replaced at the start of each load, before the server replies.
                List<DuZheHomeListMulti> shownList = duZheHomeListAdapter.getData();
                if(shownList != null && shownList.size() > position){
                    DuZheHomeListMulti homeListMulti = shownList.get(position);
                    if(homeListMulti.getItemType() == 1000) {
                        return 4;
                    }else if(homeListMulti.getItemType() == 2000) {
                        return 2;
                    }else if(homeListMulti.getItemType() == 3000) {
                        return 4;
                    }else if(homeListMulti.getItemType() == 4000) {
                        return 4;
                    }else if(homeListMulti.getItemType() == 6000){
                        return 2;
                    }else if(homeListMulti.getItemType() == 7000) {
                        return 4;
                    }else if(homeListMulti.getItemType() == 8000) {
                        return 2;
                    }
                }
                // Positions past the shown list, and types not listed above, fall through to 0.
                return 0;
            }
        });
        // The lookup above refers to this adapter field, which works because spans are only asked
        // for at layout time, after this assignment.
        duZheHomeListAdapter = new DuZheHomeListAdapter(duZheHomeListMultis);
        mSrvRefresh.setLayoutManager(gridLayoutManager);
        mSrvRefresh.setAdapter(duZheHomeListAdapter);
        mSrvRefresh.setLoadMoreEnabled(false);
        mSrvRefresh.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        // First load, run once the grid and refresh listener are in place.
        loadData();
    }

    private void loadData(){
        // A fresh list is built per request; only onSuccess hands it to the adapter, so a failed
        // request leaves the previously shown rows.
        duZheHomeListMultis = new ArrayList<>();
        mSrvRefresh.hideLoading();
        JsonApi.jsonDuZheHomeList(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DuZheHomeListBean duZheHomeListBean = JsonParser.getDuZheHomeList(result);
                if(duZheHomeListBean != null){
                    DataBean dataBean = duZheHomeListBean.data;
                    if(dataBean != null){
                        List<HomeBean> homeBeans = dataBean.home;
                        List<DzzsBean> dzzsBeans = dataBean.dzzs;
                        List<DzsxBean> dzsxBeans = dataBean.dzsx;
                        List<YdczBean> ydczBeans = dataBean.ydcz;
                        List<DzdxBean> dzdxBeans = dataBean.dzdx;
                        List<DZSBBean> dzsbBeans = dataBean.dzsb;

                        // The header row is added whenever data is present, even if the home list
                        // itself is null or empty.
                        DuZheHomeListMulti homeListHead = new DuZheHomeListMulti(1000);
                        homeListHead.setHomeBean(homeBeans);
                        duZheHomeListMultis.add(homeListHead);

                        //添加书香标题及数据
                        if(dzsxBeans !=null && dzsxBeans.size() > 0) {
                            // Each section is added only when its list is non-empty, and starts
                            // with a 7000 title row. Sections come in a fixed order: 书香, 悦读成长, 大学,
                            // 视吧, 之声.
                            DuZheHomeListMulti dzTitle = new DuZheHomeListMulti(7000);
                            dzTitle.setSectionTitle("云上周口书香");
                            duZheHomeListMultis.add(dzTitle);

                            // The whole 书香 list goes into one 3000 row, unlike the later sections,
                            // which get one row per entry.
                            DuZheHomeListMulti homeListMulti = new DuZheHomeListMulti(3000);
                            homeListMulti.setDzsxBeanList(dzsxBeans);
                            duZheHomeListMultis.add(homeListMulti);
                        }

                        //循环添加悦读成长图集数据
                        if(ydczBeans != null && ydczBeans.size() > 0) {
                            DuZheHomeListMulti ydcTitle = new DuZheHomeListMulti(7000);
                            ydcTitle.setSectionTitle("悦读成长");
                            duZheHomeListMultis.add(ydcTitle);
                            for (int i = 0; i < ydczBeans.size(); i++) {
                                YdczBean ydczBean = ydczBeans.get(i);
                                // Each 悦读成长 entry is its own full-width 4000 row: 3 entries give a
                                // title plus 3 rows.
                                DuZheHomeListMulti homeListMulti = new DuZheHomeListMulti(4000);
                                homeListMulti.setYdczBean(ydczBean);
                                duZheHomeListMultis.add(homeListMulti);
                            }
                        }

                        //循环添加读者大学数据
                        if(dzdxBeans != null && dzdxBeans.size() > 0) {
                            DuZheHomeListMulti dzdxTitle = new DuZheHomeListMulti(7000);
                            dzdxTitle.setSectionTitle("云上周口大学");
                            duZheHomeListMultis.add(dzdxTitle);
                            for (int i = 0; i < dzdxBeans.size(); i++) {
                                // 6000 rows are half width, so 5 entries fill three grid lines,
                                // with the last one half empty.
                                DuZheHomeListMulti homeListMulti = new DuZheHomeListMulti(6000);
                                homeListMulti.setDzdxBean(dzdxBeans.get(i));
                                duZheHomeListMultis.add(homeListMulti);
                            }
                        }

                        //循环添加读者视吧图集数据
                        if(dzsbBeans != null && dzsbBeans.size() > 0) {
                            DuZheHomeListMulti dzsTitle = new DuZheHomeListMulti(7000);
                            dzsTitle.setSectionTitle("云上周口视吧");
                            duZheHomeListMultis.add(dzsTitle);
                            for (int i = 0; i < dzsbBeans.size(); i++) {
                                DZSBBean dzsbBean = dzsbBeans.get(i);
                                // 8000 rows are half width, paired two per line.
                                DuZheHomeListMulti homeListMulti = new DuZheHomeListMulti(8000);
                                homeListMulti.setDzsbBean(dzsbBean);
                                duZheHomeListMultis.add(homeListMulti);
                            }
                        }

                        //循环添加读者之声图集数据
                        if(dzzsBeans != null && dzzsBeans.size() > 0) {
                            DuZheHomeListMulti dzzsTitle = new DuZheHomeListMulti(7000);
                            dzzsTitle.setSectionTitle("云上周口之声");
                            duZheHomeListMultis.add(dzzsTitle);
                            for (int i = 0; i < dzzsBeans.size(); i++) {
                                DzzsBean dzzsBean = dzzsBeans.get(i);
                                // 2000 rows are half width, paired two per line.
                                DuZheHomeListMulti homeListMulti = new DuZheHomeListMulti(2000);
                                homeListMulti.setDzzsBean(dzzsBean);
                                duZheHomeListMultis.add(homeListMulti);
                            }
                        }
                        //设置数据
                        duZheHomeListAdapter.setList(duZheHomeListMultis);
                    }
                }
            }

            // Errors and cancellation change nothing; onFinished still runs afterwards and ends
            // the refresh.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Passes the adapter's current rows so that the refresh view can reflect the shown
                // data.
                SmartRefreshHelp.finishRefresh(mSrvRefresh,duZheHomeListAdapter.getData());
            }
        });
    }
}
