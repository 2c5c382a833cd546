package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Stand-in for the three servers the app names, which cannot be reached from here: the feedback
 * server (POST /app/feedback/add: keeps each body it receives), the screensaver's picture server
 * (GET /app/picture/featured/list?pageNum=&pageSize=: a JSON page of pictures, which it serves too
 * under /pictures/) and the Wi-Fi speed-test download (GET /speedtest: a file of a few MB, sent at a
 * steady rate).
 * Tests and runs start it on 127.0.0.1; the system properties feedback.url, picture.url and
 * speedtest.url point the app at it.
 */
public class LocalServer {
    public static final int PORT = 18083;
    public static final int SPEED_TEST_BYTES = 4 << 20;

    public final List<String> feedback = new CopyOnWriteArrayList<>();
    public final HttpServer server;

    public LocalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/feedback/add", this::feedback);
        server.createContext("/app/picture/featured/list", this::pictureList);
        server.createContext("/pictures/", this::picture);
        server.createContext("/speedtest", this::speedTest);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void feedback(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        feedback.add(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        send(exchange, "application/json", "{\"code\":200,\"msg\":\"success\"}".getBytes(StandardCharsets.UTF_8));
    }

    /** The download at a steady rate of about 1.4 MB/s, as over a real network: it lasts about 3 s. */
    private void speedTest(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, SPEED_TEST_BYTES);
        try (OutputStream out = exchange.getResponseBody()) {
            byte[] chunk = new byte[64 << 10];
            for (int sent = 0; sent < SPEED_TEST_BYTES; sent += chunk.length) {
                out.write(chunk);
                out.flush();
                Thread.sleep(45);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void pictureList(HttpExchange exchange) throws IOException {
        int page = query(exchange, "pageNum", 0);
        int size = query(exchange, "pageSize", 10);
        String base = "http://" + exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
        StringBuilder json = new StringBuilder("{\"items\":[");
        for (int i = 0; i < size; i++) {
            int number = page * size + i;
            json.append(i == 0 ? "" : ",").append("{\"imageUrl\":\"").append(base).append("/pictures/").append(number)
                    .append(".png\",\"description\":\"Picture ").append(number).append("\"}");
        }
        send(exchange, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Picture n: a plain image whose colour follows n. */
    private void picture(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/pictures/".length()).replace(".png", "");
        int number;
        try {
            number = Integer.parseInt(name);
        } catch (NumberFormatException e) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((number * 0.13f) % 1f, 0.5f, 0.8f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, "image/png", png.toByteArray());
    }

    private static int query(HttpExchange exchange, String key, int fallback) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals(key)) {
                    try {
                        return Integer.parseInt(kv[1]);
                    } catch (NumberFormatException ignored) {
                        return fallback;
                    }
                }
            }
        }
        return fallback;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        send(exchange, 200, type, body);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
