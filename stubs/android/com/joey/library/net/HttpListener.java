// Stand-in for the joey library's HttpListener (com.joey.library), written from its callers in this app.
package com.joey.library.net;

import com.joey.library.util.ToastUtil;

/**
 * Callbacks of one request. onFinish() runs after onSuccess or onFailure, and after onNetError.
 */
public abstract class HttpListener<T> {

    public abstract void onSuccess(NetResult<T> result);

    public abstract void onFailure(NetResult<T> result);

    public abstract void onFinish();

    /**
     * The request got no usable reply: tells the user, then finishes like any other request so
     * dialogs and spinners close.
     */
    public void onNetError() {
        ToastUtil.myToast("网络连接失败");
        onFinish();
    }
}
