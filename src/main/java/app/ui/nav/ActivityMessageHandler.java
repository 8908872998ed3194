/*
 * Handles messages posted to a Handler for one of two activities, chosen by the action given at
 * construction. Action 0 treats the activity as an ImageEditorActivity and finishes it on message
 * code 1009. Any other action treats it as a SplashScreen and moves on from it at most once, on
 * code 1004.
 */
package app.ui.nav;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.NativeAdHelper;

import drop.shadow.dropshadow.activity.ImageEditorActivity;
import drop.shadow.dropshadow.activity.SplashScreen;

public final class ActivityMessageHandler implements Handler.Callback {
    public final int action;
    public final AppCompatActivity activity;

    public ActivityMessageHandler(AppCompatActivity appCompatActivity, int i) {
        this.action = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.action) {
            case 0:
                ImageEditorActivity editorActivity = (ImageEditorActivity) appCompatActivity;
                Bitmap bitmap = ImageEditorActivity.sourceBitmap;
                editorActivity.getClass();
                if (message.what == 1009) {
                    editorActivity.finish();
                }
                return false;
            default:
                SplashScreen splashScreen = (SplashScreen) appCompatActivity;
                Handler handler = SplashScreen.mainHandler;
                splashScreen.getClass();
                // adShown is set before navigateNext, so a second 1004 message does nothing.
                // Returning false leaves the message to the Handler's own handleMessage as well.
                if (message.what == 1004 && !splashScreen.adShown) {
                    splashScreen.adShown = true;
                    splashScreen.navigateNext();
                    NativeAdHelper.load(splashScreen);
                }
                return false;
        }
    }
}
