/*
 * Stand-in for RxDownload4 (zlc.season.rxdownload4), which no registry serves.
 */
package zlc.season.rxdownload4.utils;

import java.util.regex.Pattern;

public class HttpUtilKt {

    /** The file name a url ends with (without query or fragment), or "" when it has none. */
    public static String getFileNameFromUrl(String url) {
        String name = url == null ? "" : url;
        int fragment = name.lastIndexOf('#');
        if (fragment > 0) {
            name = name.substring(0, fragment);
        }
        int query = name.lastIndexOf('?');
        if (query > 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        return Pattern.matches("[a-zA-Z_0-9.\\-()%]+", name) ? name : "";
    }
}
