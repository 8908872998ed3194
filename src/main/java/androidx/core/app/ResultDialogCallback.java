package androidx.core.app;

import android.content.DialogInterface;

import androidx.activity.result.ActivityResultCallback;

import app.ui.fragment.PresetGridFragment;

import dialogs.EditorDialogListener;

import drop.shadow.dropshadow.activity.SplashScreen;

/**
 * Callback chosen by kind: 26 is the splash screen's notification-permission result, after which
 * the ads load whether or not it was granted; 28 is the preset grid's colour picker, whose picked
 * colour goes to the grid as a custom colour (no swatch of the palette marked).
 */
public final class ResultDialogCallback implements ActivityResultCallback, EditorDialogListener {
    public final Object target;
    public final int kind;

    public ResultDialogCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            // For kind 26 the target must be the SplashScreen; the result value itself is never
            // read.
            case 26:
                ((SplashScreen) this.target).loadAds();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDialogClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 28:
                ((PresetGridFragment) this.target).onColorSelected(-1, which);
                dialog.dismiss();
                return;
            // Other kinds leave the dialog open.
            default:
                return;
        }
    }
}
