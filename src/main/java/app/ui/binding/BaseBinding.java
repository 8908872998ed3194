package app.ui.binding;

import android.view.View;

import androidx.databinding.com1_2;

/**
 * Thin base that passes its arguments straight through to com1_2.
 */
abstract public class BaseBinding extends com1_2 {
    public  BaseBinding( View root_, int localFieldCount,  Object bindingComponent) {
        super( root_, localFieldCount, bindingComponent);
    }
}
