/*
 * Starts a load-more in MyDongtaiActivity when a scroll comes to rest with the list's last item in
 * view. It reads the activity's mLayoutManager, which initView sets, on every callback.
 */
package rx.com.chidao.presentation.ui.my;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final MyDongtaiActivity activity;
    private int mLastVisibleItem;

    LoadMoreScrollListener(MyDongtaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        mLastVisibleItem = activity.mLayoutManager.findLastVisibleItemPosition();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // A list of fewer than 20 items never loads more.
            if (activity.mLayoutManager.getItemCount() < 20) {
                return;
            }
            mLastVisibleItem = activity.mLayoutManager.findLastVisibleItemPosition();
            // With 25 items, a last visible position of 24 triggers and 23 does not. A visible
            // progress bar blocks a second load, and requestData runs 1000 ms after the bar is
            // shown.
            if (mLastVisibleItem + 1 == activity.mLayoutManager.getItemCount() && !activity.isLoadMore()) {
                activity.loadMore(true);
                new Handler().postDelayed(activity::requestData, 1000);
            }
        }
    }
}
