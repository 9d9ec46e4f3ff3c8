/*
 * Plain screen titled from a string resource. EXTRA_ANCHOR_ID names the int extra that
 * TJAnchorShowProviderImpl puts the anchor id under.
 */
package com.ralralia.zhoukou.ui.anchorshow;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.PlainScreenActivity;

/**
 * 观看直播详情（没有功能代码的模块，只显示打开时收到的主播ID），由 TJAnchorShowProviderImpl 打开
 */
public class AnchorPullDetailActivity extends PlainScreenActivity {

    public static final String EXTRA_ANCHOR_ID = "anchorId";

    @Override
    protected int getTitleRes() {
        return R.string.plain_title_anchor_detail;
    }
}
