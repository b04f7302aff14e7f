// Stand-in for the projector: part of the stand-in device (README "Stand-in device"), no real device code.
package standin.device;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the projector: a TCP listener on the loopback address that serves each accepted
 * connection on its own thread, at most maxConnections at a time (more are closed at once).
 * close() stops accepting, closes every open connection and waits briefly for their threads.
 */
abstract class LoopbackTcpServer implements Closeable {
    private final String name;
    private final ServerSocket serverSocket;
    private final int maxConnections;
    private final Map<Socket, Thread> connections = new ConcurrentHashMap<>();
    private final Thread acceptor;
    private volatile boolean closed;

    LoopbackTcpServer(String name, InetAddress host, int port, int maxConnections) throws IOException {
        this.name = name;
        this.maxConnections = maxConnections;
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(host, port), 50);
        acceptor = new Thread(this::acceptLoop, "standin-" + name + "-accept");
        acceptor.setDaemon(true);
    }

    int getPort() {
        return serverSocket.getLocalPort();
    }

    void start() {
        acceptor.start();
    }

    /** Serves one connection until it ends; the socket is closed afterwards. */
    protected abstract void serve(Socket socket) throws IOException;

    private void acceptLoop() {
        while (!closed) {
            Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                if (closed) {
                    return;
                }
                continue;
            }
            if (closed || connections.size() >= maxConnections) {
                closeQuietly(socket);
                continue;
            }
            Thread thread = new Thread(() -> run(socket), "standin-" + name + "-" + socket.getPort());
            thread.setDaemon(true);
            connections.put(socket, thread);
            if (closed) {
                closeQuietly(socket);
            }
            thread.start();
        }
    }

    private void run(Socket socket) {
        try {
            serve(socket);
        } catch (IOException e) {
            // the peer went away or sent something unreadable: the connection ends
        } finally {
            closeQuietly(socket);
            connections.remove(socket);
        }
    }

    static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // nothing left to do
        }
    }

    @Override
    public void close() {
        closed = true;
        closeQuietly(serverSocket);
        List<Thread> threads = new ArrayList<>(connections.values());
        for (Socket socket : new ArrayList<>(connections.keySet())) {
            closeQuietly(socket);
        }
        threads.add(acceptor);
        for (Thread thread : threads) {
            try {
                thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
