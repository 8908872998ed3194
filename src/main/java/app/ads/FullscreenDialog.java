/*
 * Dialog using the platform's full-screen, no-title light theme. Its content layout is picked by
 * variant: 0 selects one layout resource and any other value selects the other.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

public final class FullscreenDialog extends Dialog { public final int variant;
    public FullscreenDialog(final Activity activity, final int variant) {
        super(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        this.variant = variant;
    }

    @Override
    public final void onCreate(Bundle bundle) { switch (this.variant) {
        case 0: super.onCreate(bundle); setContentView(2131492950); return;
        default: super.onCreate(bundle); setContentView(2131492951); return;
    } }
}
