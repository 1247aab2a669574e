/*
 * Talks to the server over HttpURLConnection. submitPostData form-encodes a map, posts it and
 * returns the body. The discount, address and address-list helpers build their parameter maps and
 * call it against paths under Constants.URLS.BASEURL, with getRequestData and dealResponseResult
 * as its encode and read steps. getUrlParamsByMap builds a query string on its own, and
 * removeCookie clears WebView cookies. Each request blocks its caller until the worker thread
 * ends, and a failure shows only as an empty body, which saveAddress turns into false.
 */
package cn.jalnofen.lianyi.client.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import cn.jalnofen.lianyi.client.bean.ShopVipDiscountBean;
import cn.jalnofen.lianyi.client.config.Constants;

public class HttpUtils {

    /**
     * Posts the params as a form and returns the reply body, or "" when the request fails. The
     * request runs on its own thread, so callers on the main thread wait for it there.
     */
    public static String submitPostData(final String strUrlPath, final Map<String, String> params, final String encode) {
        // A one-element array lets the anonymous Runnable, which can capture only effectively
        // final locals, hand the body back. It stays "" unless a 200 reply is read.
        final String[] result = {""};
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // Encoding runs inside the try, so an unsupported encode name or a null map
                    // value is caught and printed like a network error, and the result stays "".
                    byte[] data = getRequestData(params, encode).getBytes(encode);
                    connection = (HttpURLConnection) new URL(strUrlPath).openConnection();
                    // The call waits up to 5 s to connect and up to 10 s for each read. A stalled
                    // server therefore ends the call with "" instead of hanging it.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    // Content-Length is the byte length after charset encoding, not the character
                    // count.
                    connection.setRequestProperty("Content-Length", String.valueOf(data.length));
                    OutputStream out = connection.getOutputStream();
                    out.write(data);
                    out.close();
                    // Any other status, such as 404 or 500, leaves the result "" and its body
                    // unread.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        result[0] = dealResponseResult(connection.getInputStream(), encode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // connection is still null when encoding or openConnection failed, so there is
                    // nothing to disconnect.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
        // Starting and then joining keeps the socket work off the calling thread, which Android
        // refuses on its main thread, while still blocking that thread until the exchange ends.
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result[0];
    }

    /**
     * Joins entries as key=value with &, URL-encoding only the values in the given charset; keys
     * go in raw. Order follows the map's iteration order, and for example {name=a b} gives
     * name=a+b.
     */
    private static String getRequestData(Map<String, String> params, String encode) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), encode));
        }
        return sb.toString();
    }

    /**
     * Collects the whole stream in memory before decoding, so a multi-byte character split across
     * two 1024-byte reads still decodes whole.
     */
    private static String dealResponseResult(InputStream inputStream, String encode) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        inputStream.close();
        return new String(out.toByteArray(), encode);
    }

    /**
     * k1=v1&k2=v2, values URL-encoded; no leading "?".
     */
    public static String getUrlParamsByMap(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            try {
                // String.valueOf turns a null value into "null". If encoding throws, key= has
                // already been appended and the pair is left with an empty value.
                sb.append(entry.getKey()).append("=").append(URLEncoder.encode(String.valueOf(entry.getValue()), "utf-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Clears the WebView cookies before a page that must start signed out.
     */
    public static void removeCookie(Context context) {
        // CookieSyncManager.getInstance throws unless createInstance ran first. sync then pushes
        // the removal to storage.
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * The shop discounts of the three VIP grades.
     */
    public static ShopVipDiscountBean getShopDiscountRate() {
        // The request sends an empty form. Gson then gets whatever body comes back: an empty body
        // from a failed request gives null, and a body that is not JSON makes Gson throw to the
        // caller.
        String result = submitPostData(Constants.URLS.BASEURL + "/vipAction!getShopDiscountRate.action",
                new HashMap<String, String>(), "utf-8");
        return JsonUtils.parserTFromJson(result, ShopVipDiscountBean.class);
    }

    public static boolean addAddress(String userId, String address, String phone, String name, int isDefault) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        // addAddress and modifyAddress differ only in the action path and the id they send (userId
        // or addressId). saveAddress adds the fields they share.
        return saveAddress("/addressAction!addAddress.action", params, address, phone, name, isDefault);
    }

    public static boolean modifyAddress(String addressId, String address, String phone, String name, int isDefault) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("addressId", addressId);
        return saveAddress("/addressAction!modifyAddress.action", params, address, phone, name, isDefault);
    }

    /**
     * The reply body of the user's address list ({"success":..,"data":[Address..]}), or "" on failure.
     */
    public static String getAddressList(String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        return submitPostData(Constants.URLS.BASEURL + "/addressAction!getAddressList.action", params, "utf-8");
    }

    /**
     * Adds the shared address fields to the caller's map, which it changes, then reads "success"
     * from the reply. isDefault is sent as its decimal string, so 1 becomes "1".
     */
    private static boolean saveAddress(String action, Map<String, String> params, String address, String phone,
                                       String name, int isDefault) {
        params.put("address", address);
        params.put("phone", phone);
        params.put("name", name);
        params.put("isDefault", String.valueOf(isDefault));
        try {
            // The "" returned by a failed request makes the JSONObject constructor throw, and a
            // missing success field gives false, so every failure reads as false.
            return new JSONObject(submitPostData(Constants.URLS.BASEURL + action, params, "utf-8")).optBoolean("success");
        } catch (Exception e) {
            return false;
        }
    }
}
