/*
 * Creates and shows an ObtainRaffleDialog; the listener runs when the user taps the confirm
 * button.
 */
package com.tj.tjbase.function.shakes;

import android.content.Context;

import com.tj.tjbase.customview.dialog.ObtainRaffleDialog;

/**
 * 抽奖机会提示
 */
public class RaffleHandler {

    public static void openObtainRaffleDialog(Context context, ObtainRaffleDialog.OnClickPositiveListener listener) {
        new ObtainRaffleDialog(context, listener).show();
    }
}
