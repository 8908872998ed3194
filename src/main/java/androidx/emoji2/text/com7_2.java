package androidx.emoji2.text;

import drop.shadow.dropshadow.activity.MainActivity;

/** Posted 2 s after the first back press: ends the press-back-again-to-leave window. */
public final class com7_2 implements Runnable {
    public final MainActivity activity;

    public com7_2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.backPressedOnce = false;
    }
}
