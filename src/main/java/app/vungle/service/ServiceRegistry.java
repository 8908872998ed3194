/*
 * Holds the executor, request queue, service creator, config provider and result sink given to its
 * constructor in final fields, and implements the method-less TaskCallback.
 */
package app.vungle.service;

import executors.ExecutorHelper;

import config.ConfigProvider;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import results.ResultSink;

import requests.RequestQueue;

import factories.ServiceCreator;

public final class ServiceRegistry implements TaskCallback {
    public static final Logger LOGGER;
    public final Executor executor;
    public final RequestQueue queue;
    public final ServiceCreator creator;
    public final ConfigProvider configProvider;
    public final ResultSink resultSink;

    static {
        // The logger is named after ExecutorHelper, not after this class, so its output appears
        // under that name.
        LOGGER = Logger.getLogger(ExecutorHelper.class.getName());
    }

    public ServiceRegistry(Executor provider, final RequestQueue provider2, final ServiceCreator provider3, final ConfigProvider provider4, final ResultSink provider5) {
        this.executor = provider;
        this.queue = provider2;
        this.creator = provider3;
        this.configProvider = provider4;
        this.resultSink = provider5;
    }
}
