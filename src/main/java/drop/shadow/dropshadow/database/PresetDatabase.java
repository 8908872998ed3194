/*
 * Gives the app a single Room database for shadow presets, stored in shadowPreset.db. It is built
 * lazily on the first request, with two migrations registered. The preset DAO is its only data
 * access point.
 */
package drop.shadow.dropshadow.database;

import dao.GrsCacheHolder;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.shadow.ShadowPresets;

public abstract class PresetDatabase extends RoomDatabase {
    public static volatile PresetDatabase instance;

    public static PresetDatabase getInstance(Context context) {
        // Double-checked locking: the unsynchronized check skips the lock once the database
        // exists, and the volatile field makes the fully built instance visible to other threads.
        if (instance == null) {
            synchronized (PresetDatabase.class) {
                if (instance == null) {
                    RoomDatabase.Builder<PresetDatabase> builder = Room.databaseBuilder(context, PresetDatabase.class, "shadowPreset.db");
                    // Both migrations must be registered before build(), or opening an older
                    // database file cannot upgrade its schema.
                    builder.addMigrations(ShadowPresets.FIRST_PRESET, ShadowPresets.SECOND_PRESET);
                    instance = builder.build();
                }
            }
        }
        return instance;
    }

    public abstract GrsCacheHolder getPresetDao();

    /**
     * Called by the open delegate once the database is open.
     */
    public final void onOpened(SupportSQLiteDatabase db) {
        // The open connection is stored before the invalidation tracker is initialized with it, so
        // the tracker starts on a live database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
