/*
 * Opens the report detail screen, passing the report id and the toolbar title under the keys that
 * BaoLiaoDetailActivity reads.
 */
package com.tj.baoliao;

import android.content.Context;
import android.content.Intent;

/**
 * 爆料模块内的跳转
 */
public class JumpRout {

    /**
     * 爆料详情
     */
    public static void launchBaoLiaoDetialActivity(Context context, int id, String title) {
        Intent intent = new Intent(context, BaoLiaoDetailActivity.class);
        intent.putExtra(BaoLiaoDetailActivity.EXTRA_ID, id);
        intent.putExtra(BaoLiaoDetailActivity.EXTRA_TITLE, title);
        context.startActivity(intent);
    }
}
