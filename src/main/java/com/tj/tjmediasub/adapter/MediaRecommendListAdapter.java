/*
 * Binds recommended media accounts to rows with a logo, a name and a subscribe button whose text
 * follows isSubscribe. The button is registered for child clicks so that the holding view can
 * react to it.
 */
package com.tj.tjmediasub.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.rainbow.bean.MediaBean;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjmediasub.R;

import java.util.ArrayList;

/**
 * 媒体号推荐：头像、名称和订阅按钮
 */
public class MediaRecommendListAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {

    public MediaRecommendListAdapter() {
        super(R.layout.tjmedia_item_recommend, new ArrayList<>());
        // Registers the button so that taps on it go to the child click listener rather than the
        // item click listener.
        addChildClickViewIds(R.id.sub_state);
    }

    /**
     * 某一媒体号的订阅状态变了（如在详情中订阅）
     */
    public void notifyDataSub(int subId, int subState) {
        // Checks every item without stopping at the first match, so each row with that id is
        // updated and redrawn while all other rows stay unchanged.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getId() == subId) {
                getData().get(i).setIsSubscribe(subState);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Only 1 counts as subscribed; any other value shows the not-subscribed text.
        helper.setText(R.id.sub_state, item.getIsSubscribe() == 1 ? R.string.tjmediasub_issub_text : R.string.tjmediasub_nosub_text);
        GlideUtils.loadCircleImage((ImageView) helper.getView(R.id.iv_logo), item.getImagePath());
    }
}
