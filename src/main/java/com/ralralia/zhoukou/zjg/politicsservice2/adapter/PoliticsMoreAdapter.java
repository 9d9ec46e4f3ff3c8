/*
 * Renders a mixed list of PoliticsMoreEntity rows in three layouts registered in the constructor:
 * image buttons, section headers and a tall filler row. convert switches on the holder's item type
 * and reads the payload that fits that row, either the entity's ButtonListBean or its ListBean. A
 * section header's appearance follows flags on its ListBean (isEdit, isEditStatus, cateId), so
 * callers change those flags and rebind to update the header.
 */
package com.ralralia.zhoukou.zjg.politicsservice2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ButtonListBean;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ListBean;
import com.ralralia.zhoukou.zjg.politicsservice2.event.MyMoreListener;
import com.tj.tjbase.utils.ScreenUtils;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.List;

/**
 * 更多
 */
public class PoliticsMoreAdapter extends BaseMultiItemQuickAdapter<PoliticsMoreEntity, BaseViewHolder> {
    /**
     * Every section bind resets this to false, whichever edit branch runs.
     */
    private boolean isDrag = false;  //拖动状态-true;否则 false
    private RecyclerView myRecyclerview;
    public static final int ITEM_IMG_PAYLOAD = 1000;   //选中图片的flag

    private MyMoreListener myMoreListener;

    public void setMyMoreListener(MyMoreListener myMoreListener) {
        this.myMoreListener = myMoreListener;
    }

    /**
     * Only three of the entity's four type codes get a layout here, and ITEM_TYPE_POLITICE_MY
     * (400) is not registered.
     */
    public PoliticsMoreAdapter(List<PoliticsMoreEntity> data) {
        super(data);
        addItemType(PoliticsMoreEntity.ITEM_TYPE_POLITICE_IMG, R.layout.recycler_item_politics_img);
        addItemType(PoliticsMoreEntity.ITEM_TYPE_POLITICE_SECTIONS, R.layout.recycler_item_politics_more_section);
        addItemType(PoliticsMoreEntity.ITEM_TYPE_POLITICE_PERCH, R.layout.recycler_item_politics_more_zw);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoliticsMoreEntity item) {
        switch (helper.getItemViewType()) {
            case PoliticsMoreEntity.ITEM_TYPE_POLITICE_IMG:
                // A null button bean leaves the recycled image and title untouched.
                ButtonListBean buttonListBean = item.getButtonListBean();
                if (buttonListBean != null) {
                    String picUrl = buttonListBean.getPicUrl();
                    GlideUtils.loadImage(helper.getView(R.id.iv_politics_recommend), picUrl);
                    helper.setText(R.id.tv_politics_title, ViewUtils.subString2Six(buttonListBean.getName()));
                }
                break;
            case PoliticsMoreEntity.ITEM_TYPE_POLITICE_SECTIONS:
                // Unlike the image case there is no null check here, so a section entity must
                // carry a ListBean or the next line throws.
                ListBean listBean = (ListBean) item.getListBean();
                helper.setText(R.id.tv_section_name, listBean.getCateName());
                TextView tv_edit = helper.getView(R.id.tv_edit);
                View tv_dagger = helper.getView(R.id.tv_dagger);
                // isEdit decides whether the edit text appears at all, and isEditStatus below only
                // picks its label.
                if (!listBean.isEdit()) {
                    tv_edit.setVisibility(View.GONE);
                } else {
                    tv_edit.setVisibility(View.VISIBLE);
                }

                // The two branches differ only in the label: "编辑" when not editing and "确认" while
                // editing. Both hide the drag handle and clear isDrag.
                if (!listBean.isEditStatus()) {
                    helper.setText(R.id.tv_edit, "编辑");
                    tv_dagger.setVisibility(View.GONE);
                    isDrag = false;
                } else {
                    helper.setText(R.id.tv_edit, "确认");
                    tv_dagger.setVisibility(View.GONE);
                    isDrag = false;
                }

                ImageView iv_bg = helper.getView(R.id.iv_bg);
                // A cateId of Integer.MAX_VALUE selects a background from the int held in
                // mySmallPicUrl, passed to the int-image loader. Any other id loads smallPicUrl as
                // a remote image.
                if(listBean.getCateId()==Integer.MAX_VALUE){
                    iv_bg.setVisibility(View.VISIBLE);
                    GlideUtils.loaderIntImage(getContext(),listBean.getMySmallPicUrl(),iv_bg);
                }else {
                    iv_bg.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(iv_bg, listBean.getSmallPicUrl());
                }

                break;
            case PoliticsMoreEntity.ITEM_TYPE_POLITICE_PERCH:
                //占位高度为屏幕高度的4/5
                int height2 = (ScreenUtils.getScreenHeight() * 4) / 5;
                // For example, a 2000px-tall screen gives 2000 * 4 / 5 = 1600px. Multiplying
                // before dividing keeps integer division from losing precision.
                View viewById = helper.getView(R.id.view_perch);
                ViewGroup.LayoutParams lay = viewById.getLayoutParams();
                lay.height = height2;
                break;
        }
    }
}
