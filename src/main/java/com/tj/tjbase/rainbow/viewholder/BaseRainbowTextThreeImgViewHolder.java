/*
 * Extends the text binding of BaseRainbowTextViewHolder with three image slots, filled in order
 * from the entry's image list after the parent sets the text.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.view.View;

import com.tj.tjbase.R;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.utils.gilde.GlideUtils;

/**
 * 三图行：标题在上，下面并排内容的前三张图，图不足三张时其余位置留空。
 */
public class BaseRainbowTextThreeImgViewHolder extends BaseRainbowTextViewHolder {

    /** 三张图 */
    protected JImageView[] ivPhotos;

    public BaseRainbowTextThreeImgViewHolder(View itemView) {
        super(itemView);
        ivPhotos = new JImageView[]{itemView.findViewById(R.id.iv_photo_1),
                itemView.findViewById(R.id.iv_photo_2), itemView.findViewById(R.id.iv_photo_3)};
    }

    @Override
    public void setItemData(RainbowBean rainbowBean) {
        super.setItemData(rainbowBean);
        // Every slot is loaded on each bind. With two images, slots 0 and 1 get them and slot 2
        // gets an empty url; with a null list all three do, and any images past the third are
        // ignored.
        for (int i = 0; i < ivPhotos.length; i++) {
            String url = "";
            if (rainbowBean.getImgList() != null && rainbowBean.getImgList().size() > i) {
                url = rainbowBean.getImgList().get(i);
            }
            GlideUtils.loaderRoundImage(url, ivPhotos[i], 2);
        }
    }
}
