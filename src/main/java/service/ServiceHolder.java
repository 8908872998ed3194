package service;

import retrofit2.Retrofit;

/**
 * The Retrofit client of the templates API, built once per process.
 */
public final class ServiceHolder {
    /**
     * Null until first built; later callers reuse this one client.
     */
    public static Retrofit instance;

    private ServiceHolder() {
    }
}
