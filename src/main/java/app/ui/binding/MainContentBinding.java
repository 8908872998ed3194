package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base that holds public final references to 69 views of one screen: one
 * ConstraintLayout, two FrameLayouts, two RelativeLayouts, eighteen ImageViews, fifteen
 * LinearLayouts, fourteen RecyclerViews, fifteen TextViews and two plain Views. It finds nothing
 * itself. A subclass looks the views up and passes them in, and the constructor hands the root and
 * binding component to ViewDataBinding, then copies each argument into its field. The constructor
 * is the only method, so all later work falls to subclasses or to callers that read these fields.
 */
public abstract class MainContentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The two FrameLayouts are separate parameters of the same type, so swapping them in a
     * subclass call compiles but wires the wrong view to each field.
     */
    public final FrameLayout frameContainer;
    public final FrameLayout frameHeader;
    /**
     * relativeTop is the fourth constructor argument, while its RelativeLayout partner
     * relativeBottom comes only after all fifteen LinearLayouts.
     */
    public final RelativeLayout relativeTop;
    /**
     * The word in each ImageView name follows its place in the eighteen-ImageView run of the
     * constructor, from imageOne first to imageEighteen last.
     */
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ImageView imageFive;
    public final ImageView imageSix;
    public final ImageView imageSeven;
    public final ImageView imageEight;
    public final ImageView imageNine;
    public final ImageView imageTen;
    public final ImageView imageEleven;
    public final ImageView imageTwelve;
    public final ImageView imageThirteen;
    public final ImageView imageFourteen;
    public final ImageView imageFifteen;
    public final ImageView imageSixteen;
    public final ImageView imageSeventeen;
    public final ImageView imageEighteen;
    /**
     * Fifteen LinearLayouts read by number; each field is final, so it holds one view for the life
     * of the binding and cannot be repointed.
     */
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutFour;
    public final LinearLayout layoutFive;
    public final LinearLayout layoutSix;
    public final LinearLayout layoutSeven;
    public final LinearLayout layoutEight;
    public final LinearLayout layoutNine;
    public final LinearLayout layoutTen;
    public final LinearLayout layoutEleven;
    public final LinearLayout layoutTwelve;
    public final LinearLayout layoutThirteen;
    public final LinearLayout layoutFourteen;
    public final LinearLayout layoutFifteen;
    /**
     * Declared between the layouts and the recyclers, and passed in that same place, right after
     * layoutFifteen.
     */
    public final RelativeLayout relativeBottom;
    /**
     * Fourteen RecyclerViews in one run; this class attaches no adapter or layout manager, so that
     * is left to whoever uses the binding.
     */
    public final RecyclerView recyclerOne;
    public final RecyclerView recyclerTwo;
    public final RecyclerView recyclerThree;
    public final RecyclerView recyclerFour;
    public final RecyclerView recyclerFive;
    public final RecyclerView recyclerSix;
    public final RecyclerView recyclerSeven;
    public final RecyclerView recyclerEight;
    public final RecyclerView recyclerNine;
    public final RecyclerView recyclerTen;
    public final RecyclerView recyclerEleven;
    public final RecyclerView recyclerTwelve;
    public final RecyclerView recyclerThirteen;
    public final RecyclerView recyclerFourteen;
    /**
     * Fifteen TextViews, stored as given; this class sets no text, so their content comes from the
     * layout or from callers.
     */
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    public final TextView textNine;
    public final TextView textTen;
    public final TextView textEleven;
    public final TextView textTwelve;
    public final TextView textThirteen;
    public final TextView textFourteen;
    public final TextView textFifteen;
    /**
     * Declared last among the containers but taken as the very first view parameter, so field
     * order is no guide to argument order.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    /**
     * Typed only as View, so callers need a cast for any widget-specific method.
     */
    public final View viewOne;
    public final View viewTwo;

    /**
     * A subclass must pass all 69 views in exactly this order; because many neighbours share a
     * type, a misplaced argument still compiles and only shows up as the wrong view behind a
     * field.
     */
    public MainContentBinding(Object _bindingComponent, View _root,
            androidx.constraintlayout.widget.ConstraintLayout mainLayout,
            FrameLayout frameContainer,
            FrameLayout frameHeader,
            RelativeLayout relativeTop,
            ImageView imageOne,
            ImageView imageTwo,
            ImageView imageThree,
            ImageView imageFour,
            ImageView imageFive,
            ImageView imageSix,
            ImageView imageSeven,
            ImageView imageEight,
            ImageView imageNine,
            ImageView imageTen,
            ImageView imageEleven,
            ImageView imageTwelve,
            ImageView imageThirteen,
            ImageView imageFourteen,
            ImageView imageFifteen,
            ImageView imageSixteen,
            ImageView imageSeventeen,
            ImageView imageEighteen,
            LinearLayout layoutOne,
            LinearLayout layoutTwo,
            LinearLayout layoutThree,
            LinearLayout layoutFour,
            LinearLayout layoutFive,
            LinearLayout layoutSix,
            LinearLayout layoutSeven,
            LinearLayout layoutEight,
            LinearLayout layoutNine,
            LinearLayout layoutTen,
            LinearLayout layoutEleven,
            LinearLayout layoutTwelve,
            LinearLayout layoutThirteen,
            LinearLayout layoutFourteen,
            LinearLayout layoutFifteen,
            RelativeLayout relativeBottom,
            RecyclerView recyclerOne,
            RecyclerView recyclerTwo,
            RecyclerView recyclerThree,
            RecyclerView recyclerFour,
            RecyclerView recyclerFive,
            RecyclerView recyclerSix,
            RecyclerView recyclerSeven,
            RecyclerView recyclerEight,
            RecyclerView recyclerNine,
            RecyclerView recyclerTen,
            RecyclerView recyclerEleven,
            RecyclerView recyclerTwelve,
            RecyclerView recyclerThirteen,
            RecyclerView recyclerFourteen,
            TextView textOne,
            TextView textTwo,
            TextView textThree,
            TextView textFour,
            TextView textFive,
            TextView textSix,
            TextView textSeven,
            TextView textEight,
            TextView textNine,
            TextView textTen,
            TextView textEleven,
            TextView textTwelve,
            TextView textThirteen,
            TextView textFourteen,
            TextView textFifteen,
            View viewOne,
            View viewTwo
    ) {
        // The superclass constructor must run first; the literal 0 is passed along with the root
        // and binding component, and this class keeps no state besides the view fields.
        super(_root, 0, _bindingComponent);
        // Every assignment copies its argument without a null check, so a view a subclass passes
        // as null stays null in its field.
        this.mainLayout = mainLayout;
        this.frameContainer = frameContainer;
        this.frameHeader = frameHeader;
        this.relativeTop = relativeTop;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.imageNine = imageNine;
        this.imageTen = imageTen;
        this.imageEleven = imageEleven;
        this.imageTwelve = imageTwelve;
        this.imageThirteen = imageThirteen;
        this.imageFourteen = imageFourteen;
        this.imageFifteen = imageFifteen;
        this.imageSixteen = imageSixteen;
        this.imageSeventeen = imageSeventeen;
        this.imageEighteen = imageEighteen;
        // Assignment order has no effect, since nothing in this class reads the fields during
        // construction.
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.layoutSeven = layoutSeven;
        this.layoutEight = layoutEight;
        this.layoutNine = layoutNine;
        this.layoutTen = layoutTen;
        this.layoutEleven = layoutEleven;
        this.layoutTwelve = layoutTwelve;
        this.layoutThirteen = layoutThirteen;
        this.layoutFourteen = layoutFourteen;
        this.layoutFifteen = layoutFifteen;
        this.relativeBottom = relativeBottom;
        // The recycler assignments start here; like the others, each is a single reference copy
        // made once.
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.recyclerThree = recyclerThree;
        this.recyclerFour = recyclerFour;
        this.recyclerFive = recyclerFive;
        this.recyclerSix = recyclerSix;
        this.recyclerSeven = recyclerSeven;
        this.recyclerEight = recyclerEight;
        this.recyclerNine = recyclerNine;
        this.recyclerTen = recyclerTen;
        this.recyclerEleven = recyclerEleven;
        this.recyclerTwelve = recyclerTwelve;
        this.recyclerThirteen = recyclerThirteen;
        this.recyclerFourteen = recyclerFourteen;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
    }
}
