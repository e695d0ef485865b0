/*
 * Declares the fragment-scoped graph for the navigator list and tab-home fragments. It depends on
 * AppComponent for shared app services and on NavigatorListModule for the model and view, and each
 * inject overload fills one fragment type.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListAFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBlockFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBlockMoreFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBlockMoreOpenFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBrilliantFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListCFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListInfoFlowFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListScrollFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListWeiXinFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorVideoDoubleFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorVideoFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLeftHomeFragment;

import dagger.Component;

/**
 * Every inject target receives a presenter from the same graph. Adding a fragment type means
 * adding an overload here, and any implementing class must then provide a matching inject method.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = NavigatorListModule.class)
public interface NavigatorListComponent {
    /**
     * Overloads resolve on the argument's static type, so the caller must pass one of the concrete
     * fragment types listed here.
     */
    void inject(NavigatorListFragment fragment);

    void inject(TabLeftHomeFragment fragment);

    void inject(NavigatorListAFragment fragment);

    void inject(NavigatorListBlockFragment fragment);

    void inject(NavigatorListBlockMoreFragment fragment);

    void inject(NavigatorListBlockMoreOpenFragment fragment);

    void inject(NavigatorListBrilliantFragment fragment);

    void inject(NavigatorListCFragment fragment);

    void inject(NavigatorListInfoFlowFragment fragment);

    void inject(NavigatorListScrollFragment fragment);

    void inject(NavigatorListWeiXinFragment fragment);

    void inject(NavigatorVideoFragment fragment);

    void inject(NavigatorVideoDoubleFragment fragment);

    void inject(NavigatorListBFragment fragment);

}
