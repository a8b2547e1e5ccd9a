/*
 * Concrete database behind AppDatabase: it says how to create the version 2 schema, how to check
 * that an opened file matches it, which tables to watch for changes and how to build each DAO.
 * createOpenHelper wraps a RoomOpenHelper delegate, made of create and validate callbacks plus two
 * hash strings, in a framework SQLite helper. createInvalidationTracker registers both tables.
 * userDao and logDao each build their DAO on first request and keep it in a volatile field.
 */
package com.zalrano.bmicalculator.data.db;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DatabaseConfiguration;
import unnamed.FrameworkSQLiteOpenHelper;
import unnamed.InvalidationTracker;
import unnamed.LogDao;
import unnamed.LogDao_Impl;
import unnamed.RoomOpenHelper;
import unnamed.SupportSQLiteDatabase;
import unnamed.SupportSQLiteOpenHelper;
import unnamed.TableInfo;
import unnamed.UserDao;
import unnamed.UserDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until userDao() first runs; after that, every caller gets this same object.
  public volatile UserDao _userDao;

  public volatile LogDao _logDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 2 is the schema version; the first hash string passed after it is the same
    // one that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each statement uses IF NOT EXISTS, so running it against a file that already has the
        // table does nothing instead of failing; logs is created after users because its foreign
        // key points at users(id).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modified_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `active` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modified_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `bmi` REAL NOT NULL, `formula_type_id` INTEGER NOT NULL, `weight` REAL NOT NULL, `weight_unit` INTEGER NOT NULL, `height` REAL NOT NULL, `height_unit` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_logs_user_id` ON `logs` (`user_id`)");
        // The identity hash is kept in a single row with id 42; INSERT OR REPLACE keeps it at one
        // row if creation runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e74ab9cb73d37c64bfea783e6ea4c49')");
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table in memory and compares it with what
        // TableInfo.read finds in the open file; on the first mismatch it returns a failed result
        // naming the entity, with both descriptions.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(4);
        // Only id passes 1 as its fourth argument, matching its PRIMARY KEY declaration; every
        // other column passes 0.
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("modified_at", new TableInfo.Column("modified_at", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // users is checked first, so a mismatch there is reported before logs is read at all.
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.zalrano.bmicalculator.data.db.entities.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsLogs = new HashMap<String, TableInfo.Column>(10);
        _columnsLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLogs.put("modified_at", new TableInfo.Column("modified_at", "INTEGER", true, 0, null, 1));
        _columnsLogs.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsLogs.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsLogs.put("bmi", new TableInfo.Column("bmi", "REAL", true, 0, null, 1));
        _columnsLogs.put("formula_type_id", new TableInfo.Column("formula_type_id", "INTEGER", true, 0, null, 1));
        _columnsLogs.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
        _columnsLogs.put("weight_unit", new TableInfo.Column("weight_unit", "INTEGER", true, 0, null, 1));
        _columnsLogs.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
        _columnsLogs.put("height_unit", new TableInfo.Column("height_unit", "INTEGER", true, 0, null, 1));
        // The one expected foreign key mirrors the logs CREATE TABLE: user_id to users.id, with NO
        // ACTION on both update and delete.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogs = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLogs.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLogs = new HashSet<TableInfo.Index>(1);
        // The name and column must match the CREATE INDEX statement exactly, or validation fails
        // even when the data is intact.
        _indicesLogs.add(new TableInfo.Index("index_logs_user_id", false, Arrays.asList("user_id")));
        final TableInfo _infoLogs = new TableInfo("logs", _columnsLogs, _foreignKeysLogs, _indicesLogs);
        final TableInfo _existingLogs = TableInfo.read(_db, "logs");
        if (! _infoLogs.equals(_existingLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "logs(com.zalrano.bmicalculator.data.db.entities.Log).\n"
                  + " Expected:\n" + _infoLogs + "\n"
                  + " Found:\n" + _existingLogs);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8e74ab9cb73d37c64bfea783e6ea4c49", "df10aac3c66c6cbc04a8d3e26841a726");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context is checked after the callback is built but before the helper is created, so a
    // missing context fails here with this message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // the helper is created directly with the framework implementation
    return new FrameworkSQLiteOpenHelper(_context, _name, _openCallback, false);
  }

  // Both tables are registered so that change observers hear of writes to users or logs; no shadow
  // tables or views are mapped.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","logs");
  }

  // Both DAOs map to empty lists, so neither requires a type converter.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LogDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Double-checked creation: the unlocked read serves the common case, and the second null test
  // under the lock stops two threads that both saw null from building two DAOs.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy pattern as userDao, guarded by the same lock on this database.
  @Override
  public LogDao logDao() {
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }
}
