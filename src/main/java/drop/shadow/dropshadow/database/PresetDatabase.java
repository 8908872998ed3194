package drop.shadow.dropshadow.database;

import dao.GrsCacheHolder;

import android.content.Context;

import persistence.BaseDatabase;
import persistence.DatabaseBuilder;

import com.bumptech.glide.com2_2;

import app.shadow.ShadowPresets;

/**
 * Single process-wide database. The first caller's context is used to build it, and later calls
 * return the same object whatever context they pass.
 */
public abstract class PresetDatabase extends BaseDatabase {
    public static PresetDatabase instance;

    public static PresetDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (PresetDatabase.class) {
                if (instance == null) {
                    // Both presets are registered on the builder before build(), so they are part
                    // of the only build this class performs.
                    DatabaseBuilder builder = com2_2.g(context, PresetDatabase.class, "shadowPreset.db");
                    builder.addPresets(ShadowPresets.FIRST_PRESET, ShadowPresets.SECOND_PRESET);
                    instance = (PresetDatabase) builder.build();
                }
            }
        }
        return instance;
    }

    public abstract GrsCacheHolder getPresetDao();
}
