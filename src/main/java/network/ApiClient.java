package network;

import api.ApiService;

/**
 * The templates API service, built once per process.
 */
public final class ApiClient {
    /**
     * Null until something assigns it.
     */
    public static ApiService service;

    private ApiClient() {
    }
}
