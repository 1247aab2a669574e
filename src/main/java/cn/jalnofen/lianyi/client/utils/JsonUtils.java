/*
 * Deserializes JSON into the given class, using a new Gson for each call.
 */
package cn.jalnofen.lianyi.client.utils;

import com.google.gson.Gson;

public class JsonUtils {

    public static <T> T parserTFromJson(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
