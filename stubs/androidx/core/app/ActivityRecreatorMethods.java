// Stand-in for androidx.core's package-private ActivityRecreator: the reflected
// ActivityThread.performStopActivity methods (with and without the reason argument), found once.
package androidx.core.app;

import java.lang.reflect.Method;

public final class ActivityRecreatorMethods {
    public static final Method performStopWithReason = find(true);
    public static final Method performStop = find(false);

    private static Method find(boolean withReason) {
        try {
            Class<?> thread = Class.forName("android.app.ActivityThread");
            Method m = withReason
                    ? thread.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class, String.class)
                    : thread.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class);
            m.setAccessible(true);
            return m;
        } catch (Throwable e) {
            return null;
        }
    }
}
