/*
 * Renders the reader home page as one vertical list of mixed rows. Each row is a
 * DuZheHomeListMulti whose item type picks both the layout registered in the constructor and the
 * branch taken in convert. Three row types nest a horizontal RecyclerView with its own child
 * adapter: HomeBean images, DzsxBean cells through DZSXAdapter, and tag chips through
 * DuZheLabelAdapter. The other rows read a single bean or a title from the item and fill its text
 * and images. Each branch dereferences the bean for its type directly, so a row must carry the
 * payload that matches its type.
 */
package com.ralralia.zhoukou.ui.duzhe.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.duzhe.bean.DZSBBean;
import com.ralralia.zhoukou.ui.duzhe.bean.DzdxBean;
import com.ralralia.zhoukou.ui.duzhe.bean.DzsxBean;
import com.ralralia.zhoukou.ui.duzhe.bean.DzzsBean;
import com.ralralia.zhoukou.ui.duzhe.bean.HomeBean;
import com.ralralia.zhoukou.ui.duzhe.bean.LabelBean;
import com.ralralia.zhoukou.ui.duzhe.bean.YdczBean;
import com.tj.tjbase.utils.ScreenUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class DuZheHomeListAdapter extends BaseMultiItemQuickAdapter<DuZheHomeListMulti, BaseViewHolder> {

    /**
     * Every type the switch in convert handles is registered here, one layout for each of the
     * seven constants in DuZheHomeListMulti. The constant passed to addItemType must equal the
     * value the item returns from getItemType.
     */
    public DuZheHomeListAdapter(List<DuZheHomeListMulti> data) {
        super(data);
        addItemType(DuZheHomeListMulti.ITEM_TYPE_HOME, R.layout.recycler_item_duzhe_home_recycler);
        addItemType(DuZheHomeListMulti.ITEM_TYPE_DUZHE_ZHISHENG, R.layout.recycler_item_duzhe_zhisheng);
        addItemType(DuZheHomeListMulti.ITEM_TYPE_DUZHE_SHUXIANG, R.layout.recycler_item_duzhe_shuxiang_container);
        addItemType(DuZheHomeListMulti.ITEM_TYPE_YUEDU_CHENGZHANG, R.layout.recycler_item_duzhe_ydcz);
        addItemType(DuZheHomeListMulti.ITEM_TYPE_DUZHE_DAXUE, R.layout.recycler_item_duzhe_daxue);
        addItemType(DuZheHomeListMulti.ITEM_TYPE_DUZHE_SHIBA, R.layout.recycler_item_duzhe_shiba);
        addItemType(DuZheHomeListMulti.ITEM_TYPE_DUZHE_SECTION, R.layout.recycler_item_duzhe_section);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, DuZheHomeListMulti item) {
        // The view type comes from the item's getItemType. A type that matches no case falls
        // through the switch and leaves the recycled view showing whatever it held before.
        switch (helper.getItemViewType()) {
            case DuZheHomeListMulti.ITEM_TYPE_HOME:
                List<HomeBean> homeBeanList = item.getHomeBean();
                RecyclerView recyclerView = helper.getView(R.id.rv_list);
                // A new layout manager and child adapter are created on every bind. A recycled row
                // therefore always shows the current item's list, never the list it was last bound
                // to.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(new DuZheHomeRecyclerAdapter(homeBeanList));
                break;
            case DuZheHomeListMulti.ITEM_TYPE_DUZHE_ZHISHENG:
                DzzsBean dzzsBean = item.getDzzsBean();
                ImageView image = helper.getView(R.id.iv_image);
                image.getLayoutParams();
                GlideUtils.loadImage(image, dzzsBean.imageUrl);
                TextView tvContent = helper.getView(R.id.tv_content);
                tvContent.setText(dzzsBean.name);
                TextView tvPlayCount = helper.getView(R.id.tv_play_count);
                tvPlayCount.setText(dzzsBean.playCount);
                break;
            case DuZheHomeListMulti.ITEM_TYPE_DUZHE_SHUXIANG:
                List<DzsxBean> dzsxBeanList = item.getDzsxBeanList();
                RecyclerView recyclerView1 = helper.getView(R.id.rv_list);
                // Same pattern as the home row. DZSXAdapter then sizes each of its cells to a
                // third of the usable width, so three show at once in this horizontal strip.
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
                layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

                recyclerView1.setLayoutManager(layoutManager1);
                recyclerView1.setAdapter(new DZSXAdapter(dzsxBeanList));
                break;
            case DuZheHomeListMulti.ITEM_TYPE_YUEDU_CHENGZHANG:
                YdczBean ydczBean = item.getYdczBean();
                ImageView image1 = helper.getView(R.id.iv_image);
                GlideUtils.loadImage(image1, ydczBean.imageUrl);
                TextView tvTitle = helper.getView(R.id.tv_title);
                tvTitle.setText(ydczBean.name);
                TextView tvType = helper.getView(R.id.tv_update_time);
                // The update time is shown after a fixed text label, while the pay style is shown
                // as given.
                tvType.setText("最新更新时间:" + ydczBean.time);
                TextView tvPay = helper.getView(R.id.tv_pay);
                tvPay.setText(ydczBean.payStyle);
                RecyclerView rvLabel = helper.getView(R.id.rv_label);
                List<String> tagList = ydczBean.label;
                // A null or empty tag list sets the label row to GONE so it takes no space. The
                // else branch also matters for recycling, because the view may still be VISIBLE
                // from a previous item that had tags.
                if (tagList != null && tagList.size() > 0) {
                    rvLabel.setVisibility(View.VISIBLE);
                    List<LabelBean> labelBeanList = new ArrayList<>();
                    for (int i = 0; i < tagList.size(); i++) {
                        LabelBean labelBean = new LabelBean();
                        labelBean.setLabelText(tagList.get(i));
                        // The tag's position becomes its labelLayoutId. DuZheLabelAdapter maps ids
                        // 0 to 3 to yellow, red, green and blue chips, so only the first four tags
                        // get a colour from this scheme.
                        labelBean.setLabelLayoutId(i);
                        labelBeanList.add(labelBean);
                    }
                    DuZheLabelAdapter labelAdapter = new DuZheLabelAdapter(labelBeanList);
                    LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
                    layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rvLabel.setLayoutManager(layoutManager2);
                    rvLabel.setAdapter(labelAdapter);
                } else {
                    rvLabel.setVisibility(View.GONE);
                }
                break;
            case DuZheHomeListMulti.ITEM_TYPE_DUZHE_DAXUE:
                DzdxBean dzdxBean = item.getDzdxBean();
                ImageView image2 = helper.getView(R.id.iv_image);
                GlideUtils.loadImage(image2, dzdxBean.imageUrl);
                // These rows set text through the helper rather than fetching the TextViews first;
                // the effect is the same.
                helper.setText(R.id.tv_content, dzdxBean.name);
                helper.setText(R.id.tv_subtitle, dzdxBean.subTitle);
                helper.setText(R.id.tv_pay, dzdxBean.payStyle);
                break;
            case DuZheHomeListMulti.ITEM_TYPE_DUZHE_SECTION:
                // Section rows carry only a title string; none of the bean fields are read.
                String sectionTitle = item.getSectionTitle();
                helper.setText(R.id.tv_section_name, sectionTitle);
                break;
            case DuZheHomeListMulti.ITEM_TYPE_DUZHE_SHIBA:
                DZSBBean dzsbBean = item.getDzsbBean();
                ImageView imageView = helper.getView(R.id.iv_image);
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // The margin is 16 dp in total. The image takes half the screen width minus that
                // margin, and its height keeps a 668 : 1264 width-to-height proportion. For
                // example, at 1080 px wide and density 3, the margin is 48 px, the width is 540 -
                // 48 = 492 px, and the height is 492 * 1264 / 668 = 930 px. Multiplying before
                // dividing keeps the integer result from losing precision.
                int margin = ScreenUtils.dp2px(getContext(), 8 + 8);
                int width = ScreenUtils.getScreenWidth()/2 - margin;
                int height = width * 1264 /668;
                params.width = width;
                params.height = height;
                GlideUtils.loadImage(imageView, dzsbBean.getImageUrl());
                break;
        }
    }
}
