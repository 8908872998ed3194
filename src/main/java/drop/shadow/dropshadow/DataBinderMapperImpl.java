/*
 * Builds the typed binding object for any of 33 layouts from the root view of an inflated layout.
 * A static table turns each layout id into a case number from 1 to 33. getDataBinder(View, int)
 * looks that number up and checks that the root view's tag names the expected layout. It then
 * either hands the view to a one-argument binding constructor, or maps the view tree into a slot
 * array and assembles the binding, clears mapping tags, stores the binding on the root and
 * invalidates it. Layout ids missing from the table give null, and collectDependencies names one
 * further mapper from the data binding library.
 */
package drop.shadow.dropshadow;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import drop.shadow.dropshadow.comman.CanvasView;
import drop.shadow.dropshadow.comman.IndicatorSeekBar;

import app.ui.binding.AdsBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.CardLayoutBinding;
import app.ui.binding.CardRowBinding;
import app.ui.binding.CoordinatorListBinding;
import app.ui.binding.ContentPanelBinding;
import app.ui.binding.CropperBinding;
import app.ui.binding.ImageGridBindingImpl;
import app.ui.binding.GridListBindingImpl;
import app.ui.binding.ImageLinearBindingImpl;
import app.ui.binding.ImageRecyclerBindingImpl;
import app.ui.binding.ImageRowBinding;
import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.IconLabelBinding;
import app.ui.binding.ItemLayoutBinding;
import app.ui.binding.LabelBinding;
import app.ui.binding.LinearBinding;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.LoadingAdsBinding;
import app.ui.binding.DashboardBinding;
import app.ui.binding.LottieLayoutBinding;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.PagerLayoutBinding;
import app.ui.binding.ProgressImageBinding;
import app.ui.binding.ShadowFragBinding;
import app.ui.binding.SeekBarLayoutBindingImpl;
import app.ui.binding.SeekBarListBinding;
import app.ui.binding.ShimmerBaseBinding;
import app.ui.binding.ShimmerBinding;
import app.ui.binding.SingleLayoutBinding;
import app.ui.binding.SingleViewBinding;
import app.ui.binding.SwipeItemBinding;
import app.ui.binding.TextInputBinding;
import app.ui.binding.TwoTextItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method here is final. The only shared state is the static lookup table, which the
 * initializer fills once and the methods here only read.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Case numbers for the switch in getDataBinder(View, int). They run from 1 to 33 with no gaps,
     * and each must equal the number stored for the same layout in the static table, because the
     * table supplies the number and the switch compares it against these constants. No constant is
     * zero, which keeps the table's default for a missing key out of every case.
     */
    private static final int LAYOUT_ACTIVITYCROPIMAGEVIEW = 1;
    private static final int LAYOUT_ACTIVITYDASHBOARD = 2;
    private static final int LAYOUT_ACTIVITYIMAGESELECTION = 3;
    private static final int LAYOUT_ACTIVITYLANGUAGE = 4;
    private static final int LAYOUT_ACTIVITYMAIN = 5;
    private static final int LAYOUT_ACTIVITYMYCREATION = 6;
    private static final int LAYOUT_ACTIVITYPERMISSION = 7;
    private static final int LAYOUT_ACTIVITYPROFILE = 8;
    private static final int LAYOUT_ACTIVITYSETTING = 9;
    private static final int LAYOUT_ACTIVITYSHARE = 10;
    private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 11;
    private static final int LAYOUT_ACTIVITYTEMPLATES = 12;
    private static final int LAYOUT_ACTIVITYTUTORIAL = 13;
    private static final int LAYOUT_ADAPTERFOLDERSELECT = 14;
    private static final int LAYOUT_ADAPTERGRIDIMAGE = 15;
    private static final int LAYOUT_ADAPTERPRESETLIST = 16;
    private static final int LAYOUT_ADAPTERRATIO = 17;
    private static final int LAYOUT_ADAPTERTEMPLATES = 18;
    private static final int LAYOUT_ADAPTERTEMPLETEDIT = 19;
    private static final int LAYOUT_BORDERFRAGMENT = 20;
    private static final int LAYOUT_COLORPICKERITEMLIST = 21;
    private static final int LAYOUT_DASHBOARDMORESHEETLIST = 22;
    private static final int LAYOUT_FRAGMENTPRESETLIST = 23;
    private static final int LAYOUT_FRAGMENTSAVEPRESET = 24;
    private static final int LAYOUT_FRAGMENTSCALE = 25;
    private static final int LAYOUT_IMAGEFRAGMENT = 26;
    private static final int LAYOUT_ISBINDICATOR = 27;
    private static final int LAYOUT_LANGUAGELIST = 28;
    private static final int LAYOUT_LISTFILTER = 29;
    private static final int LAYOUT_LOADINGADSTXT = 30;
    private static final int LAYOUT_LOADINGALERTDIALOG = 31;
    private static final int LAYOUT_MYCREATIONITEMIMAGE = 32;
    /**
     * Highest case number. It also equals the number of entries, which matches the initial
     * capacity of 33 given to the table.
     */
    private static final int LAYOUT_SHADOWFRAG = 33;

    // Maps layout resource ids to the case numbers used by the binder lookups below
    public static final SparseIntArray layoutIndexById = new SparseIntArray(33);

    static {
        // The put calls below use literal numbers rather than the constants, so adding or
        // renumbering a layout means keeping the two lists in step by hand. SparseIntArray.get
        // returns 0 for a key that was never put, and both lookups test for a value above 0 to
        // tell mapped layouts from unknown ones.
        SparseIntArray localIdLookup = layoutIndexById;
        // Example: a layout id equal to R.layout.activity_crop_image_view maps to 1. That selects
        // the LAYOUT_ACTIVITYCROPIMAGEVIEW case, which returns a CropperBinding once the tag
        // matches.
        localIdLookup.put(R.layout.activity_crop_image_view, 1);
        localIdLookup.put(R.layout.activity_dashboard, 2);
        localIdLookup.put(R.layout.activity_image_selection, 3);
        localIdLookup.put(R.layout.activity_language, 4);
        localIdLookup.put(R.layout.activity_main, 5);
        localIdLookup.put(R.layout.activity_my_creation, 6);
        localIdLookup.put(R.layout.activity_permission, 7);
        localIdLookup.put(R.layout.activity_profile, 8);
        localIdLookup.put(R.layout.activity_setting, 9);
        localIdLookup.put(R.layout.activity_share, 10);
        localIdLookup.put(R.layout.activity_splash_screen, 11);
        localIdLookup.put(R.layout.activity_templates, 12);
        localIdLookup.put(R.layout.activity_tutorial, 13);
        localIdLookup.put(R.layout.adapter_folder_select, 14);
        localIdLookup.put(R.layout.adapter_grid_image, 15);
        localIdLookup.put(R.layout.adapter_preset_list, 16);
        localIdLookup.put(R.layout.adapter_ratio, 17);
        localIdLookup.put(R.layout.adapter_templates, 18);
        localIdLookup.put(R.layout.adapter_templet_edit, 19);
        localIdLookup.put(R.layout.border_fragment, 20);
        localIdLookup.put(R.layout.color_picker_item_list, 21);
        localIdLookup.put(R.layout.dashboard_more_sheet_list, 22);
        localIdLookup.put(R.layout.fragment_preset_list, 23);
        localIdLookup.put(R.layout.fragment_save_preset, 24);
        localIdLookup.put(R.layout.fragment_scale, 25);
        localIdLookup.put(R.layout.image_fragment, 26);
        localIdLookup.put(R.layout.isb_indicator, 27);
        localIdLookup.put(R.layout.language_list, 28);
        localIdLookup.put(R.layout.list_filter, 29);
        localIdLookup.put(R.layout.loading_ads_txt, 30);
        localIdLookup.put(R.layout.loading_alert_dialog, 31);
        localIdLookup.put(R.layout.mycreation_item_image, 32);
        // The last entry is 33, for shadow_frag. A second put for an existing layout id would
        // replace the earlier number rather than add an entry, so each layout id can hold only one
        // case number.
        localIdLookup.put(R.layout.shadow_frag, 33);
    }

    /**
     * Reports the mappers this one relies on: a single base adapters mapper from the data binding
     * library. A new instance is created on each call.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single element added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Overload for a layout whose content spans several root views. An empty array returns null
     * before the table is consulted, so views[0] is never read from an empty array.
     */
    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        // Same table lookup as the single-view overload. An unknown layout id gives 0 and skips
        // the tag check entirely.
        int localizedLayoutId = layoutIndexById.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected. A known layout whose first view has no tag
            // fails with RuntimeException instead of returning null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No multi-view binding is built in this method, so every path that does not throw ends
        // here with null, whether the layout is known or not.
        return null;
    }

    /**
     * Main entry point. It takes the root view of an inflated layout and its layout id. It returns
     * the matching binding, throws for a known layout whose tag is missing or wrong, and returns
     * null for a layout id the table does not hold.
     */
    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // Example: R.layout.adapter_ratio gives 17, which reaches the LAYOUT_ADAPTERRATIO case. An
        // id that was never put in the table gives 0 and falls through to the final return null.
        int localizedLayoutId = layoutIndexById.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is checked before the switch because every case compares it with an expected
            // string. A null tag on a known layout is reported with RuntimeException rather than
            // the per-layout IllegalArgumentException.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case takes one of two shapes. Either the root view goes straight to a
            // one-argument binding constructor, or the view tree is first mapped into a slot array
            // and the binding is assembled here field by field. Every case block ends in a return
            // or a throw, so no case falls through into the next.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCROPIMAGEVIEW: {
                    // The literal's equals is called with the tag, so a tag that is not a String,
                    // or a String naming another layout such as layout/activity_crop_image_view_1,
                    // fails the test and reaches the throw below.
                    if("layout/activity_crop_image_view_0".equals(tag)) {
                        // No slot array is built here for this layout; CropperBinding receives
                        // only the root view.
                        return new CropperBinding(view);
                    }
                    // The message carries the received tag, so a view inflated from a different
                    // layout than the id claims can be identified from the exception text.
                    throw new IllegalArgumentException("The tag for activity_crop_image_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDASHBOARD: {
                    if("layout/activity_dashboard_0".equals(tag)) {
                        // mapBindings walks the view tree and fills an array of 20 slots. Views
                        // land at their slot index, and entries from the includes table put the
                        // included layout's binding in its slot. The slot count must cover the
                        // highest index read below, 19 here, or a read would go out of bounds.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 20, DashboardBinding.INCLUDES, DashboardBinding.VIEW_ID_MAP);
                        // Each slot is cast to the widget class the layout places at that
                        // position. If the layout file changes a view's class, the matching cast
                        // throws ClassCastException at bind time.
                        LottieAnimationView lottie18 = (LottieAnimationView) bindings[18];
                        ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
                        ImageView image5 = (ImageView) bindings[5];
                        ImageView image3 = (ImageView) bindings[3];
                        ImageView image7 = (ImageView) bindings[7];
                        TextView text17 = (TextView) bindings[17];
                        ImageView image11 = (ImageView) bindings[11];
                        FrameLayout frame1 = (FrameLayout) bindings[1];
                        TextView text15 = (TextView) bindings[15];
                        ImageView image13 = (ImageView) bindings[13];
                        ImageView image10 = (ImageView) bindings[10];
                        ImageView image16 = (ImageView) bindings[16];
                        ImageView image4 = (ImageView) bindings[4];
                        ImageView image6 = (ImageView) bindings[6];
                        FrameLayout frame19 = (FrameLayout) bindings[19];
                        ImageView image14 = (ImageView) bindings[14];
                        TextView text12 = (TextView) bindings[12];
                        TextView text8 = (TextView) bindings[8];
                        TextView text9 = (TextView) bindings[9];
                        // Slot 2 holds a binding object for an included layout, not a view, so it
                        // is cast to ShimmerBaseBinding.
                        ShimmerBaseBinding include2 = (ShimmerBaseBinding) bindings[2];
                        // Arguments must follow the constructor's parameter order exactly. Many
                        // share a widget type, such as ImageView, so a swap would still compile
                        // but would bind the wrong view. The first argument is passed as null.
                        DashboardBinding binding = new DashboardBinding(null, view, lottie18, constraint0, image5, image3, image7, text17, image11, frame1,
                                text15, image10, image4, image6, frame19, image14, text12, text8, text9, include2);
                        // Assigning -1L sets all 64 bits of the dirty mask, so no flag starts
                        // clear before the first rebind.
                        binding.dirtyFlags = -1L;
                        // Resets the plain tags of these views to null now that mapping has read
                        // them. The tag check above has already consumed the root's tag value.
                        binding.rootLayout.setTag(null);
                        binding.firstFrame.setTag(null);
                        // When the include slot was filled, the included binding is pointed back
                        // at this binding as its container. An empty slot leaves the field null,
                        // and the link is skipped.
                        ViewDataBinding includedLayout = binding.includedBinding;
                        if(includedLayout != null) {
                            includedLayout.containingBinding = binding;
                        }
                        // Stores the binding on the root view under the dataBinding id key. That
                        // key is separate from the plain tag cleared above, so the binding can
                        // later be retrieved from the view.
                        view.setTag(R.id.dataBinding, binding);
                        // Runs only after the binding is fully wired and stored on the view, so
                        // the rebind it requests sees every field and the include link in place.
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached when the tag is present but names something other than
                    // activity_dashboard.
                    throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYIMAGESELECTION: {
                    if("layout/activity_image_selection_0".equals(tag)) {
                        // activity_image_selection pairs with GridListBindingImpl, a name unlike
                        // the layout's. This case is the one place tying them together, so
                        // renaming either side means editing this literal and the table key.
                        return new GridListBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLANGUAGE: {
                    if("layout/activity_language_0".equals(tag)) {
                        // activity_language likewise pairs with ImageGridBindingImpl only through
                        // this case.
                        return new ImageGridBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        // activity_main maps 81 slots, indices 0 to 80, with no includes table, so
                        // every slot read below is cast to a view class.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 81, null, MainScreenBinding.viewsWithIds);
                        ConstraintLayout constraint77 = (ConstraintLayout) bindings[77];
                        ImageView image5 = (ImageView) bindings[5];
                        RelativeLayout relative62 = (RelativeLayout) bindings[62];
                        FrameLayout frame79 = (FrameLayout) bindings[79];
                        FrameLayout frame2 = (FrameLayout) bindings[2];
                        IndicatorSeekBar seekBar65 = (IndicatorSeekBar) bindings[65];
                        // CanvasView and IndicatorSeekBar come from the app's comman package.
                        // Their casts fail the same way as platform widgets if the layout puts
                        // another class at these slots.
                        CanvasView canvas9 = (CanvasView) bindings[9];
                        ConstraintLayout constraint1 = (ConstraintLayout) bindings[1];
                        ConstraintLayout constraint53 = (ConstraintLayout) bindings[53];
                        ConstraintLayout constraint10 = (ConstraintLayout) bindings[10];
                        ConstraintLayout constraint71 = (ConstraintLayout) bindings[71];
                        IndicatorSeekBar seekBar74 = (IndicatorSeekBar) bindings[74];
                        LinearLayout linear72 = (LinearLayout) bindings[72];
                        FrameLayout frame52 = (FrameLayout) bindings[52];
                        HorizontalScrollView scroll11 = (HorizontalScrollView) bindings[11];
                        ImageView image14 = (ImageView) bindings[14];
                        ImageView image18 = (ImageView) bindings[18];
                        ImageView image13 = (ImageView) bindings[13];
                        ImageView image19 = (ImageView) bindings[19];
                        ImageView image20 = (ImageView) bindings[20];
                        ImageView image16 = (ImageView) bindings[16];
                        ImageButton imageButton7 = (ImageButton) bindings[7];
                        ImageView image17 = (ImageView) bindings[17];
                        ImageView image15 = (ImageView) bindings[15];
                        ImageView image23 = (ImageView) bindings[23];
                        ImageView image24 = (ImageView) bindings[24];
                        ImageView image33 = (ImageView) bindings[33];
                        ImageView image34 = (ImageView) bindings[34];
                        ImageView image35 = (ImageView) bindings[35];
                        ImageView image36 = (ImageView) bindings[36];
                        ImageView image37 = (ImageView) bindings[37];
                        ImageView image38 = (ImageView) bindings[38];
                        ImageView image39 = (ImageView) bindings[39];
                        ImageView image40 = (ImageView) bindings[40];
                        ImageView image41 = (ImageView) bindings[41];
                        ImageView image42 = (ImageView) bindings[42];
                        ImageView image25 = (ImageView) bindings[25];
                        ImageView image43 = (ImageView) bindings[43];
                        ImageView image44 = (ImageView) bindings[44];
                        ImageView image45 = (ImageView) bindings[45];
                        ImageView image46 = (ImageView) bindings[46];
                        ImageView image47 = (ImageView) bindings[47];
                        ImageView image48 = (ImageView) bindings[48];
                        ImageView image49 = (ImageView) bindings[49];
                        ImageView image50 = (ImageView) bindings[50];
                        ImageView image26 = (ImageView) bindings[26];
                        ImageView image27 = (ImageView) bindings[27];
                        ImageView image28 = (ImageView) bindings[28];
                        ImageView image29 = (ImageView) bindings[29];
                        ImageView image30 = (ImageView) bindings[30];
                        ImageView image31 = (ImageView) bindings[31];
                        ImageView image32 = (ImageView) bindings[32];
                        ImageView image12 = (ImageView) bindings[12];
                        ImageButton imageButton6 = (ImageButton) bindings[6];
                        ImageView image61 = (ImageView) bindings[61];
                        ImageView image58 = (ImageView) bindings[58];
                        ImageView image60 = (ImageView) bindings[60];
                        ImageView image67 = (ImageView) bindings[67];
                        ImageView image59 = (ImageView) bindings[59];
                        ImageView image55 = (ImageView) bindings[55];
                        ImageView image51 = (ImageView) bindings[51];
                        View view3 = (View) bindings[3];
                        LinearLayout linear22 = (LinearLayout) bindings[22];
                        LinearLayout linear54 = (LinearLayout) bindings[54];
                        ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
                        RelativeLayout relative4 = (RelativeLayout) bindings[4];
                        ImageView image57 = (ImageView) bindings[57];
                        RecyclerView recycler68 = (RecyclerView) bindings[68];
                        RecyclerView recycler69 = (RecyclerView) bindings[69];
                        RecyclerView recycler76 = (RecyclerView) bindings[76];
                        TextView text8 = (TextView) bindings[8];
                        HorizontalScrollView scroll21 = (HorizontalScrollView) bindings[21];
                        IndicatorSeekBar seekBar63 = (IndicatorSeekBar) bindings[63];
                        IndicatorSeekBar seekBar64 = (IndicatorSeekBar) bindings[64];
                        View view70 = (View) bindings[70];
                        TextView text75 = (TextView) bindings[75];
                        TextView text66 = (TextView) bindings[66];
                        TextView text56 = (TextView) bindings[56];
                        TextView text73 = (TextView) bindings[73];
                        View view80 = (View) bindings[80];
                        View view78 = (View) bindings[78];
                        // Argument order must match MainScreenBinding's constructor. Not every
                        // mapped slot appears in this list.
                        MainScreenBinding binding = new MainScreenBinding(null, view, constraint77, image5, relative62, frame79, frame2, seekBar65, canvas9,
                                constraint1, constraint53, constraint71, seekBar74, linear72, frame52, image14, image18, image13, image19, image20,
                                image16, imageButton7, image17, image15, image27, image28, image29, image30, image12, imageButton6, image61,
                                image58, image60, image67, image59, image55, image51, view3, linear22, constraint0, recycler68,
                                recycler69, recycler76, text8, scroll21, seekBar63, seekBar64, view70, text66, view80, view78);
                        // Same post-construction order as the dashboard case, minus the include
                        // link, because this layout maps no included bindings.
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.ratioPanel.setTag(null);
                        binding.filterBadge.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMYCREATION: {
                    if("layout/activity_my_creation_0".equals(tag)) {
                        // activity_my_creation pairs with CardItemBinding through this tag string
                        // alone.
                        return new CardItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_creation is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPERMISSION: {
                    if("layout/activity_permission_0".equals(tag)) {
                        // The permission layout maps 21 slots and passes an includes table, so
                        // slot 3 holds an included binding rather than a view.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 21, AdsBinding.loadingAdsRequest, AdsBinding.viewIds);
                        ConstraintLayout constraint16 = (ConstraintLayout) bindings[16];
                        FrameLayout frame18 = (FrameLayout) bindings[18];
                        FrameLayout frame1 = (FrameLayout) bindings[1];
                        TextView text12 = (TextView) bindings[12];
                        TextView text14 = (TextView) bindings[14];
                        ConstraintLayout constraint9 = (ConstraintLayout) bindings[9];
                        ConstraintLayout constraint5 = (ConstraintLayout) bindings[5];
                        FrameLayout frame2 = (FrameLayout) bindings[2];
                        ImageView image4 = (ImageView) bindings[4];
                        ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
                        FrameLayout frame20 = (FrameLayout) bindings[20];
                        TextView text6 = (TextView) bindings[6];
                        TextView text10 = (TextView) bindings[10];
                        TextView text7 = (TextView) bindings[7];
                        TextView text11 = (TextView) bindings[11];
                        TextView text15 = (TextView) bindings[15];
                        ConstraintLayout constraint13 = (ConstraintLayout) bindings[13];
                        TextView text8 = (TextView) bindings[8];
                        ShimmerBaseBinding include3 = (ShimmerBaseBinding) bindings[3];
                        View view19 = (View) bindings[19];
                        View view17 = (View) bindings[17];
                        // Twelve arguments are drawn from the 21 slots, in constructor order
                        // rather than slot order.
                        AdsBinding binding = new AdsBinding(null, view, frame18, frame1, text12, frame2, constraint0, frame20, text15,
                                include3, view19, view17);
                        binding.dirtyFlags = -1L;
                        // Three bound views have their tags reset before the include link and the
                        // root registration, in the same order as the dashboard case.
                        binding.container.setTag(null);
                        binding.frameTwo.setTag(null);
                        binding.frameThree.setTag(null);
                        // shimmerItem is the included binding taken from slot 3. The null check
                        // skips linking when that slot was left empty.
                        ViewDataBinding includedLayout = binding.shimmerItem;
                        if(includedLayout != null) {
                            includedLayout.containingBinding = binding;
                        }
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROFILE: {
                    if("layout/activity_profile_0".equals(tag)) {
                        // activity_profile pairs with ListScreenBinding through this tag string
                        // alone.
                        return new ListScreenBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTING: {
                    if("layout/activity_setting_0".equals(tag)) {
                        return new ContentPanelBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSHARE: {
                    if("layout/activity_share_0".equals(tag)) {
                        return new PagerLayoutBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASHSCREEN: {
                    if("layout/activity_splash_screen_0".equals(tag)) {
                        // The splash layout is bound by LottieLayoutBinding from the root view
                        // alone.
                        return new LottieLayoutBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTEMPLATES: {
                    if("layout/activity_templates_0".equals(tag)) {
                        return new ImageRecyclerBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_templates is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTUTORIAL: {
                    if("layout/activity_tutorial_0".equals(tag)) {
                        // activity_tutorial pairs with LoadingAdsBinding, whose name differs from
                        // that of the layout it binds.
                        return new LoadingAdsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERFOLDERSELECT: {
                    if("layout/adapter_folder_select_0".equals(tag)) {
                        return new ImageTextItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_folder_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERGRIDIMAGE: {
                    if("layout/adapter_grid_image_0".equals(tag)) {
                        return new ImageRowBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_grid_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERPRESETLIST: {
                    if("layout/adapter_preset_list_0".equals(tag)) {
                        // Preset list rows map 6 slots, 0 to 5. Slot 0 is cast to
                        // SwipeRevealLayout, and its binding field is the one whose tag is reset
                        // after construction.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, SwipeItemBinding.viewIds);
                        Button button5 = (Button) bindings[5];
                        Button button1 = (Button) bindings[1];
                        ImageView image3 = (ImageView) bindings[3];
                        FrameLayout frame2 = (FrameLayout) bindings[2];
                        SwipeRevealLayout swipe0 = (SwipeRevealLayout) bindings[0];
                        TextView text4 = (TextView) bindings[4];
                        SwipeItemBinding binding = new SwipeItemBinding(null, view, button5, button1, image3, frame2, swipe0, text4);
                        // From here on, each mapped case repeats the same four steps in this
                        // order: mark all flags dirty, clear tags, store the binding on the root,
                        // then invalidate.
                        binding.dirtyFlags = -1L;
                        binding.swipeLayout.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for adapter_preset_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERRATIO: {
                    if("layout/adapter_ratio_0".equals(tag)) {
                        // Worked case: R.layout.adapter_ratio gives 17. The tag
                        // layout/adapter_ratio_0 matches, and 3 slots are mapped, holding the
                        // container LinearLayout at 0, an ImageView at 1 and a TextView at 2. All
                        // three go to IconLabelBinding.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, IconLabelBinding.viewIds);
                        LinearLayout linear0 = (LinearLayout) bindings[0];
                        ImageView image1 = (ImageView) bindings[1];
                        TextView text2 = (TextView) bindings[2];
                        IconLabelBinding binding = new IconLabelBinding(null, view, linear0, image1, text2);
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for adapter_ratio is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERTEMPLATES: {
                    if("layout/adapter_templates_0".equals(tag)) {
                        // adapter_templates is bound by ItemLayoutBinding from the root view
                        // alone.
                        return new ItemLayoutBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_templates is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERTEMPLETEDIT: {
                    if("layout/adapter_templet_edit_0".equals(tag)) {
                        return new SingleViewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_templet_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_BORDERFRAGMENT: {
                    if("layout/border_fragment_0".equals(tag)) {
                        // border_fragment pairs with SeekBarListBinding through this tag string
                        // alone.
                        return new SeekBarListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for border_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_COLORPICKERITEMLIST: {
                    if("layout/color_picker_item_list_0".equals(tag)) {
                        return new ProgressImageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for color_picker_item_list is invalid. Received: " + tag);
                }
                case  LAYOUT_DASHBOARDMORESHEETLIST: {
                    if("layout/dashboard_more_sheet_list_0".equals(tag)) {
                        return new LinearBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dashboard_more_sheet_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRESETLIST: {
                    if("layout/fragment_preset_list_0".equals(tag)) {
                        // The preset list fragment maps 5 slots with a CoordinatorLayout at slot
                        // 0. The constructor receives slots 0, 3, 4 and 2, in that order.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, CoordinatorListBinding.VIEW_ID_MAP);
                        CoordinatorLayout coordinator0 = (CoordinatorLayout) bindings[0];
                        RecyclerView recycler3 = (RecyclerView) bindings[3];
                        TextView text1 = (TextView) bindings[1];
                        TextView text4 = (TextView) bindings[4];
                        View view2 = (View) bindings[2];
                        CoordinatorListBinding binding = new CoordinatorListBinding(null, view, coordinator0, recycler3, text4, view2);
                        binding.dirtyFlags = -1L;
                        binding.coordinatorLayout.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_preset_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSAVEPRESET: {
                    if("layout/fragment_save_preset_0".equals(tag)) {
                        // fragment_save_preset is bound by TextInputBinding from the root view
                        // alone.
                        return new TextInputBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_save_preset is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSCALE: {
                    if("layout/fragment_scale_0".equals(tag)) {
                        // The scale fragment maps 4 slots. The constructor takes the seek bar from
                        // slot 3 before the root RelativeLayout from slot 0.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, SeekBarLayoutBindingImpl.viewIdMap);
                        RelativeLayout relative1 = (RelativeLayout) bindings[1];
                        IndicatorSeekBar seekBar3 = (IndicatorSeekBar) bindings[3];
                        RelativeLayout relative0 = (RelativeLayout) bindings[0];
                        TextView text2 = (TextView) bindings[2];
                        SeekBarLayoutBindingImpl binding = new SeekBarLayoutBindingImpl(null, view, seekBar3, relative0);
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_scale is invalid. Received: " + tag);
                }
                case  LAYOUT_IMAGEFRAGMENT: {
                    if("layout/image_fragment_0".equals(tag)) {
                        // image_fragment pairs with ImageLinearBindingImpl through this tag string
                        // alone.
                        return new ImageLinearBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for image_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_ISBINDICATOR: {
                    if("layout/isb_indicator_0".equals(tag)) {
                        // isb_indicator is bound by TwoTextItemBinding from the root view alone.
                        return new TwoTextItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for isb_indicator is invalid. Received: " + tag);
                }
                case  LAYOUT_LANGUAGELIST: {
                    if("layout/language_list_0".equals(tag)) {
                        // Language rows map 3 slots, and only the root ConstraintLayout from slot
                        // 0 reaches the constructor. The binding's view field is the one whose tag
                        // is reset.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, SingleLayoutBinding.viewsWithIds);
                        ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
                        ImageView image1 = (ImageView) bindings[1];
                        TextView text2 = (TextView) bindings[2];
                        SingleLayoutBinding binding = new SingleLayoutBinding(null, view, constraint0);
                        binding.dirtyFlags = -1L;
                        binding.view.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for language_list is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTFILTER: {
                    if("layout/list_filter_0".equals(tag)) {
                        // list_filter pairs with CardRowBinding through this tag string alone.
                        return new CardRowBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for list_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_LOADINGADSTXT: {
                    if("layout/loading_ads_txt_0".equals(tag)) {
                        // Two slots are mapped: a ShimmerFrameLayout root at 0 and a TextView at
                        // 1. The binding is built from the root alone.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, ShimmerBinding.viewIds);
                        ShimmerFrameLayout shimmer0 = (ShimmerFrameLayout) bindings[0];
                        TextView text1 = (TextView) bindings[1];
                        ShimmerBinding binding = new ShimmerBinding(null, view, shimmer0);
                        binding.dirtyFlags = -1L;
                        binding.shimmerLayout.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for loading_ads_txt is invalid. Received: " + tag);
                }
                case  LAYOUT_LOADINGALERTDIALOG: {
                    if("layout/loading_alert_dialog_0".equals(tag)) {
                        // loading_alert_dialog is bound by LabelBinding from the root view alone.
                        return new LabelBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for loading_alert_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_MYCREATIONITEMIMAGE: {
                    if("layout/mycreation_item_image_0".equals(tag)) {
                        // Creation items map 4 slots with a CardView at slot 0. The constructor
                        // receives slots 0, 1 and 3.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, CardLayoutBinding.viewIds);
                        CardView card0 = (CardView) bindings[0];
                        ImageView image1 = (ImageView) bindings[1];
                        ImageView image3 = (ImageView) bindings[3];
                        ImageView image2 = (ImageView) bindings[2];
                        CardLayoutBinding binding = new CardLayoutBinding(null, view, card0, image1, image3);
                        binding.dirtyFlags = -1L;
                        binding.cardView.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for mycreation_item_image is invalid. Received: " + tag);
                }
                case  LAYOUT_SHADOWFRAG: {
                    if("layout/shadow_frag_0".equals(tag)) {
                        // shadow_frag maps 21 slots, 0 to 20, with no includes table. They hold
                        // buttons, seek bars, text views, a nested scroll view and two recycler
                        // views.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 21, null, ShadowFragBinding.viewIds);
                        Button button4 = (Button) bindings[4];
                        Button button5 = (Button) bindings[5];
                        Button button8 = (Button) bindings[8];
                        Button button6 = (Button) bindings[6];
                        Button button7 = (Button) bindings[7];
                        LinearLayout linear3 = (LinearLayout) bindings[3];
                        RelativeLayout relative0 = (RelativeLayout) bindings[0];
                        NestedScrollView nestedScroll1 = (NestedScrollView) bindings[1];
                        RecyclerView recycler20 = (RecyclerView) bindings[20];
                        RecyclerView recycler19 = (RecyclerView) bindings[19];
                        IndicatorSeekBar seekBar10 = (IndicatorSeekBar) bindings[10];
                        IndicatorSeekBar seekBar18 = (IndicatorSeekBar) bindings[18];
                        IndicatorSeekBar seekBar12 = (IndicatorSeekBar) bindings[12];
                        IndicatorSeekBar seekBar14 = (IndicatorSeekBar) bindings[14];
                        IndicatorSeekBar seekBar16 = (IndicatorSeekBar) bindings[16];
                        TextView text2 = (TextView) bindings[2];
                        TextView text9 = (TextView) bindings[9];
                        TextView text17 = (TextView) bindings[17];
                        TextView text11 = (TextView) bindings[11];
                        TextView text13 = (TextView) bindings[13];
                        TextView text15 = (TextView) bindings[15];
                        // Fourteen arguments in constructor order: the five buttons, the root
                        // RelativeLayout, the five seek bars, then the TextView from slot 9.
                        ShadowFragBinding binding = new ShadowFragBinding(null, view, button4, button5, button8, button6, button7, relative0,
                                seekBar10, seekBar18, seekBar12, seekBar14, seekBar16, text9);
                        binding.dirtyFlags = -1L;
                        // Only the tag behind buttonContainer is reset here before the binding is
                        // stored on the root view.
                        binding.buttonContainer.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for shadow_frag is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for a layout id the table does not hold, since the lookup then gives 0.
        // Every number the table stores, 1 to 33, has a case that returns or throws, so a positive
        // lookup never gets here.
        return null;
    }
}
