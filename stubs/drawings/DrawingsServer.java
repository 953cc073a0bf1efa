// Stands in for the drawings server (http://203.0.113.10/api/): serves its three paths on loopback from data.json.
package drawings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Serves r001_ar/all (every row), r001_ar/category/{c} (the rows of that categoryId) and
 * r001_ar/type/{t} (the rows of that type) under /api/, as JSON arrays of DrawCategoryModel rows
 * read from dir/data.json. A row's relative image ("images/red/3.png") is sent as a URL on this
 * server, which answers /images/{colour}/... with dir/images/{colour}.png.
 * The app reaches it when the JVM system property beltetra.api.url is the URL start returns.
 */
public final class DrawingsServer {
    private static HttpServer server;

    private DrawingsServer() {
    }

    /** Starts on loopback (port 0: a free port) with stubs/drawings as dir; returns the API base URL. */
    public static String start() throws IOException {
        return start(0, new File("stubs/drawings"));
    }

    /** Returns the API base URL, e.g. http://127.0.0.1:PORT/api/ (the value for beltetra.api.url). */
    public static synchronized String start(int port, File dir) throws IOException {
        JsonArray rows;
        try (Reader reader = Files.newBufferedReader(new File(dir, "data.json").toPath(), StandardCharsets.UTF_8)) {
            rows = JsonParser.parseReader(reader).getAsJsonArray();
        }
        HttpServer started = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String root = "http://127.0.0.1:" + started.getAddress().getPort() + "/";
        started.createContext("/api/r001_ar/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring("/api/r001_ar/".length());
            String field = path.startsWith("category/") ? "categoryId" : path.startsWith("type/") ? "type" : null;
            if (field == null && !path.equals("all")) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String wanted = field == null ? null : path.substring(path.indexOf('/') + 1);
            JsonArray answer = new JsonArray();
            for (JsonElement element : rows) {
                JsonObject row = element.getAsJsonObject().deepCopy();
                if (wanted != null && !wanted.equals(row.get(field).getAsString())) continue;
                String image = row.get("image").getAsString();
                if (!image.contains("://")) row.addProperty("image", root + image);
                answer.add(row);
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        });
        started.createContext("/images/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/images/".length());
            int end = name.indexOf('/') >= 0 ? name.indexOf('/') : name.indexOf('.');
            File png = new File(new File(dir, "images"), (end >= 0 ? name.substring(0, end) : name) + ".png");
            if (!png.isFile()) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "image/png", Files.readAllBytes(png.toPath()));
            }
        });
        started.start();
        server = started;
        return root + "api/";
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: [port [dir]]; prints the API base URL and serves until the process ends. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dir = new File(args.length > 1 ? args[1] : "stubs/drawings");
        System.out.println(start(port, dir));
    }
}
