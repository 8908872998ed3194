/*
 * Handles clicks on the dashboard's exit dialog. Action 0 finishes the activity and terminates the
 * process, and any other action only dismisses the dialog.
 */
package app.ui.nav;

import android.os.Process;
import android.view.View;

import drop.shadow.dropshadow.activity.Dashboard;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Chosen at construction: 0 quits the app and any other value stays.
     */
    public final int action;

    public final Dashboard dashboard;

    public DialogClickListener(Dashboard dashboard, int action) {
        this.action = action;
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                dashboard.finish();
                Process.killProcess(Process.myPid());
                System.exit(0);
                dashboard.exitDialog.dismiss();
                return;
            default:
                dashboard.exitDialog.dismiss();
                return;
        }
    }
}
