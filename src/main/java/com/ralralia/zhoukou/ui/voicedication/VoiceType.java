/*
 * Request kinds that VoiceUtils passes unchanged to its result listener.
 */
package com.ralralia.zhoukou.ui.voicedication;

public enum VoiceType {
    VOICE_TYPE_ZFW,
    VOICE_TYPE_RFB
}
