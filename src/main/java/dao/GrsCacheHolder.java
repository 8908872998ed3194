/*
 * Reads and writes saved shadow presets through Room. Each write runs in its own transaction and
 * gives its pooled statement back afterwards; reads map each row the cursor returns to a
 * NewPreset, whose field names often differ from the column names. The database, the insertion
 * adapter and the three shared statements are public fields that must be set before any method is
 * called, and no method may run inside a suspending transaction.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import editor.preset.NewPreset;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO of the presets database (table shadow_preset): insert, list, rename and delete.
 */
public final class GrsCacheHolder {
    public RoomDatabase database;
    public EntityInsertionAdapter<NewPreset> insertAdapter;
    /**
     * PresetDeleteQuery 0: deletes every preset.
     */
    public SharedSQLiteStatement deleteAllQuery;
    /**
     * PresetDeleteQuery 1: deletes one preset by preset_id.
     */
    public SharedSQLiteStatement deleteByIdQuery;
    /**
     * PresetDeleteQuery 2: renames (new name, old name).
     */
    public SharedSQLiteStatement renameQuery;

    /**
     * Returns the new row id from the insertion adapter; if the insert throws, the transaction
     * ends without being marked successful, so it rolls back.
     */
    public final long insert(NewPreset preset) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertAdapter.insertAndReturnId(preset);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Acquired with zero arguments because the query has no placeholders.
     */
    public final List<NewPreset> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM shadow_preset", 0));
    }

    /**
     * circleMode is bound as the isCircleCrop value, so only presets saved with the same crop mode
     * are listed.
     */
    public final List<NewPreset> getPresets(int circleMode) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM shadow_preset WHERE isCircleCrop = ?", 1);
        query.bindLong(1, circleMode);
        return query(query);
    }

    /**
     * True only if at least one preset has exactly this name; an empty cursor counts as not taken.
     */
    public final boolean isNameTaken(String name) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM shadow_preset WHERE presetName = ?", 1);
        query.bindString(1, name);
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
            // The query goes back to Room's pool after the cursor closes, on success and on
            // failure alike.
            query.release();
        }
    }

    /**
     * The bind order follows the statement: placeholder 1 is the new name and 2 the old one, so
     * swapping the arguments renames the wrong way.
     */
    public final void rename(String newName, String oldName) {
        SupportSQLiteStatement statement = renameQuery.acquire();
        statement.bindString(1, newName);
        statement.bindString(2, oldName);
        execute(renameQuery, statement);
    }

    public final void delete(int presetId) {
        SupportSQLiteStatement statement = deleteByIdQuery.acquire();
        statement.bindLong(1, presetId);
        execute(deleteByIdQuery, statement);
    }

    public final void deleteAll() {
        execute(deleteAllQuery, deleteAllQuery.acquire());
    }

    /**
     * Shared runner for the three update statements. The statement is released to its
     * SharedSQLiteStatement in finally, so a failed update still frees it for the next acquire.
     */
    public final void execute(SharedSQLiteStatement shared, SupportSQLiteStatement statement) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }

    public final List<NewPreset> query(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            // Capacity comes from the row count; an empty table gives an empty list, never null.
            List<NewPreset> presets = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                NewPreset preset = new NewPreset();
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing,
                // so a schema change without matching lookups fails the whole read.
                preset.id = cursor.getInt(cursor.getColumnIndexOrThrow("preset_id"));
                preset.presetName = cursor.getString(cursor.getColumnIndexOrThrow("presetName"));
                preset.shadowStylePos = cursor.getInt(cursor.getColumnIndexOrThrow("shadowStylePos"));
                // Column names do not match the fields: backgroundColor fills textureId, scale the
                // shadow size, cornerRadius the blur and shadowRadius the spread; renaming either
                // side means changing these lookups.
                preset.textureId = cursor.getInt(cursor.getColumnIndexOrThrow("backgroundColor"));
                preset.shadowColor = cursor.getInt(cursor.getColumnIndexOrThrow("shadowColor"));
                preset.shadowSize = cursor.getFloat(cursor.getColumnIndexOrThrow("scale"));
                preset.shadowBlur = cursor.getFloat(cursor.getColumnIndexOrThrow("cornerRadius"));
                preset.shadowSpread = cursor.getFloat(cursor.getColumnIndexOrThrow("shadowRadius"));
                preset.offsetX = cursor.getFloat(cursor.getColumnIndexOrThrow("shadowX"));
                preset.offsetY = cursor.getFloat(cursor.getColumnIndexOrThrow("shadowY"));
                preset.shadowOpacity = cursor.getFloat(cursor.getColumnIndexOrThrow("shadowOpacity"));
                preset.textureAmount = cursor.getFloat(cursor.getColumnIndexOrThrow("bgColorOpacity"));
                preset.shadowPosition = cursor.getString(cursor.getColumnIndexOrThrow("shadowValues"));
                preset.bitmapPosition = cursor.getString(cursor.getColumnIndexOrThrow("bitmapValues"));
                preset.filterIntensity = cursor.getInt(cursor.getColumnIndexOrThrow("filterProgress"));
                preset.filterId = cursor.getInt(cursor.getColumnIndexOrThrow("filter_id"));
                preset.filterPosition = cursor.getInt(cursor.getColumnIndexOrThrow("filter_position"));
                preset.texturePosition = cursor.getInt(cursor.getColumnIndexOrThrow("back_pattern_position"));
                preset.colorPosition = cursor.getInt(cursor.getColumnIndexOrThrow("back_color_position"));
                preset.backgroundBlur = cursor.getInt(cursor.getColumnIndexOrThrow("blur_progress"));
                preset.circleMode = cursor.getInt(cursor.getColumnIndexOrThrow("isCircleCrop"));
                preset.borderWidth = cursor.getFloat(cursor.getColumnIndexOrThrow("photo_scale"));
                preset.borderColor = cursor.getInt(cursor.getColumnIndexOrThrow("border_color_position"));
                // border_color fills backgroundColor, while border_color_position fills
                // borderColor two lines above.
                preset.backgroundColor = cursor.getInt(cursor.getColumnIndexOrThrow("border_color"));
                preset.outlineSize = cursor.getFloat(cursor.getColumnIndexOrThrow("bg_border_Scale"));
                preset.outlineColor = cursor.getInt(cursor.getColumnIndexOrThrow("bgBorderColor"));
                preset.backgroundData = cursor.getString(cursor.getColumnIndexOrThrow("back_path"));
                preset.hasBackground = cursor.getInt(cursor.getColumnIndexOrThrow("isBgApplied"));
                presets.add(preset);
            }
            return presets;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
