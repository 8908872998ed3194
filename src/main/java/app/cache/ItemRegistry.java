/*
 * Builds the shared country-code table when the class loads, and on construction makes sure the
 * shared InstanceMap table has an entry for the profile's key. The static block runs once, before
 * the first constructor call.
 */
package app.cache;

import app.compat.ImageUtils;

import codes.CountryCodes;

import profile.Profile;

import java.util.ArrayList;
import java.util.HashMap;

public final class ItemRegistry {

    public static final int DEFAULT_MODE;

    private static final ArrayList sessions = new ArrayList();
    private static final ArrayList pools = new ArrayList();
    private static final boolean mountActive = "NGON".equals("ARC");

    static {
        DEFAULT_MODE = 0;
        Object kpiGroup = CountryCodes.BY_ID;
        HashMap attemptStore = CountryCodes.BY_ID;
        // Each call passes two numeric ids and two code strings into the shared CountryCodes.BY_ID
        // map, in the order id, map, code, id, code.
        ImageUtils.putTwoEntries(1002, attemptStore, "CN", 1003, "SG");
        ImageUtils.putTwoEntries(1007, attemptStore, "SG", 1004, "DE");
        ImageUtils.putTwoEntries(1006, attemptStore, "DE", 1005, "RU");
    }

    public ItemRegistry(Profile profile) {
        String key = profile.getKey();
        // The lock makes the contains-then-put check atomic against other code that also locks
        // this map, so two registries built at once for the same key create only one InstanceMap.
        synchronized (InstanceMap.instances) {
            if (!InstanceMap.instances.containsKey(key)) {
                InstanceMap.instances.put(key, new InstanceMap());
            }
            InstanceMap.instances.get(key);
        }
    }
}
