package handlers;

import android.view.View;

import drop.shadow.dropshadow.activity.MainActivity;

/** Click on the dim overlay behind MainActivity's background panel: closes the panel. */
public final class OverlayClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OverlayClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The panel closes first; then the seek bar is shown again.
        activity.hideBackgroundPanel();
        activity.showSeekBar();
    }
}
