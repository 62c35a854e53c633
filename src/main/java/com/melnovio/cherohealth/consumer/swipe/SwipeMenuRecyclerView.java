package com.melnovio.cherohealth.consumer.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with load-more: once useDefaultLoadMore has been called, scrolling to the last row
 * asks the LoadMoreListener for more, one request at a time. loadMoreFinish ends a request and
 * says whether more may follow; with no more (or no data) the end of the list asks nothing.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    private boolean loadMoreEnabled = false;
    private boolean loading = false;
    private boolean dataEmpty = false;
    private boolean hasMore = false;
    private LoadMoreListener loadMoreListener;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    /**
     * Turns load-more on.
     */
    public void useDefaultLoadMore() {
        loadMoreEnabled = true;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Ends the current load-more request. dataEmpty: the list has no data; hasMore: another page
     * may follow.
     */
    public void loadMoreFinish(boolean dataEmpty, boolean hasMore) {
        this.loading = false;
        this.dataEmpty = dataEmpty;
        this.hasMore = hasMore;
    }

    private void checkLoadMore() {
        if (!loadMoreEnabled || loading || dataEmpty || !hasMore || loadMoreListener == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        Adapter adapter = getAdapter();
        if (!(layoutManager instanceof LinearLayoutManager) || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (last == adapter.getItemCount() - 1) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
