package rx.com.chidao.presentation.ui.MainFragment;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

 /**
  * Loads more when scrolling stops with the last item visible and no page is on its way, and only
  * once the list holds at least 20 items. For example, with 20 items the last visible index 19
  * gives 19 + 1 == 20. The progress bar shows first, and the request follows 1000 ms later.
  */
 class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private int mLastVisibleItem;
    final FragmentOne fragment;

    LoadMoreScrollListener(FragmentOne fragmentOne) {
        this.fragment=fragmentOne;
    }

    //RecyclerView  状态发生变化时调用
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {   //静止状态（禁止滑动）
            //列表不足20条时不加载更多
            if (fragment.mLayoutManager.getItemCount() < 20)
                return;

            mLastVisibleItem = fragment.mLayoutManager.findLastVisibleItemPosition();

            //当最后可见的item == item的总数时 为加载更多
            // 当 下标从 0 开始嘛,所以需要加一
            if (mLastVisibleItem + 1 == fragment.mLayoutManager.getItemCount() && !fragment.isLoadMore()) {
                fragment.loadMore(true);
                new Handler().postDelayed(() -> fragment.requestData(), 1000);
            }
        }

    }


    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        mLastVisibleItem = fragment.mLayoutManager.findLastVisibleItemPosition();

    }
}
