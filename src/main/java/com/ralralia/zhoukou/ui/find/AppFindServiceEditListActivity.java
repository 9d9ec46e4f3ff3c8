/*
 * Loads the selected services first, then all categories. loadAll runs only after loadMine
 * succeeds, and it builds one grid section per category. The shared mine list holds the selection:
 * a toggle adds or removes a button, and showButtons repaints the mine grid and every category
 * grid, setting each bean's added flag. Save sends the ids in mine, in order, as a JSON array, and
 * on success posts an edit event and closes.
 */
package com.ralralia.zhoukou.ui.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.base.BaseActivity;
import com.ralralia.zhoukou.ui.find.api.FindServiceApi;
import com.ralralia.zhoukou.ui.find.api.FindServiceJsonParse;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.ui.find.bean.AppFindServiceBean;
import com.ralralia.zhoukou.ui.find.bean.AppFindServiceEventMessage;
import com.ralralia.zhoukou.ui.find.bean.AppFindServiceResultBean;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.even.EventBusUtil;

import org.json.JSONArray;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑我的服务：上面是已选的服务，下面按分类列出全部服务；编辑状态下点服务角上的标记添加或去掉，
 * 点“完成”保存，保存后通知服务大厅和首页刷新
 */
@ContentView(R.layout.activity_app_find_service_edit_list)
public class AppFindServiceEditListActivity extends BaseActivity {

    @ViewInject(R.id.gv_mine)
    private GridView gvMine;

    @ViewInject(R.id.ll_all)
    private LinearLayout llAll;

    private AppFindServiceGridViewUtil mineUtil;
    /**
     * Its order is the saved order; membership uses AppFindButtonBean.equals.
     */
    private final List<AppFindButtonBean> mine = new ArrayList<>();
    private final List<AppFindServiceBean> all = new ArrayList<>();
    /**
     * Parallel to all: allUtils.get(i) renders all.get(i), and loadAll rebuilds both together.
     */
    private final List<AppFindServiceGridViewUtil> allUtils = new ArrayList<>();

    /**
     * Shared by the mine grid and every category grid, so a toggle in either place updates mine.
     */
    private final AppFindServiceGridViewUtil.FindButtonClickListener editListener = new AppFindServiceGridViewUtil.FindButtonClickListener() {
        @Override
        public void findButtonClick(AppFindButtonBean serviceColumn) {
        }

        @Override
        public void buttonStatusChange(int position, AppFindButtonBean serviceColumn) {
            // Toggling finds beans with equals, so the same service must give equal beans from
            // both lists; otherwise it is removed or added by mistake.
            if (mine.contains(serviceColumn)) {
                mine.remove(serviceColumn);
            } else {
                // Appended at the end, so the newest choice is saved last.
                mine.add(serviceColumn);
            }
            showButtons();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any load so showButtons always has it.
        mineUtil = new AppFindServiceGridViewUtil(context, gvMine);
        loadMine();
    }

    @Event(R.id.iv_back)
    private void onClickBack(View view) {
        finish();
    }

    @Event(R.id.tv_save)
    private void onClickSave(View view) {
        // Ids are sent in mine order; mine [5, 12] sends "[5,12]", and an empty mine sends "[]".
        JSONArray ids = new JSONArray();
        for (AppFindButtonBean button : mine) {
            ids.put(button.getId());
        }
        FindServiceApi.saveServiceOptional(ids.toString(), new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Result saved = BaseJsonParser.getResult(result);
                // Success needs a parsed result with isSuccess; otherwise the server message is
                // shown, or a default one.
                if (saved != null && saved.isSuccess()) {
                    ToastUtils.showToast("保存成功");
                    // The event is posted before finish so other screens refresh with the saved
                    // selection.
                    EventBusUtil.postEvent(new AppFindServiceEventMessage(AppFindServiceEventMessage.APP_FIND_SERVICE_EDIT_CODE));
                    finish();
                } else {
                    ToastUtils.showToast(saved != null && !TextUtils.isEmpty(saved.getMsg()) ? saved.getMsg() : "保存失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast("保存失败");
            }
        });
    }

    /**
     * 已选的服务：服务大厅第一行（classifyId 为 -1）里的服务
     */
    private void loadMine() {
        FindServiceApi.getListHomePageServiceInfo(new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                AppFindServiceResultBean<List<AppFindServiceBean>> home = FindServiceJsonParse.getHomePageServiceList(result);
                mine.clear();
                if (home != null && home.getData() != null) {
                    for (AppFindServiceBean column : home.getData()) {
                        // classifyId -1 marks the selected row; other rows are ignored here.
                        if (column.getClassifyId() == -1 && column.getServiceInfoArray() != null) {
                            mine.addAll(column.getServiceInfoArray());
                        }
                    }
                }
                // Chained so category buttons are marked against a loaded mine; if the first
                // request fails, categories never load.
                loadAll();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast("请求失败");
            }
        });
    }

    private void loadAll() {
        FindServiceApi.getListAllServiceInfo(new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                AppFindServiceResultBean<List<AppFindServiceBean>> allService = FindServiceJsonParse.getAllServiceList(result);
                all.clear();
                if (allService != null && allService.getData() != null) {
                    all.addAll(allService.getData());
                }
                // allUtils is cleared with the views so it stays parallel to all.
                llAll.removeAllViews();
                allUtils.clear();
                for (AppFindServiceBean column : all) {
                    View section = LayoutInflater.from(context).inflate(R.layout.item_app_find_service_layout, llAll, false);
                    ((TextView) section.findViewById(R.id.tv_name)).setText(column.getClassifyName());
                    // The "more" link is hidden on the edit screen.
                    section.findViewById(R.id.ll_more).setVisibility(View.GONE);
                    allUtils.add(new AppFindServiceGridViewUtil(context, (GridView) section.findViewById(R.id.gridview)));
                    llAll.addView(section);
                }
                showButtons();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast("请求失败");
            }
        });
    }

    /**
     * 按已选的服务标出每个服务的状态
     */
    private void showButtons() {
        // Every selected bean is flagged as added before display.
        for (AppFindButtonBean button : mine) {
            button.setAdded(true);
        }
        mineUtil.setFindButtonList(mine, true, editListener);
        for (int i = 0; i < all.size(); i++) {
            List<AppFindButtonBean> buttons = all.get(i).getServiceInfoArray();
            if (buttons != null) {
                for (AppFindButtonBean button : buttons) {
                    // Category buttons take their flag from membership in mine, so a deselected
                    // one loses it.
                    button.setAdded(mine.contains(button));
                }
            }
            // A category with a null service list is passed to its grid as null.
            allUtils.get(i).setFindButtonList(buttons, true, editListener);
        }
    }
}
