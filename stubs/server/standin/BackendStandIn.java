/*
 * Stand-in for the app's backend (BuildConfig.SERVER_HOST, the CDN of its lists, the music and
 * upload hosts): a small HTTP server on this machine that does the work of the endpoints the app
 * calls. The hosts the code names stay as written; at start the stand-in writes the JVM hosts file
 * (-Djdk.net.hosts.file, set in the pom's surefire argLine) from stubs/server/hosts with the
 * loopback address it bound, on port 80, and on 443 for the https hosts with a certificate it
 * makes at start (keytool) and puts in the trust store the JVM is given (-Djavax.net.ssl.trustStore).
 * Each area of endpoints is one class (AppArea, UserArea, ...) that registers its paths.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendStandIn {

    /** One endpoint: reads the request and writes the answer. */
    public interface Endpoint {
        void handle(Exchange ex) throws Exception;
    }

    /** An area of endpoints; each registers its paths (without host) on start. */
    public interface Area {
        void register(BackendStandIn server);
    }

    private static BackendStandIn instance;

    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final List<Endpoint> fallbacks = new ArrayList<>();
    final Store store;
    private String address;
    private final List<HttpServer> servers = new ArrayList<>();

    private BackendStandIn(File dataDir, File stateDir) {
        store = new Store(dataDir, stateDir);
    }

    /** Starts the stand-in once per JVM (tests and the start command call this) and returns it. */
    public static synchronized BackendStandIn start() {
        if (instance != null) return instance;
        File root = new File(System.getProperty("user.dir"));
        BackendStandIn s = new BackendStandIn(new File(root, "stubs/server/data"), new File(root, "target/standin/state"));
        for (Area area : new Area[]{new AppArea(), new UserArea(), new PayArea(), new TaskArea(), new UploadArea(), new MusicArea(), new EditorArea(), new ImageArea(), new ChatArea()}) {
            area.register(s);
        }
        try {
            File hosts = new File(root, "stubs/server/hosts");
            s.bind();
            s.bindHttps(new File(root, "target/standin"), hosts);
            s.writeHostsFile(hosts);
        } catch (IOException | GeneralSecurityException | InterruptedException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
        // The OSS SDK looks names up through its own DNS service over https (a fixed outside address) unless a
        // proxy is set: one is named with every host exempt from it, so the names go through the hosts file.
        System.setProperty("http.proxyHost", s.address);
        System.setProperty("http.nonProxyHosts", "*");
        instance = s;
        return s;
    }

    public Store store() {
        return store;
    }

    /** Registers an endpoint under its path, e.g. "/api/app/appConfig/"; returns the one it replaces. */
    public Endpoint on(String path, Endpoint endpoint) {
        return endpoints.put(path, endpoint);
    }

    /** An endpoint that is asked for every path no other endpoint has (static files). */
    public void fallback(Endpoint endpoint) {
        fallbacks.add(endpoint);
    }

    /** The loopback address the stand-in answers on; the hosts file maps every host to it. */
    public String address() {
        return address;
    }

    private void bind() throws IOException {
        // 127.0.0.1 first; when another JVM on this machine holds port 80 there, another loopback address
        Random random = new Random();
        for (int attempt = 0; ; attempt++) {
            String candidate = attempt == 0 ? "127.0.0.1" : "127." + (10 + random.nextInt(200)) + "." + random.nextInt(250) + "." + (1 + random.nextInt(250));
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(ip(candidate)), 80), 50);
                serve(http);
                address = candidate;
                return;
            } catch (BindException e) {
                if (attempt > 20) throw e;
            }
        }
    }

    /** https on 443 of the same address, with a certificate for every host of the list made now. */
    private void bindHttps(File dir, File hosts) throws IOException, GeneralSecurityException, InterruptedException {
        StringBuilder san = new StringBuilder("SAN=ip:" + address);
        Matcher m = Pattern.compile("(?m)^127\\.0\\.0\\.1\\s+(\\S+)").matcher(new String(Files.readAllBytes(hosts.toPath()), StandardCharsets.UTF_8));
        while (m.find()) san.append(",dns:").append(m.group(1));
        dir.mkdirs();
        File keyStore = new File(dir, "server.p12");
        File cert = new File(dir, "server.crt");
        File trustStore = new File(System.getProperty("javax.net.ssl.trustStore", new File(dir, "truststore.jks").getPath()));
        keyStore.delete();
        trustStore.delete();
        String pass = UUID.randomUUID().toString();
        keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=backend stand-in", "-ext", san.toString(), "-keystore", keyStore.getPath(),
                "-storetype", "PKCS12", "-storepass", pass, "-keypass", pass);
        keytool("-exportcert", "-rfc", "-alias", "standin", "-keystore", keyStore.getPath(), "-storepass", pass, "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cert.getPath(), "-keystore", trustStore.getPath(),
                "-storetype", "JKS", "-storepass", pass);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            ks.load(in, pass.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(ip(address)), 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        serve(https);
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        cmd.addAll(java.util.Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(Exchange.readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool " + args[0] + ": " + out);
    }

    private void serve(HttpServer server) {
        server.createContext("/", this::dispatch);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        servers.add(server);
    }

    private static byte[] ip(String dotted) {
        String[] parts = dotted.split("\\.");
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) b[i] = (byte) Integer.parseInt(parts[i]);
        return b;
    }

    private void writeHostsFile(File template) throws IOException {
        String names = new String(Files.readAllBytes(template.toPath()), StandardCharsets.UTF_8);
        String hosts = names.replace("127.0.0.1", address);
        String path = System.getProperty("jdk.net.hosts.file");
        File out = path != null ? new File(path) : new File(store.stateDir.getParentFile(), "hosts");
        out.getParentFile().mkdirs();
        Files.write(out.toPath(), ("127.0.0.1 localhost\n" + hosts).getBytes(StandardCharsets.UTF_8));
    }

    private void dispatch(HttpExchange http) throws IOException {
        Exchange ex = new Exchange(http, store);
        try {
            Endpoint endpoint = endpoints.get(http.getRequestURI().getPath());
            if (endpoint != null) {
                endpoint.handle(ex);
            } else {
                for (Endpoint f : fallbacks) {
                    f.handle(ex);
                    if (ex.answered()) break;
                }
            }
            if (!ex.answered()) ex.status(404, "no such path: " + http.getRequestURI().getPath());
        } catch (Exception e) {
            if (!ex.answered()) ex.status(500, String.valueOf(e));
        } finally {
            http.close();
        }
    }
}
