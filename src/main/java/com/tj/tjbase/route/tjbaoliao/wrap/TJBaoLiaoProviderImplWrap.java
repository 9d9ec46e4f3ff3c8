/*
 * Singleton front for TJBaoLiaoProvider: the holder class creates one instance on first
 * getInstance, its constructor has ARouter fill the provider field, and each method forwards to
 * it. The launch methods print and swallow any exception, the holder method turns one into a null
 * result, and the two fragment methods let it through.
 */
package com.tj.tjbase.route.tjbaoliao.wrap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.tjbaoliao.TJBaoLiaoProvider;

public class TJBaoLiaoProviderImplWrap {

    @Autowired
    TJBaoLiaoProvider tjBaoLiaoProvider;

    private TJBaoLiaoProviderImplWrap() {
        ARouter.getInstance().inject(this);
    }

    private static final class TJBaoLiaoProviderImplWrapHolder {
        private static final TJBaoLiaoProviderImplWrap instance = new TJBaoLiaoProviderImplWrap();
    }

    public static TJBaoLiaoProviderImplWrap getInstance() {
        return TJBaoLiaoProviderImplWrapHolder.instance;
    }

    /**
     * Forwards to the provider's launchBaoLiaoActivity; the wrapper name differs.
     */
    public void launchBaoLiaoMainActivity(Context context) {
        try {
            tjBaoLiaoProvider.launchBaoLiaoActivity(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void launchMineBaoLiaoActivity(Context context) {
        try {
            tjBaoLiaoProvider.launchMineBaoLiaoActivity(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void launchBaoLiaoDetialActivity(Context context,int id,String inputId) {
        try {
            tjBaoLiaoProvider.launchBaoLiaoDetialActivity(context,id,inputId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * No try/catch here: a provider exception, or a NullPointerException if the field is null,
     * reaches the caller.
     */
    public Fragment getBaoLiaoFragment(Context context) {
        return tjBaoLiaoProvider.getBaoLiaoFragment(context);
    }

    public Fragment getBaoLiaoListFragment(Context context, int channelId, boolean isBaoLiao) {
        return tjBaoLiaoProvider.getBaoLiaoFragmentList(context, channelId, isBaoLiao);
    }

    /**
     * Returns null when the provider throws or is missing, so callers must check the result before
     * using the holder.
     */
    public RecyclerView.ViewHolder getNewsListBaoLiaoRecommendHolder(LayoutInflater inflater, ViewGroup viewGroup){
        try {
            return tjBaoLiaoProvider.getNewsListBaoLiaoRecommendHolder(inflater, viewGroup);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

}
