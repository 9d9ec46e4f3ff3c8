/*
 * Stand-in for the app's content server (the real one can't be had here).
 *
 * Plain Java on the JDK's com.sun.net.httpserver, listening on loopback. The app reaches it through
 * its host setting: start() sets the system property "app.host" (read by the Application class,
 * com.ralralia.zhoukou.base.App) to this server's url, and "ccb.host" (read by the bank's client,
 * CCBApi) to its amc/ path.
 *
 * Start and stop:
 *   - tests: extend server.ServerTestBase (src/test/java), which starts one server per test class
 *     before the app is created and stops it afterwards; or call StubServer.start() / stop().
 *   - from a command: java server.StubServer [port]  (serves until killed; port 0 = any free port).
 *
 * Adding a handler: one line per path, in the register(StubServer) method of the handler class of
 * your area (e.g. BaseHandlers.register), and that class's register call listed once in
 * registerAll() below:
 *     server.handle("getCurrentWeatherByCityCode", req -> Envelope.ok(...));
 * The path is what the Api class passes to getReqParams (for BaseApi subclasses, the part after
 * the host; "v1/..." paths keep their prefix). A handler gets the parsed Request (query, form and
 * multipart fields, with DES-encrypted values already decrypted) and returns the response body;
 * Envelope builds the {"suc":..,"message":..,"data":..} envelope the parsers read. Unknown paths
 * answer 404.
 *
 * Adding data: JSON files in stubs/server/data, read with Data.object("name.json") /
 * Data.array("name.json"); state that requests change (points, chances, collections ...) lives in
 * State, fresh for every started server. Media files (videos, audio, pictures) in
 * stubs/server/data/media are served as they are at media/<name>.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /**
     * The system property the App reads as its host.
     */
    public static final String HOST_PROPERTY = "app.host";

    /**
     * The system property the bank's client (CCBApi) reads as its host; its paths are served under
     * amc/ here.
     */
    public static final String BANK_HOST_PROPERTY = "ccb.host";

    private static final String PORT_PROPERTY = "stubserver.port";

    /**
     * Answers one request: returns the response body (JSON; a body starting with '<' is sent as an
     * HTML page).
     */
    public interface Handler {
        String handle(Request request) throws Exception;
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final State state = new State();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        registerAll();
    }

    /**
     * Every area's handlers; one register call per handler class.
     */
    private void registerAll() {
        BaseHandlers.register(this);
        AppHandlers.register(this);
        AudioHandlers.register(this);
        WebHandlers.register(this);
        QuestionHandlers.register(this);
        ContentHandlers.register(this);
        VideoHandlers.register(this);
        UserHandlers.register(this);
        MediaHandlers.register(this);
        ServicesHandlers.register(this);
        NewsHandlers.register(this);
        AppVideoHandlers.register(this);
    }

    /**
     * Starts a server on a free loopback port and points the app's host at it. Later starts in the
     * same JVM take the same port again when they can, so that the host stays the same for values
     * the app keeps in static fields (e.g. Config.JI_SAO_URL).
     */
    public static StubServer start() {
        String last = System.getProperty(PORT_PROPERTY);
        if (last != null) {
            try {
                return start(Integer.parseInt(last));
            } catch (IllegalStateException e) {
                // the port was taken in the meantime
            }
        }
        return start(0);
    }

    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            System.setProperty(HOST_PROPERTY, server.url());
            System.setProperty(BANK_HOST_PROPERTY, server.url() + "amc/");
            System.setProperty(PORT_PROPERTY, String.valueOf(server.http.getAddress().getPort()));
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * The base url with a trailing slash, e.g. http://127.0.0.1:40123/
     */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public State state() {
        return state;
    }

    /**
     * Registers the handler of one path (no leading slash).
     */
    public void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /**
     * Answers one request for a file (e.g. a picture): its bytes, or null when there is none (404).
     */
    public interface FileHandler {
        byte[] handle(String path) throws Exception;
    }

    /**
     * Serves the files under a path prefix (no leading slash, e.g. "images/"), all of one type.
     */
    public void handleFiles(String prefix, String contentType, FileHandler handler) {
        http.createContext("/" + prefix, exchange -> {
            byte[] bytes;
            try {
                bytes = handler.handle(exchange.getRequestURI().getPath().substring(1));
            } catch (Exception e) {
                bytes = null;
            }
            if (bytes == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("media/")) {
            serveMedia(exchange, path);
            return;
        }
        Handler handler = handlers.get(path);
        int status = 200;
        String body;
        if (handler == null) {
            status = 404;
            body = Envelope.fail("no handler for " + path);
        } else {
            try {
                body = handler.handle(new Request(exchange, this));
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                body = Envelope.fail(String.valueOf(e));
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (body.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The media files the data names (stubs/server/data/media: videos, audio, pictures), as they are.
     */
    private void serveMedia(HttpExchange exchange, String path) throws IOException {
        byte[] bytes = Data.bytes(path);
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = java.net.URLConnection.guessContentTypeFromName(path);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server at " + server.url());
        Thread.currentThread().join();
    }
}
