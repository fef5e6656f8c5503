package rx.com.chidao.presentation.presenter.main;

import android.app.Activity;

import com.cd.openlib.common.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class ExamPresenterImpl extends MainAbstractPresenter implements ExamPresenter {
    private static final String TAG =ExamPresenterImpl.class.getName();
    private Activity activity;
    private ExamRecordView mView =null;
    private int mPage =1;
    //集合类,存放数据
    public List<Object> mItems =new ArrayList<>();

    public ExamPresenterImpl(Activity activity, ExamRecordView examRecordView) {
        super(activity, examRecordView);
        this.activity =activity;
        this.mView =examRecordView;
        // From here on, mItems is whatever getItemsExam returned, and refresh clears that list.
        mItems =mView.getItemsExam();
    }

    @Override
    public void getmyExamRecord() {
        // An online refresh empties the list; load more asks for the next page; any other request, an offline refresh too, asks for page 1.
        if (mView.isRefreshingExam()&& NetworkUtil.isAvailable(activity)){
            mItems.clear();
            mPage =1;
        }else if (!mView.isRefreshingExam()&&
                mView.isLoadMoreExam()){
            mPage++;
        } else {
            mPage = 1;
        }
        mView.showLoading("正在加载中...");
        ApiManager.getApiInstance().getJkApiService()
                .MY_EXAM_RECORD(String.valueOf(20),String.valueOf(mPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseList -> onBaseSuccess(baseList,"myExamRecord"),this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag) {
        switch (tag){
            case "myExamRecord":
                mView.onExamSuccess(baseList);
                break;
        }
    }

    @Override
    public void onFailed(Throwable e) {
        // The base handling runs first. Then a failed load more steps back a page, any other
        // failure goes back to page 1, and both refresh and load more are switched off.
        super.onFailed(e);
        if (mView !=null){
            mPage =mView.isLoadMoreExam() ? mPage - 1 : 1;
            mView.setDataRefreshExam(false);
            mView.loadMoreExam(false);
        }
    }
}
