/*
 * Loads an image into a crop view from a file path or from the shared Dashboard.selectedUri, and
 * sets the crop's ratio or shape from intent extras. The menu crops, rotates or flips the image,
 * or goes back. When a crop finishes, selection mode opens ImageEditorActivity with the result;
 * otherwise the cropped path goes back to the calling screen. Screens share state through static
 * fields: ImageSelectionActivity.handler gets a message, ImageEditorActivity.sourceBitmap or
 * AppUtils.croppedImagePath gets the result, and finish resets Dashboard.selectedUri. The crop
 * button blocks touches, and onCropImageComplete unblocks them.
 */
package drop.shadow.dropshadow.activity;

import com.canhub.cropper.CropImageView.OnCropImageCompleteListener;
import com.canhub.cropper.CropImageView.CropResult;
import com.canhub.cropper.CropImageView.CropShape;
import com.canhub.cropper.CropImageView.OnSetImageUriCompleteListener;
import com.canhub.cropper.CropImageView.Guidelines;

import androidx.appcompat.app.ActionBar;

import locale.AppInitializer;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.TemplateAdapter;

import helper.ListLayoutHelper;

import com.canhub.cropper.CropImageView;

import drop.shadow.dropshadow.MyApp;

import gestures.ItemGestureListener;

import app.crop.ui.TouchListener;

import app.ui.binding.CropLayoutBinding;

import utils.AppUtils;

import app.ads.NativeAdHelper;

import java.io.File;
import java.util.ArrayList;

import editor.preset.TemplatesModel;

public class CropImageViewActivity extends BaseActivity implements OnSetImageUriCompleteListener, OnCropImageCompleteListener {
    /**
     * Set from the "isFromSelection" extra, where getBoolean gives false for a missing key; it
     * stays true only when the intent has no extras at all.
     */
    public boolean fromSelection = true;
    public CropLayoutBinding binding;
    public TemplatesModel templateModel;
    public CropResult cropResult;
    public TemplateAdapter adapter;
    /**
     * Starts as "Free" and goes to the editor as the "ratio_save" extra, but only when the crop
     * produced a uri.
     */
    public String ratioForCrop = "Free";
    public boolean isTemplates = false;
    /**
     * Read from the "position" extra, default 0; values 4 to 7 force an oval crop and skip the
     * ratio list, and the value is passed on to the editor.
     */
    public int position;
    /**
     * List index highlighted when the ratio list is built; 0 selects the first item.
     */
    public int selectedIndex = 0;
    /**
     * Filled from AppUtils.getRatioItems only in selection mode; in the other mode onCreate clears
     * it and it stays empty.
     */
    public ArrayList selectedItems = new ArrayList<>();

