/*
 * Provides a shared base screen that applies the saved app language when it is created and keeps
 * at most one progress dialog for each activity. The dialog is built on first use and then reused.
 * showProgressDialog and showMessageDialog both open it as non-cancelable, hideMessageDialog
 * closes it through hideProgress, and onDestroy closes it before the activity goes away.
 */
package drop.shadow.dropshadow.activity;

import locale.AppInitializer;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import drop.shadow.dropshadow.MyApp;

public class BaseActivity extends AppCompatActivity {
    private ProgressDialog progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppInitializer.applyLocale(this, MyApp.getLanguage());
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /** Shows one reused progress dialog with the given message. */
    public void showProgress(String message, boolean cancelable) {
        if (progress == null) {
            progress = new ProgressDialog(this);
        }
        progress.setMessage(message);
        progress.setCancelable(cancelable);
        // A second call while the dialog is showing only updates its message and cancelable flag;
        // it never opens a second dialog.
        if (!progress.isShowing()) {
            progress.show();
        }
    }

    public void hideProgress() {
        // Does nothing when no dialog has been created yet or when it is already hidden.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    public void showProgressDialog(String message) {
        showProgress(message, false);
    }

    public void showMessageDialog(String message) {
        showProgress(message, false);
    }

    public void hideMessageDialog() {
        hideProgress();
    }

    /** The dialog goes with the screen, so no window leaks. */
    @Override
    public void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
