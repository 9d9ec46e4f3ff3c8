/*
 * Text card with an optional 16:9 cover image and a tag label. The image is shown and sized only
 * when the bean has at least one image, and it is collapsed otherwise. A row tap opens the item
 * through the app provider.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.tjbase.R;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

public class RainbowViewHolder153 extends BaseRainbowTextViewHolder{
    private TextView tvTag;
    protected JImageView ivPhoto;

    public RainbowViewHolder153(LayoutInflater inflater, ViewGroup group) {
        this(inflater.inflate(R.layout.item_rainbow_1_5_3_layout, group, false));
    }

    public RainbowViewHolder153(View view) {
        super(view);
        ivPhoto = view.findViewById(R.id.iv_photo);
        tvTag = view.findViewById(R.id.tv_tag);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        super.setItemData(rainbowBean);
        // Only the first image in the list is used; a null list is treated like an empty one.
        if (rainbowBean.getImgList() != null && rainbowBean.getImgList().size() > 0) {
            // The cast requires the image's parent in this layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)ivPhoto.getLayoutParams();
            // Int math with multiplication first: a 1440 px screen where dp2px returns 80 gives
            // (1440 - 80) * 9 / 16 = 12240 / 16 = 765 px.
            layoutParams.height = (ViewUtils.getScreenWidth(ivPhoto.getContext()) - ViewUtils.dp2px(ivPhoto.getContext(), 20)) * 9/16;
            ivPhoto.setLayoutParams(layoutParams);
            GlideUtils.loaderRoundImage(rainbowBean.getImgList().get(0), ivPhoto, 2);
            ivPhoto.setVisibility(View.VISIBLE);
        } else {
            // The loader still runs with an empty source before the view is collapsed, and the
            // height is left as a previous bind set it.
            GlideUtils.loaderRoundImage("", ivPhoto, 2);
            ivPhoto.setVisibility(View.GONE);
        }
        String itemTag = rainbowBean.getItemTag();
        // Null or empty tags collapse the label with GONE.
        if (!TextUtils.isEmpty(itemTag)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(itemTag);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // Set after the base binding, so it replaces any earlier row listener and opens the bean
        // bound now.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(), rainbowBean);
            }
        });
    }
}
