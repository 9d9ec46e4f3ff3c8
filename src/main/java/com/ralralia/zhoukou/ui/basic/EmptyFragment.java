package com.ralralia.zhoukou.ui.basic;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.base.BaseFragment;

import org.xutils.view.annotation.ContentView;

/**
 * 没有内容的栏目页：只显示"暂无数据"
 */
@ContentView(R.layout.fragment_empty)
public class EmptyFragment extends BaseFragment {
}
