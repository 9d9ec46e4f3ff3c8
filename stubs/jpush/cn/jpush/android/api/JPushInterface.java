// Stand-in for the JPush SDK (cn.jpush.android.api), which no registry serves.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Push client. No push service can be reached here, so no message ever arrives; in debug mode it
 * logs what it is asked to do.
 */
public class JPushInterface {

    private static final String TAG = "JPush";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        log("init");
    }

    public static void stopPush(Context context) {
        log("stopPush");
    }

    public static void resumePush(Context context) {
        log("resumePush");
    }

    private static void log(String call) {
        if (debugMode) {
            Log.d(TAG, call);
        }
    }
}
