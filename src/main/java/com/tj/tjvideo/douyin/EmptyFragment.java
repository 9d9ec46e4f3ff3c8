/*
 * Placeholder page that only inflates an empty-state layout and sets up no data or events.
 */
package com.tj.tjvideo.douyin;

import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjvideo.R;

//用于展示没有数据的空布局
public class EmptyFragment extends JBaseFragment {
    @Override
    protected int getLayout() {
        return R.layout.tjvideo_fragment_douyin_empty;
    }

    @Override
    protected void initEventAndData() {

    }
}
