/*
 * Declares the BaoLiao calls one module offers others: three that launch screens from a Context,
 * and three that build UI pieces for the caller to host: a Fragment, a list Fragment taking a
 * channelId and a flag, and a RecyclerView.ViewHolder.
 */
package com.tj.tjbase.route.tjbaoliao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.route.IBaseProvider;

public interface TJBaoLiaoProvider extends IBaseProvider {

    void launchBaoLiaoActivity(Context context);

    void launchMineBaoLiaoActivity(Context context);

    void launchBaoLiaoDetialActivity(Context context,int id,String inputId);

    Fragment getBaoLiaoFragment(Context context);

    Fragment getBaoLiaoFragmentList(Context context, int channelId, boolean isBaoLiao);

    RecyclerView.ViewHolder getNewsListBaoLiaoRecommendHolder(LayoutInflater inflater, ViewGroup viewGroup);

}
