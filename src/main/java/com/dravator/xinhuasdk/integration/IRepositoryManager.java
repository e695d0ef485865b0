package com.dravator.xinhuasdk.integration;

/**
 * Hands models the Retrofit services they call.
 */
public interface IRepositoryManager {

    /**
     * Returns the service for the given Retrofit interface; the same instance on every call.
     */
    <T> T obtainRetrofitService(Class<T> service);
}
