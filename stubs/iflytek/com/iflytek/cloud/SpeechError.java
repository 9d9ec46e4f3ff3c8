// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves.
package com.iflytek.cloud;

/**
 * An error of a speech engine: a code and what it means.
 */
public class SpeechError extends Exception {

    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    /** What went wrong, followed by the code if asked. */
    public String getPlainDescription(boolean withCode) {
        return withCode ? description + "(错误码:" + errorCode + ")" : description;
    }
}
