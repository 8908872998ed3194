/*
 * Abstract data-binding holder exposing an ImageView and a RecyclerView as final fields, set once
 * by the constructor with 0 as the middle superclass argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {

    public final ImageView image;


    public final RecyclerView recyclerView;

    public ImageRecyclerBinding(Object obj, View view, ImageView imageView, RecyclerView recyclerView) {
        super(view, 0, obj);
        this.image = imageView;
        this.recyclerView = recyclerView;
    }
}
