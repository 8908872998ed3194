/*
 * Abstract holder for two ImageViews and a ProgressBar. Each is kept in a public final field set
 * once in the constructor, after the root and binding component go to ViewDataBinding with 0 as
 * the middle argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

abstract public class ProgressImageBaseBinding extends ViewDataBinding {
 public  ProgressImageBaseBinding( Object _bindingComponent,  View _root,
 ImageView firstImage, ImageView secondImage, ProgressBar progressBar) {
        super( _root, 0,  _bindingComponent);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.progressBar = progressBar;
    }
public final ImageView firstImage;
public final ImageView secondImage;
public final ProgressBar progressBar;
}
