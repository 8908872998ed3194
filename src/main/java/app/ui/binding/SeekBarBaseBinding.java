package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import drop.shadow.dropshadow.comman.IndicatorSeekBar;

/**
 * Base for the seek bar list layout. It passes 0 as the second argument to ViewDataBinding, as the other
 * bases do.
 */
public abstract   class SeekBarBaseBinding extends   ViewDataBinding {
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final IndicatorSeekBar seekBar;
    /**
     * The three views are stored as given. Nothing is checked here, so a null view stays null.
     */
    public  SeekBarBaseBinding( Object _bindingComponent,  View _root,  ImageView imageView,  RecyclerView recyclerView,  IndicatorSeekBar seekBar) {
        super( _root, 0,  _bindingComponent);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
    }
}
