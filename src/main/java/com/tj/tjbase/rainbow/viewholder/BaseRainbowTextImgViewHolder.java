/*
 * Extends the text binding of BaseRainbowTextViewHolder with one thumbnail, loaded after the
 * parent has filled title, source and time.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.view.View;

import com.tj.tjbase.R;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.utils.gilde.GlideUtils;

/**
 * 左文右图行：文字行加一张图（内容的第一张图）；没有图时图片隐藏，文字占满一行。
 */
public class BaseRainbowTextImgViewHolder extends BaseRainbowTextViewHolder {

    /** 缩略图 */
    protected JImageView ivPhoto;

    public BaseRainbowTextImgViewHolder(View itemView) {
        super(itemView);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
    }

    @Override
    public void setItemData(RainbowBean rainbowBean) {
        super.setItemData(rainbowBean);
        // Both branches set visibility because RecyclerView reuses row views; without the VISIBLE
        // call, a row bound to an image after an entry without one would stay hidden. A null list
        // and an empty list both take the else branch.
        if (rainbowBean.getImgList() != null && rainbowBean.getImgList().size() > 0) {
            ivPhoto.setVisibility(View.VISIBLE);
            GlideUtils.loaderRoundImage(rainbowBean.getImgList().get(0), ivPhoto, 2);
        } else {
            GlideUtils.loaderRoundImage("", ivPhoto, 2);
            ivPhoto.setVisibility(View.GONE);
        }
    }
}
