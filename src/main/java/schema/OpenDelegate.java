/*
 * Gives Room the table-level steps of the presets database: createAllTables builds a fresh schema,
 * dropAllTables clears it, and onOpen hands the opened database to PresetDatabase. Room compares
 * the version passed to the superclass with the stored one to choose between these steps and the
 * migrations.
 */
package schema;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import drop.shadow.dropshadow.database.PresetDatabase;

/**
 * Room open delegate of the presets database: creates, drops and opens the shadow_preset table at
 * the schema version given.
 */
public final class OpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Already holds every column the migrations add, so a fresh install starts with the same
     * columns as a migrated database.
     */
    public static final String CREATE_SHADOW_PRESET = "CREATE TABLE IF NOT EXISTS `shadow_preset` ("
            + "`preset_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `presetName` TEXT, "
            + "`shadowStylePos` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `shadowColor` INTEGER NOT NULL, "
            + "`scale` REAL NOT NULL, `cornerRadius` REAL NOT NULL, `shadowRadius` REAL NOT NULL, "
            + "`shadowX` REAL NOT NULL, `shadowY` REAL NOT NULL, `shadowOpacity` REAL NOT NULL, "
            + "`bgColorOpacity` REAL NOT NULL, `shadowValues` TEXT, `bitmapValues` TEXT, "
            + "`filterProgress` INTEGER NOT NULL, `filter_id` INTEGER NOT NULL, `filter_position` INTEGER NOT NULL, "
            + "`back_pattern_position` INTEGER NOT NULL, `back_color_position` INTEGER NOT NULL, "
            + "`blur_progress` INTEGER NOT NULL, `isCircleCrop` INTEGER NOT NULL, `photo_scale` REAL NOT NULL, "
            + "`border_color_position` INTEGER NOT NULL, `border_color` INTEGER NOT NULL, "
            + "`bg_border_Scale` REAL NOT NULL, `bgBorderColor` INTEGER NOT NULL, `back_path` TEXT, "
            + "`isBgApplied` INTEGER NOT NULL)";

    public final PresetDatabase database;
    public final int kind;

    public OpenDelegate(PresetDatabase database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_SHADOW_PRESET);
        // Room keeps its schema identity in room_master_table; writing row 42 records it for the
        // schema just created.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)",
                new Object[]{42, "ad1794f2167c7f8470093dcc10af799c"});
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Only shadow_preset is dropped; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `shadow_preset`");
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Lets PresetDatabase run its own open handling once the database is ready.
        database.onOpened(db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Reports every schema as valid without reading db, so no column check happens here.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
