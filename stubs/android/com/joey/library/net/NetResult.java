// Stand-in for the joey library's NetResult (com.joey.library), written from its callers in this app.
package com.joey.library.net;

/**
 * The reply envelope {"success":..,"msg":..,"data":..}, read by Gson.
 */
public class NetResult<T> {

    private boolean success;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
