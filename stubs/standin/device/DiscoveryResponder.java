// Stand-in for the projector: part of the stand-in device (README "Stand-in device"), no real device code.
package standin.device;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the projector: its discovery answer. A UDP datagram whose text is "search"
 * (trimmed, any case) sent to the discovery port (30914 by default) gets one datagram back, to
 * the sender's address and port: {"action":9999,"deviceInfo":{deviceName, model, mac, deviceip,
 * pid, zipcode, port}} where deviceip is the address the stand-in listens on and port its device
 * link port. Other datagrams are ignored.
 */
class DiscoveryResponder implements Closeable {
    private final DatagramSocket socket;
    private final DeviceState state;
    private final DeviceOptions options;
    private final int linkPort;
    private final Thread thread;
    private volatile boolean closed;

    DiscoveryResponder(InetAddress host, DeviceState state, DeviceOptions options, int linkPort) throws IOException {
        this.state = state;
        this.options = options;
        this.linkPort = linkPort;
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(host, options.getDiscoveryPort()));
        thread = new Thread(this::receiveLoop, "standin-discovery");
        thread.setDaemon(true);
    }

    int getPort() {
        return socket.getLocalPort();
    }

    void start() {
        thread.start();
    }

    private void receiveLoop() {
        byte[] buffer = new byte[2048];
        Gson gson = new Gson();
        while (!closed) {
            DatagramPacket request = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(request);
                String text = new String(request.getData(), request.getOffset(), request.getLength(),
                        StandardCharsets.UTF_8).trim();
                if (!"search".equalsIgnoreCase(text)) {
                    continue;
                }
                state.recordDiscoveryRequest();
                JsonObject deviceInfo = new JsonObject();
                deviceInfo.addProperty("deviceName", options.getDeviceName());
                deviceInfo.addProperty("model", options.getModel());
                deviceInfo.addProperty("mac", options.getMac());
                deviceInfo.addProperty("deviceip", socket.getLocalAddress().getHostAddress());
                deviceInfo.addProperty("pid", options.getPid());
                deviceInfo.addProperty("zipcode", options.getZipcode());
                deviceInfo.addProperty("port", linkPort);
                JsonObject reply = new JsonObject();
                reply.addProperty("action", 9999);
                reply.add("deviceInfo", deviceInfo);
                byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(body, body.length, request.getSocketAddress()));
            } catch (IOException e) {
                if (closed) {
                    return;
                }
            }
        }
    }

    @Override
    public void close() {
        closed = true;
        socket.close();
        try {
            thread.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
