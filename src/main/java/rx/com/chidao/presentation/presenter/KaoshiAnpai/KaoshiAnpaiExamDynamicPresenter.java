package rx.com.chidao.presentation.presenter.KaoshiAnpai;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

/**
 * Contract for the exam-arrangement dynamic request, filtered by course and data id.
 */
public interface KaoshiAnpaiExamDynamicPresenter extends BasePresenter
{
    void getKaoshiAnpaiExamDynamic(String courseId, String dataId);

    interface KaoshiAnpaiExamDynamicView extends BaseView
    {
        /**
         * Receives the KAOSHI_ANPAI_EXAM_DYNAMIC response on the main thread.
         */
        void onKaoshiAnpaiExamDynamicSuccess(BaseList baseList);
    }
}
