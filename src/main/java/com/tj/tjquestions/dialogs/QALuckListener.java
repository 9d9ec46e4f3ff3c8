/*
 * Callback for a tap on QAErrorDialog's raffle row, whenever it is shown.
 */
package com.tj.tjquestions.dialogs;

public interface QALuckListener {
    void onLuckListener();
}
