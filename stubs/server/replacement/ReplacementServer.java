/*
 * The replacement backend for the app (stubs/server): one small HTTP server on 127.0.0.1 (JDK HttpServer + Gson)
 * standing in for the API at 203.0.113.10:8080/ripple, the file host 203.0.113.45:8080 and the two fee gateways.
 * The app reaches it through the proxy properties (http.proxyHost/http.proxyPort), so paths arrive in absolute
 * form and are dispatched on the path. State lives in memory; the catalogue is read from catalogue.json.
 * Start alone: java -cp gson.jar:classes replacement.ReplacementServer [port]   (0 = a free port)
 */
package replacement;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class ReplacementServer {
    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<String, JsonObject>();

    private ReplacementServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public static ReplacementServer start(int port) {
        try {
            return new ReplacementServer(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int getPort() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** The last verify code sent to this phone, or null. */
    public String lastVerifyCode(String phone) { return codes.get(phone); }

    /** Sets a field of a registered user (e.g. credit, isVip, vipGrade). */
    public void setUserField(String mobilephone, String key, Object value) {
        JsonObject u = users.get(mobilephone);
        if (u == null) throw new IllegalArgumentException("no user " + mobilephone);
        synchronized (u) { u.add(key, gson.toJsonTree(value)); }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ("{\"success\":false,\"msg\":\"unknown path\"}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(404, body.length);
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        } finally {
            ex.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) {
        ReplacementServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ReplacementServer listening on 127.0.0.1:" + s.getPort());
    }
}
