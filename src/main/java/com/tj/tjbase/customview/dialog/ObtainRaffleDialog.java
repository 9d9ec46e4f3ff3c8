/*
 * Shows a dialog saying a raffle chance was obtained. The confirm button closes it and then
 * notifies the listener given at construction; the cancel button only closes it. RaffleHandler
 * creates and shows it.
 */
package com.tj.tjbase.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.tj.tjbase.R;

/**
 * 获得抽奖机会的提示框，点"去抽奖"进入抽奖
 */
public class ObtainRaffleDialog extends Dialog {

    /**
     * May be null; the confirm handler checks before calling it.
     */
    private final OnClickPositiveListener listener;

    public ObtainRaffleDialog(Context context, OnClickPositiveListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tjbase_dialog_obtain_raffle);
        if (getWindow() != null) {
            // A transparent window background means only what the layout draws shows, without the
            // platform dialog's frame behind it.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed when the listener runs, so anything the listener
                // opens is not covered by this dialog.
                dismiss();
                if (listener != null) {
                    listener.onClickPositive();
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Called for the confirm button only; cancel, back or any other dismissal does not call it.
     */
    public interface OnClickPositiveListener {
        void onClickPositive();
    }
}
