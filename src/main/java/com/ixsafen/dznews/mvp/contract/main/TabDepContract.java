/*
 * Declares two requests: getDepList, with no parameter, and getUserInfo, with the common
 * DBaseCommParam. The view receives the department list or a no-data message, along with the user
 * result.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the departments tab: the department list and the signed-in user.
 */
public interface TabDepContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showNoData(String msg);

        void handleDepData(List<DepData> data);

        /**
         * Takes the whole DBaseResult<DUser> rather than the bare DUser, unlike handleDepData,
         * which takes the bare list.
         */
        void handleUserData(DBaseResult<DUser> result);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {
        Observable<DBaseResult<List<DepData>>> getDepList();

        Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param);
    }
}
