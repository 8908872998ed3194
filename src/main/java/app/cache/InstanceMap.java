/*
 * Process-wide map from string keys to InstanceMap objects; ItemRegistry fills it.
 */
package app.cache;

import java.util.HashMap;

public final class InstanceMap {

    public static final HashMap instances = new HashMap();
}
