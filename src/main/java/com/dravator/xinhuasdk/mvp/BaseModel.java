package com.dravator.xinhuasdk.mvp;

import com.dravator.xinhuasdk.integration.IRepositoryManager;

/**
 * Holds the repository manager through which models reach their Retrofit services.
 */
public class BaseModel implements IModel {

    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
