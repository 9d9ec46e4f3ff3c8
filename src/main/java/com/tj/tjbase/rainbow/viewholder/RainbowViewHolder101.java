/*
 * Binds a recommendation slot as a paging image banner, with a title line that follows the current
 * page. setItemData casts its argument to RainbowRecommendBean and sets the banner's looping,
 * turning and indicator by how many recommendations there are. It then hands the banner the list
 * through cbViewHolderCreator and sets a TopPageChangeListener that rewrites the title when a page
 * is selected. Each page is a TopItemHolder: UpdateUI stores the bound item as a tag on the image
 * and loads its first picture, and the image's click handler reads that tag to open a service or
 * content. An empty or missing list hides the banner area instead.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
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

public class RainbowViewHolder101 extends BaseRainbowViewHolder {

    private static final String TAG = RainbowViewHolder101.class.getSimpleName();
    public TextView title;
    public ConvenientBanner convenientBanner;
    public View item_view;
    /**
     * Factory the banner calls for page holders; it returns a new TopItemHolder each time and is
     * reused across binds.
     */
    private CBViewHolderCreator<TopItemHolder> cbViewHolderCreator = new CBViewHolderCreator<TopItemHolder>() {
        @Override
        public TopItemHolder createHolder() {
            return new TopItemHolder();
        }
    };

    public RainbowViewHolder101(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_0_1_layout, parent, false));
    }

    public RainbowViewHolder101(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.recommend_title);
        convenientBanner = itemView.findViewById(R.id.convenientBanner);
        item_view = itemView.findViewById(R.id.item_view);
    }

    @Override
    public void setItemData(RainbowBean model) {
        // Callers must pass a RainbowRecommendBean; any other RainbowBean fails this cast.
        RainbowRecommendBean rainbowRecommendBean = (RainbowRecommendBean) model;
        if (rainbowRecommendBean.getRecommendList() != null && rainbowRecommendBean.getRecommendList().size() > 0) {
            // Turning is stopped before the pages are replaced, so a recycled holder does not keep
            // paging on its old timer. It is restarted below only when there is more than one
            // page.
            if (convenientBanner.isTurning()) {
                convenientBanner.stopTurning();
            }
            item_view.setVisibility(View.VISIBLE);
            ViewUtils.setViewRate(item_view, 16, 9);
            // With two or more items the banner gets visible indicator dots, looping and a page
            // change every 3000 ms. With one item it gets transparent indicators, no loop and no
            // turning.
            if (rainbowRecommendBean.getRecommendList().size() > 1) {
                convenientBanner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused_blue});
                convenientBanner.setCanLoop(true);
                convenientBanner.startTurning(3000);
            } else {
                convenientBanner.setPageIndicator(new int[]{R.color.tjbase_transparent, R.color.tjbase_transparent});
                convenientBanner.setCanLoop(false);
            }
            convenientBanner.setPages(cbViewHolderCreator, rainbowRecommendBean.getRecommendList());
            convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            convenientBanner.setOnPageChangeListener(new RainbowViewHolder101.TopPageChangeListener(title, rainbowRecommendBean.getRecommendList()));
            itemView.setVisibility(View.VISIBLE);
            // The page listener reacts only to selection changes, so the first item's title is
            // written here directly.
            String titleText = rainbowRecommendBean.getRecommendList().get(0).getTitle();
            title.setText(titleText);
        } else {
            // Only item_view is hidden; itemView itself is not touched in this branch.
            item_view.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the title view and the bound list, so the title can follow the banner as pages are
     * selected.
     */
    public class TopPageChangeListener implements ViewPager.OnPageChangeListener {
        private TextView title;
        private List<RainbowBean> rainbowBeans;

        public TopPageChangeListener(TextView title, List<RainbowBean> rainbowBeans) {
            this.title = title;
            this.rainbowBeans = rainbowBeans;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Indexes the list with the position the banner reports; a null list leaves the title
            // as it is.
            if (rainbowBeans != null) {
                RainbowBean rainbowBean = rainbowBeans.get(position);
                title.setText(rainbowBean.getTitle());
            }
        }
    }

    /**
     * One banner page: an image whose click opens whatever item UpdateUI last stored in its tag.
     */
    class TopItemHolder implements Holder<RainbowBean>, ImageLoaderInterface {

        private JImageView image;

        public TopItemHolder() {
        }

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_rainbow_1_0_1_img_layout, null);
            image = view.findViewById(R.id.ad_iv);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the item from the tag at click time means a reused page view opens
                    // the item it currently shows, not the one bound when the view was made.
                    RainbowBean rainbowBean = (RainbowBean) image.getTag(R.id.indexTag);
                    if (rainbowBean != null) {
                        // A service item needs a non-null service detail, or the click does
                        // nothing. If the detail has both an id and an enctype, the detail itself
                        // is opened; otherwise the service is opened by the item's id. Every other
                        // type opens as content.
                        if (rainbowBean.getTypeContent() == TypeContent.SERVICES) {
                            ServiceDetail serviceDetail = rainbowBean.getServiceDetail();
                            if (serviceDetail != null) {
                                if (!TextUtils.isEmpty(serviceDetail.getId()) && !TextUtils.isEmpty(serviceDetail.getEnctype())) {
                                    TJAppProviderImplWrap.getInstance().handleOpenService(item_view.getContext(), serviceDetail);
                                } else {
                                    TJAppProviderImplWrap.getInstance().handleOpenServiceById(item_view.getContext(), rainbowBean.getId());
                                }
                            }
                        } else {
                            TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(), rainbowBean);
                        }
                    }
                }
            });
            return view;
        }

        @Override
        public void UpdateUI(Context context, final int position, RainbowBean data) {
            // Stored before the image loads, so the click handler above can find this item.
            image.setTag(R.id.indexTag, data);
            // Starts empty and stays so when the item has no pictures; only the first picture is
            // used.
            String imageUrl = "";
            if (data.getImgList() != null && data.getImgList().size() > 0) {
                imageUrl = data.getImgList().get(0);
            }
            GlideUtils.loadImage(image, imageUrl);
            String title = data.getTitle();
        }
    }
}
