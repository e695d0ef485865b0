/*
 * Declares View callbacks and Model calls for viewing and editing a user's profile: the user
 * record, a verification code, mobile number, password, nickname and avatar. Each Model method
 * returns an RxJava Observable of DBaseResult and takes the same parameter type as the UserService
 * endpoint with the same purpose.
 */
package com.ixsafen.dznews.mvp.contract.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateMobileParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdatePasswordParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateUserHeadParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateUserNameParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public interface UserInfoContract {
    interface View extends IView {

        void handleUpdateMobileSucccess();

        void handleUserInfo(DUser dUser);

        void handleUpdatePwdSucccess();

        void handleUpdateUserNameSuccess();

        void handleUpdateUserHeadSuccess();
    }

    interface Model extends IModel {

        Observable<DBaseResult<DUser>> getUserInfo( DBaseCommParam dBaseCommParam);

        Observable<DBaseResult<String>> getVerifyCode(VerificationCodeParam verificationCodeParam);

        Observable<DBaseResult> updateMobile(UpdateMobileParam updateMobileParam);

        /**
         * Corresponds to UserService.updatePassword, which takes the same UpdatePasswordParam.
         */
        Observable<DBaseResult> updatePwd(UpdatePasswordParam updatePasswordParam);

        Observable<DBaseResult> updateUserName(UpdateUserNameParam updateUserNameParam);

        /**
         * Sends a multipart file part and gets a String payload back, separately from
         * updateUserAvatar, which posts an UpdateUserHeadParam body.
         */
        Observable<DBaseResult<String>> uploadUserHead(MultipartBody.Part file);

        Observable<DBaseResult> updateUserAvatar(UpdateUserHeadParam updateUserHeadParam);
    }
}
