// Stand-in for the wallpaper API server (none can be had here): a small HTTP server on 127.0.0.1
// that answers the app's api.php from the data file api.json in its folder, and serves the images
// that the entries name from the folder's images/. The app reaches it through the JVM's
// http.proxyHost and http.proxyPort settings, so the URLs in the app's code stay as they are.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ApiServer {

    /** Starts the server over the given folder and points the JVM's HTTP proxy settings at it. */
    public static HttpServer start(final File folder) throws IOException, JSONException {
        final JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(folder, "api.json").toPath()), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, data, folder);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    /**
     * api.php with a cat_id gives that category's wallpapers under "ONLINE_MP3" (404 for a category
     * with none), without one the data file's category list, if it has one. Any other path is a
     * file of the folder, or 404.
     */
    private static void answer(HttpExchange exchange, JSONObject data, File folder) throws IOException, JSONException {
        URI uri = exchange.getRequestURI();
        byte[] body = null;
        String type = "application/json";
        if (uri.getPath().equals("/api.php")) {
            String catId = null;
            for (String param : String.valueOf(uri.getQuery()).split("&")) {
                if (param.startsWith("cat_id=")) {
                    catId = param.substring("cat_id=".length());
                }
            }
            JSONObject answer = new JSONObject();
            if (catId == null) {
                answer.put("ONLINE_MP3", data.opt("categories"));
            } else {
                JSONArray list = new JSONArray();
                JSONArray wallpapers = data.getJSONArray("wallpapers");
                for (int i = 0; i < wallpapers.length(); i++) {
                    if (catId.equals(wallpapers.getJSONObject(i).optString("cat_id"))) {
                        list.put(wallpapers.get(i));
                    }
                }
                answer = list.length() > 0 ? answer.put("ONLINE_MP3", list) : null;
            }
            if (answer != null) {
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } else {
            File file = new File(folder, uri.getPath());
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                type = "image/png";
            }
        }
        if (body == null) {
            body = "not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
