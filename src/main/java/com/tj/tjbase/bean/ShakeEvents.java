/*
 * Holds only the shake refresh key, tjshakeshake_state, formed by plain concatenation.
 */
package com.tj.tjbase.bean;

public class ShakeEvents {

    private static String BASE = "tjshake";
    public static String REFRESH_SHAKE_STATE = BASE + "shake_state";

}
