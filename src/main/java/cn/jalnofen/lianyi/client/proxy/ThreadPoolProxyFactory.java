/*
 * Hands out two lazily created, process-wide ThreadPoolProxy instances, one built with 5 and one
 * with 3. The getters are synchronized, so concurrent first calls still create only one of each,
 * and every later call returns that same object.
 */
package cn.jalnofen.lianyi.client.proxy;

public class ThreadPoolProxyFactory {

    private static ThreadPoolProxy mNormalThreadPoolProxy;
    private static ThreadPoolProxy mDowloadThreadPoolProxy;

    /**
     * For loading the pages' data.
     */
    public static synchronized ThreadPoolProxy getmNormalThreadPoolProxy() {
        if (mNormalThreadPoolProxy == null) {
            mNormalThreadPoolProxy = new ThreadPoolProxy(5);
        }
        return mNormalThreadPoolProxy;
    }

    /**
     * For the downloads, three at a time.
     */
    public static synchronized ThreadPoolProxy getmDowloadThreadPoolProxy() {
        if (mDowloadThreadPoolProxy == null) {
            mDowloadThreadPoolProxy = new ThreadPoolProxy(3);
        }
        return mDowloadThreadPoolProxy;
    }
}
