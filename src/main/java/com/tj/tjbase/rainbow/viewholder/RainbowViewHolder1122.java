/*
 * Binds a service tile: setItemData first sets the tile's container height to a quarter of the
 * screen width minus 20dp. It then shows the first service image with rounded corners, or a
 * default round background when there is none, and attaches a click listener that opens the
 * service. The inflater constructor inflates the layout and passes it to the view constructor. The
 * view constructor caches the two child views that every bind reuses.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tj.tjbase.R;
import com.tj.tjbase.bean.ServiceDetail;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowServicesBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.List;

public class RainbowViewHolder1122 extends BaseRainbowViewHolder {
    private ImageView ivServiceImg;
    private View item_view;

    public RainbowViewHolder1122 (LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_13_0_layout, parent, false));
    }

    public RainbowViewHolder1122(View itemView) {
        super(itemView);
        item_view = itemView.findViewById(R.id.item_view);
        ivServiceImg = (ImageView) itemView.findViewById(R.id.iv_service_img);
    }

    @Override
    public void setItemData(RainbowBean rainbowBean) {
        //获取屏幕尺寸
        ViewGroup.LayoutParams layoutParams = item_view.getLayoutParams();
        // Worked example: a 1080px screen at density 3 gives (1080 - 60) / 4 = 255px, and integer
        // division drops any remainder. This runs before the null check, so the height is set even
        // when no bean is passed.
        layoutParams.height = (ViewUtils.getScreenWidth(item_view.getContext()) - ViewUtils.dp2px(item_view.getContext(), 20f)) / 4;
        item_view.setLayoutParams(layoutParams);
        if (rainbowBean != null) {
            // The bean must be a RainbowServicesBean; any other RainbowBean subtype throws
            // ClassCastException here.
            RainbowServicesBean rainbowServicesBean = (RainbowServicesBean) rainbowBean;
            List<String> imgServiceList = rainbowServicesBean.getImgServiceList();
            // Both fallback branches set the default background, so the image from an earlier bind
            // is replaced when the list is null or empty, or when its first URL is empty.
            if (imgServiceList != null && imgServiceList.size() > 0) {
                String imgUrl = imgServiceList.get(0);
                if (!TextUtils.isEmpty(imgUrl)) {
                    GlideUtils.loaderRoundImage(imgUrl, ivServiceImg, 6);
                } else {
                    ivServiceImg.setImageResource(R.mipmap.tjbase_default_round_bg);
                }
            } else {
                ivServiceImg.setImageResource(R.mipmap.tjbase_default_round_bg);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceDetail serviceDetail = rainbowBean.getServiceDetail();
                    // With no ServiceDetail the click does nothing. When the detail's id or
                    // enctype is empty, the service is opened by the bean's own id; otherwise the
                    // whole detail object is passed.
                    if (serviceDetail != null) {
                        //优先判断serviceId和enctype，如果不为空用这个参数开启服务详情
                        if (TextUtils.isEmpty(serviceDetail.getId()) || TextUtils.isEmpty(serviceDetail.getEnctype())) {
                            TJAppProviderImplWrap.getInstance().handleOpenServiceById(item_view.getContext(), rainbowBean.getId());
                        } else {
                            TJAppProviderImplWrap.getInstance().handleOpenService(item_view.getContext(), serviceDetail);
                        }
                    }
                }
            });
        }
    }


}
