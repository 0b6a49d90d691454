// Stands in for the catalogue's files server: serves a folder over HTTP on loopback (reached as an HTTP proxy).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FilesServer {
    private final HttpServer http;

    private FilesServer(HttpServer http) { this.http = http; }

    public static FilesServer start(File folder) throws IOException {
        String root = folder.getCanonicalPath() + File.separator;
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> serve(ex, root));
        http.start();
        return new FilesServer(http);
    }

    private static void serve(HttpExchange ex, String root) throws IOException {
        try (ex) {
            File f = new File(root, ex.getRequestURI().getPath()).getCanonicalFile();
            if (!ex.getRequestMethod().equals("GET") || !f.getPath().startsWith(root) || !f.isFile()) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(f.toPath());
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public int getPort() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }
}
