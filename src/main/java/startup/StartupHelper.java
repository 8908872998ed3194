package startup;

import drop.shadow.dropshadow.activity.MainActivity;

/**
 * Start-up step of MainActivity, run once its ratio buttons are found: the canvas starts at the
 * activity's default ratio, with that ratio's button highlighted.
 */
public final class StartupHelper {
    public final MainActivity activity;

    public StartupHelper(MainActivity activity) {
        this.activity = activity;
        // Runs in the constructor, so creating the helper already applies the ratio.
        activity.selectRatio(activity.ratio1_1Button);
    }
}
