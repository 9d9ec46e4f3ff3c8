/*
 * Stand-in for EasyFloat (com.lzf.easyfloat), which no registry serves: where a float shows.
 * FOREGROUND: over whichever of the app's activities is in front.
 */
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    FOREGROUND
}
