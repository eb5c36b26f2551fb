package com.mitetro.common.android.ui.messagecentrebird.base.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A list that asks its pager for more items when the user scrolls within [threshold] rows of either
 * end: the next page past the adapter's last item, the previous page before its first. The pager is
 * asked off the main thread, one page at a time.
 */
public class PagerRecyclerView extends RecyclerView {

    /**
     * Loads the pages before (previous) and after (next) the items shown; its loads may wait for the
     * answer.
     */
    public interface Pageable<T> {
        T loadPrevious();

        T loadNext();

        boolean hasPrevious();

        boolean hasNext();
    }

    private static final ExecutorService myExecutor = Executors.newSingleThreadExecutor();
    private final AtomicBoolean myIsLoading = new AtomicBoolean(false);
    private Pageable<?> myPager;
    private int myThreshold = 1;

    public PagerRecyclerView(Context context) {
        this(context, null);
    }

    public PagerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                loadIfNearEnd();
            }
        });
    }

    public void setPager(Pageable<?> pager) {
        myPager = pager;
    }

    public void setThreshold(int threshold) {
        myThreshold = threshold;
    }

    private void loadIfNearEnd() {
        Pageable<?> pager = myPager;
        if (pager == null || !(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        boolean nearEnd = layoutManager.findLastVisibleItemPosition() >= getAdapter().getItemCount() - 1 - myThreshold;
        boolean nearStart = layoutManager.findFirstVisibleItemPosition() <= myThreshold;
        if (nearEnd && pager.hasNext()) {
            load(pager, true);
        } else if (nearStart && pager.hasPrevious()) {
            load(pager, false);
        }
    }

    private void load(Pageable<?> pager, boolean next) {
        if (!myIsLoading.compareAndSet(false, true)) {
            return;
        }
        myExecutor.execute(() -> {
            try {
                if (next) {
                    pager.loadNext();
                } else {
                    pager.loadPrevious();
                }
            } finally {
                myIsLoading.set(false);
            }
        });
    }
}
