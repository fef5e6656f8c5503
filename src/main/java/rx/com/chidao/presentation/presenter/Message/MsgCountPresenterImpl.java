/*
 * Fetches a message sum from the remote API service and hands the response to the view given at
 * construction. getQueryMsgSum shows no loading message. It starts the request on an IO thread and
 * observes it on the Android main thread, tagging the response with QUERY_MSG_SUM; errors go to
 * the inherited onFailed. onSuccess routes a result to the view only when its tag matches that
 * constant.
 */
package rx.com.chidao.presentation.presenter.Message;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class MsgCountPresenterImpl extends MainAbstractPresenter  implements MsgCountPresenter{

    private Activity activity;
    private static final String TAG = MsgCountPresenterImpl.class.getName();

        private MsgCountPresenter.QueryMsgSumView mQueryMsgSumView = null;
        public MsgCountPresenterImpl(Activity activity, MsgCountPresenter.QueryMsgSumView view){
            super(activity,view);
            this.activity = activity;
            this.mQueryMsgSumView = view;
        }

        static final String QUERY_MSG_SUM = "queryMsgSum";
        @Override
        public void getQueryMsgSum(String queryType, String type) {
            {
                ApiManager.getApiInstance().getJkApiService()
                        .QUERY_MSG_SUM(queryType,type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mBaseList -> onBaseSuccess(mBaseList,QUERY_MSG_SUM),this::onFailed);
            }
        }


        @Override
        public void onSuccess(BaseList result, String tag) {
            // A null tag makes this String switch throw NullPointerException; any other unknown
            // tag falls through and is ignored.
            switch (tag){
                case QUERY_MSG_SUM:
                    mQueryMsgSumView.onQueryMsgSumSuccess(result);
                    break;
            }
        }
    }
