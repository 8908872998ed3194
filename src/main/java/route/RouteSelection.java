/*
 * Adds the columns a newer presets schema needs to the existing shadow_preset table without
 * dropping stored rows; Room runs it between startVersion and endVersion, and kind picks which
 * column set is added.
 */
package route;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema migrations of the presets database. Kind 7 (1 to 2) adds the filter, background and
 * border columns, kind 8 (2 to 3) adds the outline columns.
 */
public final class RouteSelection extends Migration {
    public final int kind;

    public RouteSelection(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // Only kind 7 takes this branch; any other kind adds the two outline columns below.
        if (kind == 7) {
            // Each NOT NULL column carries a DEFAULT so rows already stored get a value; back_path
            // alone is nullable.
            String[] columns = {"`filterProgress` INTEGER NOT NULL DEFAULT 100", "`filter_id` INTEGER NOT NULL DEFAULT 0",
                    "`filter_position` INTEGER NOT NULL DEFAULT 0", "`back_pattern_position` INTEGER NOT NULL DEFAULT -1",
                    "`back_color_position` INTEGER NOT NULL DEFAULT -1", "`blur_progress` INTEGER NOT NULL DEFAULT 10",
                    "`isCircleCrop` INTEGER NOT NULL DEFAULT 0", "`photo_scale` REAL NOT NULL DEFAULT 0",
                    "`border_color_position` INTEGER NOT NULL DEFAULT -1", "`border_color` INTEGER NOT NULL DEFAULT -1",
                    "`back_path` TEXT", "`isBgApplied` INTEGER NOT NULL DEFAULT 0"};
            // SQLite's ALTER TABLE adds one column per statement, so each entry gets its own
            // execSQL.
            for (String column : columns) {
                db.execSQL("ALTER TABLE `shadow_preset` ADD COLUMN " + column);
            }
        } else {
            db.execSQL("ALTER TABLE `shadow_preset` ADD COLUMN `bg_border_Scale` REAL NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE `shadow_preset` ADD COLUMN `bgBorderColor` INTEGER NOT NULL DEFAULT 0");
        }
    }
}
