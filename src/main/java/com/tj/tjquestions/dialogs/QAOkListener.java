/*
 * Single no-argument callback; neither dialog that calls it closes itself first.
 */
package com.tj.tjquestions.dialogs;

/**
 * 确定，查看错题
 * */
public interface QAOkListener {
    void errorOkListener();
}
