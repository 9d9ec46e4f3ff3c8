package com.ralralia.zhoukou.utils;

/**
 * 应用内的 Toast 提示，即分享库的 {@link com.tj.basesharelibrary.ToastTools}
 */
public class ToastTools extends com.tj.basesharelibrary.ToastTools {
}
