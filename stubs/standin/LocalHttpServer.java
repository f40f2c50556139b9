// The HTTP side shared by the stand-in servers (stubs/api, files, translate, dub): it listens on
// 127.0.0.1 on a free port, hands every request to one handler on its own daemon threads, and stops
// by itself once no request has come for idleMs.
package standin;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public final class LocalHttpServer {
    private final HttpServer server;
    private volatile long lastRequest = System.currentTimeMillis();
    private volatile boolean stopped;
    private volatile Runnable whenStopped = () -> {
    };

    /** Starts listening at once; name names the server's threads. */
    public LocalHttpServer(String name, long idleMs, HttpHandler handler) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", exchange -> {
            lastRequest = System.currentTimeMillis();
            handler.handle(exchange);
        });
        server.start();
        Thread idle = new Thread(() -> {
            while (!stopped) {
                try {
                    Thread.sleep(Math.min(idleMs, 1000));
                } catch (InterruptedException e) {
                    return;
                }
                if (System.currentTimeMillis() - lastRequest > idleMs) {
                    stop();
                }
            }
        }, name + "-idle");
        idle.setDaemon(true);
        idle.start();
    }

    /** "http://127.0.0.1:<port>", without a trailing slash. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public boolean isStopped() {
        return stopped;
    }

    /** Runs once the server stops, whether asked to or idle. */
    public void whenStopped(Runnable action) {
        whenStopped = action;
    }

    public synchronized void stop() {
        if (!stopped) {
            stopped = true;
            server.stop(0);
            whenStopped.run();
        }
    }
}
