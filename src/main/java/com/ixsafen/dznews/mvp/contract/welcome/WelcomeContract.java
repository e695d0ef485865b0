/*
 * Declares the startup data calls: app initialisation, navigation data, footer menu items, the
 * splash picture, and login and user-centre configuration lists, each returned as an RxJava
 * Observable of a DBaseResult.
 */
package com.ixsafen.dznews.mvp.contract.welcome;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.FooterParams;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashPicture;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface WelcomeContract {
    /**
     * Adds no callbacks beyond those IView already declares.
     */
    interface View extends IView {

    }

    interface Model extends IModel {

        Observable<DBaseResult<AppInitData>> initApp(InitParam initParam);

        Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam baseCommParam);

        /**
         * Takes a FooterParams object, whereas ConfigService.getFooterData, which yields the same
         * result type, takes a string query map.
         */
        Observable<DBaseResult<List<CarouselNews>>> getFooterData(FooterParams footerParams);

        Observable<DBaseResult<SplashPicture>> getSplash(DBaseCommParam baseCommParam);

        /**
         * Lists come back as ArrayList rather than List, matching ConfigService.getLoginConfigs.
         */
        Observable<DBaseResult<ArrayList<LoginConfig>>> getLoginConfigs(DBaseCommParam loginConfig);

        Observable<DBaseResult<ArrayList<UserConfig>>> getUserConfigs(DBaseCommParam userConfig);


    }
}
