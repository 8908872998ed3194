/*
 * Shows a finished image passed in as a uri and lets the user send it to one chosen app or to any
 * app. onCreate reads the launch extras, shows a preview through Glide, may show a native ad and
 * may show a rate dialog paced by a counter in shared preferences. onClick sends each button id to
 * shareImage or to a generic chooser. shareImage checks that the target package is installed,
 * turns the uri into a file path, wraps it as a FileProvider content uri and builds the send
 * intent with createShareIntent. filePathUri is set once in onCreate and read by every share path.
 */
package drop.shadow.dropshadow.activity;

import adapter.MoreAppsAdapter;

import app.ads.NativeAdHelper;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.work.KindPageTransformer;

import app.ui.binding.PagerLayoutBindingBase;

import holder.ActivityHolder;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import androidx.core.content.ContextCompat;

import config.MoreAppsConfig;

import drop.shadow.dropshadow.MyApp;
import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.googlestartupad.AppOpenManager;

import file.ImagePathResolver;

import helper.ListLayoutHelper;

import java.io.File;
import java.util.Objects;

import app.ui.nav.ShareClickListener;

import org.json.JSONArray;

import pager.ScrollMode;

import utils.AppUtils;

public class ShareActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_RESULT_CODE = 0;
    /**
     * Kept in a field so onDestroy can dismiss the dialog if it is still showing when the activity
     * goes away.
     */
    public Dialog ratePopDialog;
    /**
     * Read only in onResume, where true switches the app-open manager back on.
     */
    public boolean appOpenRequested = false;
    /**
     * Set from the "file_path_uri" extra in onCreate. The preview load there calls toString on it,
     * so the launching intent must supply it.
     */
    public Uri filePathUri;
    /**
     * Gives toasts and Glide this activity as their Context.
     */
    public final ShareActivity activity = this;
    public PagerLayoutBindingBase binding;
    /**
     * Read from the "mycreation" extra. It decides which of the two backdrop rows is visible.
     */
    public boolean myCreation;
    public boolean ratePopRequested;

    /**
     * Unlike the settings screen, the adapter's listener here is a new ListLayoutHelper with index
     * 9 rather than the activity. It loops and auto-scrolls every 3000 ms only for two or more
     * items.
     */
    public static void setupPager(ShareActivity shareActivity, JSONArray items) {
        shareActivity.binding.pager.setScrollMode(ScrollMode.HORIZONTAL);
        MoreAppsAdapter adapter = new MoreAppsAdapter(shareActivity, items, new ListLayoutHelper(shareActivity, 9));
        shareActivity.binding.pager.setAdapter(adapter);
        shareActivity.binding.pager.setMultiScreen(1.0f);
        shareActivity.binding.pager.setAutoMeasureHeight(true);
        shareActivity.binding.pager.viewPager.setPageTransformer(false, new KindPageTransformer(7));
        if (items.length() > 1) {
            shareActivity.binding.pager.setInfiniteLoop(true);
            shareActivity.binding.pager.setAutoScroll(3000);
        }
    }

    /**
     * Maps a package name to the label used in toasts. The Facebook and Facebook Lite cases break
     * out and return the initial "Facebook". Unknown packages give "App". packageName must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    public static String getAppName(String packageName) {
        String appName = "Facebook";
        switch (packageName) {
            case "com.whatsapp":
                return "Whatsapp";
            case "com.facebook.orca":
            case "com.facebook.mlite":
                // The two messenger packages overwrite the default label and break to the final
                // return. For example, "com.facebook.orca" gives "Facebook Messanger".
                appName = "Facebook Messanger";
                break;
            default:
                return "App";

            case "com.facebook.lite":
            case "com.facebook.katana":
                break;

            case "com.instagram.android":
                return "Instagram";
        }
        return appName;
    }

    /**
     * Returns true only when getPackageInfo succeeds. The local flag is read only after an
     * exception, when it is still false.
     */
    public final boolean isPackageInstalled(String packageName) {
        boolean installed = false;
        try {
            // A missing package throws, which is caught here and yields false.
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return installed;
    }

    public final void shareImage(Uri uri, String packageName) {
        // The install check runs first. A missing app therefore gets the toast even when the uri
        // is null, while an installed app with a null uri does nothing at all.
        if (isPackageInstalled(packageName)) {
            if (uri != null) {
                try {
                    // A null path means the uri could not be turned into a file, so a toast is
                    // shown and nothing is shared.
                    String path = ImagePathResolver.getPath(this, uri);
                    if (path == null) {
                        Toast.makeText(this, "Error getting Image Path", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    File file = new File(path);
                    Uri uriForFile = null;
                    try {
                        // The authority must match a FileProvider declared for the app. If the
                        // file lies outside its configured paths, getUriForFile throws, uriForFile
                        // stays null and no share starts.
                        uriForFile = FileProvider.getUriForFile(this, "drop.shadow.dropshadow.fileprovider", file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (uriForFile != null) {
                        Intent shareIntent = createShareIntent(uriForFile, packageName);
                        try {
                            // The intent is already pinned to one package, so the chooser can only
                            // offer that app. If it cannot be started, the same "not installed"
                            // toast is shown.
                            startActivity(Intent.createChooser(shareIntent, "Share Image Using"));
                        } catch (ActivityNotFoundException e2) {
                            Toast.makeText(this.activity, getAppName(packageName).concat(" have not been installed"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e3) {
                    // Any other failure, such as from path resolution, is only printed.
                    e3.printStackTrace();
                }
            }
        } else {
            Toast.makeText(this.activity, getAppName(packageName).concat(" have not been installed"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null packageName skips setPackage, so every app that accepts image sends can receive it.
     * The generic share button relies on this.
     */
    public final Intent createShareIntent(Uri uri, String packageName) {
        Intent intent = new Intent("android.intent.action.SEND");
        if (packageName != null)
            intent.setPackage(packageName);
        // The check is true from API 24 upward. There the receiver gets read permission on the
        // content uri and the uri as data. On API 23 and below only the MIME type is set, and the
        // stream extra comes from the line further down.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiver read the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("android.intent.extra.STREAM", uri);
        } else {
            intent.setType("image/*");
        }
        intent.putExtra("android.intent.extra.SUBJECT", "Created by Drop Shadow App");
        // The body text comes from AppUtils, and the subject is fixed.
        intent.putExtra("android.intent.extra.TEXT", AppUtils.getShareText(this));
        intent.putExtra("android.intent.extra.STREAM", uri);
        return intent;
    }

    @Override
    public void onClick(View view) {
        // Ids come from the six views registered in onCreate. Which view carries which id is
        // decided by the layout.
        switch (view.getId()) {
            case R.id.imageView_toolbar_back:
                AppUtils.logEvent(null, "Press_Backpress_Share_Creation");
                // Returns RESULT_OK with an empty intent before closing.
                setResult(RESULT_OK, new Intent());
                finish();
                return;
            case R.id.your_profile:
                shareImage(this.filePathUri, "com.instagram.android");
                return;
            case R.id.textView_share_others:
                // Uses the same conversion as shareImage but with no package and no null-path
                // toast. A null path makes new File throw, which the outer catch prints, so
                // nothing appears.
                if (this.filePathUri != null) {
                    try {
                        String path = ImagePathResolver.getPath(this, this.filePathUri);
                        File file = new File(path);
                        Uri uri = null;
                        try {
                            uri = FileProvider.getUriForFile(this, "drop.shadow.dropshadow.fileprovider", file);
                        } catch (Exception e) {
                            Exception e2 = e;
                            e2.printStackTrace();
                        }
                        if (uri != null)
                            startActivity(Intent.createChooser(createShareIntent(uri, null), "Share Image using"));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                return;
            case R.id.textView_submitpicture:
                shareImage(this.filePathUri, "com.whatsapp");
                return;
            case R.id.textView_drafts:
                // The main app package is tried before the lite one. A toast is shown only when
                // neither is installed, and shareImage repeats the install check.
                if (isPackageInstalled("com.facebook.katana")) {
                    shareImage(this.filePathUri, "com.facebook.katana");
                } else if (isPackageInstalled("com.facebook.lite")) {
                    shareImage(this.filePathUri, "com.facebook.lite");
                } else {
                    Toast.makeText(this.activity, "Facebook app is not installed", Toast.LENGTH_SHORT).show();
                }
                return;
            case R.id.textView_finished:
                // Same order as above for the two messenger packages.
                if (isPackageInstalled("com.facebook.orca")) {
                    shareImage(this.filePathUri, "com.facebook.orca");
                } else if (isPackageInstalled("com.facebook.mlite")) {
                    shareImage(this.filePathUri, "com.facebook.mlite");
                } else {
                    Toast.makeText(this.activity, "Please Install Facebook Messenger", Toast.LENGTH_SHORT).show();
                }
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first because every later line reads binding.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_share);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.greyBackground));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.greyBackground));
        // All six views route to onClick. The secondBackdrop row gets its own listener at the end
        // of onCreate.
        this.binding.backgroundView.setOnClickListener(this);
        this.binding.firstBackdrop.setOnClickListener(this);
        this.binding.sixthShineView.setOnClickListener(this);
        this.binding.fourthShineView.setOnClickListener(this);
        this.binding.thirdBackdrop.setOnClickListener(this);
        this.binding.fifthShineView.setOnClickListener(this);
        // This view is made visible on every launch, whatever the ad setting.
        this.binding.volumeText.setVisibility(View.VISIBLE);
        String string = FirebaseRemoteConfig.getInstance().getString("MORE_APP_URL");
        // The list loads only when the remote config key has a non-empty value. ActivityHolder
        // with index 10 receives the result.
        if (!string.equals("")) {
            com.facebook.appevents.MoreAppsLoader.load(this, MoreAppsConfig.get(this), new ActivityHolder(this, 10));
        }
        // When ads are allowed, a preloaded ad is used if one exists. The static slot is then
        // cleared so that object is handed out only once, and a new ad is preloaded. Without one,
        // an ad is loaded straight into the container.
        if (AppUtils.shouldShowAds(this)) {
            this.binding.volumeContainer.setVisibility(View.VISIBLE);
            NativeAd nativeAd = NativeAdHelper.preloadedAd;
            if (nativeAd != null) {
                PagerLayoutBindingBase pagerLayoutBinding = this.binding;
                NativeAdHelper.showNativeAd(this, nativeAd, pagerLayoutBinding.zeroshimmer.shimmerLayout, pagerLayoutBinding.titleContainer, R.layout.native_small_ad);
                NativeAdHelper.preloadedAd = null;
                NativeAdHelper.preloadAd(this);
            } else {
                PagerLayoutBindingBase pagerLayoutBinding2 = this.binding;
                NativeAdHelper.loadNativeAd(this, pagerLayoutBinding2.zeroshimmer.shimmerLayout, pagerLayoutBinding2.titleContainer, R.layout.native_small_ad, pagerLayoutBinding2.volumeContainer, "Native_Home", "ca-app-pub-0000000000000000/0000000000");
            }
        } else {
            this.binding.volumeContainer.setVisibility(View.GONE);
        }
        // getExtras returns null when the intent has no extras, so the next line requires the
        // launching intent to carry at least one extra. Missing booleans read as false.
        Bundle extras = getIntent().getExtras();
        int i = 0;

        this.ratePopRequested = extras.getBoolean("ratepop");
        this.myCreation = getIntent().getExtras().getBoolean("mycreation");
        this.filePathUri = (Uri) getIntent().getParcelableExtra("file_path_uri");
        Objects.toString(this.filePathUri);


        // true hides secondBackdrop and shows backgroundView, and false does the reverse.
        if (this.myCreation) {
            this.binding.secondBackdrop.setVisibility(View.GONE);
            this.binding.backgroundView.setVisibility(View.VISIBLE);
        } else {
            this.binding.secondBackdrop.setVisibility(View.VISIBLE);
            this.binding.backgroundView.setVisibility(View.GONE);
        }
        // In activity_share each of the two sits in a row with its word, so the whole row follows
        // its icon; otherwise "Back" or "Home" would stand alone beside nothing.
        ((View) this.binding.secondBackdrop.getParent()).setVisibility(this.binding.secondBackdrop.getVisibility());
        ((View) this.binding.backgroundView.getParent()).setVisibility(this.binding.backgroundView.getVisibility());
        // Counts only launches that ask for the rate popup and only until "ratepopupshown" is
        // true. commit writes the new count before it is read back.
        if (!MyApp.preferences.getBoolean("ratepopupshown", false) && this.ratePopRequested) {
            MyApp.editor.putLong("NumberOfCompleteTask", 1 + MyApp.preferences.getLong("NumberOfCompleteTask", 0)).commit();

            // The dialog appears when the count is 1 or a multiple of 5. Counts 1, 5, 10 and 15
            // show it, while counts 2, 3 and 4 do not.
            if (MyApp.preferences.getLong("NumberOfCompleteTask", 0) == 1 || MyApp.preferences.getLong("NumberOfCompleteTask", 0) % 5 == 0) {
                this.ratePopDialog = new Dialog(this);
                this.ratePopDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.ratePopDialog.setContentView(R.layout.ratepopdialog);
                if (this.ratePopDialog.getWindow() != null) {
                    this.ratePopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // Neither back nor an outside touch closes it, so only the two cards below can.
                this.ratePopDialog.setCanceledOnTouchOutside(false);
                this.ratePopDialog.setCancelable(false);
                // The two cards differ only by the index given to ShareClickListener, 2 and 1.
                this.ratePopDialog.findViewById(R.id.rateapp_cardview).setOnClickListener(new ShareClickListener(this, 2));
                this.ratePopDialog.findViewById(R.id.later_cardview).setOnClickListener(new ShareClickListener(this, 1));
                if (this.ratePopDialog.getWindow() != null) {
                    // The dialog is shown unfocusable and copies the
                    // activity's system UI visibility. The flag is cleared afterwards so the
                    // buttons accept input.
                    this.ratePopDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                this.ratePopDialog.show();
                // This runs after show because the dialog's decor view only exists once the dialog
                // is shown.
                this.ratePopDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                this.ratePopDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
        // Uses the application context and fitCenter to load the preview from the uri's string
        // form. A null filePathUri throws here.
        Glide.with(this.activity.getApplicationContext()).load(this.filePathUri.toString()).fitCenter().into((ImageView) findViewById(R.id.mcropimageview));
        // i is still 0, so this row gets index 0.
        this.binding.secondBackdrop.setOnClickListener(new ShareClickListener(this, i));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismisses only a dialog that was created and is still showing. When no rate dialog was
        // made the field is null and this step is skipped.
        Dialog dialog = this.ratePopDialog;
        if (dialog != null && dialog.isShowing()) {
            this.ratePopDialog.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The app-open manager is re-enabled only when appOpenRequested is true. Otherwise its
        // state is left unchanged.
        if (this.appOpenRequested) {
            AppOpenManager.getInstance().isEnabled = true;
        }
    }
}
