/*
 * A Room insertion adapter: Room takes the SQL from createQuery and, for each NewPreset it writes,
 * calls bind to fill that statement's 28 placeholders. Values are bound by position, so the order
 * in bind must match the column list exactly. Many field names differ from the column they fill;
 * for example, textureId goes into backgroundColor. Null strings are routed through bindString so
 * they are stored as SQL NULL.
 */
package adapter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import dao.GrsCacheHolder;

import editor.preset.NewPreset;

/**
 * Room insertion adapter of the presets DAO: writes one NewPreset row into shadow_preset,
 * replacing a row with the same preset_id (kind 7).
 */
public final class InsertAdapter extends EntityInsertionAdapter<NewPreset> {
    public final GrsCacheHolder dao;
    public final int kind;

    public InsertAdapter(GrsCacheHolder dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so a new preset is not stored under key 0. With OR
        // REPLACE, a row that already holds the same unique key is deleted before the new row is
        // written.
        return "INSERT OR REPLACE INTO `shadow_preset` (`preset_id`,`presetName`,`shadowStylePos`,`backgroundColor`,"
                + "`shadowColor`,`scale`,`cornerRadius`,`shadowRadius`,`shadowX`,`shadowY`,`shadowOpacity`,"
                + "`bgColorOpacity`,`shadowValues`,`bitmapValues`,`filterProgress`,`filter_id`,`filter_position`,"
                + "`back_pattern_position`,`back_color_position`,`blur_progress`,`isCircleCrop`,`photo_scale`,"
                + "`border_color_position`,`border_color`,`bg_border_Scale`,`bgBorderColor`,`back_path`,`isBgApplied`) "
                + "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, NewPreset preset) {
        // Placeholder 1 is preset_id and the rest follow the column order above. Moving a line
        // here shifts values into the wrong columns.
        statement.bindLong(1, preset.id);
        bindString(statement, 2, preset.presetName);
        statement.bindLong(3, preset.shadowStylePos);
        // Position 4 is the backgroundColor column, and it takes textureId.
        statement.bindLong(4, preset.textureId);
        statement.bindLong(5, preset.shadowColor);
        statement.bindDouble(6, preset.shadowSize);
        statement.bindDouble(7, preset.shadowBlur);
        statement.bindDouble(8, preset.shadowSpread);
        statement.bindDouble(9, preset.offsetX);
        statement.bindDouble(10, preset.offsetY);
        statement.bindDouble(11, preset.shadowOpacity);
        statement.bindDouble(12, preset.textureAmount);
        // Positions 13, 14 and 27 take strings that may be null, so they go through bindString.
        bindString(statement, 13, preset.shadowPosition);
        bindString(statement, 14, preset.bitmapPosition);
        statement.bindLong(15, preset.filterIntensity);
        statement.bindLong(16, preset.filterId);
        statement.bindLong(17, preset.filterPosition);
        statement.bindLong(18, preset.texturePosition);
        statement.bindLong(19, preset.colorPosition);
        statement.bindLong(20, preset.backgroundBlur);
        statement.bindLong(21, preset.circleMode);
        statement.bindDouble(22, preset.borderWidth);
        statement.bindLong(23, preset.borderColor);
        // Position 24 is the border_color column, filled from backgroundColor, while position 23
        // (border_color_position) gets borderColor.
        statement.bindLong(24, preset.backgroundColor);
        statement.bindDouble(25, preset.outlineSize);
        statement.bindLong(26, preset.outlineColor);
        bindString(statement, 27, preset.backgroundData);
        statement.bindLong(28, preset.hasBackground);
    }

    /**
     * SupportSQLiteStatement's bindString does not accept null, so a null value is bound with
     * bindNull instead.
     */
    public static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
