/*
 * Shows a recommendation list as a header title above a ConvenientBanner carousel of rounded
 * images. setItemData casts the bean, stops any running auto-turn, and picks indicator, looping
 * and timing based on how many items there are. It then supplies pages through cbViewHolderCreator
 * and attaches a TopPageChangeListener that keeps the title in step with the selected page. Each
 * TopItemHolder creates its image view once and reads the bound item back from a view tag when
 * tapped, so a reused view opens its current item.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.tj.tjbase.R;
import com.tj.tjbase.bean.ServiceDetail;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowRecommendBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjbase.utils.imageloaderutils.ImageLoaderInterface;

import java.util.List;

public class RainbowViewHolder103 extends BaseRainbowViewHolder {

    private final static String TAG = RainbowViewHolder103.class.getSimpleName();

    /** 标题 */
    public TextView title;

    /** 内容区 */
    public ConvenientBanner convenientBanner;

    /** 容器 */
    public View item_view;

    public RainbowViewHolder103(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_0_3_layout, parent, false));
    }

    public RainbowViewHolder103(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.recommend_title);
        convenientBanner = itemView.findViewById(R.id.convenientBanner);
        item_view = itemView.findViewById(R.id.item_view);
    }

    @Override
    public void setItemData(RainbowBean rainbowBean) {
        // The cast means this holder must only receive RainbowRecommendBean instances.
        RainbowRecommendBean data = (RainbowRecommendBean) rainbowBean;
        List<RainbowBean> rainbowBeanList = data.getRecommendList();

        if (rainbowBeanList != null && rainbowBeanList.size() > 0) {
            // Any auto-turning left from an earlier binding is stopped before the pages are
            // replaced. Turning restarts below only when there is more than one item.
            if (convenientBanner.isTurning())
                convenientBanner.stopTurning();
            item_view.setVisibility(View.VISIBLE);
            // The 16:9 ratio is applied to the whole container, not to each image.
            ViewUtils.setViewRate(item_view, 16, 9);
            // With two or more items the banner shows the normal and selected indicator icons,
            // loops and turns every 3000. A single item gets transparent indicator resources, no
            // looping and no auto-turn.
            if (rainbowBeanList != null && rainbowBeanList.size() > 1) {
                convenientBanner.setPageIndicator(new int[]{R.mipmap.ic_banner_normal, R.mipmap.ic_banner_select});
                convenientBanner.setCanLoop(true);
                convenientBanner.startTurning(3000);
            } else {
                convenientBanner.setPageIndicator(new int[]{R.color.tjbase_transparent, R.color.tjbase_transparent});
                convenientBanner.setCanLoop(false);
            }
            // setCanScroll(false) is called on the banner's own view pager each time the holder is
            // bound, whatever the item count.
            convenientBanner.getViewPager().setCanScroll(false);
            convenientBanner.setPages(cbViewHolderCreator, rainbowBeanList);
            convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            // A new listener is created on each bind, so it always holds the current list and
            // title view.
            convenientBanner.setOnPageChangeListener(new TopPageChangeListener(title, rainbowBeanList));

            itemView.setVisibility(View.VISIBLE);
            // The first item's title is set directly, so the header is correct before any page is
            // selected.
            title.setText(rainbowBeanList.get(0).getTitle());
        } else {
            item_view.setVisibility(View.GONE);
        }
    }

    /** Banner Item自定义Holder */
    class TopItemHolder implements com.bigkoo.convenientbanner.holder.Holder<RainbowBean>, ImageLoaderInterface {
        /** 图片 */
        private JImageView image;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_rainbow_1_0_1_img_layout, null);
            image = view.findViewById(R.id.ad_iv);
            // One click listener is created per view and reads the item from the indexTag tag, so
            // after a rebind it acts on whatever UpdateUI stored last. A null tag does nothing. A
            // service item opens only when its ServiceDetail is non-null, and other types open
            // through the outer holder's context.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final RainbowBean data = (RainbowBean) image.getTag(R.id.indexTag);
                    if (data != null) {
                        if (data.getTypeContent() == TypeContent.SERVICES) {
                            ServiceDetail appletsInfo = data.getServiceDetail();
                            if (appletsInfo != null) {
                                TJAppProviderImplWrap.getInstance().handleOpenService(context, appletsInfo);
                            }
                        } else {
                            TJAppProviderImplWrap.getInstance().handleOpenContent(RainbowViewHolder103.this.itemView.getContext(), data);
                        }
                    }
                }
            });
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, RainbowBean data) {
            // The bean is stored on the image before loading, which is what the click listener in
            // createView reads back.
            image.setTag(R.id.indexTag, data);
            // Only the first image URL is used. With no images, an empty string is passed to the
            // loader with corner radius 5.
            String image_url = "";
            if (data.getImgList() != null && data.getImgList().size() > 0)
                image_url = data.getImgList().get(0);
            GlideUtils.loaderRoundImage(image_url, image,5);
            data.getTitle();
        }
    }

    /** 创建Holder */
    private CBViewHolderCreator<TopItemHolder> cbViewHolderCreator = new CBViewHolderCreator<TopItemHolder>() {
        @Override
        public TopItemHolder createHolder() {
            return new TopItemHolder();
        }
    };

    public class TopPageChangeListener implements ViewPager.OnPageChangeListener {
        private TextView title;
        private List<RainbowBean> rainbowBeans;
        public TopPageChangeListener(TextView title, List<RainbowBean> rainbowBeans) {
            this.title = title;
            this.rainbowBeans = rainbowBeans;

        }
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // The pager position is used directly as the list index, so the title comes from
            // rainbowBeans at that same position.
            if (rainbowBeans != null) {
                RainbowBean data = rainbowBeans.get(position);
                title.setText(data.getTitle());
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
