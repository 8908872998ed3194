/*
 * Binds a screen of seek bars, tool buttons, image views and RecyclerViews through
 * EditorLayoutBinding: the public constructor takes every view already resolved and forwards them
 * in the same order, while viewsWithIds keeps a static id-to-slot table. dirtyFlags is its only
 * state of its own and is shared under this object's lock: invalidateAll sets it to 1 and requests
 * a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero.
 * Unlike the array-based bindings here, construction neither tags the root nor marks the binding
 * dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import drop.shadow.dropshadow.comman.CanvasView;
import drop.shadow.dropshadow.comman.IndicatorSeekBar;

public final class MainScreenBinding extends EditorLayoutBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Slots start at 3 and indices 0 to 2 get no id here, so an array filled from this map needs
    // at least 81 entries to reach slot 80.
    viewsWithIds.put(2131296788, 3);
    viewsWithIds.put(2131297170, 4);
    viewsWithIds.put(2131296422, 5);
    viewsWithIds.put(2131296707, 6);
    viewsWithIds.put(2131296703, 7);
    viewsWithIds.put(2131297200, 8);
    viewsWithIds.put(2131296485, 9);
    viewsWithIds.put(2131296534, 10);
    viewsWithIds.put(2131296673, 11);
    viewsWithIds.put(2131296738, 12);
    viewsWithIds.put(2131296708, 13);
    viewsWithIds.put(2131296697, 14);
    viewsWithIds.put(2131296706, 15);
    viewsWithIds.put(2131296702, 16);
    viewsWithIds.put(2131296705, 17);
    viewsWithIds.put(2131296698, 18);
    viewsWithIds.put(2131296699, 19);
    viewsWithIds.put(2131296701, 20);
    viewsWithIds.put(2131297210, 21);
    viewsWithIds.put(2131296817, 22);
    // Index order does not follow id order: 2131296710 and 2131296711 take 23 and 24, 2131296722
    // takes 25, then 2131296731 to 2131296737 take 26 to 32 before 2131296712 resumes at 33.
    viewsWithIds.put(2131296710, 23);
    viewsWithIds.put(2131296711, 24);
    viewsWithIds.put(2131296722, 25);
    viewsWithIds.put(2131296731, 26);
    viewsWithIds.put(2131296732, 27);
    viewsWithIds.put(2131296733, 28);
    viewsWithIds.put(2131296734, 29);
    viewsWithIds.put(2131296735, 30);
    viewsWithIds.put(2131296736, 31);
    viewsWithIds.put(2131296737, 32);
    viewsWithIds.put(2131296712, 33);
    viewsWithIds.put(2131296713, 34);
    viewsWithIds.put(2131296714, 35);
    viewsWithIds.put(2131296715, 36);
    viewsWithIds.put(2131296716, 37);
    viewsWithIds.put(2131296717, 38);
    viewsWithIds.put(2131296718, 39);
    viewsWithIds.put(2131296719, 40);
    viewsWithIds.put(2131296720, 41);
    viewsWithIds.put(2131296721, 42);
    // 2131296722 is skipped in this run because it already holds slot 25 above.
    viewsWithIds.put(2131296723, 43);
    viewsWithIds.put(2131296724, 44);
    viewsWithIds.put(2131296725, 45);
    viewsWithIds.put(2131296726, 46);
    viewsWithIds.put(2131296727, 47);
    viewsWithIds.put(2131296728, 48);
    viewsWithIds.put(2131296729, 49);
    viewsWithIds.put(2131296730, 50);
    viewsWithIds.put(2131296776, 51);
    viewsWithIds.put(2131296646, 52);
    viewsWithIds.put(2131296533, 53);
    viewsWithIds.put(2131296821, 54);
    viewsWithIds.put(2131296775, 55);
    viewsWithIds.put(2131297423, 56);
    viewsWithIds.put(2131297173, 57);
    viewsWithIds.put(2131296757, 58);
    viewsWithIds.put(2131296755, 59);
    viewsWithIds.put(2131296754, 60);
    viewsWithIds.put(2131296753, 61);
    viewsWithIds.put(2131296425, 62);
    viewsWithIds.put(2131297236, 63);
    viewsWithIds.put(2131297237, 64);
    viewsWithIds.put(2131296434, 65);
    viewsWithIds.put(2131297408, 66);
    viewsWithIds.put(2131296758, 67);
    viewsWithIds.put(2131297193, 68);
    viewsWithIds.put(2131297194, 69);
    viewsWithIds.put(2131297350, 70);
    viewsWithIds.put(2131296535, 71);
    viewsWithIds.put(2131296634, 72);
    viewsWithIds.put(2131297424, 73);
    viewsWithIds.put(2131296633, 74);
    viewsWithIds.put(2131297366, 75);
    viewsWithIds.put(2131297195, 76);
    // These last four ids also close the maps of CardItemBinding, CropperBinding and
    // LoadingAdsBinding, where they take slots 6 to 9, 4 to 7 and 9 to 12.
    viewsWithIds.put(2131296386, 77);
    viewsWithIds.put(2131297449, 78);
    viewsWithIds.put(2131296427, 79);
    viewsWithIds.put(2131297440, 80);
  }

  /**
   * Starts at 0 because the constructor never sets it, so hasPendingBindings returns false until
   * invalidateAll runs.
   */
  public long dirtyFlags;

  public MainScreenBinding(Object component, View root, ConstraintLayout adjustAdjust,
      ImageView adjustButton, RelativeLayout adsClose, FrameLayout adsContainer,
      FrameLayout backButton, IndicatorSeekBar brightnessFilter, CanvasView brightnessFilterIcon,
      ConstraintLayout brightnessFilterTitle, ConstraintLayout brightnessSeekbar,
      ConstraintLayout brightnessSeekbarContainer, IndicatorSeekBar borderButton, LinearLayout closeButton,
      FrameLayout cutButton, ImageView cutImage, ImageView filterFlip, ImageView docsButton,
      ImageView filterHorizontalFlip, ImageView filterVerticalFlip, ImageView filterRatio, ImageButton filterRotate,
      ImageView filterBrightness, ImageView gradientColor, ImageView filterColorEffect, ImageView filterSketchColor,
      ImageView graphicsButton, ImageView filterColor, ImageView filterExtrude, ImageButton filterBlur,
      ImageView filterPixel, ImageView cancelBtn, ImageView filterConstraints, ImageView leftToolCircular,
      ImageView leftToolIcon, ImageView rightToolCircular, ImageView rightToolIcon, View solidColor,
      LinearLayout saveButton, ConstraintLayout captionDropShadow, RecyclerView captionStylePanel,
      RecyclerView filterCutLayout, RecyclerView imageContainer, TextView leftMaskValue,
      HorizontalScrollView leftSeekBarListener, IndicatorSeekBar leftToolSeekbar, IndicatorSeekBar rightToolSeekbar,
      View saveBtn, TextView shareBtn, View toolSeekbar, View toolText) {
    // Forwards root, component and every view in parameter order with no casting or lookup; the
    // caller resolves each view, and nothing here looks one up or checks it for null.
    super(component, root, adjustAdjust, adjustButton, adsClose, adsContainer, backButton, brightnessFilter, brightnessFilterIcon, brightnessFilterTitle, brightnessSeekbar, brightnessSeekbarContainer, borderButton, closeButton, cutButton, cutImage, filterFlip, docsButton, filterHorizontalFlip, filterVerticalFlip, filterRatio, filterRotate, filterBrightness, gradientColor, filterColorEffect, filterSketchColor, graphicsButton, filterColor, filterExtrude, filterBlur, filterPixel, cancelBtn, filterConstraints, leftToolCircular, leftToolIcon, rightToolCircular, rightToolIcon, solidColor, saveButton, captionDropShadow, captionStylePanel, filterCutLayout, imageContainer, leftMaskValue, leftSeekBarListener, leftToolSeekbar, rightToolSeekbar, saveBtn, shareBtn, toolSeekbar, toolText);
  }

  // clears the dirty flags
  @Override
  public final void executeBindings() {
    // The lock keeps a reset from racing with invalidateAll() or hasPendingBindings() on another thread.
    synchronized (this) {
      // Resetting is the whole binding step: no view is written, so after this hasPendingBindings
      // returns false until the next invalidateAll.
      this.dirtyFlags = 0;
    }
  }

  // true while bindings are pending
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        // Only the read of the flags is locked, so a concurrent invalidateAll() may set them just after this
        // returns false.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // marks everything dirty and asks for a rebind
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs, so the flags become exactly 1 whatever they held; for example 0
        // after executeBindings becomes 1, and hasPendingBindings then returns true.
        dirtyFlags = 0x1;
    }
    // Called after the lock is released, so the superclass's rebind request runs without holding
    // this binding's monitor.
    requestRebind();
  }

}
