/*
 * Kind of connection, with NONE meaning no network at all.
 */
package com.tj.tjbase.utils;

/**
 * 当前网络类型
 */
public enum NetworkType {
    NONE, WIFI, MOBILE
}
