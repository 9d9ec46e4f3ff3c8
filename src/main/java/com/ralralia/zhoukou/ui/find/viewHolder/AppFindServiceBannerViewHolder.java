/*
 * Binds a banner carousel of service items with a title above it and a row of line indicators.
 * setData shows or hides the whole row depending on whether the list has items and sizes the
 * container from the given width-to-height ratio. It also configures and starts the auto-playing
 * Banner and wires page changes to update both the title and the indicators. initLineView rebuilds
 * the indicator row and updateLineView keeps it in sync; they share selectPosition as the index of
 * the highlighted line. The context passed to the factory is kept and used to inflate the
 * indicator lines.
 */
package com.ralralia.zhoukou.ui.find.viewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.find.AppFindServiceDetailInteface;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.utils.ScreenUtils;
import com.ralralia.zhoukou.utils.ViewUtils;
import com.tj.tjbase.config.apptheme.GrayUitls;
import com.tj.tjbase.utils.banner.Banner;
import com.tj.tjbase.utils.banner.ImageLoaderInterface;
import com.tj.tjbase.utils.banner.PageScaleYTransformer;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.List;

public class AppFindServiceBannerViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout banner_line;// indicator
    public Banner banner;
    public TextView tv_top_title;//标题

    public View item_View;

    private Context context;
    /**
     * Index of the currently highlighted indicator line; it is reset to 0 whenever the indicators
     * are rebuilt.
     */
    private int selectPosition = 0;
    private ImageView view_banner_bg;

    public static AppFindServiceBannerViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new AppFindServiceBannerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app_find_service_banner_layout, parent, false), context);
    }

    public AppFindServiceBannerViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.tv_top_title = itemView.findViewById(R.id.tv_top_title);
        this.banner_line = itemView.findViewById(R.id.banner_line);
        this.banner = itemView.findViewById(R.id.banner);
        this.item_View = itemView.findViewById(R.id.item_View);
        this.view_banner_bg = itemView.findViewById(R.id.view_banner_bg);
    }

    /**
     * 绑定数据
     */
    public void setData(List<AppFindButtonBean> serviceTypeList, int ratioWidth, int ratioHeight,AppFindServiceDetailInteface serviceDetailInteface) {
        if(serviceTypeList != null && serviceTypeList.size() > 0){
            item_View.setVisibility(View.VISIBLE);
            itemView.setVisibility(View.VISIBLE);
            // Only a 16:9 ratio shows the background image, with its height set to the screen
            // width times 128 over 375. A 1080-pixel-wide screen gives 138240 / 375 = 368 after
            // integer division.
            if(ratioWidth == 16 && ratioHeight == 9){
                view_banner_bg.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view_banner_bg.getLayoutParams();
                lp.height = (ScreenUtils.getScreenWidth(itemView.getContext()) * 128) / 375;
                view_banner_bg.setLayoutParams(lp);
            }else{
                view_banner_bg.setVisibility(View.GONE);
            }
            ViewUtils.setViewRate(item_View , ratioWidth , ratioHeight);
            GrayUitls.setGray(view_banner_bg);
            this.initLineView(serviceTypeList.size());
            banner.setImageLoader(new ImageLoaderInterface() {
                @Override
                public void displayImage(Context context, Object path, View view) {
                    AppFindButtonBean buttonBean = (AppFindButtonBean)path;
                    RelativeLayout rl_click_item = view.findViewById(R.id.rl_click_item);
                    ImageView adImage = view.findViewById(R.id.ad_iv);
                    // When the large picture URL contains only digits, the regular picture URL is
                    // used instead, or an empty string if that is also empty. Otherwise the large
                    // URL is loaded with rounded corners.
                    String loadUrl = TextUtils.isDigitsOnly(buttonBean.getLargePictureUrl()) ?
                            (TextUtils.isEmpty(buttonBean.getPictureUrl()) ?
                                    "" : buttonBean.getPictureUrl()) : buttonBean.getLargePictureUrl();
                    GlideUtils.loaderRoundImage(loadUrl , adImage, 5);
                    // Each page opens its own item's detail through the callback, using the id of
                    // the bean bound to that page.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (serviceDetailInteface != null) {
                                serviceDetailInteface.openServiceDetailCallback(buttonBean.getId());
                            }
                        }
                    });
                }

                @Override
                public View createImageView(Context context) {
                    View inflate = LayoutInflater.from(context).inflate(R.layout.item_rainbow_1_0_2_img_layout, null);
                    return inflate;
                }
            }).setPageTransformer(true, new PageScaleYTransformer()).setDelayTime(3000).setPageMargin(30).setRightPageWidth(60).setLeftPageWidth(60).isAutoPlay(true).init();
            banner.update(serviceTypeList);
            // The title starts from the first item because no page change has fired yet.
            tv_top_title.setText(serviceTypeList.get(0).getName());

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The pager position is converted to an index into serviceTypeList before it
                    // is used for the title and the indicators.
                    int realmPosition = banner.getRealPosition(position);
                    if (serviceTypeList != null) {
                        AppFindButtonBean bean = serviceTypeList.get(realmPosition);
                        tv_top_title.setText(bean.getName());
                    }
                    updateLineView(realmPosition);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }else{
            // An empty or null list hides both the holder's root view and the banner container.
            itemView.setVisibility(View.GONE);
            item_View.setVisibility(View.GONE);
        }
    }

    public void initLineView(int count) {
        // A zero or negative count leaves the indicator row as it was. A single item keeps the row
        // INVISIBLE, so its space stays reserved.
        if (banner_line == null || count <= 0) {
            return;
        }
        if (count <= 1) {
            banner_line.setVisibility(View.INVISIBLE);
        } else {
            banner_line.setVisibility(View.VISIBLE);
        }
        // Old lines are removed before new ones are inflated, so a rebind with a different item
        // count does not stack indicators. Only the first line starts selected, which matches
        // selectPosition 0.
        banner_line.removeAllViews();
        selectPosition = 0;
        for (int i = 0; i < count; i++) {
            View line_top_View = LayoutInflater.from(context).inflate(R.layout.item_rainbow_holder_1_0_2_line_layout, banner_line, false);
            View lineView = line_top_View.findViewById(R.id.progress_bar_line);
            lineView.setSelected(i == 0);
            banner_line.addView(line_top_View);
        }
    }

    public void updateLineView(int newPosition) {
        // Only the two affected lines change: the old one is deselected, the new one is selected,
        // and selectPosition records the new index. newPosition must be a valid child index of
        // banner_line, because both child lookups rely on it.
        if (newPosition == selectPosition) {
            return;
        }
        View lastView = banner_line.getChildAt(selectPosition);
        View lastLineView = lastView.findViewById(R.id.progress_bar_line);
        lastLineView.setSelected(false);

        View newView = banner_line.getChildAt(newPosition);
        View newLineView = newView.findViewById(R.id.progress_bar_line);
        newLineView.setSelected(true);

        selectPosition = newPosition;
    }

}
