/*
 * Home tab whose layout only hosts the home list fragment, added once into its container.
 */
package com.ralralia.zhoukou.ui.home;

import com.ralralia.zhoukou.R;
import com.tj.tjbase.base.JBaseFragment;

/**
 * 首页：装着首页列表（HomeListFragment）
 */
public class HomeFragment extends JBaseFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {
        // Checking the container first keeps a restored HomeListFragment from being added a second
        // time.
        if (getChildFragmentManager().findFragmentById(R.id.home_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.home_container, new HomeListFragment())
                    .commitAllowingStateLoss();
        }
    }
}
