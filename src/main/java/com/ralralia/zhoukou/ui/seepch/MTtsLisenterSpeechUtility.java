/*
 * Runs a three-state machine (idle, speaking, paused) over the Android TextToSpeech engine. spreak
 * splits the plain text into sentence ranges and queues them from index current, each with an
 * utterance ID of the form generation:index. Engine callbacks are posted to the main handler,
 * where isCurrent drops any carrying an old generation; pause, stop and each new queue bump
 * generation. Sentence starts move current and report progress, and the end of the last sentence
 * reports completion.
 */
package com.ralralia.zhoukou.ui.seepch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Html;
import android.text.TextUtils;

import com.iflytek.cloud.SpeechError;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 文字朗读，用系统的 TextToSpeech。只读文字（去掉 HTML 标记），按句子排队朗读，以便暂停后从下一句接着读。
 * 同一段文字朗读中再调用 spreak 为暂停，暂停中再调用为继续；换了文字则从头读。
 * 引擎在第一次朗读时创建，stopSpeaking 停止朗读并释放引擎。
 */
public class MTtsLisenterSpeechUtility {

    /**
     * Values of state; PAUSED keeps text, sentences and current so reading can continue from
     * there.
     */
    private static final int IDLE = 0;
    private static final int SPEAKING = 1;
    private static final int PAUSED = 2;

    /**
     * 引擎创建失败、不支持中文或朗读出错时的错误码
     */
    public static final int ERROR_ENGINE = 20001;

    private final Context context;
    private final GetSynthesizerLister listener;
    /**
     * Engine callbacks are posted through this handler, so they touch the state fields on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TextToSpeech tts;
    private boolean engineReady;
    private String text;
    /**
     * 每句在 text 中的起止位置 [begin, end)
     */
    private final List<int[]> sentences = new ArrayList<>();
    /**
     * 正在读（暂停时为接下来要读）的句子
     */
    private int current;
    private int state = IDLE;
    /**
     * 每次开始或继续朗读加一，旧的引擎回调据此丢弃
     */
    private int generation;

    public MTtsLisenterSpeechUtility(Context context, GetSynthesizerLister listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /**
     * 朗读 text；正在读同一段文字时暂停，暂停中时继续
     */
    public void spreak(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // HTML is flattened before the comparisons, so passing the same HTML twice counts as the
        // same text.
        text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
        if (text.equals(this.text) && state == SPEAKING) {
            pause();
            return;
        }
        if (text.equals(this.text) && state == PAUSED) {
            state = SPEAKING;
            if (listener != null) {
                listener.onSpeakResumed();
            }
            // Resume restarts sentence current from its beginning, since stop dropped the partly
            // spoken one.
            speakFromCurrent();
            return;
        }
        List<int[]> split = splitSentences(text);
        // Text that is all whitespace yields no sentences and leaves any earlier reading
        // untouched.
        if (split.isEmpty()) {
            return;
        }
        sentences.clear();
        sentences.addAll(split);
        this.text = text;
        current = 0;
        state = SPEAKING;
        if (listener != null) {
            listener.onSpeakBegin();
            // The whole text is handed over at once, so buffer progress is reported a single time,
            // at 100.
            listener.onBufferProgress(100, 0, text.length(), null);
        }
        // If the engine exists but is still initialising, onEngineInit starts speaking because
        // state is already SPEAKING.
        if (tts == null) {
            createEngine();
        } else if (engineReady) {
            speakFromCurrent();
        }
    }

    /**
     * 停止朗读并释放引擎
     */
    public void stopSpeaking() {
        // Bumping generation first makes callbacks still waiting on the main handler fail
        // isCurrent.
        generation++;
        state = IDLE;
        text = null;
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
            engineReady = false;
        }
    }

    private void pause() {
        generation++;
        state = PAUSED;
        if (tts != null) {
            // stop drops the queued sentences but current stays, so resume knows where to start.
            tts.stop();
        }
        if (listener != null) {
            listener.onSpeakPaused();
        }
    }

