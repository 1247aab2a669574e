// Stand-in for the joey library's BaseResponseBean (com.joey.library), written from its callers in this app.
package com.joey.library.Entity;

/**
 * The reply envelope's "success" and "msg"; beans add their own "data".
 */
public class BaseResponseBean {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
