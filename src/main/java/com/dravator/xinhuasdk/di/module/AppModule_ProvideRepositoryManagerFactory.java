/*
 * Wraps AppModule.provideRepositoryManager as a Dagger Factory. Its get() first pulls a
 * RepositoryManager from the injected provider, then passes it to the module, which returns it as
 * the IRepositoryManager. The static proxy takes an already-built RepositoryManager instead. Both
 * reject a null result with NullPointerException.
 */
package com.dravator.xinhuasdk.di.module;

import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.integration.RepositoryManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideRepositoryManagerFactory implements Factory<IRepositoryManager> {
    private final AppModule module;

    /**
     * Resolved lazily: get() calls it on every request rather than once at construction, so
     * whether the manager is shared depends on this provider.
     */
    private final Provider<RepositoryManager> repositoryManagerProvider;

    public AppModule_ProvideRepositoryManagerFactory(AppModule module, Provider<RepositoryManager> repositoryManagerProvider) {
        this.module = module;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public IRepositoryManager get() {
        return Preconditions.checkNotNull(module.provideRepositoryManager(repositoryManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideRepositoryManagerFactory create(AppModule module, Provider<RepositoryManager> repositoryManagerProvider) {
        return new AppModule_ProvideRepositoryManagerFactory(module, repositoryManagerProvider);
    }

    public static IRepositoryManager proxyProvideRepositoryManager(AppModule instance, RepositoryManager repositoryManager) {
        return Preconditions.checkNotNull(instance.provideRepositoryManager(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
