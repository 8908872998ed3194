/*
 * Handles the share screen's buttons. Action 0 goes home: it asks the editor to close when the
 * editor's static handler exists, then returns RESULT_OK and finishes. Action 1 closes the rating
 * popup. Any other action opens this app's store page and then closes that popup.
 */
package app.ui.nav;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import drop.shadow.dropshadow.MyApp;
import drop.shadow.dropshadow.activity.ImageEditorActivity;
import drop.shadow.dropshadow.activity.ShareActivity;
import drop.shadow.dropshadow.googlestartupad.AppOpenManager;

import utils.AppUtils;

public final class ShareClickListener implements View.OnClickListener {
    public final int action;
    public final ShareActivity activity;

    public ShareClickListener(ShareActivity shareActivity, int i) {
        this.action = i;
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        ShareActivity shareActivity = this.activity;
        switch (this.action) {
            case 0: {
                int resultCode = ShareActivity.DEFAULT_RESULT_CODE;
                shareActivity.getClass();
                Handler handler = ImageEditorActivity.handler;
                // ImageEditorActivity.handler is static and can be null, so the message is sent
                // only when one is set. ActivityMessageHandler with action 0 finishes the editor
                // on this code.
                if (handler != null) {
                    // 1009 tells the editor screen to close itself
                    handler.sendEmptyMessage(1009);
                }
                AppUtils.logEvent(null, "Press_Home_Share_Creation");
                // RESULT_OK, so the caller sees a successful return.
                shareActivity.setResult(Activity.RESULT_OK, new Intent());
                shareActivity.finish();
                return;
            }
            case 1: {
                Dialog dialog = shareActivity.ratePopDialog;
                // The popup may be null or already hidden, so dismiss runs only while it is
                // showing.
                if (dialog != null && dialog.isShowing()) {
                    shareActivity.ratePopDialog.dismiss();
                }
                return;
            }
            default: {
                shareActivity.appOpenRequested = true;
                AppOpenManager.getInstance().isEnabled = false;
                // ratepopupshown is committed before the store opens, so it is recorded even if
                // both launches fail.
                MyApp.editor.putBoolean("ratepopupshown", true).commit();
                try {
                    // The market scheme opens the store app. If no app handles it, the web store
                    // page is tried, and a second failure is printed and ignored.
                    shareActivity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=drop.shadow.dropshadow")));
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        shareActivity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("http://play.google.com/store/apps/details?id=drop.shadow.dropshadow")));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                Dialog dialog = shareActivity.ratePopDialog;
                if (dialog != null && dialog.isShowing()) {
                    shareActivity.ratePopDialog.dismiss();
                }
                return;
            }
        }
    }
}
