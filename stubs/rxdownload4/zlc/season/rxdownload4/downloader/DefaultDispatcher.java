/*
 * Stand-in for RxDownload4 (zlc.season.rxdownload4), which no registry serves. Writes a response's
 * body into the task's file over the one connection (the stand-in does not split a file into
 * ranges), through a temporary file so that a broken download leaves no partial file behind.
 */
package zlc.season.rxdownload4.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class DefaultDispatcher {

    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    private DefaultDispatcher() {
    }

    public void download(HttpURLConnection response, File target) throws IOException {
        int code = response.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
            throw new IOException("HTTP " + code + " for " + response.getURL());
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot make " + parent);
        }
        File tmp = new File(target.getPath() + ".download");
        try (InputStream in = response.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        if (target.exists() && !target.delete() || !tmp.renameTo(target)) {
            throw new IOException("cannot write " + target);
        }
    }
}
