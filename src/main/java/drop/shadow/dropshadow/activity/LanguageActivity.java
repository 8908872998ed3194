/*
 * Lets the user pick an app language from a fixed list of ten, shown in a vertical RecyclerView
 * through ItemAdapter, with row selection and the two image views handed to callback objects built
 * with this activity. The "type" extra chooses the mode. In type 0 a native ad is shown when
 * online, reusing a preloaded one at most once, and the top image is hidden. Any other type loads
 * a banner when AppUtils allows it. Back closes the screen only in type 1.
 */
package drop.shadow.dropshadow.activity;

import locale.AppInitializer;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.content.ContextCompat;

import app.ui.nav.LanguageClickListener;
import list.ItemAdapter;
import callback.ItemCallback;
import model.LanguageItem;
import app.ads.NativeAdHelper;
import app.ui.binding.ImageGridBinding;
import utils.AppUtils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import drop.shadow.dropshadow.MyApp;
import drop.shadow.dropshadow.R;

import java.util.ArrayList;

public class LanguageActivity extends BaseActivity {
    public String languageCode;
    public ImageGridBinding binding;
    public ArrayList languages = new ArrayList();
    public ItemAdapter adapter;
    /**
     * Starts at 1, the same value used when the intent carries no "type" extra.
     */
    public int type = 1;

    @Override
    public final void onBackPressed() {
        // For any other type back is ignored, so this screen can only be left through its own
        // controls.
        if (type == 1) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.init(this, MyApp.getInstance());

        Window window = getWindow();
        // The gradient becomes the window background and shows through the transparent status bar.
        Drawable gradientDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.gradient_color_status_nave, getTheme());
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(gradientDrawable);
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.colorHomeTint));

        binding = DataBindingUtil.setContentView(this, R.layout.activity_language);
        type = getIntent().getIntExtra("type", 1);
        // The current language code from MyApp, kept in a field for the rest of the activity.
        languageCode = MyApp.getLanguage();
        if (type == 0) {
            if (AppUtils.isConnected(LanguageActivity.this)) {
                binding.frameLeft.setVisibility(View.VISIBLE);
                // A preloaded ad is shown and its static slot cleared, so the next visit requests
                // a fresh ad through loadAd instead of showing the same object again.
                NativeAd preloadedAd = NativeAdHelper.preloadedLanguageAd;
                if (preloadedAd != null) {
                    NativeAdHelper.showAd(this, preloadedAd, binding.includedBinding.shimmerLayout, binding.frameRight, R.layout.ad_native_small);
                    NativeAdHelper.preloadedLanguageAd = null;
                } else
                    NativeAdHelper.loadAd(this, binding.includedBinding.shimmerLayout, binding.frameRight, R.layout.ad_native_small, binding.frameLeft, "Native_language", "ca-app-pub-0000000000000000/0000000000");
            } else
                binding.frameLeft.setVisibility(View.GONE);
        } else {
            if (AppUtils.shouldShowBanner(this)) {
                NativeAdHelper.loadBanner(this, binding.bannerLayout, binding.frameTop, binding.frameMiddle);
            } else
                binding.bannerLayout.setVisibility(View.GONE);
        }

        // Insertion order is display order; each entry pairs a label, a language code and a flag
        // drawable.
        languages.add(new LanguageItem("English", "en", R.drawable.ic_united_states));
        languages.add(new LanguageItem("Vietnamese", "vi", R.drawable.ic_viet_nam));
        languages.add(new LanguageItem("Spanish", "es", R.drawable.ic_spain));
        languages.add(new LanguageItem("Portuguese", "pt", R.drawable.ic_portugal));
        languages.add(new LanguageItem("Korean", "ko", R.drawable.ic_korea));
        languages.add(new LanguageItem("Hindi", "hi", R.drawable.ic_india));
        languages.add(new LanguageItem("Indo", "in", R.drawable.ic_indo));
        languages.add(new LanguageItem("Chinese", "zh", R.drawable.ic_china));
        languages.add(new LanguageItem("Arabic", "ar", R.drawable.ic_arapbic));
        languages.add(new LanguageItem("Russian", "ru", R.drawable.ic_russia));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ItemAdapter(this, languages);
        binding.recyclerView.setAdapter(adapter);
        // The selection callback is attached to the adapter after it is set on the RecyclerView.
        adapter.onItemSelected = new ItemCallback(this, 8);
        binding.imageBottom.setOnClickListener(new LanguageClickListener(this, 0));
        // In type 0 the top image is hidden but still gets its listener.
        binding.imageTop.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        binding.imageTop.setOnClickListener(new LanguageClickListener(this, 1));
    }
}
