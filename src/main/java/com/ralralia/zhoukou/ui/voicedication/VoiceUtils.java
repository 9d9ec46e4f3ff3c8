/*
 * Runs one speech dictation request at a time through a RecognizerDialog. showDialog records the
 * VoiceType, clears earlier segments, destroys any previous dialog and builds a new one with its
 * parameters; the dialog is shown only when mInitListener receives success code 0 and calls
 * setParam. Each result segment then goes through mRecognizerDialogListener to printResult, which
 * gathers segments in mIatResults and calls the listener on the last one. destroyVoice releases
 * the current dialog.
 */
package com.ralralia.zhoukou.ui.voicedication;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.tj.tjbase.utils.ToastUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the recognizer dialog. The segments of one request are joined in arrival order and forwarded
 * once, when the last arrives, with the VoiceType of the request.
 */
public class VoiceUtils {
    private Context mContext;
    // 语音听写UI
    private RecognizerDialog mIatDialog;
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    // 引擎类型
    private String mEngineType = "cloud";
    private String resultType = "json";
    private VoiceType voiceType;
    private VoiceResultListener mVoiceResultListener;

    public VoiceUtils(Context context, VoiceResultListener mVoiceResultListener) {
        this.mContext = context;
        this.mVoiceResultListener = mVoiceResultListener;
    }

    public void showDialog(VoiceType voiceType) {
        this.voiceType = voiceType;
        // Clearing first keeps text from an earlier request out of this one's joined result.
        mIatResults.clear();
        // Any earlier dialog is cancelled and destroyed before the field is pointed at a new one.
        destroyVoice();
        // 初始化识别对象
        mIatDialog = new RecognizerDialog(mContext, mInitListener);
        // 清空参数
        mIatDialog.setParameter("params", null);
        mIatDialog.setParameter("engine_type", mEngineType);
        mIatDialog.setParameter("result_type", resultType);
        // 设置听写语种，目前支持中文普通话
        mIatDialog.setParameter("language", "zh_cn");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIatDialog.setParameter("vad_bos", "4000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        mIatDialog.setParameter("vad_eos", "1000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIatDialog.setParameter("asr_ptt", "0");

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIatDialog.setParameter("audio_format", "wav");
        mIatDialog.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");

        // The dialog is not shown here; showing waits for the init callback.
        mIatDialog.setListener(mRecognizerDialogListener);
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.e("KL", "SpeechRecognizer init() code = " + code);
            // On a nonzero code only a toast appears and the dialog is never shown, so no result
            // reaches the listener.
            if (code != 0) {
                ToastUtils.showToast("初始化失败");
            } else {
                // 初始化成功后显示听写对话框
                setParam();
            }
        }
    };

    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.e("KL", "results==>" + results.toString() + "isLast===>" + isLast);
            printResult(results, isLast);
        }

        /**
         * 识别回调错误.
         */
        @Override
        public void onError(SpeechError error) {
            ToastUtils.showToast(error.getPlainDescription(true));
        }

    };

    private void printResult(RecognizerResult results, boolean isLast) {
        // The displayed text and the sn key are both read from the same result string.
        String text = VoiceJsonParse.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // If the JSON cannot be parsed, sn stays null, and such segments share the null key
            // and overwrite one another.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        // The full text is rebuilt on every segment but only used when isLast is true.
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        // Forwarded once, with the last segment; nothing is forwarded until showDialog has set
        // voiceType, and never when no listener was given.
        if (isLast && mVoiceResultListener != null && voiceType != null) {
            mVoiceResultListener.voiceResult(resultBuffer.toString(), voiceType);
        }
    }

    /**
     * Shows the current dialog, so it needs a dialog built by showDialog first; called from the
     * init callback on success.
     */
    public void setParam() {
        mIatDialog.show();
        try {
            // The dialog's view tagged "textlink" has its text emptied; a missing view or a failed
            // cast is caught, so the dialog stays shown either way.
            TextView txt = (TextView) mIatDialog.getWindow().getDecorView().findViewWithTag("textlink");
            txt.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtils.showToast("请开始说话…");
    }

    /**
     * Does nothing when no dialog has been built; the field is not cleared, so later calls act on
     * the same dialog again.
     */
    public void destroyVoice() {
        if (null != mIatDialog) {
            mIatDialog.cancel();
            mIatDialog.destroy();
        }
    }
}
