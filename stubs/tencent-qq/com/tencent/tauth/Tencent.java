// Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves.
package com.tencent.tauth;

/**
 * Entry of the QQ SDK. No QQ runs here, so the permission the app grants it has nothing to act on.
 */
public class Tencent {

    public static void setIsPermissionGranted(boolean granted) {
    }
}
