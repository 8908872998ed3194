/*
 * Abstract data-binding holder for an editor layout built around a CanvasView, exposing its
 * panels, buttons, seek bars and lists as final fields. A subclass supplies every view
 * positionally through the constructor, and each argument is wired into one field. The one
 * exception is adShimmer, which the constructor looks up itself from the root view. The fields are
 * final, so a view swapped in later is not reflected here.
 */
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

public abstract class EditorLayoutBinding extends ViewDataBinding {

    public final View viewB;

    public final ConstraintLayout bannerLayout;

    // The banner's loading placeholder inside bannerLayout; it has no slot in the mapped views.
    public final android.view.ViewGroup adShimmer;


    public final CanvasView canvasView;

    public final ConstraintLayout selectionPanel;
    public final ImageView backButton;


    public final FrameLayout filterBadge;

    public final TextView saveButton;
    public final ImageButton undoButton;

    public final View viewC;


    public final HorizontalScrollView ratioOptions;


    public final FrameLayout adContainer;

    public final ImageView backgroundPhotoButton;
    public final ImageView savePresetButton;


    public final RecyclerView presetList;
    public final ImageView extraRatioSecond;

    public final ConstraintLayout rootLayout;

    public final ImageView noBackgroundButton;

    public final RecyclerView optionList;

    public final ImageView extraRatioThird;

    public final IndicatorSeekBar textureSeekBar;


    public final FrameLayout frameExtra;

    public final ImageView shadowButton;

    public final IndicatorSeekBar backgroundBlurSeekBar;

    public final LinearLayout linearQ;
    public final ImageView extraRatioFirst;

    public final ImageView presetListButton;

    public final LinearLayout presetPanel;

    public final ConstraintLayout stylePanel;
    public final ImageView scaleButton;

    public final ImageButton redoButton;

    public final ConstraintLayout ratioPanel;
    public final View historyBar;

    public final ImageView extraRatioFourth;
    public final TextView selectionTitle;

    public final ImageView textureButton;


    public final ImageView borderButton;




    public final IndicatorSeekBar outlineSeekBar;


    public final ImageView filtersButton;

    public final IndicatorSeekBar sizeSeekBar;

    public final ImageView backgroundColorButton;

    public final RecyclerView filterList;

    public final ImageView customColorButton;

    public final View panelOverlay;

    public final ImageView galleryButton;

    public final ImageView outlineColorButton;

    public final ImageView backgroundButton;

    public final RelativeLayout backgroundPanel;

    public final ImageView styleButton;

    public final ImageView ratioButton;


    /**
     * The 49 view arguments after obj and the root follow layout order, not field order, so
     * argument names do not tell which field they fill. For example, imageView goes to backButton,
     * while imageView2 through imageView21 fill the tool and ratio buttons in the order assigned
     * below. A subclass that swaps two arguments of the same type still compiles but binds the
     * wrong views.
     */
    public EditorLayoutBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, RelativeLayout relativeLayout, FrameLayout frameLayout, FrameLayout frameLayout2, IndicatorSeekBar indicatorSeekBar, CanvasView canvasView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, IndicatorSeekBar indicatorSeekBar2, LinearLayout linearLayout, FrameLayout frameLayout3, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageButton imageButton, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageButton imageButton2, ImageView imageView15, ImageView imageView16, ImageView imageView17, ImageView imageView18, ImageView imageView19, ImageView imageView20, ImageView imageView21, View view2, LinearLayout linearLayout2, ConstraintLayout constraintLayout5, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, TextView textView, HorizontalScrollView horizontalScrollView, IndicatorSeekBar indicatorSeekBar3, IndicatorSeekBar indicatorSeekBar4, View view3, TextView textView2, View view4, View view5) {
        // 0 is the same middle value that the other holders without an included binding pass.
        super(view, 0, obj);
        this.bannerLayout = constraintLayout;
        // This runs after super has received the root. findViewById returns null when no
        // descendant has that id, so adShimmer can be null, and a matching view that is not a
        // ViewGroup fails the implicit cast.
        this.adShimmer = view.findViewById(drop.shadow.dropshadow.R.id.banner_shimmer);
        this.backButton = imageView;
        this.backgroundPanel = relativeLayout;
        this.adContainer = frameLayout;
        this.filterBadge = frameLayout2;
        // The four IndicatorSeekBar arguments go, in order, to backgroundBlurSeekBar,
        // textureSeekBar, outlineSeekBar and sizeSeekBar.
        this.backgroundBlurSeekBar = indicatorSeekBar;
        this.canvasView = canvasView;
        // After bannerLayout, the remaining ConstraintLayout arguments go to ratioPanel,
        // stylePanel and selectionPanel, and near the end to rootLayout.
        this.ratioPanel = constraintLayout2;
        this.stylePanel = constraintLayout3;
        this.selectionPanel = constraintLayout4;
        this.textureSeekBar = indicatorSeekBar2;
        this.presetPanel = linearLayout;
        this.frameExtra = frameLayout3;
        this.styleButton = imageView2;
        this.borderButton = imageView3;
        this.galleryButton = imageView4;
        this.backgroundButton = imageView5;
        this.presetListButton = imageView6;
        this.filtersButton = imageView7;
        // The two ImageButton arguments are split: the first becomes redoButton and the second
        // undoButton.
        this.redoButton = imageButton;
        this.scaleButton = imageView8;
        this.shadowButton = imageView9;
        // imageView10 to imageView13 fill the four extraRatio fields in order, and imageView14
        // then goes to ratioButton.
        this.extraRatioFirst = imageView10;
        this.extraRatioSecond = imageView11;
        this.extraRatioThird = imageView12;
        this.extraRatioFourth = imageView13;
        this.ratioButton = imageView14;
        this.undoButton = imageButton2;
        this.outlineColorButton = imageView15;
        this.textureButton = imageView16;
        this.backgroundColorButton = imageView17;
        this.customColorButton = imageView18;
        this.backgroundPhotoButton = imageView19;
        this.noBackgroundButton = imageView20;
        this.savePresetButton = imageView21;
        // The plain View arguments go to historyBar, panelOverlay, viewB and viewC, in that order.
        this.historyBar = view2;
        this.linearQ = linearLayout2;
        this.rootLayout = constraintLayout5;
        // The three RecyclerView arguments map to optionList, presetList and filterList in that
        // order.
        this.optionList = recyclerView;
        this.presetList = recyclerView2;
        this.filterList = recyclerView3;
        // textView becomes saveButton, and textView2 becomes selectionTitle.
        this.saveButton = textView;
        this.ratioOptions = horizontalScrollView;
        this.outlineSeekBar = indicatorSeekBar3;
        this.sizeSeekBar = indicatorSeekBar4;
        this.panelOverlay = view3;
        this.selectionTitle = textView2;
        this.viewB = view4;
        this.viewC = view5;
    }
}
