/*
 * Gives the profile screen's views task names by storing, under a second name, views that its
 * constructor receives and passes unchanged to MainContentBinding. Tabs do not follow one
 * parameter order: a tab's button and indicator share an index, its grid usually has another and
 * its label a third, so the Shape tab is layoutTwo, imageTwo, textEleven and recyclerTen. Changing
 * which parameter a field takes changes which view every user of that field touches. viewOne and
 * viewTwo go to the parent but get no name here.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MainContentBinding;

/**
 * The profile-picture screen's binding (layout activity_profile) under the names ProfileActivity
 * and its holders use. Each named field is one of MainContentBinding's views: tab k of the
 * fourteen, in layout order, is a LinearLayout button, its label and the indicator under it;
 * captureLayout holds the back frame image, the photo frame with the photo, and the front frame
 * image; optionsPanel holds the tab grids; the last three are the native-ad slots.
 */
public abstract class ActivityProfilePictureBinding extends MainContentBinding {
    /**
     * Tab buttons. The constructor takes Background from layoutOne, Text to Frame from layoutSeven
     * to layoutFourteen, and Shape to Size from layoutTwo to layoutSix, so field order is not
     * parameter order.
     */
    public final LinearLayout btnBackground;
    public final LinearLayout btnText;
    public final LinearLayout btnLogo;
    public final LinearLayout btnReflection;
    public final LinearLayout btnWidgets;
    public final LinearLayout btnShadow;
    public final LinearLayout btnBadges;
    public final LinearLayout btnBadgesTwo;
    public final LinearLayout btnFrame;
    public final LinearLayout btnShape;
    public final LinearLayout btnColor;
    public final LinearLayout btnOpacity;
    public final LinearLayout btnTint;
    public final LinearLayout btnSize;
    /**
     * Tab labels. textThirteen is skipped here because it becomes btnSave, which is why Opacity
     * and Tint take textFourteen and textFifteen and Size wraps round to textOne.
     */
    public final TextView txtBackground;
    public final TextView txtText;
    public final TextView txtLogo;
    public final TextView txtReflection;
    public final TextView txtWidgets;
    public final TextView txtShadow;
    public final TextView txtBadges;
    public final TextView txtBadgesTwo;
    public final TextView txtFrame;
    public final TextView txtShape;
    public final TextView txtColor;
    public final TextView txtOpacity;
    public final TextView txtTint;
    public final TextView txtSize;
    /**
     * Each indicator takes the image with the same number as its tab's layout, so indicatorShape
     * is imageTwo just as btnShape is layoutTwo.
     */
    public final ImageView indicatorBackground;
    public final ImageView indicatorText;
    public final ImageView indicatorLogo;
    public final ImageView indicatorReflection;
    public final ImageView indicatorWidgets;
    public final ImageView indicatorShadow;
    public final ImageView indicatorBadges;
    public final ImageView indicatorBadgesTwo;
    public final ImageView indicatorFrame;
    public final ImageView indicatorShape;
    public final ImageView indicatorColor;
    public final ImageView indicatorOpacity;
    public final ImageView indicatorTint;
    public final ImageView indicatorSize;
    /**
     * The option grids are the one group whose field order matches parameter order, recyclerOne
     * for Background through recyclerFourteen for Size.
     */
    public final RecyclerView rvBackground;
    public final RecyclerView rvText;
    public final RecyclerView rvLogo;
    public final RecyclerView rvReflection;
    public final RecyclerView rvWidgets;
    public final RecyclerView rvShadow;
    public final RecyclerView rvBadges;
    public final RecyclerView rvBadgesTwo;
    public final RecyclerView rvFrame;
    public final RecyclerView rvShape;
    public final RecyclerView rvColor;
    public final RecyclerView rvOpacity;
    public final RecyclerView rvTint;
    public final RecyclerView rvSize;
    /**
     * The back button is imageEighteen, and the save button is a TextView, textThirteen, not an
     * image.
     */
    public final ImageView btnBack;
    public final TextView btnSave;
    /**
     * These five views come from parameters after the tab groups: relativeBottom, relativeTop and
     * imageFifteen to imageSeventeen.
     */
    public final RelativeLayout captureLayout;
    public final RelativeLayout photoFrame;
    public final ImageView photoView;
    public final ImageView backImage;
    public final ImageView frontImage;
    public final LinearLayout optionsPanel;
    /**
     * The ad slots reuse the parent's root-level parameters mainLayout, frameContainer and
     * frameHeader.
     */
    public final ConstraintLayout adContainer;
    public final FrameLayout adFrame;
    public final FrameLayout adPlaceholder;

