/*
 * Static helpers that wrap a bare Class in Qualified.unqualified before querying a
 * ComponentContainer, so callers can look up instances, providers, deferreds and sets by type
 * without building the Qualified key themselves.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

public abstract class con_2 {
    public static Set case_(ComponentContainer componentContainer, Class cls) {
        return componentContainer.setOf(Qualified.unqualified(cls));
    }

    public static Object do_(ComponentContainer componentContainer, Qualified qualified) {
        Provider provider = componentContainer.getProvider(qualified);
        // A missing provider gives null rather than an exception, so callers must check the
        // result.
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    public static Provider else_(ComponentContainer componentContainer, Class cls) {
        return componentContainer.setOfProvider(Qualified.unqualified(cls));
    }

    public static Deferred for_(ComponentContainer componentContainer, Class cls) {
        return componentContainer.getDeferred(Qualified.unqualified(cls));
    }

    public static Object if_(ComponentContainer componentContainer, Class cls) {
        return componentContainer.get(Qualified.unqualified(cls));
    }

    public static Provider new_(ComponentContainer componentContainer, Class cls) {
        return componentContainer.getProvider(Qualified.unqualified(cls));
    }

    public static Set try_(ComponentContainer componentContainer, Qualified qualified) {
        // Unlike else_, this resolves the set provider at once and casts its value to Set.
        return (Set) componentContainer.setOfProvider(qualified).get();
    }
}
