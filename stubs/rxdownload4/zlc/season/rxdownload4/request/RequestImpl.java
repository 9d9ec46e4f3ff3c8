/*
 * Stand-in for RxDownload4 (zlc.season.rxdownload4), which no registry serves. Makes a download's GET request,
 * with the given headers.
 */
package zlc.season.rxdownload4.request;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class RequestImpl {

    public static final RequestImpl INSTANCE = new RequestImpl();

    private RequestImpl() {
    }

    /** The connection, with its response code read; the caller disconnects it. */
    public HttpURLConnection get(String url, Map<String, String> header) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15_000);
        connection.setReadTimeout(30_000);
        for (Map.Entry<String, String> entry : header.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        connection.getResponseCode();
        return connection;
    }
}
