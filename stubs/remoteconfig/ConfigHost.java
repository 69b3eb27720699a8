package remoteconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the remote config host: a loopback HTTP server that answers the app's config
 * path with stubs/remoteconfig/LanbeLio.json (or with the given error status). It becomes the
 * JVM's HTTP proxy, so the URL in starter stays as written.
 */
public class ConfigHost {
    public static HttpServer start(final int status) throws IOException {
        final byte[] config = Files.readAllBytes(Paths.get("stubs/remoteconfig/LanbeLio.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/App_Json/LanbeLio.json", exchange -> {
            byte[] body = status == 200 ? config : ("error " + status).getBytes();
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }
}
