/*
 * Shared registry of ViewSession entries in two plain lists: stateTargets receive foreground state
 * changes, viewTargets are polled for focus and dates.
 */
package app.lifecycle;

import java.util.ArrayList;

public final class ObserverRegistry {
    public static final ObserverRegistry INSTANCE = new ObserverRegistry();

    public final ArrayList stateTargets;

    public final ArrayList viewTargets;

    public ObserverRegistry() {
        this.stateTargets = new ArrayList();
        this.viewTargets = new ArrayList();
    }
}
