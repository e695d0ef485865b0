/*
 * Six model requests, each an RxJava Observable of DBaseResult, pair one to one with six view
 * callbacks. Three are list lookups, two fetch and check a code, and the last saves the filled-in
 * DepUploadParam.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepModilarData;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.SubDepData;
import com.ixsafen.dznews.mvp.model.entity.core.param.DepUploadParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.CheckCodeParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the department question wizard: choices, field types, phone check and the
 * submission.
 */
public interface DepQuizContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void handleDepModilarList(List<DepModilarData> data);

        void handleModelsByDatatype(List<DepQuizTypeData> data);

        void handleDepModelsById(List<SubDepData> data);

        /**
         * Receives the code string that getCaptcha wraps in DBaseResult<String>.
         */
        void handleCaptchaResult(String captcha);

        /**
         * Gets the whole DBaseResult, because checkCaptcha returns no typed payload.
         */
        void handlerCheckCaptchaResult(DBaseResult result);

        void handlerSaveDepUpload(DBaseResult result);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {
        /**
         * Takes no parameter, unlike every other request here.
         */
        Observable<DBaseResult<List<DepModilarData>>> getDepModilarList();

        /**
         * Keyed by a data-type string, whereas getDepModelsById takes a numeric id.
         */
        Observable<DBaseResult<List<DepQuizTypeData>>> getModelsByDatatype(String dataType);

        Observable<DBaseResult<List<SubDepData>>> getDepModelsById(long id);

        Observable<DBaseResult<String>> getCaptcha(VerificationCodeParam param);

        Observable<DBaseResult> checkCaptcha(CheckCodeParam param);

        /**
         * Like checkCaptcha, it answers with a raw DBaseResult.
         */
        Observable<DBaseResult> saveDepUpload(DepUploadParam param);
    }
}
