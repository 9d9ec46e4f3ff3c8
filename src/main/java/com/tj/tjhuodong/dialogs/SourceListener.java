/*
 * A single-method callback; implementers supply the action behind the confirm button.
 */
package com.tj.tjhuodong.dialogs;

/**
 * SourceDialog 的确定按钮
 */
public interface SourceListener {
    void OnOkListener();
}
