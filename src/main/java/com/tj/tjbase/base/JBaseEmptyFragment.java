/*
 * A page with no content: its view is an empty FrameLayout.
 */
package com.tj.tjbase.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 空白页，模块不可用时代替它的页面
 */
public class JBaseEmptyFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No layout resource is inflated, and the view is not attached to the container. The
        // fragment manager adds it.
        return new FrameLayout(inflater.getContext());
    }
}
