/*
 * Stand-in for StarrySky (com.lzx.starrysky), which no registry serves: a change of audio focus.
 * States: 0 lost, 1 gained, 2 lost for a while, 3 lost for a while but may play quieter.
 */
package com.lzx.starrysky.playback;

public class FocusInfo {

    public static final int AUDIO_FOCUS_STATE_NO_FOCUS = 0;
    public static final int AUDIO_FOCUS_STATE_HAVE_FOCUS = 1;
    public static final int AUDIO_FOCUS_STATE_LOSS_TRANSIENT = 2;
    public static final int AUDIO_FOCUS_STATE_LOSS_TRANSIENT_DUCK = 3;

    private final int audioFocusState;

    public FocusInfo(int audioFocusState) {
        this.audioFocusState = audioFocusState;
    }

    public int getAudioFocusState() {
        return audioFocusState;
    }
}
