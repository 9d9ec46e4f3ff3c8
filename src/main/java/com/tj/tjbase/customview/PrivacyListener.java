/*
 * Callbacks that a privacy prompt fires when the user agrees or refuses.
 */
package com.tj.tjbase.customview;

/**
 * 隐私弹窗的同意与拒绝
 */
public interface PrivacyListener {

    void OnOkListener();

    void OnCancelListener();
}
