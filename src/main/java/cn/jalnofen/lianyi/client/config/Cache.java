/*
 * Keeps the phone, hashed password and current user in a private SharedPreferences file opened
 * once in a static block; the user is stored as Gson JSON, and clear wipes every key.
 * clearImageCache separately deletes an imageCache folder on external storage.
 */
package cn.jalnofen.lianyi.client.config;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;

import cn.jalnofen.lianyi.client.ClientApplication;
import cn.jalnofen.lianyi.client.model.User;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.joey.library.util.DataCleanManager;
import com.joey.library.util.StringUtil;

import java.io.File;

public abstract class Cache {
    private static SharedPreferences sp;

    static {
        // Runs when Cache is first used, so ClientApplication.getInstance() must already return a
        // live instance by then.
        sp = ClientApplication.getInstance().getSharedPreferences("sharedPreference", Activity.MODE_PRIVATE);
    }

    public static String getPassword() {
        return sp.getString("password", "");
    }

    public static void setPassword(String password) {
        // Stores StringUtil.MD5 of the password, uppercased, so getPassword returns this hash
        // rather than the raw text, or "" if never set.
        sp.edit()
                .putString("password", StringUtil.MD5(password).toUpperCase())
                .apply();
    }


    public static String getPhone() {
        return sp.getString("phone", "");
    }

    public static void setPhone(String phone) {
        sp.edit()
                .putString("phone", phone)
                .apply();
    }

    public static void setUser(User user) {
        sp.edit().putString("user", (new Gson()).toJson(user)).apply();
    }

    public static User getUser() {
        // With no saved user the stored value is "", and Gson's fromJson returns null for empty
        // input.
        return (new Gson()).fromJson(sp.getString("user", ""), new TypeToken<User>() {
        }.getType());
    }

    public static void clear() {
        sp.edit().clear().apply();
    }

    public static void clearImageCache() {
        String path = Environment.getExternalStorageDirectory().getPath() + "/imageCache/";
        File file = new File(path);
        if (file.exists())
            DataCleanManager.deleteDir(file);
    }
}
