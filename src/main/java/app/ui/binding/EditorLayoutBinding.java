package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import drop.shadow.dropshadow.comman.CanvasView;
import drop.shadow.dropshadow.comman.IndicatorSeekBar;

/**
 * Binding for the editor screen. Every field is final and set once from the constructor, and the
 * super call receives 0 observed fields.
 */
public abstract class EditorLayoutBinding extends ViewDataBinding {

    public final View viewB;

    public final ConstraintLayout bannerLayout;

    // The banner's loading placeholder inside bannerLayout; it has no slot in the mapped views.
    public final android.view.ViewGroup adShimmer;


    public final CanvasView canvasView;

    public final ConstraintLayout selectionPanel;
    public final ImageView toolButton1;


    public final FrameLayout filterBadge;

    public final TextView toolButton2;
    public final ImageButton toolButton18;

    public final View viewC;


    public final HorizontalScrollView ratioOptions;


    public final FrameLayout adContainer;

    public final ImageView toolButton15;
    public final ImageView toolButton12;


    public final RecyclerView presetList;
    public final ImageView extraRatioSecond;

    public final ConstraintLayout rootLayout;

    public final ImageView toolButton4;

    public final RecyclerView optionList;

    public final ImageView extraRatioThird;

    public final IndicatorSeekBar textureSeekBar;


    public final FrameLayout frameExtra;

    public final ImageView toolButton5;

    public final IndicatorSeekBar backgroundBlurSeekBar;

    public final LinearLayout linearQ;
    public final ImageView extraRatioFirst;

    public final ImageView toolButton13;

    public final LinearLayout presetPanel;

    public final ConstraintLayout stylePanel;
    public final ImageView toolButton9;

    public final ImageButton toolButton17;

    public final ConstraintLayout ratioPanel;
    public final View historyBar;

    public final ImageView extraRatioFourth;
    public final TextView selectionTitle;

    public final ImageView toolButton14;


    public final ImageView toolButton10;




    public final IndicatorSeekBar outlineSeekBar;


    public final ImageView toolButton11;

    public final IndicatorSeekBar sizeSeekBar;

    public final ImageView toolButton16;

    public final RecyclerView filterList;

    public final ImageView customColorButton;

    public final View panelOverlay;

    public final ImageView toolButton6;

    public final ImageView toolButton19;

    public final ImageView toolButton8;

    public final RelativeLayout backgroundPanel;

    public final ImageView toolButton3;

    public final ImageView toolButton7;


    /**
     * Fifty positional arguments. Swapping two views of the same type would still compile but
     * would bind the wrong views, so the order must match the implementation exactly.
     */
    public EditorLayoutBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, RelativeLayout relativeLayout, FrameLayout frameLayout, FrameLayout frameLayout2, IndicatorSeekBar indicatorSeekBar, CanvasView canvasView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, IndicatorSeekBar indicatorSeekBar2, LinearLayout linearLayout, FrameLayout frameLayout3, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageButton imageButton, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageButton imageButton2, ImageView imageView15, ImageView imageView16, ImageView imageView17, ImageView imageView18, ImageView imageView19, ImageView imageView20, ImageView imageView21, View view2, LinearLayout linearLayout2, ConstraintLayout constraintLayout5, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, TextView textView, HorizontalScrollView horizontalScrollView, IndicatorSeekBar indicatorSeekBar3, IndicatorSeekBar indicatorSeekBar4, View view3, TextView textView2, View view4, View view5) {
        // The 0 observed fields means this binding does not track any variables for change.
        super(view, 0, obj);
        this.bannerLayout = constraintLayout;
        this.adShimmer = view.findViewById(drop.shadow.dropshadow.R.id.banner_shimmer);
        this.toolButton1 = imageView;
        this.backgroundPanel = relativeLayout;
        this.adContainer = frameLayout;
        this.filterBadge = frameLayout2;
        this.backgroundBlurSeekBar = indicatorSeekBar;
        this.canvasView = canvasView;
        this.ratioPanel = constraintLayout2;
        this.stylePanel = constraintLayout3;
        this.selectionPanel = constraintLayout4;
        this.textureSeekBar = indicatorSeekBar2;
        this.presetPanel = linearLayout;
        this.frameExtra = frameLayout3;
        this.toolButton3 = imageView2;
        this.toolButton10 = imageView3;
        this.toolButton6 = imageView4;
        this.toolButton8 = imageView5;
        this.toolButton13 = imageView6;
        this.toolButton11 = imageView7;
        this.toolButton17 = imageButton;
        this.toolButton9 = imageView8;
        this.toolButton5 = imageView9;
        this.extraRatioFirst = imageView10;
        this.extraRatioSecond = imageView11;
        this.extraRatioThird = imageView12;
        this.extraRatioFourth = imageView13;
        this.toolButton7 = imageView14;
        this.toolButton18 = imageButton2;
        this.toolButton19 = imageView15;
        this.toolButton14 = imageView16;
        this.toolButton16 = imageView17;
        this.customColorButton = imageView18;
        this.toolButton15 = imageView19;
        this.toolButton4 = imageView20;
        this.toolButton12 = imageView21;
        this.historyBar = view2;
        this.linearQ = linearLayout2;
        this.rootLayout = constraintLayout5;
        this.optionList = recyclerView;
        this.presetList = recyclerView2;
        this.filterList = recyclerView3;
        this.toolButton2 = textView;
        this.ratioOptions = horizontalScrollView;
        this.outlineSeekBar = indicatorSeekBar3;
        this.sizeSeekBar = indicatorSeekBar4;
        this.panelOverlay = view3;
        this.selectionTitle = textView2;
        this.viewB = view4;
        this.viewC = view5;
    }
}
