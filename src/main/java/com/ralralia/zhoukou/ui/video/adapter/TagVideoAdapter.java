/*
 * List adapter for tag videos. Each item is sized to a quarter of the screen width and shows the
 * tag's picture and a shortened name. The container's selected state and the title colour follow
 * the bean's select flag.
 */
package com.ralralia.zhoukou.ui.video.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.video.bean.TagVideoBean;
import com.ralralia.zhoukou.utils.DeviceUtils;
import com.ralralia.zhoukou.utils.GlideUtils;
import com.tj.tjbase.utils.ViewUtils;

import java.util.List;

public class TagVideoAdapter extends BaseQuickAdapter<TagVideoBean, BaseViewHolder> {

    public TagVideoAdapter(@Nullable List<TagVideoBean> data) {
        super(R.layout.tjapp_recycler_item_tag_video, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TagVideoBean item) {
        if (item != null){
            ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
            // Uses integer math: on a 1080-pixel-wide screen the item is 1080*1/4 = 270 pixels, so
            // four items span one screen width.
            lp.width = DeviceUtils.getScreenWidth(getContext())*1/4;
            helper.itemView.setLayoutParams(lp);
            ImageView iv = helper.getView(R.id.iv_img);
            String img_url = item.getPicUrl();
            GlideUtils.loaderImage(getContext(), img_url, iv);
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(ViewUtils.subString2Six(item.getName()));
            LinearLayout llContainer = helper.getView(R.id.ll_head_container);
            // Both branches set the selected state and the colour, because a recycled view would
            // otherwise keep the look of the item it showed before.
            if (item.isSelect()){
                llContainer.setSelected(true);
                tvTitle.setTextColor(getContext().getResources().getColor(R.color.color_theme));
            }else {
                llContainer.setSelected(false);
                tvTitle.setTextColor(getContext().getResources().getColor(R.color.tjbase_main_title_color));
            }
        }
    }
}
