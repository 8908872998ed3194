package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import drop.shadow.dropshadow.MyApp;

/**
 * Switches the app's locale: the language code (as stored by MyApp.getLanguage()) becomes the
 * default locale and the configuration of the given context's resources.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    /** Applies the language to the context's resources and makes it the default locale. */
    public static void applyLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // The default locale changes too, so code outside resources follows the language.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // A copy, so the live configuration is untouched until updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Layout direction follows the language, so right-to-left languages flip the layout.
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** A newly chosen language: applied to the context and to the whole application. */
    public static void setLocale(Context context, String language) {
        applyLocale(context, language);
        Context app = context.getApplicationContext();
        // Skipped when the context is already the application, to avoid applying twice.
        if (app != null && app != context) {
            applyLocale(app, language);
        }
    }

    /** A context whose resources are in the given language; the context itself is left as is. */
    public static Context getLocalizedContext(Context context, String language) {
        Locale locale = new Locale(language);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        // Locale.setDefault is not called here, unlike in applyLocale.
        return context.createConfigurationContext(configuration);
    }

    /**
     * Uses the language as given, not the stored one, and touches this context only.
     */
    public static void init(Context context, String language) {
        applyLocale(context, language);
    }

    /** Applies the app's stored language to the context and to the application. */
    public static void init(Context context, MyApp app) {
        String language = MyApp.getLanguage();
        // app may be null; the context still gets the language.
        if (app != null) {
            applyLocale(app, language);
        }
        applyLocale(context, language);
    }

    /**
     * Same as init(context, app).
     */
    public static void apply(Context context, MyApp app) {
        init(context, app);
    }

    /** Applied before the next screen starts, so it opens in the stored language. */
    public static void prepare(Context context, String language) {
        setLocale(context, language);
    }
}
