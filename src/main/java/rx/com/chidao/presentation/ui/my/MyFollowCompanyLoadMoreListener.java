/*
 * Asks MyFollow_companyActivity for the next page, reading that activity's layout manager and
 * isLoadMore flag and driving its loadMore bar directly.
 */
package rx.com.chidao.presentation.ui.my;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

/**
 * Calls requestData once scrolling stops on the last row, but only when the list has at least 20
 * rows and no page is on its way.
 */
class MyFollowCompanyLoadMoreListener extends RecyclerView.OnScrollListener {
    final MyFollow_companyActivity activity;

    MyFollowCompanyLoadMoreListener(MyFollow_companyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        mLastVisibleItem = activity.mLayoutManager.findLastVisibleItemPosition();
    }

    private int mLastVisibleItem;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Example: with 20 rows the last index is 19, and 19 + 1 equals the count of 20, so
            // stopping at the bottom requests a page; with 19 rows nothing happens.
            if (activity.mLayoutManager.getItemCount()  < 20) {
                return;
            }
            mLastVisibleItem = activity.mLayoutManager.findLastVisibleItemPosition();
            if (mLastVisibleItem + 1 == activity.mLayoutManager.getItemCount() && !activity.isLoadMore()) {
                // The bar is shown first so isLoadMore turns true at once, which blocks repeat
                // triggers during the one-second wait.
                activity.loadMore(true);
                /**
                 * 延时1秒后请求数据
                 */
                new Handler().postDelayed(() -> activity.requestData(), 1000);
            }
        }
    }
}
