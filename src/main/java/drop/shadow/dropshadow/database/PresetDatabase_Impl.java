/*
 * Supplies the concrete Room database. It creates the SQLite open helper, an invalidation tracker
 * limited to the shadow_preset table, and one lazily built preset DAO. That DAO is wired with an
 * insert adapter and three prepared queries that all share this database. clearAllTables routes
 * through that DAO, so it also creates the DAO if none exists yet.
 */
package drop.shadow.dropshadow.database;

import schema.OpenDelegate;

import adapter.InsertAdapter;

import dao.GrsCacheHolder;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.shadow.PresetDeleteQuery;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PresetDatabase_Impl extends PresetDatabase {
    public volatile GrsCacheHolder _presetDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The RoomOpenHelper wraps the open delegate and the two schema identity strings; it
        // handles creating, validating and migrating the database when SQLite opens it.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenDelegate(this, 3, 1),
                "ad1794f2167c7f8470093dcc10af799c", "1a215a2de7273fdc6d5cfe29c65ee615");
        final Context _context = config.context;
        // The SQLite configuration builder needs a context, so a null context fails here with a
        // clear message instead of later inside the helper.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
                .name(config.name).callback(_openCallback).noBackupDirectory(false).build();
        // Whichever helper factory the configuration carries builds the actual helper, so a custom
        // factory set on the Room builder is honored here.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final Map<String, Set<String>> _viewTables = Collections.emptyMap();
        // Only shadow_preset is observed; there are no shadow tables and no views, so changes to
        // that one table trigger invalidation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"shadow_preset"});
    }

    @Override
    public final void clearAllTables() {
        // Clearing all tables is done by the DAO's delete-all query.
        getPresetDao().deleteAll();
    }

    @Override
    public GrsCacheHolder getPresetDao() {
        // The fast path returns without locking once the volatile field is set.
        if (_presetDao != null) {
            return _presetDao;
        } else {
            synchronized(this) {
                // The second check inside the lock stops two threads that both saw null from
                // building two DAOs.
                if(_presetDao == null) {
                    GrsCacheHolder instance = new GrsCacheHolder();
                    instance.database = this;
                    instance.insertAdapter = new InsertAdapter(instance, this, 7);
                    // The three PresetDeleteQuery objects differ only in their integer argument,
                    // and each is stored in its own field of the DAO.
                    instance.deleteAllQuery = new PresetDeleteQuery(this, 0);
                    instance.deleteByIdQuery = new PresetDeleteQuery(this, 1);
                    instance.renameQuery = new PresetDeleteQuery(this, 2);
                    // Every field is filled before the DAO is published through the volatile
                    // field, so no thread sees a partly wired DAO.
                    _presetDao = instance;
                }
                return _presetDao;
            }
        }
    }
}
