/*
 * Stand-in for the image host that the app's cloud commands name for conversation backgrounds
 * (each background's picurl, with "$EImageSize" standing for the size the phone asks for). It
 * serves the pictures put into it over HTTP on 127.0.0.1: a GET of a known path answers 200 with
 * the bytes, any other path 404.
 *
 * Run alone: java -cp target/classes standin.images.ImageServer [port] <path> <file>...
 */
package standin.images;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImageServer {
    private final HttpServer server;
    private final Map<String, byte[]> images = new ConcurrentHashMap<String, byte[]>();
    private final List<String> requested = new CopyOnWriteArrayList<String>();

    public ImageServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base url the pictures' paths follow. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void put(String path, byte[] image) {
        images.put(path, image);
    }

    /** Every path the phone asked for, in order. */
    public List<String> requested() {
        return requested;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requested.add(path);
        byte[] image = "GET".equals(exchange.getRequestMethod()) ? images.get(path) : null;
        if (image == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        ImageServer server = new ImageServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        for (int i = 1; i + 1 < args.length; i += 2) {
            server.put(args[i], Files.readAllBytes(Paths.get(args[i + 1])));
        }
        server.start();
        System.out.println(server.getUrl());
    }
}
