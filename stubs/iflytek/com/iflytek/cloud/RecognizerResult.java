// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves.
package com.iflytek.cloud;

/**
 * A piece of recognised speech, as the JSON text the engine gives.
 */
public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }

    @Override
    public String toString() {
        return resultString;
    }
}
