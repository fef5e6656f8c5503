/*
 * Implements SearchPresenter by reusing FragmentPresenterImpl. The constructor hands the activity
 * and view to the parent, and getData forwards its five arguments unchanged to the inherited
 * getCourseHome.
 */
package rx.com.chidao.presentation.presenter.search;

import android.app.Activity;

import rx.com.chidao.presentation.presenter.main.FragmentPresenterImpl;

/**
 * Runs the search through FragmentPresenterImpl.getCourseHome (GET courseHome with the keyword).
 */
public class SearchPresenterImpl extends FragmentPresenterImpl implements SearchPresenter {

    public SearchPresenterImpl(Activity activity, SearchPresenter.View view) {
        super(activity, view);
    }

    @Override
    public void getData(String queryType, String type, String sortType, String categoryId, String keyword) {
        // The argument order must match getCourseHome's own; all five are Strings, so the compiler
        // would not catch a swap.
        getCourseHome(queryType, type, sortType, categoryId, keyword);
    }
}
