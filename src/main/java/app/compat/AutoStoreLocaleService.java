/*
 * Abstract Service whose manifest entry is looked up for meta-data; DEFAULT_FLAGS is 0.
 */
package app.compat;

import android.app.Service;

public abstract class AutoStoreLocaleService extends Service {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
