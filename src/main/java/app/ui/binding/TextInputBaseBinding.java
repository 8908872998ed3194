/*
 * Abstract holder for a text input form's views: a button, a TextInputEditText, a TextInputLayout,
 * a TextView and a divider View. The constructor passes the root and binding component to
 * ViewDataBinding, with 0 as the middle argument, and stores each view in a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

abstract public class TextInputBaseBinding extends  ViewDataBinding {
    public final Button button;
    public final TextInputEditText inputEditText;
    public final TextInputLayout inputLayout;
    public final TextView textView;
    public final View divider;
    public  TextInputBaseBinding( Object _bindingComponent,  View _root,
 Button button, TextInputEditText inputEditText,
 TextInputLayout inputLayout, TextView textView, View divider) {
        super( _root, 0,  _bindingComponent);
        this.button = button;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.textView = textView;
        this.divider = divider;
    }
}
