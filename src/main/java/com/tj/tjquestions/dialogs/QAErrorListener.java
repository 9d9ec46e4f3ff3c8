/*
 * Callback for QAErrorDialog's retry button, fired just before it dismisses.
 */
package com.tj.tjquestions.dialogs;

public interface QAErrorListener {
    void errorCancelListener();
}
