/*
 * Builds one of two factory objects on each create() call, choosing by mode. Every call pulls
 * fresh values from the four suppliers and casts them, so what each supplier yields must fit the
 * chosen mode. Mode 0 yields a ContextualFactory; any other mode yields an ExecutorFactory.
 */
package app.vungle.service;

import plugins.PluginConfig;

import providers.ServiceProvider;

import config.ConfigProvider;

import android.content.Context;

import java.util.concurrent.Executor;

import results.ResultSink;

import suppliers.ValueSupplier;

import factories.RuntimeOptions;
import factories.ContextualFactory;
import factories.ExecutorFactory;
import factories.ServiceCreator;

public final class ServiceFactory implements ServiceProvider {
    // 0 builds a ContextualFactory, any other value an ExecutorFactory
    public final int mode;
    public final ValueSupplier contextSupplier;
    public final ValueSupplier configSupplier;
    public final ValueSupplier creatorSupplier;
    public final ValueSupplier optionsSupplier;

    @Override
    public final Object create() {
        switch (mode) {
            case 0:
                // Nothing is cached, so every create() call asks each supplier again.
                final Context context = (Context) contextSupplier.create();
                final ConfigProvider configProvider = (ConfigProvider) configSupplier.create();
                final RuntimeOptions runtimeOptions = (RuntimeOptions) optionsSupplier.create();
                final PluginConfig pluginConfig = (PluginConfig) creatorSupplier.create();
                return new ContextualFactory(context, configProvider, runtimeOptions);
            default:
                // The same fields are reused here, so contextSupplier must yield an Executor and
                // optionsSupplier a ServiceCreator.
                return new ExecutorFactory((Executor) contextSupplier.create(), (ConfigProvider) configSupplier.create(), (ServiceCreator) optionsSupplier.create(), (ResultSink) creatorSupplier.create());
        }
    }

    /**
     * The third argument goes into optionsSupplier and the fourth into creatorSupplier, which is a
     * different order from the field declarations.
     */
    public ServiceFactory(final ValueSupplier provider, final ValueSupplier provider2, final ServiceProvider provider3, final ValueSupplier provider4, final int mode) {
        this.mode = mode;
        this.contextSupplier = provider;
        this.configSupplier = provider2;
        this.optionsSupplier = provider3;
        this.creatorSupplier = provider4;
    }
}
