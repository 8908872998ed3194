/*
 * Routes lifecycle events to AppOpenManager, calling onStart for ON_START only.
 */
package drop.shadow.dropshadow.googlestartupad;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager mReceiver;

  public AppOpenManager_LifecycleAdapter(final AppOpenManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(final LifecycleOwner source, final Lifecycle.Event event, final boolean onAny, final MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // AppOpenManager has no ON_ANY handler, so catch-all dispatches are ignored.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // With a logger, approveCall lets onStart run only once per dispatch for this event type;
      // without one, it always runs.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
        return;
      }
    }
  }
}
