/*
 * Declares what the live detail presenter may show on its screen (View) and which requests its
 * model can make (Model). Each request returns an Observable of the platform's
 * NoahLiveBaseResponse, so success, error text and data arrive together.
 */
package com.dravator.live.contract;

import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.live.entity.NoahLiveReportEntity;
import com.dravator.live.entity.base.NoahLiveBaseResponse;
import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface NoahLiveDetailContract {

    interface View extends IView {

        void showLiveDetailInfo(NoahLiveEntity live);

        void showReportList(ArrayList<NoahLiveReportEntity> reports);

        void showNetErr(String msg);

        void operateAddLikeSuccess(String msg);

        void operateAddCommentSuccess(String msg);

        /**
         * The comment request has ended, whatever its outcome.
         */
        void setEnableSendButton();
    }

    interface Model extends IModel {

        /**
         * @param upNum number of the latest text update the screen holds
         */
        Observable<NoahLiveBaseResponse<NoahLiveEntity>> getLiveDetail(long id, int upNum);

        /**
         * page picks which page of reports of the live room id to fetch.
         */
        Observable<NoahLiveBaseResponse<ArrayList<NoahLiveReportEntity>>> getReportList(long id, int page);

        Observable<NoahLiveBaseResponse> addLike(long reportId, String reviewer, String userId);

        /**
         * liveId and reportId together name the report commented on; reviewer and userId name the
         * commenter.
         */
        Observable<NoahLiveBaseResponse> addComment(long liveId, long reportId, String content, String reviewer, String userId);
    }
}
