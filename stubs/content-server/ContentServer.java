// Stands in for the app's content server: serves a content folder over HTTP and keeps the registrations posted to it.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

/**
 * GET /&lt;path&gt; answers with the file &lt;folder&gt;/&lt;path&gt; (404 if there is none);
 * POST /register appends its UTF-8 body as one line to the registrations file and answers 200.
 *
 * Run: java stubs/content-server/ContentServer.java [folder] [port] [registrations]
 * Defaults: folder stubs/content-server/content, port 8765, registrations ./registrations.txt
 * (the working directory, so the content folder stays as checked in).
 */
public class ContentServer {
    public static final int DEFAULT_PORT = 8765;

    public static HttpServer start(File folder, int port, File registrations) throws IOException {
        Path root = folder.getCanonicalFile().toPath();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                String method = exchange.getRequestMethod();
                String path = exchange.getRequestURI().getPath();
                if (method.equals("POST") && path.equals("/register")) {
                    String line = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                            .replace("\r", " ").replace("\n", " ");
                    synchronized (ContentServer.class) {
                        File parent = registrations.getAbsoluteFile().getParentFile();
                        if (parent != null) parent.mkdirs();
                        Files.write(registrations.toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8),
                                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                    }
                    send(exchange, 200, "text/plain; charset=utf-8", "OK".getBytes(StandardCharsets.UTF_8));
                } else if (method.equals("GET")) {
                    Path file = root.resolve(path.replaceFirst("^/+", "")).normalize();
                    if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                        send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(exchange, 200, contentType(file.getFileName().toString()), Files.readAllBytes(file));
                    }
                } else {
                    send(exchange, 405, "text/plain; charset=utf-8", "Method not allowed".getBytes(StandardCharsets.UTF_8));
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "stubs/content-server/content");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        File registrations = new File(args.length > 2 ? args[2] : "registrations.txt");
        if (!folder.isDirectory()) {
            System.err.println("No content folder: " + folder.getAbsolutePath());
            System.exit(1);
        }
        HttpServer server = start(folder, port, registrations);
        System.out.println("Content server on http://127.0.0.1:" + server.getAddress().getPort() + "/ serving "
                + folder.getCanonicalPath() + ", registrations to " + registrations.getAbsolutePath());
    }
}
