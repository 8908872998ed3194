package androidx.emoji2.text;

import drop.shadow.dropshadow.activity.MainActivity;

/** Posted 2 s after the first back press: ends the press-back-again-to-leave window. */
public final class BackPressReset implements Runnable {
    public final MainActivity activity;

    public BackPressReset(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The next back press counts as a first press again.
        this.activity.backPressedOnce = false;
    }
}
