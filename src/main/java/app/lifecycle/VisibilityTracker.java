/*
 * Tracks the last hidden-to-visible transition and can push its timestamp to every session in
 * ObserverRegistry.viewTargets. The single instance is wired up once in the static block with a
 * scheduler of kind 6 and a ForegroundDetector.
 */
package app.lifecycle;

import androidx.work.KindPageTransformer;

import app.foreground.ForegroundDetector;

import session.ViewSession;

import publisher.StatePublisher;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public final class VisibilityTracker implements VisibilityListener {
    public static final VisibilityTracker instance;
    public boolean foreground;
    public Date lastChanged;
    public KindPageTransformer scheduler;
    public boolean notifyEnabled;
    public ForegroundDetector stateHandler;

    static {
        ForegroundDetector stateHandler = new ForegroundDetector(1);
        VisibilityTracker tracker = new VisibilityTracker();
        tracker.scheduler = new KindPageTransformer(6);
        tracker.stateHandler = stateHandler;
        instance = tracker;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // Only a transition from not-foreground to visible stamps a time; for example true then
        // true stamps nothing, and going hidden only clears the flag below.
        if (!foreground && visible) {
            Date date;
            switch (scheduler.kind) {
                case 2:
                    date = new Date();
                    break;
                default:
                    date = new Date();
                    break;
            }
            Date last = lastChanged;
            // The stamp is kept only when strictly later than the previous one, so an equal or
            // earlier clock reading leaves lastChanged and the publishers untouched.
            if (last == null || date.after(last)) {
                lastChanged = date;
                if (notifyEnabled) {
                    for (Iterator iterator = Collections.unmodifiableCollection(ObserverRegistry.INSTANCE.viewTargets).iterator(); iterator.hasNext();) {
                        ViewSession entry = (ViewSession) iterator.next();
                        StatePublisher target = entry.publisher;
                        // Date is mutable, so each publisher gets its own clone rather than the
                        // shared lastChanged object.
                        Date copy = lastChanged != null ? (Date) lastChanged.clone() : null;
                        target.setDate(copy);
                    }
                }
            }
        }
        // Runs on every call, whatever branch was taken above, so the next call compares against
        // this value.
        foreground = visible;
    }
}