    /**
     * Takes every view of the layout in the parent's parameter order; none of them is checked for
     * null here.
     */
    public ActivityProfilePictureBinding(Object _bindingComponent, View _root,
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
        // The parent gets every view first, in the same order, so the parent's fields and the
        // names assigned below refer to the same view objects.
        super(_bindingComponent, _root,
                mainLayout, frameContainer, frameHeader, relativeTop, imageOne, imageTwo,
                imageThree, imageFour, imageFive, imageSix, imageSeven, imageEight,
                imageNine, imageTen, imageEleven, imageTwelve, imageThirteen, imageFourteen,
                imageFifteen, imageSixteen, imageSeventeen, imageEighteen, layoutOne, layoutTwo,
                layoutThree, layoutFour, layoutFive, layoutSix, layoutSeven, layoutEight,
                layoutNine, layoutTen, layoutEleven, layoutTwelve, layoutThirteen, layoutFourteen,
                layoutFifteen, relativeBottom, recyclerOne, recyclerTwo, recyclerThree, recyclerFour,
                recyclerFive, recyclerSix, recyclerSeven, recyclerEight, recyclerNine, recyclerTen,
                recyclerEleven, recyclerTwelve, recyclerThirteen, recyclerFourteen, textOne, textTwo,
                textThree, textFour, textFive, textSix, textSeven, textEight,
                textNine, textTen, textEleven, textTwelve, textThirteen, textFourteen,
                textFifteen, viewOne, viewTwo);
        // A tab added here needs its layout, image, text and recycler parameters chosen to match,
        // since each group numbers the tabs differently.
        this.btnBackground = layoutOne;
        this.btnText = layoutSeven;
        this.btnLogo = layoutEight;
        this.btnReflection = layoutNine;
        this.btnWidgets = layoutTen;
        this.btnShadow = layoutEleven;
        this.btnBadges = layoutTwelve;
        this.btnBadgesTwo = layoutThirteen;
        this.btnFrame = layoutFourteen;
        this.btnShape = layoutTwo;
        this.btnColor = layoutThree;
        this.btnOpacity = layoutFour;
        this.btnTint = layoutFive;
        this.btnSize = layoutSix;
        // Worked case: the Opacity tab's label is textFourteen, while its button is layoutFour and
        // its grid is recyclerTwelve.
        this.txtBackground = textTwo;
        this.txtText = textThree;
        this.txtLogo = textFour;
        this.txtReflection = textFive;
        this.txtWidgets = textSix;
        this.txtShadow = textSeven;
        this.txtBadges = textEight;
        this.txtBadgesTwo = textNine;
        this.txtFrame = textTen;
        this.txtShape = textEleven;
        this.txtColor = textTwelve;
        this.txtOpacity = textFourteen;
        this.txtTint = textFifteen;
        this.txtSize = textOne;
        // Same numbers as the button block above, one image per layout.
        this.indicatorBackground = imageOne;
        this.indicatorText = imageSeven;
        this.indicatorLogo = imageEight;
        this.indicatorReflection = imageNine;
        this.indicatorWidgets = imageTen;
        this.indicatorShadow = imageEleven;
        this.indicatorBadges = imageTwelve;
        this.indicatorBadgesTwo = imageThirteen;
        this.indicatorFrame = imageFourteen;
        this.indicatorShape = imageTwo;
        this.indicatorColor = imageThree;
        this.indicatorOpacity = imageFour;
        this.indicatorTint = imageFive;
        this.indicatorSize = imageSix;
        // rvFrame is recyclerNine while btnFrame is layoutFourteen, so showing a tab's grid cannot
        // reuse its button's number.
        this.rvBackground = recyclerOne;
        this.rvText = recyclerTwo;
        this.rvLogo = recyclerThree;
        this.rvReflection = recyclerFour;
        this.rvWidgets = recyclerFive;
        this.rvShadow = recyclerSix;
        this.rvBadges = recyclerSeven;
        this.rvBadgesTwo = recyclerEight;
        this.rvFrame = recyclerNine;
        this.rvShape = recyclerTen;
        this.rvColor = recyclerEleven;
        this.rvOpacity = recyclerTwelve;
        this.rvTint = recyclerThirteen;
        this.rvSize = recyclerFourteen;
        // Neither of these two controls belongs to a tab group.
        this.btnBack = imageEighteen;
        this.btnSave = textThirteen;
        // captureLayout is the parent's relativeBottom and photoFrame its relativeTop.
        this.captureLayout = relativeBottom;
        this.photoFrame = relativeTop;
        // photoView, imageSixteen, is numbered between the back image, imageFifteen, and the front
        // image, imageSeventeen.
        this.photoView = imageSixteen;
        this.backImage = imageFifteen;
        this.frontImage = imageSeventeen;
        this.optionsPanel = layoutFifteen;
        // The ad slots take the first three view parameters after the root.
        this.adContainer = mainLayout;
        this.adFrame = frameContainer;
        this.adPlaceholder = frameHeader;
    }
}