    private void createEngine() {
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(final int status) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onEngineInit(status);
                    }
                });
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(final String utteranceId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onSentenceStart(utteranceId);
                    }
                });
            }

            @Override
            public void onDone(final String utteranceId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onSentenceDone(utteranceId);
                    }
                });
            }

            @Override
            public void onError(final String utteranceId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isCurrent(utteranceId)) {
                            fail("朗读出错");
                        }
                    }
                });
            }
        });
    }

    private void onEngineInit(int status) {
        // A null engine means stopSpeaking or fail ran before init finished, so the late result is
        // ignored.
        if (tts == null) {
            return;
        }
        if (status != TextToSpeech.SUCCESS) {
            fail("语音合成引擎初始化失败");
            return;
        }
        int language = tts.setLanguage(Locale.CHINA);
        if (language == TextToSpeech.LANG_MISSING_DATA || language == TextToSpeech.LANG_NOT_SUPPORTED) {
            fail("语音合成引擎不支持中文");
            return;
        }
        engineReady = true;
        // A pause before init leaves state PAUSED, so nothing starts until the next spreak.
        if (state == SPEAKING) {
            speakFromCurrent();
        }
    }

    /**
     * 从 current 起把剩下的句子排进引擎
     */
    private void speakFromCurrent() {
        if (tts == null || !engineReady) {
            return;
        }
        // Each queue gets a new generation, so IDs like 5:2 (generation 5, sentence 2) left from
        // an earlier queue are ignored.
        generation++;
        for (int i = current; i < sentences.size(); i++) {
            int[] range = sentences.get(i);
            // QUEUE_FLUSH on the first sentence drops anything the engine still had queued; the
            // rest are appended in order.
            int queueMode = i == current ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD;
            tts.speak(text.substring(range[0], range[1]), queueMode, null, generation + ":" + i);
        }
    }

    private boolean isCurrent(String utteranceId) {
        return state == SPEAKING && utteranceId != null && utteranceId.startsWith(generation + ":");
    }

    private static int sentenceIndex(String utteranceId) {
        // Takes the sentence index after the colon; e.g. 7:3 gives 3.
        return Integer.parseInt(utteranceId.substring(utteranceId.indexOf(':') + 1));
    }

    private void onSentenceStart(String utteranceId) {
        if (!isCurrent(utteranceId)) {
            return;
        }
        current = sentenceIndex(utteranceId);
        int[] range = sentences.get(current);
        if (listener != null) {
            // Progress is the share of text before this sentence; e.g. a sentence starting at 30
            // in 120 characters reports 25.
            listener.onSpeakProgress(range[0] * 100 / text.length(), range[0], range[1]);
        }
    }

    private void onSentenceDone(String utteranceId) {
        if (!isCurrent(utteranceId)) {
            return;
        }
        current = sentenceIndex(utteranceId) + 1;
        if (current >= sentences.size()) {
            state = IDLE;
            text = null;
            if (listener != null) {
                listener.onSpeakProgress(100, 0, 0);
                listener.onCompleted(null);
            }
        }
    }

    private void fail(String message) {
        state = IDLE;
        text = null;
        // Without a ready engine the failure came from init or the language check, so the engine
        // is dropped; a ready engine only had an utterance fail and is kept, just stopped.
        if (tts != null && !engineReady) {
            // the next spreak tries a new engine
            tts.shutdown();
            tts = null;
        } else if (tts != null) {
            tts.stop();
        }
        if (listener != null) {
            listener.onCompleted(new SpeechError(ERROR_ENGINE, message));
        }
    }

    /**
     * 按句末标点和换行切成句子，每句不超过引擎一次能读的长度
     */
    private static List<int[]> splitSentences(String text) {
        List<int[]> sentences = new ArrayList<>();
        int max = TextToSpeech.getMaxSpeechInputLength();
        int begin = 0;
        for (int i = 0; i < text.length(); i++) {
            // E.g. 你好。再见 gives [0,3), ending at the full stop, and [3,5), ending at the last
            // character.
            boolean end = "。！？!?；;\n".indexOf(text.charAt(i)) >= 0 || i == text.length() - 1;
            // A run with no stop mark is cut once it reaches max characters, so no piece exceeds
            // the limit.
            if (end || i + 1 - begin >= max) {
                if (text.substring(begin, i + 1).trim().length() > 0) {
                    sentences.add(new int[]{begin, i + 1});
                }
                begin = i + 1;
            }
        }
        return sentences;
    }
}
