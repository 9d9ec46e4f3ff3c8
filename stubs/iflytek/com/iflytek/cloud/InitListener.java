// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves.
package com.iflytek.cloud;

/**
 * Hears when a speech engine is ready; code 0 means it is.
 */
public interface InitListener {

    void onInit(int code);
}
