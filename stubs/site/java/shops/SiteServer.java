package shops;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the shops' sites, which can't be reached here: serves the files of a folder by
 * host, path and query (FOLDER/HOST/PATH, with "?QUERY" appended when there is one) over HTTPS on
 * port 443 and HTTP on port 80 of this machine, and answers 404 for what the folder lacks. The
 * shops' host names reach it through the JVM's hosts file (-Djdk.net.hosts.file); its certificate
 * is the self-signed one in -Dsite.keystore, trusted through -Djavax.net.ssl.trustStore.
 */
public final class SiteServer {

    private static SiteServer running;

    private volatile File folder;

    private SiteServer() {
    }

    /**
     * Serves the folder, starting the server on the first call of this JVM.
     */
    public static synchronized SiteServer serve(File folder) throws IOException, GeneralSecurityException {
        if (running == null) {
            running = new SiteServer();
            running.start();
        }
        running.folder = folder;
        return running;
    }

    private void start() throws IOException, GeneralSecurityException {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("site.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        for (HttpServer server : new HttpServer[]{https, http}) {
            server.createContext("/", this::answer);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "site");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String query = exchange.getRequestURI().getRawQuery();
        File file = new File(folder, host + exchange.getRequestURI().getRawPath()
                + (query == null ? "" : "?" + query));
        byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "Not found".getBytes();
        exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
