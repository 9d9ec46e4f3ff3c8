/*
 * Base for every rainbow list row. Subclasses implement setItemData to bind one RainbowBean, and
 * the class also carries three references that start null and change only through their public
 * setters: the adapter, a GSYVideoHelper and its builder.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.tj.tjbase.rainbow.bean.RainbowBean;

/**
 * 彩虹列表行的基类：每种样式的行由 setItemData 绑定一条内容。
 * 列表的 adapter 在绑定前交给行它自己和列表内播放用的视频助手（视频行用它们在行内播放）。
 */
public abstract class BaseRainbowViewHolder extends RecyclerView.ViewHolder {

    /**
     * Held as a raw Adapter type, so any adapter can be stored; it stays null until setAdapter is
     * called.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Like the builder below, it is returned exactly as last set and is null before any setter
     * call, so callers must check it before use.
     */
    private GSYVideoHelper smallVideoHelper;
    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;

    public BaseRainbowViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 绑定一条内容
     */
    public abstract void setItemData(RainbowBean rainbowBean);

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public GSYVideoHelper getSmallVideoHelper() {
        return smallVideoHelper;
    }

    public void setSmallVideoHelper(GSYVideoHelper smallVideoHelper) {
        this.smallVideoHelper = smallVideoHelper;
    }

    public GSYVideoHelper.GSYVideoHelperBuilder getGsySmallVideoHelperBuilder() {
        return gsySmallVideoHelperBuilder;
    }

    public void setGsySmallVideoHelperBuilder(GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder) {
        this.gsySmallVideoHelperBuilder = gsySmallVideoHelperBuilder;
    }
}
