/*
 * Concrete binding for a screen that holds animation, image, text and ad views plus one included
 * layout, all passed to SettingsLayoutBindingBase. Its own state is a single dirty flag.
 * executeBindings(), hasPendingBindings() and invalidateAll() each also forward to
 * includedBinding, so the outer and included bindings are reset, checked and executed together.
 * The static block records the slot numbers for the views and for the include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class DashboardBinding extends SettingsLayoutBindingBase {
    public static final BindingIncludes INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        String[] layoutNames =  {"loading_ads_txt"};
        // Size 20 is one more than the highest slot, 19, used in VIEW_ID_MAP. Slots 3 to 19 go to
        // views there, which leaves 1 and 2 for this include entry; it names slot 2 under index 1.
        INCLUDES =  new BindingIncludes(20);
         INCLUDES.setIncludes(1,  new int[] {2},  layoutNames,  new int[] {2131492965});
         VIEW_ID_MAP =  new SparseIntArray();
        VIEW_ID_MAP.put(2131296452, 3);
        VIEW_ID_MAP.put(2131297041, 4);
        VIEW_ID_MAP.put(2131296451, 5);
        VIEW_ID_MAP.put(2131297080, 6);
        VIEW_ID_MAP.put(2131296453, 7);
        VIEW_ID_MAP.put(2131297363, 8);
        VIEW_ID_MAP.put(2131297385, 9);
        VIEW_ID_MAP.put(2131296762, 10);
        VIEW_ID_MAP.put(2131296500, 11);
        VIEW_ID_MAP.put(2131297362, 12);
        VIEW_ID_MAP.put(2131296761, 13);
        VIEW_ID_MAP.put(2131297310, 14);
        VIEW_ID_MAP.put(2131296696, 15);
        VIEW_ID_MAP.put(2131296763, 16);
        VIEW_ID_MAP.put(2131296454, 17);
        VIEW_ID_MAP.put(2131296399, 18);
        VIEW_ID_MAP.put(2131297082, 19);
    }

    public  DashboardBinding( Object bindingComponent,  View view,  LottieAnimationView L1,  ConstraintLayout L2,  ImageView G1,  ImageView G2,  ImageView G3,  TextView T1,  ImageView G5,  FrameLayout adsLayout,  TextView adsTxt,  ImageView G6,  ImageView G7,  ImageView G8,  FrameLayout include,  ImageView G4,  TextView T2,  TextView T3,  TextView T4,  ShimmerBaseBinding shimmerLayout) {
        super(bindingComponent, view, L1, L2, G1, G2, G3, T1, G5, adsLayout, adsTxt, G6, G7, G8, include, G4, T2, T3, T4, shimmerLayout);
    }

    /**
     * Clears this binding's own flags, then calls executeBindingsInternal() on the included binding rather than executeBindings().
     */
    @Override
    public final void executeBindings() {
         synchronized ( this) {
             dirtyFlags = 0L;
}
        includedBinding.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
         synchronized ( this) {
             // Work is pending if this binding's flag is nonzero or the included binding reports
             // work. The lock is released before the included binding is asked.
             if ( dirtyFlags != 0L) {
                 return true;
             }
}
        if (includedBinding.hasPendingBindings()) {
return true;
}
        return false;
    }

    @Override
    public final void invalidateAll() {
         synchronized ( this) {
                 // After this, dirtyFlags is 2, so hasPendingBindings() returns true until
                 // executeBindings() clears it to 0.
                 dirtyFlags =  2L;
}
        // The included binding is reset first, then requestRebind() runs for this one.
        includedBinding.invalidateAll();
        requestRebind();
    }
}
