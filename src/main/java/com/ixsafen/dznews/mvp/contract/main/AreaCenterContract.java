/*
 * MVP contract for the local area app center. The model exposes each server call as an RxJava
 * Observable of DBaseResult: app initialization, the grouped list of local apps, search, lookup of
 * a single app item, and the login and user configuration lists. The view receives the grouped
 * list, one item together with a referer string, search results, a notice that the local app
 * changed, and an empty-data message.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppParent;
import com.ixsafen.dznews.mvp.model.entity.core.LocalItem;
import com.ixsafen.dznews.mvp.model.entity.core.param.LocalParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.LocationAppItemParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.SearchLocalParam;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;

public interface AreaCenterContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void handleLocalPaents(List<LocalAppParent> list);

        void handleLocationAppItem(LocalItem item, String referer);

        void handleSearchLocalAppItems(List<LocalItem> items);

        void handleChangeLocalApp();

        void showNoData(String msg);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {

        Observable<DBaseResult<AppInitData>> initLocalApp(@Body InitParam initParam);

        Observable<DBaseResult<List<LocalAppParent>>> getLocalApps(LocalParam localParam);

        Observable<DBaseResult<List<LocalItem>>> searchLocalApp(SearchLocalParam param);

        Observable<DBaseResult<LocalItem>> getLocationAppItem(LocationAppItemParam param);

        /**
         * Both configuration calls return ArrayList rather than List and take the shared
         * DBaseCommParam as their request parameter.
         */
        Observable<DBaseResult<ArrayList<LoginConfig>>> getLoginConfigs(DBaseCommParam param);

        Observable<DBaseResult<ArrayList<UserConfig>>> getUserConfigs(DBaseCommParam param);
    }
}
