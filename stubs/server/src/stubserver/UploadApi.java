/*
 * Stand-in for the app's image host (see AppServer): every path under upload/ keeps the file sent
 * to it (PUT or POST, the body is the file) and serves it back on GET. The seed's pictures are
 * there from the start (ServerState).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Map;

final class UploadApi implements HttpHandler {

    private final Map<String, byte[]> files;

    UploadApi(Map<String, byte[]> files) {
        this.files = files;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // "upload//head/a.jpg" and "upload/head/a.jpg" name the same file.
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        String method = exchange.getRequestMethod();
        byte[] file;
        if (method.equals("PUT") || method.equals("POST")) {
            files.put(path, exchange.getRequestBody().readAllBytes());
            file = new byte[0];
        } else {
            file = files.get(path);
        }
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromName(path);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, file.length == 0 ? -1 : file.length);
        OutputStream out = exchange.getResponseBody();
        out.write(file);
        out.close();
    }
}
