/*
 * Stand-in for the YouTube Data API server, which can't be had here: a small HTTP server on this
 * machine that takes the client's resumable video insert (POST of the metadata to
 * /upload/youtube/v3/videos, then PUTs of the bytes to the session's address), keeps each video's
 * bytes with its title and description, and answers with the new video's id.
 * Start: mvn -q compile exec:java -Dexec.mainClass=standin.YouTubeServer -Dexec.args=PORT
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

public class YouTubeServer implements HttpHandler {

    public static class StoredVideo {
        public final String id;
        public final String title;
        public final String description;
        public final long length;
        public final ByteArrayOutputStream data = new ByteArrayOutputStream();

        StoredVideo(String id, String title, String description, long length) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.length = length;
        }

        public synchronized byte[] bytes() {
            return data.toByteArray();
        }
    }

    /** The finished uploads by video id. */
    public final Map<String, StoredVideo> videos = new ConcurrentHashMap<String, StoredVideo>();
    private final Map<String, StoredVideo> sessions = new ConcurrentHashMap<String, StoredVideo>();
    private final HttpServer server;

    public YouTubeServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/upload/youtube/v3/videos", this);
        server.start();
    }

    /** The root URL to give the client. */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ")) {
                send(exchange, 401, "{\"error\":{\"code\":401,\"message\":\"Login Required\"}}");
            } else if ("POST".equals(exchange.getRequestMethod())) {
                begin(exchange);
            } else if ("PUT".equals(exchange.getRequestMethod())) {
                receive(exchange);
            } else {
                send(exchange, 405, "{}");
            }
        } finally {
            exchange.close();
        }
    }

    private void begin(HttpExchange exchange) throws IOException {
        JsonObject snippet = JsonParser.parseString(new String(read(exchange), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("snippet");
        String length = exchange.getRequestHeaders().getFirst("X-Upload-Content-Length");
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 11);
        sessions.put(id, new StoredVideo(id, snippet.get("title").getAsString(),
                snippet.get("description").getAsString(), length == null ? -1 : Long.parseLong(length)));
        exchange.getResponseHeaders().set("Location", rootUrl() + "upload/youtube/v3/videos?uploadType=resumable&upload_id=" + id);
        send(exchange, 200, "");
    }

    /** Takes one chunk; Content-Range "bytes first-last/total" or "bytes *&#47;total". */
    private void receive(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        StoredVideo video = sessions.get(query.substring(query.indexOf("upload_id=") + 10));
        if (video == null) {
            send(exchange, 404, "{}");
            return;
        }
        byte[] chunk = read(exchange);
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        long total = video.length;
        if (range != null && !range.endsWith("/*")) {
            total = Long.parseLong(range.substring(range.indexOf('/') + 1));
        }
        synchronized (video) {
            video.data.write(chunk);
        }
        long received = video.bytes().length;
        if (total >= 0 && received < total) {
            exchange.getResponseHeaders().set("Range", "bytes=0-" + (received - 1));
            send(exchange, 308, "");
            return;
        }
        sessions.remove(video.id);
        videos.put(video.id, video);
        System.out.println("YouTube stand-in: video " + video.id + " \"" + video.title + "\", " + received + " bytes");
        send(exchange, 200, "{\"kind\":\"youtube#video\",\"id\":\"" + video.id + "\"}");
    }

    static byte[] read(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        YouTubeServer server = new YouTubeServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("YouTube stand-in at " + server.rootUrl() + " (give the app -D" + "youtube.rootUrl=" + server.rootUrl() + ")");
    }
}
