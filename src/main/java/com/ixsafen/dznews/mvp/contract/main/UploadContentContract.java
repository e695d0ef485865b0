/*
 * MVP contract for uploaded content: the model fetches the user's info, a list of uploaded items,
 * a single item by content id, and submits an upload, each as an RxJava Observable of DBaseResult.
 * The view receives the user result, the item list, a single item, the upload result or an
 * empty-data message.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ContentIdParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.EditorUploadContentParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.UploadContentParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.Observable;

import java.util.List;

public interface UploadContentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Receives the full DBaseResult wrapper, unlike the item callbacks, which get unwrapped
         * data.
         */
        void handleUserData(DBaseResult<DUser> result);

        void handleIndexPageData(List<UploadContentItemData> items);

        void handleUploadContentData(UploadContentItemData item);

        /**
         * Raw DBaseResult type, matching uploadContent, whose payload type is not declared.
         */
        void handleUploadData(DBaseResult result);

        void showNoData(String msg);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {

        Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param);

        Observable<DBaseResult<List<UploadContentItemData>>> getUploadContentList(EditorUploadContentParam param);

        Observable<DBaseResult<UploadContentItemData>> getUploadContent(ContentIdParam param);

        Observable<DBaseResult> uploadContent(UploadContentParam param);
    }
}
