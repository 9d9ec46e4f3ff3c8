/*
 * Sign-in dialog that shows either a sign-in row or an already-signed panel, chosen by the
 * isTodaySigned flag given to the themed constructor. Taps on its three clickable views are passed
 * on to a MyUserBookInListener supplied by the caller, while the close icon only dismisses. The
 * views are built in onCreate through init(), so the flag has to be set before the dialog is first
 * shown.
 */
package com.tj.tjuser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.tjuser.R;

/**
 签到弹框
 */
public class UserBookinDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private int theme;
    private TextView userbookinText,userbookinLooktable,signalready_textview;
    private RelativeLayout userbookinTextRl;
    private MyUserBookInListener listener;
   /**
    * Read only in init(), which runs from onCreate, so changing it after the dialog is first shown
    * does not change the views.
    */
   private boolean isTodaySigned=false;

   private LinearLayout signalreadyLayout;
    /**
     * Leaves isTodaySigned false, so the dialog opens in the not-yet-signed state.
     */
    public UserBookinDialog(Context context, MyUserBookInListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }
    public UserBookinDialog(Context context, int theme, boolean isTodaySigned ,MyUserBookInListener listener){
        super(context,theme);
        this.context = context;
        this.isTodaySigned=isTodaySigned;
        this.listener=listener;
    }

    protected UserBookinDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected void init() {
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tjuser_dialog_userbookin);

        userbookinTextRl = findViewById(R.id.dialog_userbookin_text_rl);
        userbookinText = findViewById(R.id.dialog_userbookin_text);
        userbookinLooktable = findViewById(R.id.dialog_userbookin_looktable);

        signalreadyLayout  =findViewById(R.id.signalready_layout);

        signalready_textview = findViewById(R.id.signalready_textview);

        // All three views report to the same listener, which has to tell them apart by view id.
        userbookinTextRl.setOnClickListener(this);
        signalreadyLayout.setOnClickListener(this);
        userbookinLooktable.setOnClickListener(this);


        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Signed: hide the sign-in text and show the already-signed panel; unsigned: the reverse.
        // The panel keeps its click listener, so taps on it still reach the caller.
        if (isTodaySigned){
            userbookinText.setVisibility(View.GONE);
            signalreadyLayout.setVisibility(View.VISIBLE);
            signalready_textview.getPaint().setFakeBoldText(true);//加粗
            // Placed after setOnClickListener, which turns clickability back on; reversing the
            // order would leave the row tappable.
            userbookinTextRl.setClickable(false);
        }else {
            userbookinText.setVisibility(View.VISIBLE);
            signalreadyLayout.setVisibility(View.GONE);
            userbookinText.getPaint().setFakeBoldText(true);//加粗
            userbookinTextRl.setClickable(true);
        }
    }


    @Override
    public void onClick(View view) {
        // Does not dismiss the dialog; closing after a tap is left to the listener.
        listener.onClick(view);
    }


    /**
     * Implemented by the caller to react to the sign-in row, the already-signed panel and the
     * look-table text.
     */
    public interface  MyUserBookInListener{
        void onClick(View view);
    }
}
