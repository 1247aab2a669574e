/*
 * The replacement backend for the app (stubs/server): one small HTTP server on 127.0.0.1 (JDK HttpServer + Gson)
 * standing in for the API at 203.0.113.10:8080/ripple, the file host 203.0.113.45:8080 and the two fee gateways
 * on port 8222. The app reaches it through the proxy properties (http.proxyHost/http.proxyPort), so requests arrive
 * in absolute form and are dispatched on their path. Users, verify codes, orders, addresses, articles and replies
 * live in memory; the catalogue is read from catalogue.json (path: system property replacement.catalogue, default
 * stubs/server/replacement/catalogue.json under the working directory); images answer placeholder.png beside it.
 * Billing never succeeds: the Alipay and mobile-pay order calls hand out order strings that nothing marks paid,
 * and the SMS fee and unsubscribe gateways always answer a failure code.
 * Start alone: java -cp gson-2.8.5.jar:<classes> replacement.ReplacementServer [port]   (0 = a free port)
 */
package replacement;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReplacementServer {
    static final String API = "http://203.0.113.10:8080/ripple";
    /** Catalogue keys the server keeps to itself (never sent to the app). */
    static final String[] PRIVATE_KEYS = {"hot", "featured", "prices", "vipOnly", "buildings"};

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final boolean verbose;
    private final JsonObject cat;
    private final byte[] png;

    // state, guarded by "this"
    private final Map<String, String> codes = new HashMap<>();            // phone -> verify code
    private final Map<String, JsonObject> users = new LinkedHashMap<>();  // id -> user
    private final Map<String, String> passwords = new HashMap<>();        // id -> MD5 upper hex
    private final Map<String, List<JsonObject>> creditOrders = new HashMap<>(); // userId -> bean.Order
    private final Map<String, JsonObject> shopOrders = new LinkedHashMap<>();   // orderid -> ShopOrder
    private final Map<String, JsonObject> addresses = new LinkedHashMap<>();    // id -> address
    private final Map<String, JsonObject> articles = new LinkedHashMap<>();     // id -> BangTopic
    private final Map<String, List<JsonObject>> replies = new HashMap<>();      // articleid -> BangReply
    private final Map<String, List<String>> agrees = new HashMap<>();           // articleid -> accountids
    private final List<JsonObject> repairOrders = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();               // advices, complaints
    private final Map<String, JsonObject> vipOrders = new LinkedHashMap<>();   // pending, never paid
    private final Map<String, byte[]> uploads = new HashMap<>();               // path -> bytes
    private int seq = 1000;

    private ReplacementServer(int port, boolean verbose) throws IOException {
        this.verbose = verbose;
        File file = new File(System.getProperty("replacement.catalogue", "stubs/server/replacement/catalogue.json"));
        try (Reader r = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            cat = new JsonParser().parse(r).getAsJsonObject();
        }
        png = Files.readAllBytes(new File(file.getAbsoluteFile().getParentFile(), "placeholder.png").toPath());
        for (JsonElement a : arr(cat, "articles")) {
            JsonObject t = a.getAsJsonObject().deepCopy();
            t.addProperty("replynum", "0");
            t.addProperty("zan", "0");
            t.addProperty("isZan", "0");
            articles.put(str(t, "id"), t);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static ReplacementServer start(int port) {
        try {
            return new ReplacementServer(port, false);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int getPort() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last verify code sent to this phone, or null. */
    public synchronized String lastVerifyCode(String phone) { return codes.get(phone); }

    /** Sets a field of a registered user, e.g. credit, isVip, vipGrade, nickname. */
    public synchronized void setUserField(String mobilephone, String key, Object value) {
        JsonObject u = userByPhone(mobilephone);
        if (u == null) throw new IllegalArgumentException("no user with phone " + mobilephone);
        u.add(key, gson.toJsonTree(value));
    }

    /** Registers a user as the app would (password in plain text, stored as MD5 upper hex); answers its JSON. */
    public synchronized String register(String mobilephone, String password) {
        try {
            StringBuilder md5 = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)))
                md5.append(String.format("%02X", b));
            Req q = new Req();
            q.p.put("mobilephone", mobilephone);
            q.p.put("password", md5.toString());
            codes.put(mobilephone, "");
            JsonObject r = (JsonObject) newUser(q);
            if (!r.get("success").getAsBoolean()) throw new IllegalStateException(str(r, "msg"));
            return user(mobilephone);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /** The user with this phone as the app reads it (JSON), or null. */
    public synchronized String user(String mobilephone) {
        JsonObject u = userByPhone(mobilephone);
        return u == null ? null : gson.toJson(u);
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer s = new ReplacementServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, true);
        System.out.println("ReplacementServer listening on 127.0.0.1:" + s.getPort());
    }

    // ---------------------------------------------------------------- transport

    /** One request: its path (after "/ripple" when present), its host and its parameters. */
    static final class Req {
        String method, path, host, range;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        String get(String k) { return p.get(k); }

        String get(String k, String dflt) { String v = p.get(k); return v == null || v.isEmpty() ? dflt : v; }

        int num(String k, int dflt) {
            try { return Integer.parseInt(p.get(k).trim()); } catch (RuntimeException e) { return dflt; }
        }

        /** valueId1..valueIdN as sent by the credits shop. */
        List<String> valueIds() {
            List<String> l = new ArrayList<>();
            for (int i = 1; p.containsKey("valueId" + i); i++) l.add(p.get("valueId" + i));
            return l;
        }

        /** Indexed form fields such as imgs[0].imgurl or items[1].num, in index order. */
        List<String> indexed(String name, String field) {
            List<String> l = new ArrayList<>();
            for (int i = 0; p.containsKey(name + "[" + i + "]." + field); i++) l.add(p.get(name + "[" + i + "]." + field));
            return l;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req q = new Req();
            q.method = ex.getRequestMethod();
            q.host = ex.getRequestHeaders().getFirst("Host");
            q.range = ex.getRequestHeaders().getFirst("Range");
            String path = ex.getRequestURI().getPath();
            q.path = path.startsWith("/ripple") ? path.substring("/ripple".length()) : path;
            parseForm(ex.getRequestURI().getRawQuery(), q);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) parseMultipart(body, type, q);
            else if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), q);
            if (verbose) System.out.println(q.method + " " + q.host + path + " " + q.p.keySet());
            if (!fileRequest(ex, q)) {
                Object reply;
                synchronized (this) { reply = dispatch(q); }
                if (reply == null) send(ex, 404, "application/json;charset=UTF-8", bytes(fail("no such call: " + path)));
                else send(ex, 200, "application/json;charset=UTF-8", bytes(reply));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8", bytes(fail("server error: " + e)));
        } finally {
            ex.close();
        }
    }

    private byte[] bytes(Object reply) {
        return (reply instanceof String ? (String) reply : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(b);
            os.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Req q) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            q.p.putIfAbsent(k.trim(), v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void parseMultipart(byte[] body, String type, Req q) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (name != null) {
                if (fileName != null) {
                    q.files.put(name, content);
                    q.fileNames.put(name, fileName);
                } else {
                    q.p.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- files: images, APKs, audio, web pages

    private boolean fileRequest(HttpExchange ex, Req q) throws IOException {
        String path = q.path.toLowerCase(Locale.ROOT);
        byte[] up;
        synchronized (this) { up = uploads.get(q.path); }
        if (path.matches(".*\\.(png|jpe?g|gif|webp|bmp)$")) {
            // Any image path answers the one placeholder picture unless an upload was stored at
            // exactly that path. Those uploaded bytes are labelled image/jpeg whatever their real
            // format, whereas a file host sends the stored image with its own type.
            send(ex, 200, up != null ? "image/jpeg" : "image/png", up != null ? up : png);
        } else if (path.endsWith(".apk")) {
            JsonObject game = find(arr(section("app"), "items"), "apkFilename", q.path);
            if (game == null) {
                send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                return true;
            }
            long size = game.get("size").getAsLong(), from = 0;
            if (q.range != null && q.range.startsWith("bytes=")) {
                String r = q.range.substring(6);
                from = Long.parseLong(r.substring(0, r.indexOf('-')).trim());
            }
            if (from >= size) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
                send(ex, 416, "text/plain", new byte[0]);
                return true;
            }
            // Sends size minus from bytes of a made-up pattern (each byte is its offset mod 251)
            // where a file host sends the stored package, so a downloaded APK has the catalogue's
            // size but is not an installable package. For example, size 1000 with Range
            // "bytes=600-" gives 400 bytes, and the first one is 98 (600 mod 251).
            byte[] b = new byte[(int) (size - from)];
            for (int i = 0; i < b.length; i++) b[i] = (byte) ((from + i) % 251);
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            if (q.range != null) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
            send(ex, q.range != null ? 206 : 200, "application/vnd.android.package-archive", b);
        } else if (path.endsWith(".wav") || path.endsWith(".mp3")) {
            // Every .wav or .mp3 path, whatever its name, answers the same second of WAV silence
            // labelled audio/wav, whereas a file host sends the stored recording in its own
            // format.
            send(ex, 200, "audio/wav", silentWav());
        } else if (path.endsWith(".html") || path.endsWith(".jsp")) {
            // A web page path answers a bare page that only shows the path itself, not the page a
            // web host would serve there.
            send(ex, 200, "text/html;charset=UTF-8", ("<html><body><p>" + q.path + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            return false;
        }
        return true;
    }

    /** One second of 8 kHz 8-bit mono silence. */
    private static byte[] silentWav() {
        int n = 8000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }

    // ---------------------------------------------------------------- the API

    private Object dispatch(Req q) {
        String host = q.host == null ? "" : q.host;
        if (q.path.startsWith("/spfee/")) return gateway(q, host);
        switch (q.path) {
            // settings and VIP
            case "/settingAction!getSetting.action": {
                JsonObject s = obj(cat, "settings"), data = new JsonObject();
                data.add("rightsIsShow", s.get("rightsIsShow"));
                data.add("wechatPayIsShow", s.get("wechatPayIsShow"));
                JsonObject r = envelope(true, "", data);
                r.addProperty("success", "true");
                return r;
            }
            case "/vipAction!getShopDiscountRate.action": return ok(obj(obj(cat, "settings"), "vipDiscount"));
            case "/aliPayAction!getAliOrder.action": return vipOrder(q, "alipay");
            case "/mobilePayAction!getOrder.action": return vipOrder(q, "mobile");

            // users
            case "/user/userAction!getVerifyCode.action": return sendCode(q.get("mobilephone"), false);
            case "/user/userAction!getBackPwdByCode.action": return sendCode(q.get("mobilephone"), true);
            case "/user/userAction!checkVerifyCode.action":
                return codeMatches(q.get("mobilephone"), q.get("verifyCode")) ? ok(null) : fail("验证码错误");
            case "/user/userAction!newUser.action": return newUser(q);
            case "/user/userAction!login.action": {
                JsonObject u = userByPhone(q.get("value"));
                if (u == null) return fail("该手机号未注册");
                if (!passwords.get(str(u, "id")).equalsIgnoreCase(q.get("password", ""))) return fail("密码错误");
                return ok(u);
            }
            case "/user/userAction!checkAndChangePwd.action": {
                JsonObject u = userByPhone(q.get("mobilephone"));
                if (u == null) return fail("该手机号未注册");
                if (!codeMatches(q.get("mobilephone"), q.get("verifyCode"))) return fail("验证码错误");
                if (q.get("newPassword", "").isEmpty()) return fail("请输入新密码");
                passwords.put(str(u, "id"), q.get("newPassword").toUpperCase(Locale.ROOT));
                codes.remove(q.get("mobilephone"));
                return ok(null);
            }
            case "/user/userAction!getUserById.action": {
                JsonObject u = users.get(q.get("id", ""));
                return u == null ? fail("用户不存在") : ok(u);
            }
            case "/user/userAction!updateUser.action": return updateUser(q);
            case "/user/userAction!setUserHeader.action": return upload(q);

            // home pages (GET through BaseProtocol)
            case "/videoAction!getVideoHomePage.action": return ok(home("video", q));
            case "/musicAction!getMusicHomePage.action": return ok(home("music", q));
            case "/comicAction!getComicHomePage.action": return ok(home("comic", q));
            case "/itemAction!getItemHomePage.action": return ok(home("shop", q));
            case "/appAction!getAppHomePage.action": return ok(gameHome());
            case "subscribeAction!visit.action": {
                JsonArray vids = items("video", null, q), p1 = new JsonArray(), p2 = new JsonArray();
                for (int i = 0; i < vids.size(); i++) (i < 3 ? p1 : p2).add(vids.get(i));
                JsonObject video = new JsonObject(), data = new JsonObject();
                video.add("part1", p1);
                video.add("part2", p2);
                data.add("video", video);
                return ok(data);
            }
            case "/shopAction!visit.action": {
                JsonObject data = new JsonObject(), s = section("oldshop");
                data.add("banners", s.get("banners"));
                data.add("shop", s.get("shop"));
                return ok(data);
            }

            // lists by category and details
            case "/videoAction!getVideosByCategory.action": return ok(page(items("video", q.get("categoryId"), q), q.num("page", 1), q.num("rows", 10)));
            case "/musicAction!getMusicsByCategory.action": return ok(page(items("music", q.get("categoryId"), q), q.num("page", 1), q.num("rows", 10)));
            case "/comicAction!getComicsByCategory.action": return ok(page(items("comic", q.get("categoryId"), q), q.num("page", 1), q.num("rows", 10)));
            case "/appAction!getAppsByCategory.action": return ok(page(items("app", q.get("categoryId"), q), q.num("page", 1), q.num("rows", 10)));
            case "/itemAction!getItemsByCategory.action": return ok(page(items("shop", q.get("categoryId"), q), q.num("page", 1), q.num("rows", 10)));
            case "/videoAction!getVideoById.action": {
                JsonObject v = find(arr(section("video"), "items"), "id", q.get("id"));
                if (v == null) return fail("视频不存在");
                JsonObject u = users.get(q.get("userId", ""));
                if (bool(v, "vipOnly") && (u == null || u.get("isVip").getAsInt() != 1)) return fail("会员才可观看！");
                return ok(pub(v));
            }
            case "/comicAction!getComicById.action": return detail("comic", q);
            case "/appAction!getAppById.action": return detail("app", q);
            case "/itemAction!getItemById.action": {
                JsonObject g = find(arr(section("shop"), "items"), "id", q.get("id"));
                return g == null ? fail("商品不存在") : ok(goods(g, users.get(q.get("userId", ""))));
            }

            // credits shop
            case "/itemAction!getPriceByValue.action": {
                JsonObject g = find(arr(section("shop"), "items"), "id", q.get("id"));
                if (g == null) return fail("商品不存在");
                double rate = rate(users.get(q.get("userId", "")));
                int credits = specCredits(g, q.valueIds());
                JsonObject d = new JsonObject();
                d.addProperty("credits", credits);
                d.addProperty("discountCredits", (int) Math.round(credits * rate));
                d.addProperty("discountRate", rate);
                return ok(d);
            }
            case "/itemAction!checkCreditEnough.action": {
                JsonObject g = find(arr(section("shop"), "items"), "id", q.get("id")), u = users.get(q.get("userId", ""));
                if (g == null) return fail("商品不存在");
                if (u == null) return fail("请先登录");
                int need = (int) Math.round(specCredits(g, q.valueIds()) * rate(u)) * Math.max(1, q.num("buyNum", 1));
                int have = u.get("credit").getAsInt();
                JsonObject d = new JsonObject();
                d.addProperty("enough", have >= need);
                d.addProperty("shortCredit", Math.max(0, need - have));
                d.addProperty("userCredit", have);
                d.addProperty("itemCredit", need);
                return ok(d);
            }
            case "/itemAction!buyAndGetOrder.action": return buy(q);
            case "/itemAction!getOrdersByUserId.action": {
                List<JsonObject> l = creditOrders.get(q.get("userId", ""));
                JsonArray a = new JsonArray();
                if (l != null) for (int i = l.size() - 1; i >= 0; i--) a.add(l.get(i));
                return ok(a);
            }

            // addresses (HttpUtils, under Constants.URLS.BASEURL)
            case "/addressAction!addAddress.action": {
                if (!users.containsKey(q.get("userId", ""))) return fail("用户不存在");
                if (q.get("address", "").isEmpty() || q.get("phone", "").isEmpty() || q.get("name", "").isEmpty()) return fail("请填写完整地址");
                JsonObject a = new JsonObject();
                a.addProperty("id", "" + (++seq));
                a.addProperty("userId", q.get("userId"));
                addresses.put(str(a, "id"), a);
                return fillAddress(a, q);
            }
            case "/addressAction!modifyAddress.action": {
                JsonObject a = addresses.get(q.get("addressId", ""));
                return a == null ? fail("地址不存在") : fillAddress(a, q);
            }
            case "/addressAction!getAddressList.action": {
                JsonArray a = new JsonArray();
                for (JsonObject x : addresses.values()) {
                    if (!str(x, "userId").equals(q.get("userId"))) continue;
                    JsonObject o = x.deepCopy();
                    o.remove("userId");
                    a.add(o);
                }
                return ok(a);
            }

            // neighbourhood shop (paths written without "/" after "ripple")
            case "getShopitems": {
                JsonArray a = new JsonArray();
                for (JsonElement e : arr(section("oldshop"), "items"))
                    if (str(e.getAsJsonObject(), "catagoryid").equals(q.get("catagoryid"))) a.add(oldGoods(e.getAsJsonObject(), 0));
                return ok(a);
            }
            case "newShoporder": return newShopOrder(q);
            case "getShoporder": {
                JsonObject o = shopOrder(q.get("orderid"));
                return o == null ? fail("订单不存在") : ok(o);
            }
            case "canelShoporder": {
                JsonObject o = shopOrder(q.get("orderid"));
                if (o == null) return fail("订单不存在");
                if (!"0".equals(str(o, "status"))) return fail("该订单不能取消");
                o.addProperty("status", "-1");
                for (JsonElement e : o.getAsJsonArray("items")) {
                    JsonObject g = find(arr(section("oldshop"), "items"), "id", str(e.getAsJsonObject(), "id"));
                    if (g != null) g.addProperty("rest", "" + (int) (num(g, "rest") + num(e.getAsJsonObject(), "number")));
                }
                return ok(null);
            }
            case "completePay": {
                JsonObject o = shopOrder(q.get("orderid"));
                if (o == null) return fail("订单不存在");
                if (!"0".equals(str(o, "status"))) return fail("订单状态不能支付");
                o.addProperty("status", "1");
                return ok(null);
            }
            case "getShoporders": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : shopOrders.values()) if (str(o, "accountid").equals(q.get("accountid"))) l.add(0, shopOrder(str(o, "orderid")));
                return ok(pageOf(l, q.num("pageNum", 1), q.num("pageSize", 15)));
            }
            case "getAdvertisement": {
                String pos = q.get("position", "");
                return ok(arr(section(pos.contains("JFSHOP") ? "shop" : pos.contains("SHOP") ? "oldshop" : "video"), "banners"));
            }

            // village, repairs, board
            case "getAllSupportCity": { JsonArray a = new JsonArray(); a.add(cat.get("city")); return ok(a); }
            case "getBuilding": {
                JsonArray a = new JsonArray();
                JsonObject v = obj(cat, "village");
                if (str(v, "id").equals(q.get("villageId")))
                    for (JsonElement b : arr(v, "buildings")) { JsonObject o = b.getAsJsonObject().deepCopy(); o.remove("rooms"); a.add(o); }
                return ok(a);
            }
            case "getRoom": {
                for (JsonElement b : arr(obj(cat, "village"), "buildings"))
                    if (str(b.getAsJsonObject(), "id").equals(q.get("buildingId"))) return ok(arr(b.getAsJsonObject(), "rooms"));
                return ok(new JsonArray());
            }
            case "verifyOwner": {
                boolean room = false;
                for (JsonElement b : arr(obj(cat, "village"), "buildings")) room |= find(arr(b.getAsJsonObject(), "rooms"), "id", q.get("roomId")) != null;
                if (!room) return fail("房间不存在");
                return userByPhone(q.get("mobile")) == null ? fail("该手机号不是业主") : ok(null);
            }
            case "getAllService": return ok(arr(cat, "services"));
            case "newOrder": return newRepair(q);
            case "userGetOrder": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : repairOrders) if (str(o, "accountid").equals(q.get("accountid"))) l.add(0, o);
                return ok(pageOf(l, q.num("pageNum", 1), q.num("pageSize", 15)));
            }
            case "newAppraise": {
                JsonObject o = find(repairOrders, "orderid", q.get("orderid"));
                if (o == null) return fail("订单不存在");
                JsonObject a = new JsonObject();
                for (String k : new String[]{"workerquality", "workerattitude", "managerquality", "managerattitude", "content"}) a.addProperty(k, q.get(k, ""));
                a.add("imgs", images(q.indexed("imgs", "imgurl")));
                o.add("appraise", a);
                o.addProperty("managerappraise", "1");
                o.addProperty("workerappraise", "1");
                return ok(null);
            }
            case "newAdvice":
            case "newComplain": {
                if (q.get("content", "").isEmpty()) return fail("请输入内容");
                JsonObject f = new JsonObject();
                for (Map.Entry<String, String> e : q.p.entrySet()) f.addProperty(e.getKey(), e.getValue());
                f.addProperty("kind", q.path);
                feedback.add(f);
                return ok(null);
            }
            case "getAllSystemMessage": return ok(pageOf(list(arr(cat, "messages")), q.num("pageNum", 1), q.num("pageSize", 15)));
            case "newArticle": return newArticle(q);
            case "getArticlesWithVillageId": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject t : articles.values()) if (str(t, "villageid").equals(q.get("villageId"))) l.add(0, t);
                return ok(pageOf(l, q.num("pageNum", 1), q.num("pageSize", 15)));
            }
            case "deleteArticle": return articles.remove(q.get("articleid", "")) == null ? fail("文章不存在") : ok(null);
            case "replyArticle": {
                JsonObject t = articles.get(q.get("articleid", "")), u = users.get(q.get("accountid", ""));
                if (t == null) return fail("文章不存在");
                if (u == null) return fail("请先登录");
                if (q.get("content", "").isEmpty()) return fail("请输入回复内容");
                JsonObject r = new JsonObject();
                r.addProperty("id", "" + (++seq));
                r.addProperty("articleid", str(t, "id"));
                r.addProperty("accountid", str(u, "id"));
                r.addProperty("puttime", "" + System.currentTimeMillis());
                r.addProperty("content", q.get("content"));
                r.add("author", author(u));
                List<JsonObject> l = replies.computeIfAbsent(str(t, "id"), k -> new ArrayList<>());
                l.add(r);
                t.addProperty("replynum", "" + l.size());
                return ok(r);
            }
            case "zanArticle": {
                JsonObject t = articles.get(q.get("articleid", ""));
                if (t == null) return fail("文章不存在");
                if (!users.containsKey(q.get("accountid", ""))) return fail("请先登录");
                List<String> l = agrees.computeIfAbsent(str(t, "id"), k -> new ArrayList<>());
                if (!l.remove(q.get("accountid"))) l.add(q.get("accountid"));
                t.addProperty("zan", "" + l.size());
                JsonObject d = new JsonObject();
                d.addProperty("zan", "" + l.size());
                d.addProperty("isZan", l.contains(q.get("accountid")) ? "1" : "0");
                return ok(d);
            }
            case "getArticleReplys": {
                if (!articles.containsKey(q.get("articleid", ""))) return fail("文章不存在");
                List<JsonObject> l = replies.get(q.get("articleid"));
                return ok(pageOf(l == null ? new ArrayList<JsonObject>() : l, q.num("pageNum", 1), q.num("pageSize", 15)));
            }
            default: return null;
        }
    }

    /** The fee gateways: billing, so never a success code. */
    private Object gateway(Req q, String host) {
        JsonObject r = new JsonObject();
        if (q.path.equals("/spfee/channel/getSms")) {
            r.addProperty("resultCode", "1001");
            r.addProperty("resultMsg", "计费通道暂不可用");
            r.addProperty("url", "");
        } else if (q.path.equals("/spfee/piple/migu1/unsubscribe")) {
            r.addProperty("resultCode", "1002");
            r.addProperty("resultMsg", "退订通道暂不可用");
        } else {
            return null;
        }
        return r;
    }

    // ---------------------------------------------------------------- users

    private Object sendCode(String phone, boolean mustExist) {
        if (phone == null || !phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (mustExist && userByPhone(phone) == null) return fail("该手机号未注册");
        int len = 4 + random.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < len; i++) code.append(random.nextInt(10));
        codes.put(phone, code.toString());
        System.out.println("[ReplacementServer] verify code for " + phone + ": " + code);
        return ok(null);
    }

    private boolean codeMatches(String phone, String code) {
        return phone != null && code != null && code.trim().equals(codes.get(phone));
    }

    private Object newUser(Req q) {
        String phone = q.get("mobilephone", ""), pwd = q.get("password", "");
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (pwd.isEmpty()) return fail("请输入密码");
        if (userByPhone(phone) != null) return fail("该手机号已注册");
        if (!codes.containsKey(phone)) return fail("请先获取验证码");
        JsonObject u = new JsonObject();
        String id = "" + (++seq);
        u.addProperty("id", id);
        u.addProperty("mobilephone", phone);
        u.addProperty("nickname", "用户" + phone.substring(7));
        u.addProperty("sign", "");
        u.addProperty("headFilename", "/images/head/default.png");
        u.addProperty("sex", 0);
        u.addProperty("isVip", 0);
        u.addProperty("vipGrade", 0);
        u.add("credit", obj(cat, "settings").get("newUserCredit"));
        u.addProperty("villageid", str(obj(cat, "village"), "id"));
        if (q.get("type") != null) u.addProperty("type", q.get("type"));
        if (q.get("roomid") != null) u.addProperty("roomid", q.get("roomid"));
        users.put(id, u);
        passwords.put(id, pwd.toUpperCase(Locale.ROOT));
        codes.remove(phone);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        return ok(d);
    }

    private Object updateUser(Req q) {
        JsonObject u = users.get(q.get("id", ""));
        if (u == null) return fail("用户不存在");
        for (String k : new String[]{"nickname", "sign", "sex", "mobilephone"}) {
            String v = q.get(k);
            if (v == null) continue;
            if (k.equals("sex")) {
                if (!v.matches("[012]")) return fail("性别取值错误");
                u.addProperty("sex", Integer.parseInt(v));
            } else if (k.equals("mobilephone")) {
                if (!v.matches("1\\d{10}")) return fail("请输入正确的手机号");
                JsonObject other = userByPhone(v);
                if (other != null && other != u) return fail("该手机号已被绑定");
                u.addProperty(k, v);
            } else {
                u.addProperty(k, v);
            }
        }
        return ok(u);
    }

    /** setUserHeader: stores the picture, makes it the user's head picture and answers its absolute URL. */
    private Object upload(Req q) {
        JsonObject u = users.get(q.get("id", ""));
        byte[] b = q.files.get("uploadImg");
        if (u == null) return fail("用户不存在");
        if (b == null || b.length == 0) return fail("请选择图片");
        String name = q.fileNames.get("uploadImg").replaceAll("[^A-Za-z0-9_.-]", "_");
        if (!name.matches(".*\\.(png|jpe?g|gif|webp|bmp)$")) name += ".jpg";
        String path = "/upload/" + (++seq) + "_" + name;
        uploads.put(path, b);
        u.addProperty("headFilename", path);
        return ok(API + path);
    }

    private JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) if (str(u, "mobilephone").equals(phone)) return u;
        return null;
    }

    private JsonObject author(JsonObject u) {
        JsonObject a = new JsonObject();
        a.addProperty("nickname", str(u, "nickname"));
        a.addProperty("headurl", API + str(u, "headFilename"));
        return a;
    }

    // ---------------------------------------------------------------- catalogue: media and goods

    private JsonObject section(String name) { return obj(cat, name); }

    /** The items of a section (all, or of one category), as sent to the app; goods priced for the user. */
    private JsonArray items(String section, String categoryId, Req q) {
        JsonArray a = new JsonArray();
        JsonObject u = users.get(q.get("userId", ""));
        for (JsonElement e : arr(section(section), "items")) {
            JsonObject o = e.getAsJsonObject();
            if (categoryId == null || str(o, "categoryId").equals(categoryId)) a.add(section.equals("shop") ? goods(o, u) : pub(o));
        }
        return a;
    }

    private JsonObject home(String section, Req q) {
        JsonObject s = section(section), d = new JsonObject();
        JsonArray hots = new JsonArray();
        for (JsonElement e : items(section, null, q)) {
            JsonObject src = find(arr(s, "items"), "id", str(e.getAsJsonObject(), "id"));
            if (bool(src, "hot")) hots.add(e);
        }
        d.add("banners", s.get("banners"));
        d.add("categories", s.get("categories"));
        d.add("hots", hots);
        return d;
    }

    private JsonObject gameHome() {
        JsonObject s = section("app"), d = new JsonObject(), guess = new JsonObject();
        JsonArray p1 = new JsonArray(), p2 = new JsonArray();
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : arr(s, "items")) {
            JsonObject o = e.getAsJsonObject();
            if (bool(o, "featured")) p1.add(pub(o));
            else if (bool(o, "hot")) p2.add(pub(o));
            groups.computeIfAbsent(str(o, "categoryId"), k -> new JsonArray()).add(pub(o));
        }
        guess.add("part1", p1);
        guess.add("part2", p2);
        JsonArray classification = new JsonArray();
        for (JsonArray g : groups.values()) classification.add(g);
        d.add("banners", s.get("banners"));
        d.add("guess", guess);
        d.add("classification", classification);
        return d;
    }

    private Object detail(String section, Req q) {
        JsonObject o = find(arr(section(section), "items"), "id", q.get("id"));
        return o == null ? fail("内容不存在") : ok(pub(o));
    }

    /** VIP discount rate for a user: his grade's rate when VIP, else none (1.0). */
    private double rate(JsonObject u) {
        if (u == null || u.get("isVip").getAsInt() != 1) return 1.0;
        JsonElement r = obj(obj(cat, "settings"), "vipDiscount").get("value" + u.get("vipGrade").getAsInt());
        return r == null ? 1.0 : r.getAsDouble();
    }

    /** A credits-shop item as GoodsInfo: discountCreditPrice and discountRate for this user (VIP3 rate for guests). */
    private JsonObject goods(JsonObject g, JsonObject u) {
        JsonObject o = pub(g);
        double r = rate(u);
        int base = Integer.parseInt(str(g, "nowCreditPrice"));
        o.addProperty("discountCreditPrice", (int) Math.round(base * r));
        o.addProperty("discountRate", u == null ? obj(obj(cat, "settings"), "vipDiscount").get("value3").getAsDouble() : r);
        return o;
    }

    /** Credits of one spec combination (its typeIds joined by ","), else the item's credit price. */
    private int specCredits(JsonObject g, List<String> valueIds) {
        JsonObject prices = obj(g, "prices");
        JsonElement c = prices == null ? null : prices.get(String.join(",", valueIds));
        return c != null ? c.getAsInt() : Integer.parseInt(str(g, "nowCreditPrice"));
    }

    private Object buy(Req q) {
        JsonObject g = find(arr(section("shop"), "items"), "id", q.get("id")), u = users.get(q.get("userId", ""));
        if (g == null) return fail("商品不存在");
        if (u == null) return fail("请先登录");
        if (q.get("address", "").isEmpty() || q.get("contact", "").isEmpty() || q.get("mobilephone", "").isEmpty()) return fail("请填写收货信息");
        List<String> ids = q.valueIds();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            JsonObject v = find(arr(g, "typeValue" + (i + 1)), "typeId", ids.get(i));
            if (v == null) return fail("请选择商品规格");
            names.add(str(v, "typeValue"));
        }
        int num = Math.max(1, q.num("buyNum", 1));
        int cost = (int) Math.round(specCredits(g, ids) * rate(u)) * num, have = u.get("credit").getAsInt();
        if (have < cost) return fail("积分不足，还差" + (cost - have) + "积分");
        u.addProperty("credit", have - cost);
        g.addProperty("salesNum", g.get("salesNum").getAsInt() + num);
        JsonObject o = new JsonObject();
        o.addProperty("id", "" + (++seq));
        o.addProperty("itemId", str(g, "id"));
        o.addProperty("itemName", str(g, "name"));
        o.addProperty("imgFilename", str(g, "imgFilename"));
        o.addProperty("buyNum", num);
        o.addProperty("credit", cost);
        o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        o.addProperty("state", 0);
        o.addProperty("stateName", "待发货");
        o.addProperty("address", q.get("address"));
        o.addProperty("contact", q.get("contact"));
        o.addProperty("mobilephone", q.get("mobilephone"));
        for (int i = 0; i < 3; i++) o.addProperty("valueId" + (i + 1), i < ids.size() ? ids.get(i) : "");
        for (int i = 0; i < 2; i++) o.addProperty("valueName" + (i + 1), i < names.size() ? names.get(i) : "");
        creditOrders.computeIfAbsent(str(u, "id"), k -> new ArrayList<>()).add(o);
        return ok(o);
    }

    private JsonObject fillAddress(JsonObject a, Req q) {
        a.addProperty("mastername", q.get("name", str(a, "mastername")));
        a.addProperty("mastermobile", q.get("phone", str(a, "mastermobile")));
        a.addProperty("masteraddress", q.get("address", str(a, "masteraddress")));
        boolean def = "1".equals(q.get("isDefault")) || "true".equals(q.get("isDefault"));
        if (def) for (JsonObject x : addresses.values()) if (str(x, "userId").equals(str(a, "userId"))) x.addProperty("ismoren", false);
        a.addProperty("ismoren", def);
        return ok(null);
    }

    // ---------------------------------------------------------------- neighbourhood shop orders

    private JsonObject oldGoods(JsonObject g, int number) {
        JsonObject o = pub(g);
        o.addProperty("number", number);
        return o;
    }

    private Object newShopOrder(Req q) {
        List<String> ids = q.indexed("items", "itemid"), nums = q.indexed("items", "num");
        if (ids.isEmpty()) return fail("请选择商品");
        if (q.get("mastername", "").isEmpty() || q.get("mastermobile", "").isEmpty() || q.get("masteraddress", "").isEmpty()) return fail("请填写收货地址");
        JsonObject shop = obj(section("oldshop"), "shop");
        JsonArray lines = new JsonArray();
        double total = Double.parseDouble(str(shop, "deliveryprice"));
        for (int i = 0; i < ids.size(); i++) {
            JsonObject g = find(arr(section("oldshop"), "items"), "id", ids.get(i));
            int n = i < nums.size() ? Integer.parseInt(nums.get(i)) : 0;
            if (g == null) return fail("商品不存在");
            if (n <= 0) continue;
            if (num(g, "rest") < n) return fail(str(g, "itemname") + "库存不足");
            lines.add(oldGoods(g, n));
            total += Double.parseDouble(str(g, "price")) * n;
        }
        if (lines.size() == 0) return fail("请选择商品");
        for (JsonElement e : lines) {
            JsonObject g = find(arr(section("oldshop"), "items"), "id", str(e.getAsJsonObject(), "id"));
            int n = (int) num(e.getAsJsonObject(), "number");
            g.addProperty("rest", "" + (int) (num(g, "rest") - n));
            g.addProperty("saled", "" + (int) (num(g, "saled") + n));
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderid", "" + (++seq));
        o.addProperty("accountid", q.get("accountid", ""));
        o.addProperty("realprice", String.format(Locale.ROOT, "%.2f", total));
        o.addProperty("deliveryprice", str(shop, "deliveryprice"));
        o.addProperty("puttime", "" + System.currentTimeMillis());
        o.addProperty("status", "0");
        o.add("shop", shop);
        o.add("items", lines);
        o.addProperty("mastername", q.get("mastername"));
        o.addProperty("mastermobile", q.get("mastermobile"));
        o.addProperty("masteraddress", q.get("masteraddress"));
        shopOrders.put(str(o, "orderid"), o);
        return ok(o);
    }

    /** An order, timed out ("-2") when left unpaid for 15 minutes. */
    private JsonObject shopOrder(String id) {
        JsonObject o = id == null ? null : shopOrders.get(id);
        if (o != null && "0".equals(str(o, "status")) && System.currentTimeMillis() - Long.parseLong(str(o, "puttime")) > 15 * 60 * 1000)
            o.addProperty("status", "-2");
        return o;
    }

    // ---------------------------------------------------------------- repairs and board

    private Object newRepair(Req q) {
        JsonObject u = users.get(q.get("accountid", "")), service = find(arr(cat, "services"), "id", q.get("servicetype"));
        if (u == null) return fail("请先登录");
        if (service == null) return fail("请选择报修种类");
        if (q.get("description", "").isEmpty()) return fail("请描述报修内容");
        JsonObject o = new JsonObject();
        o.addProperty("orderid", "" + (++seq));
        o.addProperty("accountid", str(u, "id"));
        o.addProperty("managerid", q.get("managerid", ""));
        o.addProperty("servicetype", str(service, "id"));
        o.add("service", service);
        o.addProperty("preprice", str(service, "price"));
        o.addProperty("gotime", q.get("gotime", ""));
        o.addProperty("description", q.get("description"));
        o.addProperty("puttime", "" + System.currentTimeMillis());
        o.addProperty("status", "0");
        o.add("imgs", images(q.indexed("imgs", "imgurl")));
        repairOrders.add(o);
        return ok(o);
    }

    private Object newArticle(Req q) {
        JsonObject u = users.get(q.get("authorid", ""));
        if (u == null) return fail("请先登录");
        if (q.get("title", "").isEmpty() || q.get("content", "").isEmpty()) return fail("请输入标题和内容");
        JsonObject t = new JsonObject();
        t.addProperty("id", "" + (++seq));
        t.addProperty("villageid", q.get("villageid", str(u, "villageid")));
        t.addProperty("authorid", str(u, "id"));
        t.addProperty("puttime", "" + System.currentTimeMillis());
        t.addProperty("title", q.get("title"));
        t.addProperty("content", q.get("content"));
        t.addProperty("replynum", "0");
        t.addProperty("zan", "0");
        t.addProperty("isZan", "0");
        t.add("author", author(u));
        t.add("imgs", images(q.indexed("imgs", "imgurl")));
        articles.put(str(t, "id"), t);
        return ok(t);
    }

    private static JsonArray images(List<String> urls) {
        JsonArray a = new JsonArray();
        for (String s : urls) {
            JsonObject i = new JsonObject();
            i.addProperty("imgurl", s);
            a.add(i);
        }
        return a;
    }

    // ---------------------------------------------------------------- VIP orders (never paid)

    private Object vipOrder(Req q, String channel) {
        JsonObject u = users.get(q.get("id", ""));
        int grade = q.num("applyVipGrade", 0);
        if (u == null) return fail("用户不存在");
        if (grade < 1 || grade > 3) return fail("会员等级错误");
        if (u.get("isVip").getAsInt() == 1 && u.get("vipGrade").getAsInt() >= grade) return fail("暂不支持续费和重复办理");
        int months = Math.max(1, q.num("memberDays", 30) / 30);
        int price = obj(obj(cat, "settings"), "vipMonthlyPrice").get("" + grade).getAsInt() * months;
        String no = "VIP" + System.currentTimeMillis() + (++seq);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", no);
        order.addProperty("userId", str(u, "id"));
        order.addProperty("grade", grade);
        order.addProperty("channel", channel);
        order.addProperty("paid", false);
        vipOrders.put(no, order);
        String s = channel.equals("alipay")
                ? "out_trade_no=" + no + "&subject=VIP" + grade + "&total_amount=" + price + ".00&member_days=" + months * 30
                : "orderNo=" + no + "&pipleName=VIP" + grade + "&price=" + price * 100 + "&userId=" + str(u, "id");
        JsonObject d = new JsonObject();
        d.addProperty("orderString", s);
        return ok(d);
    }

    // ---------------------------------------------------------------- JSON helpers

    private JsonObject envelope(boolean success, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("success", success);
        r.addProperty("msg", msg);
        r.add("data", data);
        return r;
    }

    private JsonObject ok(Object data) {
        return envelope(true, "", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
    }

    private JsonObject fail(String msg) { return envelope(false, msg, null); }

    /** A page of a list: {total, objectList} for the category lists. */
    private static JsonObject page(JsonArray all, int page, int rows) {
        JsonObject d = new JsonObject();
        d.addProperty("total", all.size());
        JsonArray a = new JsonArray();
        int from = Math.max(0, (page - 1) * rows);
        for (int i = from; i < Math.min(all.size(), from + rows); i++) a.add(all.get(i));
        d.add("objectList", a);
        return d;
    }

    /** A page of a list: {list, totalRecord, totalPage} for pageNum/pageSize calls. */
    private static JsonObject pageOf(List<JsonObject> all, int pageNum, int pageSize) {
        JsonArray src = new JsonArray();
        for (JsonObject o : all) src.add(o);
        JsonObject p = page(src, pageNum, Math.max(1, pageSize)), d = new JsonObject();
        d.add("list", p.get("objectList"));
        d.addProperty("totalRecord", all.size());
        d.addProperty("totalPage", (all.size() + Math.max(1, pageSize) - 1) / Math.max(1, pageSize));
        return d;
    }

    private static JsonObject pub(JsonObject o) {
        JsonObject c = o.deepCopy();
        for (String k : PRIVATE_KEYS) c.remove(k);
        return c;
    }

    private static JsonObject find(Iterable<? extends JsonElement> a, String key, String value) {
        if (a == null || value == null) return null;
        for (JsonElement e : a) if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonObject obj(JsonObject o, String k) {
        return o != null && o.get(k) != null && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    private static JsonArray arr(JsonObject o, String k) {
        return o != null && o.get(k) != null && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String k) {
        try { return Double.parseDouble(str(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    private static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e instanceof JsonPrimitive && e.getAsBoolean();
    }
}
