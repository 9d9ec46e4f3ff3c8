/*
 * Lets the user reorder columns and move them between a subscribed grid and a free grid, then
 * saves the subscribed set to the server. Loading runs as a chain: the subscribed list is fetched,
 * then the free list, and then getColumnData removes from the free list any column that is already
 * subscribed and refreshes both adapters. The first tap on the edit label puts both adapters into
 * edit mode and enables drag in the subscribed grid. A second tap, or confirming the close dialog,
 * calls commitData, which posts the list and closes the screen on success. Both grids share myList
 * and otherList with their adapters, so every move changes a list and then notifies the matching
 * adapter.
 */
package com.ralralia.zhoukou.ui.composite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.ColumnBean;
import com.ralralia.zhoukou.bean.ColumnEventMessageBean;
import com.ralralia.zhoukou.bean.NetColumnDataBean;
import com.ralralia.zhoukou.ui.composite.adapter.MyColumnAdapter;
import com.ralralia.zhoukou.ui.composite.adapter.OtherColumnAdapter;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.even.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class ColumnEditActivity extends JBaseActivity {

    private ImageView iv_close;
    private TextView tv_edit;
    /**
     * Starts false and is only ever set to true, by the first tap on the edit label; it gates drag
     * moves and decides whether closing asks to save.
     */
    private boolean isEdit = false;
    private RecyclerView rv_my;
    private RecyclerView rv_other;
    private MyColumnAdapter myColumnAdapter;
    private OtherColumnAdapter otherColumnAdapter;
    /**
     * These lists are handed directly to the adapters, so any change to them must be followed by a
     * notify call on the matching adapter.
     */
    private List<ColumnBean> myList = new ArrayList<>();
    private List<ColumnBean> otherList = new ArrayList<>();
    /**
     * Kept from the first request so that getColumnData can remove subscribed columns from the
     * free list.
     */
    private NetColumnDataBean netColumnDataBean;
    private ColumnBean selectColumn = null;
    /**
     * Read from the intent only when selectColumn is present; otherwise it stays 0 and is sent as
     * 0 with the subscribed-list request.
     */
    private int type;

    @Override
    protected int getLayout() {
        return R.layout.activity_column_edit;
    }


    /**
     * Allows dragging in all four directions and no swipe; it takes effect only after it is
     * attached to rv_my when edit mode starts.
     */
    private ItemTouchHelper.Callback callback=new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Moves reach the adapter only in edit mode, yet true is returned either way, so
            // ItemTouchHelper treats every move as handled.
            if(myColumnAdapter!=null&&isEdit) {
                myColumnAdapter.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            }
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        }
    };

    @Override
    protected void initEventAndData() {
        if (getIntent().getSerializableExtra("selectColumn") != null) {
            selectColumn = (ColumnBean) getIntent().getSerializableExtra("selectColumn");
            type = getIntent().getIntExtra("type", 0);
        }

        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside edit mode nothing can have changed, so the screen just closes. In edit
                // mode the user either saves through commitData, which closes only on success, or
                // leaves without saving.
                if (isEdit) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("是否保存?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    commitData();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    finish();
                                }
                            }).show();
                } else
                    finish();
            }
        });

        tv_edit = findViewById(R.id.tv_edit);
        tv_edit.setText(isEdit ? "完成" : "编辑");

        rv_my = findViewById(R.id.rv_my);
        rv_other = findViewById(R.id.rv_other);


        // Both grids use four columns laid out vertically.
        GridLayoutManager myLinearLayoutManager = new GridLayoutManager(mContext, 4);
        myLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        GridLayoutManager otherLinearLayoutManager = new GridLayoutManager(mContext, 4);
        otherLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        rv_my.setLayoutManager(myLinearLayoutManager);
        rv_other.setLayoutManager(otherLinearLayoutManager);

        myColumnAdapter = new MyColumnAdapter(mContext, myList, selectColumn, new MyColumnAdapter.EditItemClickListener() {
            @Override
            public void itemClick(int position, ColumnBean bean) {
                // Tapping a subscribed column posts event code 1002 carrying that column and then
                // closes the screen.
                EventBusUtil.postEvent(new ColumnEventMessageBean(1002, bean));
                finish();
            }

            @Override
            public void itemDeleteClick(int position, ColumnBean bean) {
                // Acts only if the position is in range and still refers to the same object, so a
                // tap on a position that has since shifted is ignored.
                if (position < myList.size() && position > -1 && bean != null && myList.get(position) == bean) {
                    myList.remove(position);

                    // Removing the last item triggers a full refresh. Otherwise the removal is
                    // animated and the items after it are rebound so their positions stay current:
                    // removing index 2 of 6 rebinds indexes 2 to 4 of the 5 that remain.
                    if (myList.size() <= 0)
                        myColumnAdapter.notifyDataSetChanged();
                    else {
                        myColumnAdapter.notifyItemRemoved(position);
                        myColumnAdapter.notifyItemRangeChanged(position, myList.size() - position);
                    }

                    // The removed column is appended at the end of the free grid.
                    otherList.add(bean);
                    otherColumnAdapter.notifyItemInserted(otherList.size() - 1);
                }
            }
        });
        rv_my.setAdapter(myColumnAdapter);

        ItemTouchHelper touchHelper=new ItemTouchHelper(callback);

        otherColumnAdapter = new OtherColumnAdapter(mContext, otherList, new OtherColumnAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, ColumnBean bean) {

                // Same move in the other direction: a free column leaves otherList under the same
                // stale-position checks and is appended at the end of myList.
                if (position < otherList.size() && position > -1 && bean != null && otherList.get(position) == bean) {
                    otherList.remove(position);

                    if (otherList.size() <= 0)
                        otherColumnAdapter.notifyDataSetChanged();
                    else {
                        otherColumnAdapter.notifyItemRemoved(position);
                        otherColumnAdapter.notifyItemRangeChanged(position, otherList.size() - position);
                    }

                    myList.add(bean);
                    myColumnAdapter.notifyItemInserted(myList.size() - 1);
                }
            }
        });
        rv_other.setAdapter(otherColumnAdapter);

        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap enters edit mode on both adapters and attaches drag to the
                // subscribed grid only; every later tap saves.
                if (isEdit) {
                    commitData();
                } else {
                    isEdit = !isEdit;
                    tv_edit.setText(isEdit ? "完成" : "编辑");
                    myColumnAdapter.setEdit(isEdit);
                    myColumnAdapter.notifyDataSetChanged();
                    otherColumnAdapter.setEdit(isEdit);
                    otherColumnAdapter.notifyDataSetChanged();
                    if(touchHelper!=null){
                        touchHelper.attachToRecyclerView(rv_my);
                    }
                }
            }
        });
        // Loading starts after both adapters are attached, because the callbacks only fill the
        // shared lists and notify these adapters.
        getSubscribeColumnData();
    }

    private void getSubscribeColumnData() {
        // The dialog stays up through the second request. It is dismissed here only on failure;
        // otherwise the free-list request's onFinished hides it.
        showDialog("正在加载");
        Api.getListMemberSubscribe(type, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = JsonParser.getResult(s);
                // On success myList is refilled but not yet shown, and the free list is requested
                // next. A server-reported failure shows its message or a default text and closes
                // the screen.
                if (result.getSuc() == 1) {
                    netColumnDataBean = JsonParser.getSubscribeColumnData(s);
                    myList.clear();
                    myList.addAll(netColumnDataBean.getNetSubscribeColumnList());
                    getUnSubscribeColumnData();
                } else {
                    dismissDialog();
                    ToastUtils.showToast(!TextUtils.isEmpty(result.getMsg())
                            ? result.getMsg() : "获取栏目失败");
                    finish();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                dismissDialog();
            }

            @Override
            public void onCancelled(CancelledException e) {
                dismissDialog();
            }

            @Override
            public void onFinished() {

            }
        });
    }


    private void getUnSubscribeColumnData() {
        Api.getListFreeMemberSubscribe(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                Result result = JsonParser.getResult(s);
                if (result.getSuc() == 1) {
                    otherList.clear();
                    // otherList is refilled here, and getColumnData then removes subscribed
                    // duplicates before either grid is refreshed.
                    otherList.addAll(JsonParser.getUnSubscribeColumnData(s));

                    getColumnData();
                } else {
                    ToastUtils.showToast(!TextUtils.isEmpty(result.getMsg())
                            ? result.getMsg() : "获取栏目失败");
                    finish();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtils.showToast("获取栏目失败");
                finish();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Hides the dialog opened by getSubscribeColumnData on every outcome of this
                // request.
                dismissDialog();
            }
        });
    }

    private void getLocalColumnData() {
    }

    private void getColumnData() {
        // contains and remove rely on ColumnBean's equals, so a free column is dropped only when
        // it compares equal to a subscribed one.
        if (netColumnDataBean != null) {
            List<ColumnBean> netSubscribeColumnList = netColumnDataBean.getNetSubscribeColumnList();
            if (netSubscribeColumnList != null && netSubscribeColumnList.size() > 0) {
                for (int i = 0; i < netSubscribeColumnList.size(); i++) {
                    if (otherList.contains(netSubscribeColumnList.get(i))) {
                        otherList.remove(netSubscribeColumnList.get(i));
                    }
                }
            }
        }

        // This is the first point at which the loaded lists are displayed.
        myColumnAdapter.notifyDataSetChanged();
        otherColumnAdapter.notifyDataSetChanged();
    }


    /**
     * Sends myList in its current order, including any drag reordering, as a JSON array with five
     * fields per column; an empty list sends an empty array.
     */
    private void commitData() {
        showDialog("正在保存");

        JsonArray array = new JsonArray();
        for (int i = 0; i < myList.size(); i++) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("subscribed", myList.get(i).getSubscribed());
            jsonObject.addProperty("columnId", myList.get(i).getColumnId());
            jsonObject.addProperty("columnName", myList.get(i).getColumnName());
            jsonObject.addProperty("existSubcolumn", myList.get(i).isExistSubcolumn());
            jsonObject.addProperty("columnType", myList.get(i).getColumnType());
            array.add(jsonObject);
        }


        Api.addMemberSubscribe(array.toString(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = JsonParser.getResult(s);
                // Success posts event code 1001 with no column and closes the screen. A
                // server-reported failure keeps the screen open in edit mode so the user can try
                // again.
                if (result.getSuc() == 1) {
                    ToastUtils.showToast("保存成功");
                    EventBusUtil.postEvent(new ColumnEventMessageBean(1001));
                    finish();
                } else
                    ToastUtils.showToast(!TextUtils.isEmpty(result.getMsg())
                            ? result.getMsg() : "获取栏目失败");
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtils.showToast("保存失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }

}
