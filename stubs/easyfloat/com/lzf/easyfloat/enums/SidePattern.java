/*
 * Stand-in for EasyFloat (com.lzf.easyfloat), which no registry serves: the edge a float keeps to.
 * LEFT: the float stands at the left edge (its gravity's start).
 */
package com.lzf.easyfloat.enums;

public enum SidePattern {
    LEFT
}
