package cn.jalnofen.lianyi.client.proxy;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A thread pool made on first use.
 */
public class ThreadPoolProxy {

    private ThreadPoolExecutor mExecutor;
    private int mCorePoolSize;

    public ThreadPoolProxy(int corePoolSize) {
        mCorePoolSize = corePoolSize;
    }

    private synchronized ThreadPoolExecutor getExecutor() {
        if (mExecutor == null || mExecutor.isShutdown()) {
            mExecutor = new ThreadPoolExecutor(mCorePoolSize, mCorePoolSize, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>());
        }
        return mExecutor;
    }

    /**
     * Queues the task as it is, so that remove can find it.
     */
    public void submit(Runnable task) {
        getExecutor().execute(task);
    }

    /**
     * Takes a task that has not started yet out of the queue.
     */
    public void remove(Runnable task) {
        getExecutor().remove(task);
    }
}
