/*
 * Binds a title-less ad as one rounded 16:9 picture, taken from the first image URL and spanning
 * the screen width less 20 dp. A row click opens the bean through the app provider.
 * super.setItemData is not called, so only the picture and the click are bound here.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.tjbase.R;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

/**
 * 大图广告（无标题）：一张 16:9 的图，角上标“广告”；点击打开广告内容。
 */
public class RainbowViewHolder185 extends BaseRainbowViewHolder {
    private JImageView ivPhoto;

    public RainbowViewHolder185(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_8_5_layout, parent, false));
    }

    public RainbowViewHolder185(View itemView) {
        super(itemView);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        ViewGroup.LayoutParams layoutParams = ivPhoto.getLayoutParams();
        // For a 1080 px screen with 20 dp at 60 px, (1080 - 60) * 9 / 16 = 573 px, with the
        // fraction dropped by integer division.
        layoutParams.height = (ViewUtils.getScreenWidth(ivPhoto.getContext()) - ViewUtils.dp2px(ivPhoto.getContext(), 20)) * 9 / 16;
        ivPhoto.setLayoutParams(layoutParams);
        String url = "";
        if (rainbowBean.getImgList() != null && rainbowBean.getImgList().size() > 0) {
            url = rainbowBean.getImgList().get(0);
        }
        GlideUtils.loaderRoundImage(url, ivPhoto, 2);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(), rainbowBean);
            }
        });
    }
}
