// Stand-in for the projector: part of the stand-in device (README "Stand-in device"), no real device code.
package standin.device;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the projector: its screenshots. Each screenshot is a small solid-colour PNG,
 * served by a tiny HTTP server on the loopback address at /screenshot/N.png (the last 16 kept).
 */
class ScreenshotServer implements Closeable {
    private static final int WIDTH = 64;
    private static final int HEIGHT = 36;
    private static final int KEPT = 16;

    private final HttpServer server;
    private final int rgb;
    private final Map<String, byte[]> images = new LinkedHashMap<>();
    private int count;

    ScreenshotServer(InetAddress host, int port, int rgb) throws IOException {
        this.rgb = rgb;
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/screenshot/", this::handle);
        server.start();
    }

    int getPort() {
        return server.getAddress().getPort();
    }

    /** Makes a new screenshot and returns its URL. */
    String takeScreenshot() throws IOException {
        byte[] png = solidPng(WIDTH, HEIGHT, rgb);
        String path;
        synchronized (images) {
            count++;
            path = "/screenshot/" + count + ".png";
            images.put(path, png);
            if (images.size() > KEPT) {
                images.remove(images.keySet().iterator().next());
            }
        }
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] png;
        synchronized (images) {
            png = images.get(exchange.getRequestURI().getPath());
        }
        try {
            if (png == null || !"GET".equals(exchange.getRequestMethod())) {
                byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(404, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                exchange.getResponseBody().write(png);
            }
        } finally {
            exchange.close();
        }
    }

    /** A width x height PNG, 8-bit RGB, every pixel rgb. */
    static byte[] solidPng(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < width; x++) {
                raw.write((rgb >> 16) & 0xff);
                raw.write((rgb >> 8) & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream zip = new DeflaterOutputStream(deflated)) {
            raw.writeTo(zip);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer header = ByteBuffer.allocate(13);
        header.putInt(width).putInt(height).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        writeChunk(png, "IHDR", header.array());
        writeChunk(png, "IDAT", deflated.toByteArray());
        writeChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void writeChunk(OutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
