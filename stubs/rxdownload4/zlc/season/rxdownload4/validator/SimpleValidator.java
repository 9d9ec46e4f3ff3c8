/*
 * Stand-in for RxDownload4 (zlc.season.rxdownload4), which no registry serves. Tells whether the
 * task's file is already there whole, so it is not downloaded again.
 */
package zlc.season.rxdownload4.validator;

import java.io.File;
import java.net.HttpURLConnection;

public class SimpleValidator {

    public static final SimpleValidator INSTANCE = new SimpleValidator();

    private SimpleValidator() {
    }

    /** True when the file exists with the length the response announces. */
    public boolean validate(File file, HttpURLConnection response) {
        long length = response.getContentLengthLong();
        return file.exists() && length >= 0 && file.length() == length;
    }
}
