package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Thin base that passes its arguments straight through to ViewDataBinding.
 */
abstract public class BaseBinding extends ViewDataBinding {
    public  BaseBinding( View root_, int localFieldCount,  Object bindingComponent) {
        super( root_, localFieldCount, bindingComponent);
    }
}
