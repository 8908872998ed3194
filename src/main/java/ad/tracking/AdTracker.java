/*
 * Builds a JSON tree describing the visible views it is handed, and tags views that belong to an
 * ad session with their session id and window-focus state. One shared AdViewCache decides which
 * views are tracked and records when an ad view has been found, so later views are classified
 * differently. scheduleFlush posts two lpt2 tasks on the main looper, one at once and one 200 ms
 * later. Only the first call does this, because handler then stays non-null.
 */
package ad.tracking;

import app.compat.ImageUtils;

import service.GrsService;

import app.task.BitmapTools;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.emoji2.text.lpt2;

import adview.AdViewCache;
import adview.PaidListener;

import app.tracking.ViewJsonBuilder;
import viewtree.ViewVisitor;

import json.ViewJsonUtils;

import java.util.ArrayList;

import visibility.ViewVisibility;

import logging.TrackerLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdTracker implements ViewVisitor {
    public static final AdTracker Ownview = new AdTracker();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final lpt2 immediateTask = new lpt2(3);
    public static final lpt2 delayedTask = new lpt2(4);
    /**
     * Set only by scheduleFlush and never cleared in this class; while it is non-null,
     * scheduleFlush posts nothing.
     */
    public static Handler handler = null;
    public final ArrayList pendingViews = new ArrayList();
    public final ArrayList hiddenViews = new ArrayList();
    public final AdViewCache sessionTracker = new AdViewCache(1);
    public final PaidListener paidListener = new PaidListener();
    public final BitmapTools bitmapTools = new BitmapTools(new GrsService(16));
    public long startTime = 0;

    public final void setJsonObjectFriendlyObs(View view, ViewJsonBuilder logger, JSONObject jsonObject, int isFriendlyOb, boolean isRoot) {
        logger.fillViewJson(view, jsonObject, this, isFriendlyOb == 1, isRoot);
    }

    public final void trackView(View view, ViewJsonBuilder builder, JSONObject parentJSONObject, boolean isRoot) {
        // A non-null hiddenReason skips the view entirely, and no JSON node is added for it.
        if (ViewVisibility.hiddenReason(view) != null) {
            return;
        }

        // Class 1 is a view in sessionTracker.parentViews. Class 2 is any other view once an ad
        // view has been found. Class 3 covers the rest. For example, before any view with an ad
        // session id has been seen, a view outside parentViews gets 3 and returns below without
        // building JSON.
        int isFriendlyOb;
        if (this.sessionTracker.parentViews.contains(view)) {
            isFriendlyOb = 1;
        } else if (this.sessionTracker.adViewFound) {
            isFriendlyOb = 2;
        } else {
            isFriendlyOb = 3;
        }

        if (isFriendlyOb == 3) {
            return;
        }

        JSONObject viewJsonObject = builder.buildViewJson(view);

        // The node is attached to the parent before its keys are set, so the parent holds it even
        // if a put below fails.
        ViewJsonUtils.appendChild(parentJSONObject, viewJsonObject);

        AdViewCache adSessionTracker = this.sessionTracker;
        String adSessionId = adSessionTracker.adSessionIdFor(view);

        if (adSessionId != null) {
            // JSON errors are logged, not thrown, so a failed put leaves the node without that key
            // and tracking carries on.
            try {
                viewJsonObject.put("adSessionId", adSessionId);
            } catch (JSONException e) {
                TrackerLog.error("Error with setting ad session id");
            }

            // The value is boxed; with Android's org.json, putting null removes the key instead of
            // storing a null value.
            Boolean hasFocus = adSessionTracker.hasWindowFocus(view);

            try {
                viewJsonObject.put("hasWindowFocus", hasFocus);
            } catch (JSONException e) {
                TrackerLog.error("Error with setting has window focus");
            }

            // adViewFound is set whatever the variant, so after any ad-session view, later views
            // outside parentViews classify as 2 and are tracked.
            switch (adSessionTracker.variant) {
                case 0:
                    adSessionTracker.adViewFound = true;
                    break;
                default:
                    adSessionTracker.adViewFound = true;
                    break;
            }
        } else {
            ImageUtils.requireNull(adSessionTracker.viewDetails.get(view));
            // Views without a session id are filled by the builder, with this tracker passed as
            // the ViewVisitor; the friendly flag is true only for class 1.
            setJsonObjectFriendlyObs(view, builder, viewJsonObject, isFriendlyOb, isRoot);
        }
    }

    public static void scheduleFlush() {
        // Only the first call creates the handler and posts: immediateTask runs on the next
        // main-loop pass and delayedTask 200 ms later.
        if (handler == null) {
            Handler newHandler = new Handler(Looper.getMainLooper());
            handler = newHandler;
            newHandler.post(immediateTask);
            handler.postDelayed(delayedTask, 200L);
        }
    }
}
