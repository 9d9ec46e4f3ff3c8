/*
 * Binds a list of ILifeShopArr items into one of two card layouts picked by item type. Every card
 * is a third of the screen width less 65dp wide, with a height of four thirds of that width. Both
 * layouts show a rounded-corner image, the name and the subtitle.
 */
package com.ralralia.zhoukou.zjg.ilife.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.zjg.ilife.bean.ILifeShopArr;
import com.tj.tjbase.utils.ScreenUtils;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.List;

/**
 * @description：商品列表多item适配器
 */
public class LifeShopItemMultiAdapter extends BaseMultiItemQuickAdapter<ILifeShopArr, BaseViewHolder> {


    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;


    /**
     * Item types select the layouts registered here: TYPE_0 for the normal card, TYPE_1 for the
     * special one.
     */
    public LifeShopItemMultiAdapter(List<ILifeShopArr> data) {
        super(data);
        addItemType(TYPE_0, R.layout.recycler_item_life_shopnormal_text);
        addItemType(TYPE_1, R.layout.recycler_item_life_shopspecial_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, ILifeShopArr item) {
        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
        // Example: on a 1080px screen at density 3, 65dp is 195px, so width is (1080 - 195) / 3 =
        // 295 and height is 295 * 4 / 3 = 393 after integer division.
        int width = (ScreenUtils.getScreenWidth() - ViewUtils.dp2px(getContext(), 65.0f)) * 1 / 3;
        int height = width * 4 / 3;
        switch (helper.getItemViewType()) {
            case TYPE_0:
                params.width = width;
                params.height = height;
                helper.itemView.setLayoutParams(params);
                GlideUtils.loaderRoundImageLeftRightT(item.getmPicUrl(), helper.getView(R.id.iv_shop_image), 8);
                helper.setText(R.id.tftv_shop_name,item.getName());
                TextView price = helper.getView(R.id.tftv_shop_price);
                // The subtitle text is what fills the price field.
                price.setText(item.getSubTitle());
                break;
            case TYPE_1:
                params.width = width;
                params.height = height;
                GlideUtils.loaderRoundImageLeftRightT(item.getmPicUrl(), helper.getView(R.id.iv_shop_image), 8);
                helper.setText(R.id.tftv_shop_name, item.getName());
                helper.setText(R.id.tftv_shop_but, item.getSubTitle());
                break;
            default:
                break;
        }
    }

}
