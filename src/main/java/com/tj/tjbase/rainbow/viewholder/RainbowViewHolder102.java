/*
 * Binds a recommendation block that holds a list of items to a header title, an image banner and a
 * row of indicator bars, one bar per item. setItemData casts the bound bean and hands its
 * recommend list to setData, which builds the indicator row, attaches a page listener and
 * configures the banner with GlideImageLoader. When a page is selected, the listener updates the
 * title and calls updateLineView, which moves the highlight using the shared selectPosition field.
 * initLineView must run before updateLineView so that a child view exists for every index it
 * touches. An empty or null list hides the whole block.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tj.tjbase.R;
import com.tj.tjbase.bean.ServiceDetail;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowRecommendBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.banner.Banner;
import com.tj.tjbase.utils.banner.ImageLoaderInterface;
import com.tj.tjbase.utils.banner.PageScaleYTransformer;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.List;

public class RainbowViewHolder102 extends BaseRainbowViewHolder {

    private final static String TAG = RainbowViewHolder102.class.getSimpleName();

    /**
     * 标题
     */
    public TextView tv_top_title;

    /**
     * 底部进度条
     */
    public LinearLayout banner_line;

    /**
     * Banner
     */
    public Banner banner;

    /**
     * 容器
     */
    public View item_view;

    /**
     * Index of the indicator bar that is currently highlighted. initLineView resets it to 0, and
     * updateLineView advances it, so it always names the bar whose progress view is selected.
     */
    private int selectPosition = 0;

    public RainbowViewHolder102(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_0_2_layout, parent, false));
    }

    public RainbowViewHolder102(View itemView) {
        super(itemView);
        tv_top_title = itemView.findViewById(R.id.tv_top_title);
        banner_line = itemView.findViewById(R.id.banner_line);
        banner = itemView.findViewById(R.id.banner);
        item_view = itemView.findViewById(R.id.item_view);
    }

    /**
     * The list is shared by the page listener and by the banner's image loader, so each item's
     * position in the list decides both its page and its title.
     */
    private void setData(final List<RainbowBean> rainbowBeanList) {
        if (rainbowBeanList != null && rainbowBeanList.size() > 0) {
            item_view.setVisibility(View.VISIBLE);
            // The indicator row is rebuilt before the banner is configured, so the first
            // page-selected callback finds one bar per item.
            initLineView(rainbowBeanList.size());
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The index from banner.getRealPosition is used both to look up the title and
                    // to pick an indicator bar, so it has to fall within the list.
                    int selectIndex = banner.getRealPosition(position);
                    if (rainbowBeanList != null) {
                        RainbowBean data = rainbowBeanList.get(selectIndex);
                        tv_top_title.setText(data.getTitle());
                    }
                    updateLineView(selectIndex);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Every list element becomes one page object, which GlideImageLoader.displayImage
            // later casts back to RainbowBean. The chain sets a 3000 delay with auto play, a
            // margin of 30 between pages and 60 of the left and right neighbour pages kept in
            // view, and it ends with init().
            banner.setImages(rainbowBeanList)
                    .setImageLoader(new GlideImageLoader())
                    .setPageTransformer(true, new PageScaleYTransformer())
                    .setDelayTime(3000)
                    .setPageMargin(30)
                    .setRightPageWidth(60)
                    .setLeftPageWidth(60)
                    .isAutoPlay(true)
                    .init();
            // The title is filled from the first item here, so the header matches the opening page
            // before any page change is reported.
            tv_top_title.setText(rainbowBeanList.get(0).getTitle());
        } else {
            // GONE removes the whole block from the layout when there is nothing to show, instead
            // of leaving an empty gap.
            item_view.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化进度条
     *
     * @param size 个数
     */
    public void initLineView(int size) {
        // Returning early keeps the previous bars and selectPosition unchanged when the row is
        // missing or the size is not positive.
        if (banner_line == null || size <= 0) {
            return;
        }
        // A single item gets no indicator, since there is nothing to page between, but its bar is
        // still built so that index 0 exists.
        if (size <= 1) {
            banner_line.setVisibility(View.GONE);
        } else {
            banner_line.setVisibility(View.VISIBLE);
        }
        // Old bars from an earlier binding are removed, so the child count equals size and the
        // indices match the list.
        banner_line.removeAllViews();
        selectPosition = 0;
        for (int i = 0; i < size; i++) {
            // Each bar is inflated with banner_line as its parent but not attached (false), so its
            // layout params come from the row, and addView attaches it afterwards.
            View view = LayoutInflater.from(banner.getContext()).inflate(R.layout.item_rainbow_holder_1_0_2_line_layout, banner_line, false);
            view.findViewById(R.id.progress_bar_line).setSelected(i == 0);
            banner_line.addView(view);
        }
    }

    /**
     * 更新进度条
     *
     * @param selectIndex 选择的位置
     */
    public void updateLineView(int selectIndex) {
        // Reselecting the current index is a no-op. Otherwise only two views change: the old bar
        // is deselected and the new one selected. For example, going from 0 to 2 toggles child 0
        // off and child 2 on.
        if (selectIndex == selectPosition)
            return;
        View oldItem = banner_line.getChildAt(selectPosition).findViewById(R.id.progress_bar_line);
        View newItem = banner_line.getChildAt(selectIndex).findViewById(R.id.progress_bar_line);
        oldItem.setSelected(false);
        newItem.setSelected(true);
        selectPosition = selectIndex;
    }

    @Override
    public void setItemData(RainbowBean rainbowBean) {
        // The cast means this holder must only be bound to RainbowRecommendBean instances, or a
        // ClassCastException is thrown.
        RainbowRecommendBean data = (RainbowRecommendBean) rainbowBean;
        List<RainbowBean> rainbowBeanList = data.getRecommendList();
        setData(rainbowBeanList);
    }

    /**
     * Banner显示Image图片加载类
     */
    private class GlideImageLoader implements ImageLoaderInterface {

        @Override
        public void displayImage(Context context, Object path, View imageView) {
            // The banner hands back the objects passed to setImages, so every path here is a
            // RainbowBean.
            final RainbowBean rainbowBean = (RainbowBean) path;

            RelativeLayout rl_click_item = imageView.findViewById(R.id.rl_click_item);
            ImageView ivAD = imageView.findViewById(R.id.ad_iv);

            // The image view is sized to a 16:9 ratio before loading, and an item with no images
            // loads an empty string with corner radius 5.
            ViewUtils.setViewRate(ivAD, 16, 9);

            String image = "";
            if (rainbowBean.getImgList() != null && rainbowBean.getImgList().size() > 0) {
                image = rainbowBean.getImgList().get(0);
            }

            GlideUtils.loaderRoundImage(image, ivAD, 5);
            rl_click_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A service item with a null ServiceDetail does nothing when tapped. If the
                    // detail's id or enctype is empty, the service is opened by the bean's own id.
                    // Otherwise the full detail is passed. Every other content type opens through
                    // handleOpenContent with the loader's context.
                    if (rainbowBean.getTypeContent() == TypeContent.SERVICES) {
                        ServiceDetail appletsInfo = rainbowBean.getServiceDetail();
                        if (appletsInfo != null) {
                            if (TextUtils.isEmpty(appletsInfo.getId()) || TextUtils.isEmpty(appletsInfo.getEnctype())) {
                                TJAppProviderImplWrap.getInstance().handleOpenServiceById(item_view.getContext(), rainbowBean.getId());
                            } else {
                                TJAppProviderImplWrap.getInstance().handleOpenService(item_view.getContext(), appletsInfo);
                            }
                        }
                    } else {
                        TJAppProviderImplWrap.getInstance().handleOpenContent(context, rainbowBean);
                    }
                }
            });
        }

        @Override
        public View createImageView(Context context) {
            // Inflating with a null root means the layout_* attributes on the page layout's root
            // are not applied here, and the banner decides how the page is sized.
            View view = LayoutInflater.from(context).inflate(R.layout.item_rainbow_1_0_2_img_layout, null);
            return view;
        }
    }
}
