/*
 * Binds a banner item: its image URLs scroll in a ConvenientBanner inside a strip a quarter as
 * tall as the screen width less 20dp, with an optional tag, and a tap opens a web link page for
 * the item. Each URL becomes a page built by TopItemHolder, which cbViewHolderCreator supplies to
 * the banner. Auto-turning is stopped before the pages are replaced on each bind.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.tj.tjbase.R;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjweb.wrap.TJWebProviderImplWrap;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjbase.utils.imageloaderutils.ImageLoaderInterface;

public class RainbowViewHolder1120 extends BaseRainbowViewHolder {
    private View item_view;
    private ConvenientBanner convenientBanner;
    private TextView tvTag;

    public RainbowViewHolder1120(LayoutInflater layoutInflater, ViewGroup parent) {
        this(layoutInflater.inflate(R.layout.item_rainbow_1_12_0_layout, parent, false));
    }

    public RainbowViewHolder1120(View itemView) {
        super(itemView);
        item_view = itemView.findViewById(R.id.item_view);
        convenientBanner = (ConvenientBanner) itemView.findViewById(R.id.convenientBanner);//轮播图
        tvTag = itemView.findViewById(R.id.tv_tag);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        ViewGroup.LayoutParams layoutParams = item_view.getLayoutParams();
        // Integer division by 4: a 1080px screen at 3x density gives (1080 - 60) / 4 = 255.
        layoutParams.height = (ViewUtils.getScreenWidth(item_view.getContext()) - ViewUtils.dp2px(item_view.getContext(), 20)) / 4;
        item_view.setLayoutParams(layoutParams);
        //初始化轮播图
        if (convenientBanner.isTurning()) {
            convenientBanner.stopTurning();
        }
        // With a null or empty list, setPages is not called and the banner is hidden.
        if (rainbowBean.getImgList() != null && rainbowBean.getImgList().size() > 0) {
            convenientBanner.setVisibility(View.VISIBLE);
            // With two or more images the dots are shown and paging loops; with exactly one,
            // transparent indicator images and no loop leave a single page that shows no dots and
            // does not wrap.
            if (rainbowBean.getImgList().size() > 1) {
                convenientBanner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused_blue});
                convenientBanner.setCanLoop(true);
            } else {
                convenientBanner.setPageIndicator(new int[]{R.color.tjbase_transparent, R.color.tjbase_transparent});
                convenientBanner.setCanLoop(false);
            }
            convenientBanner.setPages(cbViewHolderCreator, rainbowBean.getImgList());
            convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        } else {
            convenientBanner.setVisibility(View.GONE);
        }
        String itemTag = rainbowBean.getItemTag();
        if (!TextUtils.isEmpty(itemTag)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(itemTag);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // Set again on each bind with the current bean; a tap passes the item id, from-flag and
        // content id to the web link page.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTypeFlag() must return a non-null value here.
                if (rainbowBean.getTypeFlag().getmFromFlag() != 0) {
                    TJWebProviderImplWrap.getInstance().launchWebLinkActivity(itemView.getContext(),
                            rainbowBean.getId(),
                            rainbowBean.getTypeFlag().getmFromFlag(),
                            rainbowBean.getContentId());
                } else {
                    TJWebProviderImplWrap.getInstance().launchWebLinkActivity(itemView.getContext(),
                            rainbowBean.getId(),
                            rainbowBean.getTypeFlag().getmFromFlag(),
                            rainbowBean.getContentId());
                }
            }
        });

    }

    /**
     * A field initializer runs before the constructor body, so the creator exists by the first
     * bind; each createHolder call returns a new TopItemHolder for one page.
     */
    private CBViewHolderCreator<TopItemHolder> cbViewHolderCreator = new CBViewHolderCreator<TopItemHolder>() {
        @Override
        public TopItemHolder createHolder() {
            return new TopItemHolder();
        }
    };

    /**
     * createView must run before UpdateUI, since only createView assigns image.
     */
    class TopItemHolder implements com.bigkoo.convenientbanner.holder.Holder<String>, ImageLoaderInterface {
        private JImageView image;

        @Override
        public View createView(Context context) {
            // Inflated with a null root, so the layout params of the XML root are not applied by
            // inflate.
            View view = LayoutInflater.from(context).inflate(R.layout.item_rainbow_1_12_0_img_layout, null);
            image = view.findViewById(R.id.ad_iv);
            return view;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // The URL is stored on the view under R.id.indexTag before the image loads.
            image.setTag(R.id.indexTag, data);
            GlideUtils.loaderRoundImage(data, image, 2);
        }
    }
}
