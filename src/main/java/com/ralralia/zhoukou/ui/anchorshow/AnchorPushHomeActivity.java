/*
 * Like the pull home screen, it only supplies a title resource and inherits everything else from
 * PlainScreenActivity.
 */
package com.ralralia.zhoukou.ui.anchorshow;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.PlainScreenActivity;

/**
 * 主播推流首页（没有功能代码的模块，只显示打开时收到的内容），由 TJAnchorShowProviderImpl 打开
 */
public class AnchorPushHomeActivity extends PlainScreenActivity {

    @Override
    protected int getTitleRes() {
        return R.string.plain_title_anchor_push;
    }
}
