/*
 * Drives a paged list. It owns the refresh gesture, the retry button and the scroll listener, and
 * turns each into a call to LoadLayoutListener.sendRequest, which reads the page and size through
 * getCurrentPage and getPageSize. Results come back through a main-thread Handler: page 1 replaces
 * the adapter data, later pages append, and the loading layout switches between loading, content,
 * empty and error. mLoading holds off a new load-more until the last answer arrives, and mHasMore
 * gates loads from scrolling. clear must be called when the screen goes away.
 */
package com.mineren.eryida.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mineren.eryida.listener.LoadLayoutListener;
import com.mineren.eryida.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.mineren.eryida.widget.LoadingLayout;

import java.util.List;

/**
 * 列表的下拉刷新与分页加载
 * 下拉刷新 / 点击重试 → 第 1 页；滑到列表末尾且还有数据 → 下一页。
 * 每次需要数据时回调 {@link LoadLayoutListener#sendRequest()}，请求结果通过
 * {@link #sendHanlderSuccessMessage(int, List, int)} / {@link #sendHandlerErrorMessage(int)} 交回，
 * 在主线程处理。已加载条数达到 recordCount 后不再加载。
 *
 * @param <T> 数据类型
 */
public class RecyclerViewRefresh<T> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Sent as the page size on each request; recordCount, not this number, decides when loading
     * stops.
     */
    private static final int PAGE_SIZE = 10;
    private static final int FIRST_PAGE = 1;
    /**
     * Message codes are set by this class. The caller's what value rides in the message but never
     * picks the branch.
     */
    private static final int MSG_SUCCESS = 0;
    private static final int MSG_ERROR = 1;

    private SwipeRefreshLayout mSrl;
    private LoadingLayout mLoadingLayout;
    private RecyclerView mRecyclerView;
    private BaseLoadMoreRecyclerAdapter<T, ?> mAdapter;
    private LoadLayoutListener mListener;

    /**
     * The page the pending or last request is for; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int mCurrentPage = FIRST_PAGE;
    /**
     * 是否有请求还没返回
     */
    private boolean mLoading;
    /**
     * 是否还有下一页
     */
    private boolean mHasMore;
    /**
     * LoadingLayout 当前是否显示内容
     */
    private boolean mContentShown;

    /**
     * Bound to the main looper, so results sent from network threads touch views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // arg1 carries recordCount; the caller's what code in arg2 is not read.
            if (msg.what == MSG_SUCCESS) {
                onSuccess((List<T>) msg.obj, msg.arg1);
            } else {
                onError();
            }
        }
    };

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Both callbacks run the same check, and mLoading stops the second one from sending a
            // duplicate request.
            checkLoadMore();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            checkLoadMore();
        }
    };

    public RecyclerViewRefresh(Context context, SwipeRefreshLayout srl, LoadingLayout loadingLayout,
                               RecyclerView recyclerView, BaseLoadMoreRecyclerAdapter<T, ?> adapter) {
        mSrl = srl;
        mLoadingLayout = loadingLayout;
        mRecyclerView = recyclerView;
        mAdapter = adapter;
        // Only a missing layout manager is replaced. checkLoadMore works only with a
        // LinearLayoutManager or a subclass, so other managers never load further pages.
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mSrl.setOnRefreshListener(this);
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry restarts from page 1, the same as a pull-down.
                onRefresh();
            }
        });
    }

    /**
     * 设置请求回调，并开始加载第 1 页
     */
    public void addLoadLayoutListener(LoadLayoutListener listener) {
        mListener = listener;
        // The first page is requested as soon as the listener is set, so the caller must be ready
        // to answer sendRequest here.
        onRefresh();
    }

    /**
     * 刷新：从第 1 页重新加载
     */
    @Override
    public void onRefresh() {
        mCurrentPage = FIRST_PAGE;
        // Set before sendRequest so scroll events during the request cannot start a load-more.
        mLoading = true;
        // With content on screen, the swipe spinner shows progress. Otherwise the full loading
        // view replaces the empty or error view and the spinner is stopped.
        if (mContentShown) {
            if (!mSrl.isRefreshing()) {
                mSrl.setRefreshing(true);
            }
        } else {
            mSrl.setRefreshing(false);
            mLoadingLayout.showLoading();
        }
        if (mListener != null) {
            mListener.sendRequest();
        }
    }

    /**
     * Returned as strings, for example "3" and "10" for the third page.
     */
    public String getCurrentPage() {
        return String.valueOf(mCurrentPage);
    }

    public String getPageSize() {
        return String.valueOf(PAGE_SIZE);
    }

    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
    }

    /**
     * 页面销毁时调用：丢弃还没处理的消息，不再回调
     */
    public void clear() {
        // The null token removes every pending result and any posted load-more runnable, so
        // nothing reaches a destroyed view.
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
        mSrl.setOnRefreshListener(null);
        mLoadingLayout.setOnRetryClickListener(null);
    }

    /**
     * 请求成功
     *
     * @param what        消息码（调用方成功时传 0）
     * @param list        本页数据，可为 null
     * @param recordCount 所有页的总条数
     */
    public void sendHanlderSuccessMessage(int what, List<T> list, int recordCount) {
        // Example: page 2 of 25 records in total gives arg1 = 25 and arg2 = what, with the page's
        // list as obj.
        mHandler.obtainMessage(MSG_SUCCESS, recordCount, what, list).sendToTarget();
    }

    /**
     * 请求失败
     *
     * @param what 消息码（调用方失败时传 1）
     */
    public void sendHandlerErrorMessage(int what) {
        mHandler.obtainMessage(MSG_ERROR, what, 0).sendToTarget();
    }

    private void onSuccess(List<T> list, int recordCount) {
        mLoading = false;
        mSrl.setRefreshing(false);
        // Page 1, or anything lower set through setCurrentPage, replaces the data, so a refresh
        // drops earlier pages; later pages append.
        if (mCurrentPage <= FIRST_PAGE) {
            mAdapter.setDatas(list);
        } else {
            mAdapter.addMoreDatas(list);
        }
        int loaded = mAdapter.getDataCount();
        // 本页为空时也停止，避免 recordCount 与实际不符时一直请求
        mHasMore = loaded < recordCount && list != null && !list.isEmpty();
        mAdapter.setLoadMore(mHasMore);
        // Counted after the update, so an empty first page shows the empty view while an empty
        // later page keeps the earlier rows.
        if (loaded == 0) {
            mContentShown = false;
            mLoadingLayout.showEmpty();
        } else {
            mContentShown = true;
            mLoadingLayout.showContent();
        }
    }

    private void onError() {
        mLoading = false;
        mSrl.setRefreshing(false);
        // A failed first page turns off load-more and shows the error view with its retry button;
        // the adapter data is left as it was.
        if (mCurrentPage <= FIRST_PAGE) {
            mHasMore = false;
            mAdapter.setLoadMore(false);
            mContentShown = false;
            mLoadingLayout.showError();
        } else {
            // 下一页失败：退回到已加载的页，再次滑到底部时重试
            mCurrentPage--;
        }
    }

    /**
     * 滑到最后一个条目时加载下一页
     */
    private void checkLoadMore() {
        // Scroll callbacks fire many times per gesture, and returning while mLoading keeps each
        // page to one request.
        if (mLoading || !mHasMore || mListener == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // lastVisible is -1 (NO_POSITION) when nothing is laid out. Example: with 20 items and no
        // extra rows, a last visible position of 19 is >= 19, so page 3 is requested.
        if (lastVisible != RecyclerView.NO_POSITION && lastVisible >= mAdapter.getItemCount() - 1) {
            mLoading = true;
            // Raised before the request is posted, so getCurrentPage already returns the new page
            // inside sendRequest.
            mCurrentPage++;
            // 不在滚动回调里直接发请求
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because clear may run between posting this runnable and
                    // running it.
                    if (mListener != null) {
                        mListener.sendRequest();
                    }
                }
            });
        }
    }
}
