/*
 * Gives MyFollowActivity the same paging trigger, using its layout manager and treating its bottom
 * progress bar as the busy flag.
 */
package rx.com.chidao.presentation.ui.my;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

/**
 * Calls requestData once scrolling stops with the last row visible and no page is on its way.
 */
class MyFollowLoadMoreListener extends RecyclerView.OnScrollListener {
    final MyFollowActivity activity;

    MyFollowLoadMoreListener(MyFollowActivity activity) {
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
            // Lists with fewer than 20 rows never page. At exactly 20 rows, stopping with index 19
            // last visible gives 19 + 1 == 20, and a page is requested.
            if (activity.mLayoutManager.getItemCount()  < 20) {
                return;
            }
            mLastVisibleItem = activity.mLayoutManager.findLastVisibleItemPosition();
            if (mLastVisibleItem + 1 == activity.mLayoutManager.getItemCount() && !activity.isLoadMore()) {
                // Showing the bar first makes isLoadMore true, so scrolling again during the delay
                // cannot start a second request.
                activity.loadMore(true);
                /**
                 * 延时1秒后请求数据
                 */
                new Handler().postDelayed(() -> activity.requestData(), 1000);
            }
        }
    }
}
