/*
 * Fragment-scoped Dagger module for the Service contract, giving out the view set at construction
 * and a ServiceModel from the graph typed as ServiceContract.Model.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.ServiceContract;
import com.ixsafen.dznews.mvp.model.data.main.ServiceModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceModule {
    private ServiceContract.View view;

    public ServiceModule(ServiceContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ServiceContract.View provideServiceView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    ServiceContract.Model provideServiceModel(ServiceModel model) {
        return model;
    }
}
