/*
 * Abstract list-adapter base that builds one LayoutInflater from the context in the constructor,
 * so subclasses reuse it instead of creating their own.
 */
package com.ralralia.zhoukou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

/**
 * BaseAdapter 基类，持有 Context 与 LayoutInflater
 */
public abstract class MyBaseAdapter extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;

    public MyBaseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
