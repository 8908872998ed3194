/*
 * Result callback for activities launched from MyCreation, holding that screen so a result can end
 * it.
 */
package app.ui.nav;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import drop.shadow.dropshadow.activity.MyCreation;

public final class MyCreationResultCallback implements ActivityResultCallback {
    public final MyCreation activity;

    public MyCreationResultCallback(MyCreation myCreation) {
        this.activity = myCreation;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Closes this screen only when the launched activity returns RESULT_OK.
        if (((ActivityResult) obj).getResultCode() == Activity.RESULT_OK) {
            // Any other code, including RESULT_CANCELED from back, leaves MyCreation open.
            this.activity.finish();
        }
    }
}
