/*
 * Supplies the points shop home screen's title resource through getTitleRes; every other behaviour
 * comes from PlainScreenActivity.
 */
package com.ralralia.zhoukou.ui.integralshop;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.PlainScreenActivity;

/**
 * 积分商城首页（没有功能代码的模块，只显示打开时收到的内容），由 TJIntegralShopProviderImpl 打开
 */
public class IntegralShopHomeActivity extends PlainScreenActivity {

    @Override
    protected int getTitleRes() {
        return R.string.plain_title_integral_shop;
    }
}
