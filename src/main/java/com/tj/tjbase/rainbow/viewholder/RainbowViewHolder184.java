/*
 * Shows one ad, or a rotating set of ads, as a banner whose height is the screen width less 20 dp
 * divided by ratio. setItemData uses the ad bean's adList when it has entries, and otherwise makes
 * a single page of the bean itself. It then sets looping, turning and indicators by page count and
 * hands the list to the banner. Each page is an AdItemHolder that keeps its ad in a view tag, so a
 * tap opens whichever ad that page shows at the moment.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.tj.tjbase.R;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.rainbow.bean.RainbowAdBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 窄图广告：宽高比为 ratio 的轮播（默认 4:1，与 H5 窄图相同），一页一条广告。广告 bean 带 adList 时
 * 轮播其中各条，否则只有它自己一页；两页以上时循环并每 3000 毫秒翻页。点击一页打开那条广告。
 */
public class RainbowViewHolder184 extends BaseRainbowViewHolder {
    private View item_view;
    private ConvenientBanner<RainbowBean> convenientBanner;
    /**
     * Width-to-height ratio read by setItemData, so setRatio changes only later binds. A ratio of
     * 0 makes the division a double infinity, which the int cast turns into Integer.MAX_VALUE.
     */
    private double ratio = 4;

    public RainbowViewHolder184(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_8_4_layout, parent, false));
    }

    public RainbowViewHolder184(View itemView) {
        super(itemView);
        item_view = itemView.findViewById(R.id.item_view);
        convenientBanner = itemView.findViewById(R.id.convenientBanner);
    }

    /**
     * 宽高比，如 2.35 即宽是高的 2.35 倍
     */
    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    @Override
    public void setItemData(RainbowBean rainbowBean) {
        List<RainbowBean> ads = null;
        if (rainbowBean instanceof RainbowAdBean) {
            ads = ((RainbowAdBean) rainbowBean).getAdList();
        }
        if (ads == null || ads.isEmpty()) {
            ads = new ArrayList<>();
            ads.add(rainbowBean);
        }
        ViewGroup.LayoutParams layoutParams = item_view.getLayoutParams();
        // With a 1080 px screen and 20 dp at 60 px, the default ratio 4 gives 1020 / 4 = 255 px. A
        // ratio of 2.35 gives 434 px after truncation.
        layoutParams.height = (int) ((ViewUtils.getScreenWidth(item_view.getContext()) - ViewUtils.dp2px(item_view.getContext(), 20)) / ratio);
        item_view.setLayoutParams(layoutParams);
        // The holder is recycled, so a banner still turning from an earlier multi-page bind is
        // stopped before the new list is set.
        if (convenientBanner.isTurning()) {
            convenientBanner.stopTurning();
        }
        if (ads.size() > 1) {
            convenientBanner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused_blue});
            convenientBanner.setCanLoop(true);
            convenientBanner.startTurning(3000);
        } else {
            // With a single page the indicator images are transparent and looping is off, so no
            // dots are visible and the page does not wrap around.
            convenientBanner.setPageIndicator(new int[]{R.color.tjbase_transparent, R.color.tjbase_transparent});
            convenientBanner.setCanLoop(false);
        }
        convenientBanner.setPages(cbViewHolderCreator, ads);
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
    }

    /**
     * Each createHolder call returns a new AdItemHolder, so no page shares another page's image
     * field.
     */
    private CBViewHolderCreator<AdItemHolder> cbViewHolderCreator = new CBViewHolderCreator<AdItemHolder>() {
        @Override
        public AdItemHolder createHolder() {
            return new AdItemHolder();
        }
    };

    /**
     * 一页广告图，点击时从 tag 取这一页的广告
     */
    class AdItemHolder implements Holder<RainbowBean> {
        private JImageView image;

        @Override
        public View createView(Context context) {
            // The layout is inflated with a null parent, so the layout_ attributes on its root
            // element are not applied.
            View view = LayoutInflater.from(context).inflate(R.layout.item_rainbow_1_8_4_img_layout, null);
            image = view.findViewById(R.id.ad_iv);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ad comes from the tag, not from a captured bean, because UpdateUI
                    // rewrites the tag whenever the page shows other data. The tag is null until
                    // UpdateUI first runs, which is why it is checked. itemView here is the outer
                    // row's view.
                    RainbowBean ad = (RainbowBean) image.getTag(R.id.indexTag);
                    if (ad != null) {
                        TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(), ad);
                    }
                }
            });
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, RainbowBean data) {
            image.setTag(R.id.indexTag, data);
            String url = "";
            if (data.getImgList() != null && data.getImgList().size() > 0) {
                url = data.getImgList().get(0);
            }
            GlideUtils.loaderRoundImage(url, image, 2);
        }
    }
}
