package rx.com.chidao.presentation.ui.Find;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

/**
 * Pages the Z list: when scrolling stops on the last row and no page is on its way, it shows the shared bar and requests
 * more one second later.
 */
class ZanScrollListener extends RecyclerView.OnScrollListener {
    final FindMessageActivity activity;
    private int mLastVisibleItem;

    ZanScrollListener(FindMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        mLastVisibleItem = activity.mLayoutManagerZ.findLastVisibleItemPosition();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // A list with fewer than 20 rows never pages.
            if (activity.mLayoutManagerZ.getItemCount() < 20) {
                return;
            }
            //这个方法返回的是数组中position的item的位置
            mLastVisibleItem = activity.mLayoutManagerZ.findLastVisibleItemPosition();
            // Positions are 0-based, so with 20 rows the last one is 19, and 19 + 1 == 20.
            if (mLastVisibleItem + 1 == activity.mLayoutManagerZ.getItemCount() && !activity.isLoadMoreZ()) {
                activity.loadMoreZ(true);
                new Handler().postDelayed(() -> {
                    activity.requestZ();
                }, 1000);
            }
        }
    }
}
