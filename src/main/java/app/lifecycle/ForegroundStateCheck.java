/*
 * Answers focus queries and fans out foreground/background changes for the sessions listed in
 * ObserverRegistry. Focus is read from the views in viewTargets, while state changes go to the
 * publishers in stateTargets. Both walks read the shared registry lists directly, so they see
 * whatever entries were registered before the call.
 */
package app.lifecycle;

import android.view.View;

import app.foreground.ForegroundDetector;

import session.ViewSession;

import publisher.StatePublisher;

import java.util.Collections;
import java.util.Iterator;

public final class ForegroundStateCheck extends ForegroundDetector {
    public static final ForegroundStateCheck INSTANCE = new ForegroundStateCheck(1);

    public ForegroundStateCheck(int i) {
        super(i);
    }

    @Override
    public final boolean hasFocus() {
        // Returns true at the first session whose view still exists and holds window focus; an
        // empty registry or all-cleared references give false.
        for (Iterator iterator = Collections.unmodifiableCollection(ObserverRegistry.INSTANCE.viewTargets).iterator(); iterator.hasNext();) {
            ViewSession entry = (ViewSession) iterator.next();
            View view = (View) entry.viewRef.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void notifyState(boolean foreground) {
        for (Iterator iterator = Collections.unmodifiableCollection(ObserverRegistry.INSTANCE.stateTargets).iterator(); iterator.hasNext();) {
            ViewSession entry = (ViewSession) iterator.next();
            StatePublisher target = entry.publisher;
            // Publishers whose target reference has been cleared are skipped, so setState is only
            // bridged to live targets.
            if (target.targetRef.get() != null) {
                String s = foreground ? "foregrounded" : "backgrounded";
                BridgeInvoker.INSTANCE.invoke(target.getTarget(), "setState", s);
            }
        }
    }
}
