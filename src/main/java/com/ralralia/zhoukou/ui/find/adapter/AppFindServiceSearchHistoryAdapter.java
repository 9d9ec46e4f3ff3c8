/*
 * Shows a list of ServiceKeyWord entries in a RecyclerView, one AppFindServiceSearchHistoryHolder
 * per entry. Binding hands each entry's word and the shared OnItemClickListener to the holder's
 * setItemClickListener.
 */
package com.ralralia.zhoukou.ui.find.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.ui.find.bean.ServiceKeyWord;
import com.ralralia.zhoukou.ui.find.viewHolder.AppFindServiceSearchHistoryHolder;

import java.util.List;

public class AppFindServiceSearchHistoryAdapter extends RecyclerView.Adapter {
    private List<ServiceKeyWord> voList;
    private Context context;
    private OnItemClickListener onClickListener;

    /**
     * The list reference is stored as given, so later changes to the caller's list appear after
     * the adapter is notified. It must not be null, because getItemCount calls size on it.
     */
    public AppFindServiceSearchHistoryAdapter(Context context, List voList, OnItemClickListener onClickListener) {
        this.context = context;
        this.voList = voList;
        this.onClickListener = onClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return AppFindServiceSearchHistoryHolder.onCreateViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The instanceof check guards the cast, so any other holder type is left unbound.
        if (holder instanceof AppFindServiceSearchHistoryHolder) {
            ((AppFindServiceSearchHistoryHolder) holder).setItemClickListener(voList.get(position).getWord(), onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }


    /**
     * Receives the keyword string of an entry.
     */
    public interface OnItemClickListener {
        void itemClick(String keyword);
    }
}
