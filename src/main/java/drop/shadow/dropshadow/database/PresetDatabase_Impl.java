package drop.shadow.dropshadow.database;

import schema.OpenDelegate;

import adapter.InsertAdapter;

import dao.GrsCacheHolder;

import android.content.Context;

import persistence.ChangeTracker;
import persistence.DatabaseConfig;
import persistence.Request;

import sqlite.OpenHelperConfig;
import sqlite.SqlOpenHelper;

import app.shadow.PresetDeleteQuery;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PresetDatabase_Impl extends PresetDatabase {
    public volatile GrsCacheHolder _presetDao;

    @Override
    public final SqlOpenHelper createOpenHelper(DatabaseConfig config) {
        // The numeric arguments and hash strings are passed through as they are; edit them only
        // together with the schema they belong to.
        final Request _openCallback = new Request(config, new OpenDelegate(this, 3, 1),
                "ad1794f2167c7f8470093dcc10af799c", "1a215a2de7273fdc6d5cfe29c65ee615");
        final Context _context = config.context;
        // Fails before any helper exists, so a missing context never yields a half-configured open
        // helper.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final OpenHelperConfig _sqliteConfig = new OpenHelperConfig();
        _sqliteConfig.context = _context;
        _sqliteConfig.name = config.name;
        _sqliteConfig.callback = _openCallback;
        _sqliteConfig.useNoBackupDirectory = false;
        return config.openHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final ChangeTracker createInvalidationTracker() {
        // No shadow tables or views are tracked. Only changes to shadow_preset notify observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final Map<String, Set<String>> _viewTables = Collections.emptyMap();
        return new ChangeTracker(this, _shadowTablesMap, _viewTables, new String[]{"shadow_preset"});
    }

    @Override
    public GrsCacheHolder getPresetDao() {
        if (_presetDao != null) {
            return _presetDao;
        } else {
            // The DAO is fully wired before it is assigned to the volatile field, so a thread
            // taking the unlocked fast path never sees a partly set up instance.
            synchronized(this) {
                if(_presetDao == null) {
                    GrsCacheHolder instance = new GrsCacheHolder();
                    instance.database = this;
                    instance.insertAdapter = new InsertAdapter(instance, this, 7);
                    // The three delete queries differ only by their selector argument; keep each
                    // one paired with the field it is stored in.
                    instance.deleteQuery = new PresetDeleteQuery(this, 0);
                    instance.deleteByTitleQuery = new PresetDeleteQuery(this, 1);
                    instance.deleteAllQuery = new PresetDeleteQuery(this, 2);
                    _presetDao = instance;
                }
                return _presetDao;
            }
        }
    }
}
