package rx.com.chidao.presentation.presenter.search;

import rx.com.chidao.presentation.presenter.main.FragmentOnePresenter;

/**
 * Search runs the same courseHome request as the home list, so its view is the home list's view
 * and its presenter extends the home list's presenter.
 */
public interface SearchPresenter extends FragmentOnePresenter {
    interface View extends FragmentOnePresenter.View {
    }

    void getData(String queryType, String type, String sortType, String categoryId, String keyword);
}
