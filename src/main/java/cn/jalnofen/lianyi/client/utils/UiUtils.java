package cn.jalnofen.lianyi.client.utils;

import android.content.Context;

import cn.jalnofen.lianyi.client.ClientApplication;

public class UiUtils {

    /**
     * The application context (the ClientApplication itself).
     */
    public static Context getContext() {
        return ClientApplication.getInstance();
    }
}
