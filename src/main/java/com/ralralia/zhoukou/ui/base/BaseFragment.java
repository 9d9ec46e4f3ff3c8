/*
 * Fragment base that keeps the Context from onAttach and builds its view through xUtils injection.
 */
package com.ralralia.zhoukou.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.xutils.x;

/**
 * Fragment 基类：布局取自子类的 @ContentView，@ViewInject/@Event 由 xUtils 注入
 */
public class BaseFragment extends Fragment {

    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inject inflates the class's @ContentView into container and binds annotated fields,
        // returning the root view that becomes this fragment's view.
        return x.view().inject(this, inflater, container);
    }
}
