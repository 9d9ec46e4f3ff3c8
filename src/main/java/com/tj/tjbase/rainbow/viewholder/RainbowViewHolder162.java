/*
 * Binds a photo-set item. The base holder fills the title and three pictures, and this class adds
 * the picture count, an optional tag and a row click that opens the set through the app provider.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;

/**
 * 首页图集：标题、三张图和图片张数，可带标签；点击打开图集。
 */
public class RainbowViewHolder162 extends BaseRainbowTextThreeImgViewHolder {
    private TextView tvTag;
    private TextView tvCount;

    public RainbowViewHolder162(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_6_2_layout, parent, false));
    }

    public RainbowViewHolder162(View itemView) {
        super(itemView);
        tvTag = itemView.findViewById(R.id.tv_tag);
        tvCount = itemView.findViewById(R.id.tv_count);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        super.setItemData(rainbowBean);
        // The count is the size of the whole image list, not just the three pictures shown. A null
        // list counts as 0, so the label reads "0图".
        int count = rainbowBean.getImgList() == null ? 0 : rainbowBean.getImgList().size();
        tvCount.setText(count + "图");
        String itemTag = rainbowBean.getItemTag();
        // Visibility is set in both branches because the holder is reused. A null or empty tag
        // hides the label without taking up space.
        if (!TextUtils.isEmpty(itemTag)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(itemTag);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(), rainbowBean);
            }
        });
    }
}
