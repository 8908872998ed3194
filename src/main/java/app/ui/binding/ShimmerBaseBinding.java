/*
 * Holds one ShimmerFrameLayout as a public final field; LoadingAdsBinding and ListItemBaseBinding
 * use this type for a nested binding.
 */
package app.ui.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBaseBinding extends androidx.databinding.ViewDataBinding {
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerBaseBinding(Object _bindingComponent, View _root, ShimmerFrameLayout shimmerLayout) {
    super(_root, 0, _bindingComponent);
    this.shimmerLayout = shimmerLayout;
  }
}
