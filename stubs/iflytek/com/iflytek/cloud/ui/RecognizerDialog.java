// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

import java.util.HashMap;
import java.util.Map;

/**
 * Dialog that listens for speech. No speech engine can be had here, so it hears nothing: once
 * shown it waits the front silence time ("vad_bos", 5000 ms by default) and then reports, as the
 * engine does for a person who says nothing, error 10118 in the dialog and to the listener.
 */
public class RecognizerDialog extends Dialog {

    private static final int ERROR_NO_SPEECH = 10118;
    private static final String NO_SPEECH = "您好像没有说话哦";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final TextView status;
    private RecognizerDialogListener listener;

    private final Runnable noSpeech = new Runnable() {
        @Override
        public void run() {
            status.setText(NO_SPEECH);
            if (listener != null) {
                listener.onError(new SpeechError(ERROR_NO_SPEECH, NO_SPEECH));
            }
        }
    };

    /** The engine is ready at once; the listener hears so right after this returns. */
    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        status = new TextView(context);
        status.setGravity(Gravity.CENTER);
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        status.setPadding(padding, padding, padding, padding);
        status.setText("请说话…");
        setContentView(status);
        if (initListener != null) {
            handler.post(() -> initListener.onInit(0));
        }
    }

    /** Sets a parameter; "params" clears them all, then sets those of its "key=value,..." list. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key)) {
            params.clear();
            if (value != null) {
                for (String pair : value.split(",")) {
                    String[] keyValue = pair.split("=", 2);
                    if (keyValue.length == 2) {
                        params.put(keyValue[0].trim(), keyValue[1].trim());
                    }
                }
            }
        } else {
            params.put(key, value);
        }
        return true;
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        handler.removeCallbacks(noSpeech);
        String vadBos = params.get("vad_bos");
        handler.postDelayed(noSpeech, vadBos != null ? Long.parseLong(vadBos) : 5000);
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(noSpeech);
        super.onStop();
    }

    public boolean destroy() {
        handler.removeCallbacks(noSpeech);
        dismiss();
        return true;
    }
}
