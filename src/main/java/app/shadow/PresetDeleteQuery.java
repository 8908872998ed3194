/*
 * Supplies one of three SQL statements on shadow_preset, chosen by queryType.
 */
package app.shadow;

import androidx.room.SharedSQLiteStatement;

import drop.shadow.dropshadow.database.PresetDatabase;

public final class PresetDeleteQuery extends SharedSQLiteStatement {
    public final int queryType;

    public PresetDeleteQuery(PresetDatabase presetDatabase, int i) {
        super(presetDatabase);
        this.queryType = i;
    }

    @Override
    public final String createQuery() {
        // 0 deletes every preset, 1 deletes by preset_id, and any other value, for example 2,
        // renames: bind the new name first, then the old one.
        int i = this.queryType;
        if (i == 0) {
            return "DELETE FROM shadow_preset";
        }
        if (i != 1) {
            return "UPDATE shadow_preset SET presetName = ? WHERE presetName = ?";
        }
        return "DELETE FROM shadow_preset WHERE preset_id = ?";
    }
}
