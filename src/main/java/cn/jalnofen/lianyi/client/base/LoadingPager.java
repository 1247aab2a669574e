/*
 * Stacks loading, error, empty and success child views in one FrameLayout and shows only the one
 * matching mCurStates. triggerLoadData switches to loading and submits a LoadDateTask to a thread
 * pool. The task stores the state returned by the subclass's initDate on that worker thread, and a
 * refresh posted to the main-thread handler then swaps the visible view. The error view's retry
 * button reruns the same path.
 */
package cn.jalnofen.lianyi.client.base;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import cn.jalnofen.lianyi.client.ClientApplication;
import cn.jalnofen.lianyi.client.R;
import cn.jalnofen.lianyi.client.proxy.ThreadPoolProxyFactory;
import cn.jalnofen.lianyi.client.utils.UiUtils;

/**
 * LoadingPager用来根据加载状态显示不同的View,封装分为2个部分
 * 一部分是统一显示的部分(loading,error,empty),一部分是差异部分也就是Success的View
 * 子类需要负责初始化 initSuccessView 和 加载相关数据
 */

public abstract class LoadingPager extends FrameLayout {

    private static final String TAG = "LoadingPager";
    //定义几个通用的状态值
    public static final int STATES_LOADING = 0;
    public static final int STATES_SUCCSEE = 1;
    public static final int STATES_ERROR = 2;
    public static final int STATES_EMPTY = 3;

    //    存储当前状态，初始状态为加载状态
    public volatile int mCurStates = STATES_LOADING;

    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;

    /**
     * Created by the subclass the first time the state becomes success, then kept and only shown
     * or hidden.
     */
    private View mSuccessView;

    /**
     * Non-null while a load is queued or running, and triggerLoadData uses it to reject
     * overlapping loads; like mCurStates it is volatile because the pool thread writes it and the
     * main thread reads it.
     */
    private volatile LoadDateTask mLoadTask;

    public LoadingPager(Context context) {
        super(context);
        //初始化公共loading和error和empty的View
        initCommonView();

    }

    /**
     * 初始化公共View，加载并且拿到View实例，并且添加到自己内部
     */
    private void initCommonView() {
        //1.加载loading的View,并且拿到实例,添加到内部
        mLoadingView = View.inflate(UiUtils.getContext(), R.layout.pager_loading, null);
        // The three common views are added before refushByStates runs at the end, and because the
        // state starts as loading, only the loading view is visible at first.
        addView(mLoadingView);


        //2.加载errorView
        mErrorView = View.inflate(UiUtils.getContext(), R.layout.pager_error, null);

        addView(mErrorView);
        //3.加载emptyView
        mEmptyView = View.inflate(UiUtils.getContext(), R.layout.pager_empty, null);

        addView(mEmptyView);
        //在重试按钮设置监听,重新加载数据
        mErrorView.findViewById(R.id.error_btn_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {//重新加载数据，将状态切换为loading并且重试加载数据
                triggerLoadData();
            }
        });
        //4.根据不同的状态显示不同的view
        refushByStates();

    }

    /**
     * 根据状态显示不同的View
     */
    private void refushByStates() {
        //如果当前状态是loading状态，那么显示loading布局，否则隐藏
        mLoadingView.setVisibility(mCurStates == STATES_LOADING ? VISIBLE : GONE);
        //如果当前状态是error状态，那么显示错误布局，否则隐藏
        mErrorView.setVisibility(mCurStates == STATES_ERROR ? VISIBLE : GONE);
        //如果当前状态是empty状态，那么显示空布局，否则隐藏
        mEmptyView.setVisibility(mCurStates == STATES_EMPTY ? VISIBLE : GONE);
        //如果当前状态是success状态，并且sucessView没有被初始化，那么调用方法，由子类创建成功的View
        if (mCurStates == STATES_SUCCSEE && mSuccessView == null) {

            mSuccessView = initSuccessView();
            addView(mSuccessView);//添加到loadingpager中
        }
        // A state value other than the four constants leaves every child hidden, the success view
        // included.
        if (mSuccessView != null) {
            mSuccessView.setVisibility(mCurStates == STATES_SUCCSEE ? VISIBLE : GONE);
        }


    }

    /**
     * 触发加载数据,先切换到loading状态,再在线程池中加载数据,
     * 加载完成后根据新的状态刷新界面
     */

    public void triggerLoadData() {

        //只有不是成功状态并且没有正在进行的加载任务时才需要加载

        if (mCurStates != STATES_SUCCSEE && mLoadTask == null) {
            //切换为loading状态
            mCurStates = STATES_LOADING;
            //初始化当前状态的view

            refushByStates();
            //开始加载数据
            mLoadTask = new LoadDateTask();
            // Example: after an error with no task running, a retry submits a new task; while one
            // is running, further calls are ignored, and once success is reached this method never
            // loads again.
            ThreadPoolProxyFactory.getmNormalThreadPoolProxy().submit(mLoadTask);

        }
    }

    /**
     * 由于成功状态的View加载方式不一样,所以子类需要实现
     *
     * @return
     */
    public abstract View initSuccessView();

    /**
     * 加载数据,在子线程中调用,由子类实现
     *
     * @return 加载后的状态值
     */
    public abstract int initDate();

    /**
     * 在子线程中加载数据,结束后通过Handler切换到主线程来刷新界面
     */

    class LoadDateTask implements Runnable {
        /**
         * The task reference is cleared after the refresh is posted, which lets triggerLoadData
         * accept the next request.
         */
        @Override
        public void run() {
            //加载数据,给新的状态赋值
            mCurStates = initDate();
            //刷新UI需要在主线程,所以使用主线程的handler

            Handler handler = ClientApplication.getMainThreadHandler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    refushByStates();
                }
            });
            //加载任务结束,置为空
            mLoadTask = null;
        }
    }
}
