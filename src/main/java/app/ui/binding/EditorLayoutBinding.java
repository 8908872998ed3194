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
import androidx.databinding.com1_2;
import androidx.recyclerview.widget.RecyclerView;

import drop.shadow.dropshadow.comman.CanvasView;
import drop.shadow.dropshadow.comman.IndicatorSeekBar;

/**
 * Binding for the editor screen. Every field is final and set once from the constructor, and the
 * super call receives 0 observed fields.
 */
public abstract class EditorLayoutBinding extends com1_2 {

    public final View viewB;

    public final ConstraintLayout rootLayout;


    public final CanvasView canvasView;

    public final ConstraintLayout panelBottom;
    public final ImageView imageTop;


    public final FrameLayout frameBottom;

    public final TextView textV;
    public final ImageButton buttonH;

    public final View viewC;


    public final HorizontalScrollView scrollW;


    public final FrameLayout frameTop;

    public final ImageView imageM;
    public final ImageView imageO;


    public final RecyclerView recyclerT;
    public final ImageView imageD;

    public final ConstraintLayout layoutR;

    public final ImageView imageN;

    public final RecyclerView recyclerS;

    public final ImageView imageE;

    public final IndicatorSeekBar seekBarSecond;


    public final FrameLayout frameExtra;

    public final ImageView imageB;

    public final IndicatorSeekBar seekBarMain;

    public final LinearLayout linearQ;
    public final ImageView imageC;

    public final ImageView imageImplements;

    public final LinearLayout linearPanel;

    public final ConstraintLayout panelMiddle;
    public final ImageView imageA;

    public final ImageButton buttonSync;

    public final ConstraintLayout panelTop;
    public final View viewP;

    public final ImageView imageF;
    public final TextView textTitle;

    public final ImageView imageJ;


    public final ImageView imageInterface;




    public final IndicatorSeekBar seekBarX;


    public final ImageView imageInstanceof;

    public final IndicatorSeekBar seekBarY;

    public final ImageView imageK;

    public final RecyclerView recyclerU;

    public final ImageView imageL;

    public final View viewZ;

    public final ImageView imageProtected;

    public final ImageView imageI;

    public final ImageView imageTransient;

    public final RelativeLayout panelRelative;

    public final ImageView imageVolatile;

    public final ImageView imageG;


    /**
     * Fifty positional arguments. Swapping two views of the same type would still compile but
     * would bind the wrong views, so the order must match the implementation exactly.
     */
    public EditorLayoutBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, RelativeLayout relativeLayout, FrameLayout frameLayout, FrameLayout frameLayout2, IndicatorSeekBar indicatorSeekBar, CanvasView canvasView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, IndicatorSeekBar indicatorSeekBar2, LinearLayout linearLayout, FrameLayout frameLayout3, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageButton imageButton, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageButton imageButton2, ImageView imageView15, ImageView imageView16, ImageView imageView17, ImageView imageView18, ImageView imageView19, ImageView imageView20, ImageView imageView21, View view2, LinearLayout linearLayout2, ConstraintLayout constraintLayout5, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, TextView textView, HorizontalScrollView horizontalScrollView, IndicatorSeekBar indicatorSeekBar3, IndicatorSeekBar indicatorSeekBar4, View view3, TextView textView2, View view4, View view5) {
        // The 0 observed fields means this binding does not track any variables for change.
        super(view, 0, obj);
        this.rootLayout = constraintLayout;
        this.imageTop = imageView;
        this.panelRelative = relativeLayout;
        this.frameTop = frameLayout;
        this.frameBottom = frameLayout2;
        this.seekBarMain = indicatorSeekBar;
        this.canvasView = canvasView;
        this.panelTop = constraintLayout2;
        this.panelMiddle = constraintLayout3;
        this.panelBottom = constraintLayout4;
        this.seekBarSecond = indicatorSeekBar2;
        this.linearPanel = linearLayout;
        this.frameExtra = frameLayout3;
        this.imageVolatile = imageView2;
        this.imageInterface = imageView3;
        this.imageProtected = imageView4;
        this.imageTransient = imageView5;
        this.imageImplements = imageView6;
        this.imageInstanceof = imageView7;
        this.buttonSync = imageButton;
        this.imageA = imageView8;
        this.imageB = imageView9;
        this.imageC = imageView10;
        this.imageD = imageView11;
        this.imageE = imageView12;
        this.imageF = imageView13;
        this.imageG = imageView14;
        this.buttonH = imageButton2;
        this.imageI = imageView15;
        this.imageJ = imageView16;
        this.imageK = imageView17;
        this.imageL = imageView18;
        this.imageM = imageView19;
        this.imageN = imageView20;
        this.imageO = imageView21;
        this.viewP = view2;
        this.linearQ = linearLayout2;
        this.layoutR = constraintLayout5;
        this.recyclerS = recyclerView;
        this.recyclerT = recyclerView2;
        this.recyclerU = recyclerView3;
        this.textV = textView;
        this.scrollW = horizontalScrollView;
        this.seekBarX = indicatorSeekBar3;
        this.seekBarY = indicatorSeekBar4;
        this.viewZ = view3;
        this.textTitle = textView2;
        this.viewB = view4;
        this.viewC = view5;
    }
}
