// Stand-in for the joey library's HttpListenerRep (com.joey.library), written from its callers in this app.
package com.joey.library.net;

/**
 * A listener that reads the reply itself: parse() turns the reply text into the bean, which is
 * then handed to onSuccess or onFailure.
 */
public abstract class HttpListenerRep<T> extends HttpListener<T> {

    public abstract T parse(String json);

    public abstract void onSuccess(T result);

    public abstract void onFailure(T result);

    /** Not used: this listener gets the bean that parse() made, not the envelope. */
    @Override
    public void onSuccess(NetResult<T> result) {
    }

    /** Not used: this listener gets the bean that parse() made, not the envelope. */
    @Override
    public void onFailure(NetResult<T> result) {
    }
}
