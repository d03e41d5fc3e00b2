// Stand-in for the app's remote servers (not the product's code): a small HTTP server on this
// machine that serves what the app asks for from a data folder, which a run or a test fills.
// With the system property app.server.url set to url(), the app's HTTP clients send
// https://HOST/PATH?QUERY here as /HOST/PATH?QUERY; the answer is the file <data>/HOST/PATH?QUERY,
// else <data>/HOST/PATH (or its "index" where PATH is a folder), else 404. A POST or PUT body is
// appended, one a line, to <data>/HOST/PATH.posted, and the file of the path, if any, answers it.
// The comments service's two calls are answered by CommentThreads, which keeps its threads there;
// the account service's calls by Accounts, which keeps its accounts there.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public final class StandInServer {

    public static final String URL_PROPERTY = "app.server.url";

    private final File dataDir;
    private final HttpServer server;

    private StandInServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free loopback port and points the app's HTTP traffic at it. */
    public static StandInServer start(File dataDir) throws IOException {
        StandInServer s = new StandInServer(dataDir);
        System.setProperty(URL_PROPERTY, s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        System.clearProperty(URL_PROPERTY);
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        File file = new File(dataDir, path);
        String method = exchange.getRequestMethod();
        if (method.equals("POST") || method.equals("PUT")) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            File posted = new File(dataDir, path + ".posted");
            posted.getParentFile().mkdirs();
            Files.write(posted.toPath(), (new String(body, StandardCharsets.UTF_8) + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        File withQuery = new File(dataDir, path + "?" + query);
        if (query != null && withQuery.isFile()) file = withQuery;
        if (file.isDirectory()) file = new File(file, "index");
        byte[] answer = CommentThreads.answer(new File(dataDir, path), query);
        if (answer == null) answer = Accounts.answer(new File(dataDir, path), query);
        if (answer == null) answer = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
        try (OutputStream out = exchange.getResponseBody()) {
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
                out.write(answer);
            }
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".xml") || name.endsWith(".plist") || name.endsWith(".rss")) return "text/xml; charset=utf-8";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".js") || name.endsWith(".js2")) return "application/javascript; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        return "application/json; charset=utf-8";
    }
}