    /**
     * Called when the crop finishes. The window takes touches again (the crop button made it
     * untouchable). On error it only shows a toast, and the activity stays open.
     */
    @Override
    public final void onCropImageComplete(CropImageView cropImageView, CropResult cropResult) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (cropResult.getError() == null) {
            this.cropResult = cropResult;
            // ImageSelectionActivity gets message code 200, if it has registered a handler, before
            // this screen moves on.
            Handler handler = ImageSelectionActivity.handler;
            if (handler != null) {
                handler.sendEmptyMessage(200);
            }
            if (this.fromSelection) {
                Intent intent = new Intent(this, ImageEditorActivity.class);
                // The editor gets isCircle 1 only for an oval crop shape, and 0 for any other
                // shape.
                if (this.binding.cropView.getCropShape() != CropShape.OVAL) {
                    intent.putExtra("isCircle",0);
                } else {
                    intent.putExtra("isCircle", 1);
                }
                // When the crop produced a uri, the file path travels in the intent. When it did
                // not, the bitmap goes through the static ImageEditorActivity.sourceBitmap field
                // instead, so no large bitmap is put into the intent.
                if (this.cropResult.getUriContent() != null) {
                    intent.putExtra("ratio_save", this.ratioForCrop);
                    intent.putExtra("imageUri", this.cropResult.getUriFilePath(this, false));
                    if (this.isTemplates) {
                        intent.putExtra("templatesModel", this.templateModel);
                        intent.putExtra("isTemplates", this.isTemplates);
                        intent.putExtra("position", this.position);
                    }
                } else {
                    ImageEditorActivity.sourceBitmap = this.cropResult.getBitmap();
                }
                // position is put again here, so the editor receives it in both branches,
                // including when templates are off.
                intent.putExtra("position", this.position);
                startActivity(intent);
                overridePendingTransition(2130772020, 2130772021);
                // finish also resets Dashboard.selectedUri to an empty Uri.
                finish();
            } else if (cropResult.getUriContent() != null) {
                String uri = cropResult.getUriFilePath(this, false);
                Intent intent = getIntent();
                if (uri != null) {
                    intent.putExtra("imageCroppedUri", uri);
                    AppUtils.croppedImagePath  = uri;
                    // The caller gets the path both as the "imageCroppedUri"
                    // extra and in the static AppUtils.croppedImagePath.
                    setResult(RESULT_OK, intent);
                } else {
                    setResult(RESULT_OK);
                }
                finish();
            }
        } else {
            Toast.makeText(this, "Image crop failed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a horizontal list of ratio items with this activity as the adapter's listener. It
     * then moves the highlight from the adapter's starting value of -1 to selectedIndex,
     * refreshing the old position only when it differs, and always refreshing the new one.
     */
    public final void setupRecyclerView() {
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter holds this same list object, so it must already be filled (onCreate does
        // this before calling here).
        ArrayList items = this.selectedItems;
        TemplateAdapter adapter = new TemplateAdapter();
        adapter.selectedColorRes = 2131034255;
        adapter.unselectedColorRes = 2131034977;
        adapter.selectedPosition = -1;
        adapter.items = items;
        adapter.listener = this;
        this.adapter = adapter;
        this.binding.recyclerView.setAdapter(adapter);
        TemplateAdapter adapter2 = this.adapter;
        int i = this.selectedIndex;
        int i2 = adapter2.selectedPosition;
        adapter2.selectedPosition = i;
        if (i != i2) {
            adapter2.notifyItemChanged(i2);
        }
        adapter2.notifyItemChanged(adapter2.selectedPosition);
        RecyclerView recyclerView = this.binding.recyclerView;
        ListLayoutHelper listLayoutHelper = new ListLayoutHelper(this, 6);
        // The touch listener and the gesture listener refer to each other: touchListener is handed
        // to ItemGestureListener first, and the detector built from that gesture listener is then
        // stored on touchListener.
        TouchListener touchListener = new TouchListener();
        touchListener.listener = listLayoutHelper;
        ItemGestureListener gestureListener = new ItemGestureListener(touchListener, 1);
        touchListener.gestureDetector = new GestureDetector(this, gestureListener);
        recyclerView.addOnItemTouchListener(touchListener);
    }

    /**
     * Every way out, including load errors and back, clears the shared Dashboard.selectedUri to an
     * empty Uri.
     */
    @Override
    public final void finish() {
        super.finish();
        Dashboard.selectedUri=Uri.parse("");
    }

    /**
     * The crop view calls this after setImageUriAsync. A load error shows its message and closes
     * the screen; a successful load needs no action.
     */
    @Override
    public final void onSetImageUriComplete(CropImageView cropImageView, Uri uri, Exception exc) {
        if (exc != null) {
            Toast.makeText(this, "Image load failed: " + exc.getMessage(), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, 2131492892);
        AppInitializer.applyLocale(this, MyApp.getLanguage());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(ContextCompat.getColor(this, 2131034979));
        window.setNavigationBarColor(ContextCompat.getColor(this, 2131034979));
        // Position and template data are read here so that both crop-complete paths can forward
        // them later.
        this.position = getIntent().getIntExtra("position", 0);
        boolean booleanExtra = getIntent().getBooleanExtra("isTemplates", false);
        this.isTemplates = booleanExtra;
        if (booleanExtra) {
            this.templateModel = (TemplatesModel) getIntent().getSerializableExtra("templatesModel");
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Both listeners are registered before setImageUriAsync starts the load below.
        this.binding.cropView.setOnSetImageUriCompleteListener(this);
        this.binding.cropView.setOnCropImageCompleteListener(this);
        if (AppUtils.isAdEnabled(this)) {
            CropLayoutBinding cropLayoutBinding = this.binding;
            NativeAdHelper.loadAdInto(this, cropLayoutBinding.bannerLayout, cropLayoutBinding.topFrame, cropLayoutBinding.bottomFrame);
        } else {
            this.binding.bannerLayout.setVisibility(View.GONE);
        }
        // A failure while reading extras or setting the crop is caught by the inner catch, which
        // shows a toast and returns before the shape and list step; a failure in that step falls
        // to this outer catch.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                try {
                    // A non-empty "path" wins; an empty one falls back to Dashboard.selectedUri. A
                    // missing "path" makes getString return null, so isEmpty throws and control
                    // goes to the inner catch.
                    Uri fromFile = !extras.getString("path").isEmpty() ? Uri.fromFile(new File(extras.getString("path"))) : Dashboard.selectedUri;
                    this.fromSelection = extras.getBoolean("isFromSelection");
                    this.selectedItems.clear();
                    this.binding.cropView.setImageUriAsync(fromFile);
                    this.binding.cropView.setGuidelines(Guidelines.OFF);
                    if (this.fromSelection) {
                        this.selectedItems = AppUtils.getRatioItems(this);
                        this.binding.cropView.clearAspectRatio();
                    } else {
                        // "Free" removes the ratio. "Circle" switches to an oval and becomes
                        // "1:1". Any other value must be two integers, e.g. "4:3" gives a fixed
                        // setAspectRatio(4, 3), and a malformed value throws into the inner catch.
                        // A null value leaves the view's default.
                        String string = extras.getString("ratio_for_crop");
                        if (string != null && string.equals("Free")) {
                            this.binding.cropView.clearAspectRatio();
                        } else if (string != null) {
                            CropShape oval = CropShape.OVAL;
                            if (string.equals("Circle")) {
                                this.binding.cropView.setCropShape(oval);
                                string = "1:1";
                            }
                            String[] split = string.split(":");
                            int ratioX = Integer.parseInt(split[0]);
                            int ratioY = Integer.parseInt(split[1]);
                            CropImageView cropOverlayView = this.binding.cropView;
                            AppUtils.checkNotNull(cropOverlayView);
                            cropOverlayView.setAspectRatio(ratioX, ratioY);
                            cropOverlayView.setFixedAspectRatio(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Image not Load", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Positions 4 to 7 get an oval crop with no ratio list; every other position builds
            // the list, which is empty outside selection mode.
            int i = this.position;
            if (i == 4 || i == 5 || i == 6 || i == 7) {
                this.binding.cropView.setCropShape(CropShape.OVAL);
            } else {
                setupRecyclerView();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            Toast.makeText(this, "Image not Load", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623937, menu);
        // Each icon is mutated before tinting, so the color filter changes only this menu's
        // drawable and not other users of the same resource.
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.mutate();
                icon.setColorFilter(ContextCompat.getColor(this, 2131034150), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both callbacks are detached, so a load or crop that finishes later does not call back
        // into this destroyed activity.
        CropImageView cropImageView = this.binding.cropView;
        if (cropImageView != null) {
            cropImageView.setOnSetImageUriCompleteListener(null);
            this.binding.cropView.setOnCropImageCompleteListener(null);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 2131296828) {
            AppUtils.logEvent(null, "Press_Crop_Image");
            // Touches stay blocked until onCropImageComplete clears the flag, on success and on
            // error alike. The crop then runs asynchronously as a JPEG at quality 90, with size 0
            // by 0 and no output uri.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            CropImageView cropImageView = this.binding.cropView;
            cropImageView.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
            return true;
        } else if (menuItem.getItemId() == 2131296831) {
            // Each press adds another 90 degrees of rotation.
            this.binding.cropView.rotateImage(90);
            return true;
        } else if (menuItem.getItemId() == 2131296829) {
            CropImageView cropImageView2 = this.binding.cropView;
            // Each press flips the image, so pressing twice restores the original state.
            cropImageView2.flipImageHorizontally();
            return true;
        } else if (menuItem.getItemId() == 2131296830) {
            CropImageView cropImageView3 = this.binding.cropView;
            cropImageView3.flipImageVertically();
            return true;
        } else if (menuItem.getItemId() == android.R.id.home) {
            AppUtils.logEvent(null, "Press_Backpress_Crop_Image");
            // In selection mode, back returns RESULT_CANCELED. Otherwise the caller receives
            // the custom result code 121.
            if (this.fromSelection) {
                setResult(RESULT_CANCELED);
                finish();
                overridePendingTransition(2130771982, 2130771983);
            } else {
                getIntent();
                setResult(121);
                finish();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }
}
