/*
 * Shows a full-screen dialog listing every service, grouped by category, in a three-column grid,
 * with a category tag list that stays in step with the grid. The fragment parses the cached JSON
 * on App into one flat list of section, button and footer entries and hands the categories to the
 * tag adapter. Tag taps scroll the grid, and grid scrolling selects tags; both use the two
 * positions written onto each ListBean while the list is built. Button taps open the service
 * through OpenServiceUtils. The list is built once in onCreateView, after both adapters exist.
 */
package com.ralralia.zhoukou.zjg.politicsservice2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.base.App;
import com.ralralia.zhoukou.ui.find.utils.OpenServiceUtils;
import com.ralralia.zhoukou.zjg.politicsservice2.adapter.PoliticsMoreAdapter;
import com.ralralia.zhoukou.zjg.politicsservice2.adapter.PoliticsMoreEntity;
import com.ralralia.zhoukou.zjg.politicsservice2.adapter.PoliticsTagAdapter;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ButtonListBean;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ListAppButtonMore;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ListBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that opens on the category given by an id, or on the first category when the id is -1.
 */
public class PoliticsMoreDialogFragment extends DialogFragment {
    private static final String TAG = "PoliticsMoreDialogFragment";
    private ImageView ivClose;
    private RecyclerView rvPoliticsServices;
    private RecyclerView tagRecyclerView;
    private PoliticsTagAdapter adapter;
    /**
     * Grid adapter for the flat entries in mData; the tag adapter above holds the ListBean
     * categories.
     */
    private PoliticsMoreAdapter moreAdapter;
    private List<ListBean> data;
    private RecyclerView rvList;
    private ImageView userHeaderBackIcon;
    private TextView userHeaderText;
    private RelativeLayout rlLoading;
    /**
     * Flat grid list rebuilt by loadData: one section entry per category, then one entry per
     * button, then one footer entry.
     */
    private List<PoliticsMoreEntity> mData;
    /**
     * Category id to scroll to on open; -1 means the first category, as findPositionById handles
     * it.
     */
    private int intentId = -1;
    /**
     * Puts the id in the arguments Bundle so that it survives a re-created fragment, which the
     * framework builds through the empty constructor below.
     */
    public static PoliticsMoreDialogFragment newInstance(int intentId) {
        PoliticsMoreDialogFragment fragment = new PoliticsMoreDialogFragment();
        // 传递参数
        Bundle args = new Bundle();
        args.putInt("INTENT_ID", intentId);
        fragment.setArguments(args);
        return fragment;
    }
    public PoliticsMoreDialogFragment(){}
    /**
     * Reuses a fragment already registered under TAG. It adds the fragment only when the activity
     * is not finishing and the fragment is not yet added, so repeated calls never stack dialogs.
     * commitNowAllowingStateLoss runs the transaction at once and does not throw after the state
     * is saved.
     */
    public static void showDialog(FragmentActivity activity,int intentId) {
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            PoliticsMoreDialogFragment fragment = (PoliticsMoreDialogFragment) manager
                    .findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = PoliticsMoreDialogFragment.newInstance(intentId);
            }
            if (!activity.isFinishing() && fragment != null && !fragment.isAdded()) {
                manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            }
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style must be set here, before the dialog is created, or it has no effect.
        super.onCreate(savedInstanceState);
            //设置Fragment全屏
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_politics_more, null);
        // Arguments exist only when the fragment was made through newInstance.
        intentId = getArguments().getInt("INTENT_ID");
        userHeaderBackIcon = view.findViewById(R.id.view_back);
        rlLoading = view.findViewById(R.id.loading_layout);
        //设置点击事件
        userHeaderBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoliticsMoreDialogFragment.this.dismiss();
            }
        });
        ImageView ivSearch = view.findViewById(R.id.iv_search);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        rvPoliticsServices = view.findViewById(R.id.rv_politics_services);
        rvList = view.findViewById(R.id.rv_list);
        tagRecyclerView = view.findViewById(R.id.rv_tag_list);
        // Both adapters must exist before loadData, because loadData fills them through setList
        // and reads the tag adapter in findPositionById.
        initRvAdapter();
        initTag();
        loadData();

        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, when the dialog exists, so a tap outside never closes it; only the
        // back icon does.
        getDialog().setCanceledOnTouchOutside(false);//点外部不消失
    }


    /**
     * Tag list of categories; a tap scrolls the grid so that the category's section header sits at
     * the top, then highlights the tag.
     */
    private void initTag() {
        adapter = new PoliticsTagAdapter(data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List data = adapter.getData();
                if(data!=null&&data.size()>0){
                    ListBean itemData = (ListBean) data.get(position);
                    // firstPosition is the category's index in the tag list; secondPosition is its
                    // header's index in mData, set in loadData.
                    int scrollId = itemData.getFirstPosition();
                    int realPosition = itemData.getSecondPosition();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvPoliticsServices.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(realPosition, 0);
                    selectTag(scrollId);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        tagRecyclerView.setLayoutManager(linearLayoutManager);
        tagRecyclerView.setAdapter(adapter);
    }


    /**
     * Single-select highlight: clears every flag, sets the chosen one and redraws. Positions past
     * the end are ignored. An already selected tag causes no redraw, which matters because the
     * scroll listener calls this on every scroll step.
     */
    private void selectTag(int position) {
        if(adapter==null)return;
       List<ListBean> data = adapter.getData();
       if(position>=data.size())return;
        if (data != null && data.size() > 0) {
            ListBean checkItemData = data.get(position);
            if (!checkItemData.isSelect()) {
                for (int i= 0;i<data.size();i++) {
                    data.get(i).setSelect(false);
                }
                checkItemData.setSelect(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Three-span grid where each entry's own span size decides the row layout: sections and the
     * footer take 3, so they fill a row, and buttons take 1, so three fit per row.
     */
    private void initRvAdapter() {
        moreAdapter = new PoliticsMoreAdapter(mData);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),3);
        //设置特殊的布局占比
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                List<PoliticsMoreEntity> loadData = moreAdapter.getData();
                if(loadData!=null){
                    PoliticsMoreEntity data = loadData.get(position);
                    return data.getSpanSize();
                }
                return 0;
            }
        });
        rvPoliticsServices.setLayoutManager(layoutManager);
        rvPoliticsServices.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only button entries carry a ButtonListBean; a tap on a section header or the
                // footer does nothing.
                ButtonListBean button = moreAdapter.getData().get(position).getButtonListBean();
                if (button != null) {
                    OpenServiceUtils.getInstance().openServiceDetailCallback(new WeakReference<>(getActivity()), button.getId());
                }
            }
        });
        rvPoliticsServices.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Keeps the tags in step with scrolling. GridLayoutManager extends
            // LinearLayoutManager, so the cast holds. Only section entries carry a ListBean, so
            // the tag changes only when a header is the first visible item; while buttons are on
            // top, the last tag stays selected.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                if(mData!=null&&mData.size()>0){
                    PoliticsMoreEntity politicsMoreEntity = mData.get(firstPosition);
                    ListBean listBean = politicsMoreEntity.getListBean();
                    if(listBean!=null){
                        int adapterPosition = listBean.getFirstPosition();
                        if(tagRecyclerView!=null){
                            tagRecyclerView.scrollToPosition(adapterPosition);
                            selectTag(adapterPosition);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds mData from the cached JSON. Example: category A with two buttons and category B with
     * one gives [A header, button, button, B header, button, footer]. A gets firstPosition 0 and
     * secondPosition 0; B gets 1 and 3. The footer gets firstPostion 2, the category count. If the
     * JSON is missing, has no data or has an empty list, both adapters stay empty and no scroll
     * happens.
     */
    private void loadData() {
        mData = new ArrayList<>();
        rlLoading .setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        String moreData = App.getInstance().serviceListMore;
        ListAppButtonMore moreJsonData = JsonParser.getListAppButtonMore(moreData);
        if(moreJsonData!=null){
            ListAppButtonMore.DataBean dataBean = moreJsonData.getData();
            if (dataBean != null) {
                List<ListBean> listBeans = dataBean.getList();
                if (listBeans != null && listBeans.size() > 0) {
                    for (int i = 0; i < listBeans.size(); i++) {
                        ListBean item = listBeans.get(i);
                        item.setFirstPosition(i);
                        // Read before the header is added, so the size equals the index the header
                        // is about to take.
                        item.setSecondPosition(mData.size());
                        // Type 100 with span 3 is a full-row section header.
                        PoliticsMoreEntity sectionEntity = new PoliticsMoreEntity(100, 3);
                        sectionEntity.setListBean(item);
                        mData.add(sectionEntity);
                        if(item!=null){
                            List<ButtonListBean> buttonListBeanList = item.getButtonList();
                            if (buttonListBeanList != null && buttonListBeanList.size() > 0) {
                                for (int j = 0; j < buttonListBeanList.size(); j++) {
                                    ButtonListBean buttonListBean = buttonListBeanList.get(j);
                                    // Type 200 with span 1 is a one-column button tile tied to
                                    // category i.
                                    PoliticsMoreEntity politicsEntity = new PoliticsMoreEntity(200, 1);
                                    politicsEntity.setFirstPostion(i);
                                    politicsEntity.setButtonListBean(buttonListBean);
                                    mData.add(politicsEntity);
                                }
                            }
                        }
                    }
                    // Type 300 footer spans the full row and is placed after all categories.
                    PoliticsMoreEntity finalItem = new PoliticsMoreEntity(300, 3);
                    finalItem.setFirstPostion(listBeans.size());
                    mData.add(finalItem);
                    if(adapter!=null){
                        adapter.setList(listBeans);
                    }
                    if(moreAdapter!=null){
                        moreAdapter.setList(mData);
                    }
                    //滚动到指定id
                    ListBean obtainListBean = findPositionById(intentId);
                    if(obtainListBean!=null){
                        int firstPosition = obtainListBean.getFirstPosition();
                        int secondPosition = obtainListBean.getSecondPosition();
                        LinearLayoutManager layoutManager = (LinearLayoutManager) rvPoliticsServices.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(secondPosition, 0);
                        selectTag(firstPosition);
                    }
                }
            }
        }
    }

    /**
     * Returns the first category for -1 and otherwise the first category whose cateId matches. It
     * returns null when nothing matches or the list is empty, and then no scroll happens.
     */
    private ListBean findPositionById(int id){
        if(adapter!=null){
            List<ListBean> data = adapter.getData();
            if(data!=null&&data.size()>0){
                if(id==-1){
                    return data.get(0);
                }
                for (int i = 0; i < data.size(); i++) {
                    ListBean listBean = data.get(i);
                    if(listBean!=null&&id==listBean.getCateId()){
                        return listBean;
                    }
                }
            }
        }
        return  null;
    }
}
