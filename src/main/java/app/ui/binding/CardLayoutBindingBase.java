/*
 * An abstract base that holds the card view and the two image views of a card layout as final
 * public fields. The constructor sets each of them once, after passing the root, a count of 0 and
 * the component to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBindingBase extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView firstImage;
    public final ImageView secondImage;

    public CardLayoutBindingBase(Object bindingComponent, View root, CardView cardView, ImageView firstImage, ImageView secondImage) {
        super(root, 0, bindingComponent);
        this.cardView = cardView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
