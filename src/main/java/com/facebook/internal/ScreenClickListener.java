package com.facebook.internal;

import android.os.Handler;
import android.view.View;

import app.ui.nav.ActivityMessageHandler;

import drop.shadow.dropshadow.activity.SettingActivity;
import drop.shadow.dropshadow.activity.SplashScreen;

import utils.AppUtils;

/**
 * Click handler chosen by kind: 5 is the settings screen's back option, 6 the no-internet
 * dialog's retry on the splash screen.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ScreenClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5:
                ((SettingActivity) this.target).onBackPressed();
                return;
            case 6:
                // Retry only goes on once a network is back; otherwise the dialog stays.
                SplashScreen splash = (SplashScreen) this.target;
                if (AppUtils.isNetworkAvailable(splash)) {
                    // The dialog is dismissed before the fetch starts, so it is not left showing.
                    splash.loadingDialog.dismiss();
                    splash.fetchRemoteConfig();
                    // Replaces the shared static handler with a new one bound to this splash with
                    // kind 1.
                    SplashScreen.mainHandler = new Handler(new ActivityMessageHandler(splash, 1));
                }
                return;
            default:
                return;
        }
    }
}
