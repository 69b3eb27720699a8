package remoteconfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the remote config host: a loopback HTTPS proxy that answers the app's config
 * path with stubs/remoteconfig/LanbeLio.json (or with the given error status). It becomes the
 * JVM's HTTPS proxy and answers the tunnelled request itself, with a certificate for the app's
 * host that keytool makes at start and that this JVM's HTTPS connections trust, so the URL in
 * starter stays as written.
 */
public class ConfigHost {
    static final String HOST = "files.example", PASSWORD = "confighost";

    public static ServerSocket start(final int status) throws Exception {
        final byte[] config = Files.readAllBytes(Paths.get("stubs/remoteconfig/LanbeLio.json"));
        final SSLContext tls = tls();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    head(socket.getInputStream()); // CONNECT files.example:443
                    socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
                    try (SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(socket, HOST, 443, false)) {
                        secure.setUseClientMode(false);
                        boolean found = head(secure.getInputStream()).startsWith("GET /App_Json/LanbeLio.json ");
                        int code = found ? status : 404;
                        byte[] body = code == 200 ? config : ("error " + code).getBytes();
                        OutputStream out = secure.getOutputStream();
                        out.write(("HTTP/1.1 " + code + " X\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes());
                        out.write(body);
                        out.flush();
                    }
                } catch (IOException e) {
                    // a closed server ends the loop; a dropped connection waits for the next
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getLocalPort()));
        return server;
    }

    /** A key and certificate for HOST, made by the JDK's keytool; the context serves and trusts it. */
    static SSLContext tls() throws Exception {
        File store = File.createTempFile("confighost", ".p12");
        store.delete();
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", store.getPath(), "-storepass", PASSWORD, "-storetype", "PKCS12",
                "-alias", HOST, "-keyalg", "EC", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-validity", "2")
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        store.delete();
        KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        km.init(keys, PASSWORD.toCharArray());
        TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tm.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(km.getKeyManagers(), tm.getTrustManagers(), null);
        return context;
    }

    /** Reads a request's head, up to its blank line, and returns it. */
    static String head(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) >= 0; ) head.write(b);
        return head.toString();
    }
}
