/*
 * Receives the joined recognized text together with the request's VoiceType.
 */
package com.ralralia.zhoukou.ui.voicedication;

public interface VoiceResultListener {
    void voiceResult(String result, VoiceType voiceType);
}
