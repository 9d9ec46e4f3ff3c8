/*
 * Stand-in for StarrySky (com.lzx.starrysky), which no registry serves. The project only declares a
 * field of this type and never makes or calls one, so it has no members; the progress timer is
 * StarrySky.setOnPlayProgressListener.
 */
package com.lzx.starrysky.utils;

public class TimerTaskManager {
}
