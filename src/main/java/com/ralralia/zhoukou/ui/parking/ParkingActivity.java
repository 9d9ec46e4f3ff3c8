/*
 * Supplies the parking screen's title resource; every other behaviour comes from
 * PlainScreenActivity.
 */
package com.ralralia.zhoukou.ui.parking;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.PlainScreenActivity;

/**
 * 停车（没有功能代码的模块，只显示打开时收到的内容）
 */
public class ParkingActivity extends PlainScreenActivity {

    @Override
    protected int getTitleRes() {
        return R.string.plain_title_parking;
    }
}
