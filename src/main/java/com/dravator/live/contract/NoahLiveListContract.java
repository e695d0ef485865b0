/*
 * Declares the live list screen's single display callback and the model call that fetches one page
 * of live rooms as an Observable of the platform's reply.
 */
package com.dravator.live.contract;

import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.live.entity.base.NoahLiveBaseResponse;
import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface NoahLiveListContract {

    interface View extends IView {

        void showNoahSenseLiveList(ArrayList<NoahLiveEntity> list);
    }

    interface Model extends IModel {

        Observable<NoahLiveBaseResponse<ArrayList<NoahLiveEntity>>> getNoahSenseLiveList(int page);
    }
}
