/*
 * Stores map tiles and version records in SQLite databases that are created on demand. Each
 * database is cached in a static map by path and reopened when its handle is closed or its file
 * has disappeared. Tiles live in caller-named tables keyed by the unique tuple x, y, z, lang,
 * political, which is parsed from underscore-separated tile ids: putTile creates the table if it
 * is missing and then updates or inserts, and getTile reads through getTileNode. The data-version
 * and VmpTile-version methods need the two tables that createDatabase adds. Integer results use
 * okCode 0 for success and errorCode 1 for failure.
 */
package com.huawei.hms.maps;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.huawei.hms.maps.TileStorage.TileCallback;
import com.huawei.hms.maps.TileStorage.TileStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TileDbStore implements TileStore {
    /**
     * Shared by all instances. openDatabase keys it by the full database path.
     */
    private static Map<String, SQLiteDatabase> databases = new HashMap();
    private String logTag = TileDbStore.class.getName();
    /**
     * Every int-returning method in this class answers with one of these two values: 0 on success,
     * 1 on any failure.
     */
    private int okCode = 0;
    private int errorCode = 1;

    // tileId has the form x_y_z_lang_political
    private byte[] getTileNode(String dbPath, String tableName, String tileId) {
        // An empty array, never null, means no tile; getTile tests only its length.
        byte[] temData = new byte[0];
        SQLiteDatabase database = this.openDatabase(dbPath);
        if (database == null) {
            return temData;
        }
        String[] ids = tileId.split("_");
        // Fewer than five segments returns empty without any query. Extra segments are ignored, so
        // "3_7_5_L_P_x" still matches on 3, 7, 5, L, P.
        if (ids.length < 5) {
            return temData;
        }
        String tileX = ids[0];
        String tileY = ids[1];
        String tileZ = ids[2];
        String lang = ids[3];
        String political = ids[4];
        String SQL = "SELECT tileNode FROM " + tableName + " WHERE x            = ?   AND y            = ?   AND z            = ?   AND lang         = ?   AND political    = ? ";
        Cursor cursor = null;
        try {
            // The values are bound as strings. SQLite applies numeric affinity when comparing them
            // with the INTEGER columns x, y and z, so "3" matches a stored 3.
            cursor = database.rawQuery(SQL, new String[]{tileX, tileY, tileZ, lang, political});
            // In tables made by createTable, the UNIQUE constraint on these five columns allows at
            // most one matching row, so moveToFirst reads the only match.
            if (cursor != null && cursor.moveToFirst()) {
                temData = cursor.getBlob(cursor.getColumnIndex("tileNode"));
            }
        } catch (SQLiteException e) {
            Logger.error(this.logTag, "getTileNode tile failed !");
        } catch (IllegalArgumentException e) {
            Logger.error(this.logTag, "getTileNode tile failed !");
        } catch (IllegalStateException e) {
            Logger.error(this.logTag, "getTileNode tile failed !");
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return temData;
    }

    // Returns {lastDataVersion, lastUpdateTime}, or an empty array when nothing is stored
    private String[] getDataVersion(String dbPath, String dbName) {
        // An empty array means no row or a failed query, and callers test its length to tell a
        // stored version from none.
        String[] dataVersion = new String[0];
        SQLiteDatabase database = this.openDatabase(dbPath);
        if (database == null) {
            return dataVersion;
        }
        String selectSQL = "SELECT lastDataVersion, lastUpdateTime FROM lastDataVersionTable WHERE TileDBName   = ?";
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectSQL, new String[]{dbName});
            if (cursor != null && cursor.moveToFirst()) {
                // Both columns are read with getString although they are declared INTEGER, so a
                // stored 5 comes back as "5"; updateDataVersion compares these strings directly.
                dataVersion = new String[2];
                int versionIndex = cursor.getColumnIndex("lastDataVersion");
                int timeIndex = cursor.getColumnIndex("lastUpdateTime");
                dataVersion[0] = cursor.getString(versionIndex);
                dataVersion[1] = cursor.getString(timeIndex);
            }
        } catch (SQLiteException e) {
            Logger.error(this.logTag, "select DataVersion tile failed !");
        } catch (IllegalArgumentException e) {
            Logger.error(this.logTag, "select DataVersion tile failed !");
        } catch (IllegalStateException e) {
            Logger.error(this.logTag, "select DataVersion tile failed !");
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return dataVersion;
    }

    private boolean hasTable(String databaseName, String tableName) {
        // Callers pass the full database path here, which queryTableExists opens or reuses through
        // openDatabase.
        return this.queryTableExists(databaseName, tableName);
    }

    private int initDatabase(String dbPath) {
        if (TextUtils.isEmpty(dbPath)) {
            return this.errorCode;
        } else {
            SQLiteDatabase database = this.openDatabase(dbPath);
            if (database == null) {
                return this.errorCode;
            } else {
                // Both version tables use create if not exists, so initialising an existing
                // database leaves its stored rows intact.
                this.createVersionTables(database);
                if (database.isOpen()) {
                    database.disableWriteAheadLogging();
                }

                return this.okCode;
            }
        }
    }

    private boolean queryTableExists(String dbPath, String tableName) {
        SQLiteDatabase database = this.openDatabase(dbPath);
        if (database == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            // A count(*) without GROUP BY returns exactly one row, here 0 or 1 for a table name,
            // so existence is count >= 1.
            cursor = database.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name= ? ", new String[]{tableName});
            if (cursor == null || !cursor.moveToNext()) {
                return false;
            }

            int count = cursor.getInt(0);
            return count >= 1;
        } catch (SQLiteException e) {
            Logger.error(this.logTag, "select" + tableName + " failed !");
            return false;
        } catch (IllegalArgumentException e) {
            Logger.error(this.logTag, "select" + tableName + " failed !");
            return false;
        } catch (IllegalStateException e) {
            Logger.error(this.logTag, "select" + tableName + " failed !");
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // Databases are cached by path and reopened when closed or when the file is gone
    private SQLiteDatabase openDatabase(String dbPath) {
        // The name after the last '/' must end in ".db": "/data/maps/tiles.db" gives "tiles.db"
        // and passes. A path with no '/' makes lastIndexOf return -1, so the whole string is
        // checked.
        String currentDBName = dbPath.substring(dbPath.lastIndexOf("/") + 1);
        String dbName = currentDBName.substring(currentDBName.length() - 3);
        if (!dbName.equals(".db")) {
            return null;
        } else {
            SQLiteDatabase database = databases.get(dbPath);
            // A cached handle is reused only while it is still open and its file still exists. A
            // file removed underneath, for example by deleteDatabase, forces a close and a fresh
            // openOrCreateDatabase that creates a new empty file.
            if (database != null && database.isOpen() && this.fileExists(dbPath)) {
                return database;
            } else {
                try {
                    if (database != null && database.isOpen()) {
                        database.close();
                    }
                    // openOrCreateDatabase creates the file when it is missing; if this call
                    // throws, the map keeps its previous entry for the path.
                    database = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
                    databases.put(dbPath, database);
                } catch (SQLiteException e) {
                    Logger.error(this.logTag, "open database failed!");
                } catch (IllegalArgumentException e) {
                    Logger.error(this.logTag, "open database failed!");
                } catch (IllegalStateException e) {
                    Logger.error(this.logTag, "open database failed!");
                }

                return database;
            }
        }
    }

    /**
     * Runs the statements in list order; if the first throws, the second is skipped and errorCode
     * is returned.
     */
    public int createVersionTables(SQLiteDatabase database) {
        if (database == null) {
            return this.errorCode;
        } else {
            List<String> sqls = new ArrayList();
            // The schema puts no uniqueness on TileDBName. updateDataVersion keeps one row per
            // name by updating once a row exists instead of inserting again.
            sqls.add("create table if not exists lastDataVersionTable (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, TileDBName text, lastDataVersion INTEGER NOT NULL, lastUpdateTime INTEGER NOT NULL)");
            sqls.add("create table if not exists VmpTileVersionTable (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, VmpTileName text, VmpTileVersion text) ");

            try {
                for (String sql : sqls) {
                    database.execSQL(sql);
                }
            } catch (SQLiteException e) {
                Logger.error(this.logTag, "createDataVersionTable failed !");
                return this.errorCode;
            } catch (IllegalArgumentException e) {
                Logger.error(this.logTag, "createDataVersionTable failed !");
                return this.errorCode;
            } catch (IllegalStateException e) {
                Logger.error(this.logTag, "createDataVersionTable failed !");
                return this.errorCode;
            }

            return this.okCode;
        }
    }

    @Override
    public int createDatabase(String dbPath) {
        // Only null is rejected here; initDatabase also rejects the empty string and non-.db
        // paths.
        if (dbPath == null) {
            Logger.warn(this.logTag, "Create DB failed !");
            return this.errorCode;
        } else {
            return this.initDatabase(dbPath);
        }
    }

    public int createTable(String dbPath, String tableName) {
        SQLiteDatabase database = this.openDatabase(dbPath);
        if (database == null) {
            return this.errorCode;
        } else {
            // Plain create table throws for a table that already exists, giving errorCode, so
            // putTile checks hasTable first. UNIQUE(x, y, z, lang, political) makes the five-part
            // tile id a key, which putTile's CONFLICT_REPLACE insert relies on.
            String sql = "create table " + tableName + " (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, x INTEGER NOT NULL, y INTEGER NOT NULL, z INTEGER NOT NULL, lang text, political text, tileNode BLOB, UNIQUE(x, y, z, lang, political))";

            try {
                database.execSQL(sql);
            } catch (SQLiteException e) {
                Logger.error(this.logTag, "create " + tableName + " failed !");
                return this.errorCode;
            } catch (IllegalArgumentException e) {
                Logger.error(this.logTag, "create " + tableName + " failed !");
                return this.errorCode;
            } catch (IllegalStateException e) {
                Logger.error(this.logTag, "create " + tableName + " failed !");
                return this.errorCode;
            }

            return this.okCode;
        }
    }

    // tableName and tileId hold "/"-separated lists of equal length; each tile id is x_y_z
    @Override
    public int deleteBatch(String dbPath, String tableName, String tileId) {
        if (!TextUtils.isEmpty(dbPath) && !TextUtils.isEmpty(tableName) && !TextUtils.isEmpty(tileId)) {
            SQLiteDatabase database = this.openDatabase(dbPath);
            if (database == null) {
                return this.errorCode;
            } else {
                String[] tableNames = tableName.split("/");
                String[] tileIds = tileId.split("/");
                // Tables and ids are paired by position: "t1/t2" with "1_2_3/4_5_6" deletes tile
                // 1_2_3 from t1 and tile 4_5_6 from t2. Unequal counts fail before any deletion.
                if (tableNames.length != tileIds.length) {
                    return this.errorCode;
                } else {
                    int errCode = this.okCode;

                    // A failure for one pair sets errCode but does not stop later pairs. A
                    // malformed id is the exception: it returns at once and leaves earlier
                    // deletions in place.
                    for(int i = 0; i < tileIds.length; ++i) {
                        String itemTileIds = tileIds[i];
                        if (this.hasTable(dbPath, tableNames[i])) {
                            String[] ids = itemTileIds.split("_");
                            // Exactly three segments are required, so a five-part id such as
                            // 1_2_3_L_P is rejected. A valid id deletes every lang and political
                            // variant of that x, y, z.
                            if (ids.length != 3) {
                                return this.errorCode;
                            }

                            String tileX = ids[0];
                            String tileY = ids[1];
                            String tileZ = ids[2];
                            String whereSQL = "x   =?  AND y   =?    AND z   = ?";
                            String[] whereArgs = new String[]{tileX, tileY, tileZ};

                            try {
                                // Deleting zero rows counts as failure, so a batch in which one
                                // tile is already absent returns errorCode even if all the others
                                // were removed.
                                if (database.delete(tableNames[i], whereSQL, whereArgs) == 0) {
                                    errCode = this.errorCode;
                                }
                            } catch (SQLiteException e) {
                                Logger.error(this.logTag, "deleteBatch tile failed !");
                                errCode = this.errorCode;
                            } catch (IllegalArgumentException e) {
                                Logger.error(this.logTag, "deleteBatch tile failed !");
                                errCode = this.errorCode;
                            } catch (IllegalStateException e) {
                                Logger.error(this.logTag, "deleteBatch tile failed !");
                                errCode = this.errorCode;
                            }
                        } else {
                            // A missing table also marks failure without stopping the loop.
                            errCode = this.errorCode;
                        }
                    }

                    return errCode;
                }
            }
        } else {
            return this.errorCode;
        }
    }

    @Override
    public int updateDataVersion(String dbPath, String dataVersionName, String dataVersion, String dataVersionTime) {
        if (!TextUtils.isEmpty(dbPath) && !TextUtils.isEmpty(dataVersionName) && !TextUtils.isEmpty(dataVersion) && !TextUtils.isEmpty(dataVersionTime)) {
            SQLiteDatabase database = this.openDatabase(dbPath);
            if (database == null) {
                return this.errorCode;
            } else {
                // The stored record decides the path. No record leads to an insert, a differing
                // version or time leads to an update, and an identical pair returns errorCode
                // without writing.
                String[] lastDataVersion = this.getDataVersion(dbPath, dataVersionName);
                if (lastDataVersion.length == 0) {
                    ContentValues values = new ContentValues();
                    values.put("TileDBName", dataVersionName);
                    values.put("lastDataVersion", dataVersion);
                    values.put("lastUpdateTime", dataVersionTime);

                    try {
                        // insert returns the new row id, or -1 on error, so any value below 1 is
                        // treated as failure.
                        if (database.insert("lastDataVersionTable", null, values) < 1L) {
                            return this.errorCode;
                        }

                        return this.okCode;
                    } catch (SQLiteException e) {
                        Logger.error(this.logTag, "insert DataVersion tile failed !");
                    } catch (IllegalArgumentException e) {
                        Logger.error(this.logTag, "insert DataVersion tile failed !");
                    } catch (IllegalStateException e) {
                        Logger.error(this.logTag, "insert DataVersion tile failed !");
                    }

                    return this.errorCode;
                } else if (!lastDataVersion[0].equals(dataVersion) || !lastDataVersion[1].equals(dataVersionTime)) {
                    ContentValues values = new ContentValues();
                    values.put("lastDataVersion", dataVersion);
                    values.put("lastUpdateTime", dataVersionTime);
                    String whereSQL = "TileDBName = ?";
                    String[] whereArgs = new String[]{dataVersionName};

                    try {
                        // update returns the number of rows changed; zero means no row had this
                        // TileDBName.
                        if (database.update("lastDataVersionTable", values, whereSQL, whereArgs) < 1) {
                            return this.errorCode;
                        } else {
                            return this.okCode;
                        }
                    } catch (SQLiteException e) {
                        Logger.error(this.logTag, "update DataVersion tile failed !");
                        return this.errorCode;
                    } catch (IllegalArgumentException e) {
                        Logger.error(this.logTag, "update DataVersion tile failed !");
                        return this.errorCode;
                    } catch (IllegalStateException e) {
                        Logger.error(this.logTag, "update DataVersion tile failed !");
                        return this.errorCode;
                    }
                } else {
                    return this.errorCode;
                }
            }
        } else {
            return this.errorCode;
        }
    }

    // Creates the table if needed, then updates an existing tile or inserts a new one
    @Override
    public int putTile(String dbPath, String table, String tileId, byte[] tileNode) {
        // tileNode may be an empty array; only null is rejected.
        if (!TextUtils.isEmpty(dbPath) && !TextUtils.isEmpty(table) && !TextUtils.isEmpty(tileId) && tileNode != null) {
            SQLiteDatabase database = this.openDatabase(dbPath);
            if (database == null) {
                return this.errorCode;
            } else {
                // The table is created on first use, so callers need not call createTable
                // themselves.
                if (!this.hasTable(dbPath, table)) {
                    int createRes = this.createTable(dbPath, table);
                    if (createRes == this.errorCode) {
                        return createRes;
                    }
                }

                String[] ids = tileId.split("_");
                if (ids.length < 5) {
                    return this.errorCode;
                } else {
                    String tileX = ids[0];
                    String tileY = ids[1];
                    String tileZ = ids[2];
                    String lang = ids[3];
                    String political = ids[4];
                    // This checks for an existing row with a non-empty blob. A missing row, or one
                    // whose tileNode is empty, sends the call to the insert branch.
                    byte[] temp = this.getTileNode(dbPath, table, tileId);
                    if (temp != null && temp.length != 0) {
                        ContentValues values = new ContentValues();
                        values.put("tileNode", tileNode);
                        String whereSQL = "x = ?  AND y = ?  AND z = ? AND lang = ? AND political = ?";
                        String[] whereArgs = new String[]{tileX, tileY, tileZ, lang, political};

                        try {
                            // update reports the number of rows changed; below 1 means nothing
                            // matched the five-part key.
                            if (database.update(table, values, whereSQL, whereArgs) < 1) {
                                return this.errorCode;
                            } else {
                                return this.okCode;
                            }
                        } catch (SQLiteException e) {
                            Logger.error(this.logTag, " putTile update tile failed !");
                            return this.errorCode;
                        } catch (IllegalArgumentException e) {
                            Logger.error(this.logTag, " putTile update tile failed !");
                            return this.errorCode;
                        } catch (IllegalStateException e) {
                            Logger.error(this.logTag, " putTile update tile failed !");
                            return this.errorCode;
                        }
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("x", tileX);
                        values.put("y", tileY);
                        values.put("z", tileZ);
                        values.put("lang", lang);
                        values.put("political", political);
                        values.put("tileNode", tileNode);

                        try {
                            // CONFLICT_REPLACE deletes any row with the same five key values
                            // before inserting, so a row with an empty tileNode is replaced
                            // instead of causing a UNIQUE failure.
                            if (database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE) < 1L) {
                                return this.errorCode;
                            } else {
                                return this.okCode;
                            }
                        } catch (SQLiteException e) {
                            Logger.error(this.logTag, " putTile insert tile failed !");
                            return this.errorCode;
                        } catch (IllegalArgumentException e) {
                            Logger.error(this.logTag, " putTile insert tile failed !");
                            return this.errorCode;
                        } catch (IllegalStateException e) {
                            Logger.error(this.logTag, " putTile insert tile failed !");
                            return this.errorCode;
                        }
                    }
                }
            }
        } else {
            return this.errorCode;
        }
    }

    @Override
    public boolean queryDataVersion(String dbPath, String dataVersionName, TileCallback responseCallback) {
        if (!TextUtils.isEmpty(dbPath) && !TextUtils.isEmpty(dataVersionName) && responseCallback != null) {
            String[] lastDataVersion = this.getDataVersion(dbPath, dataVersionName);
            // The callback receives the stored version and time as strings. Nothing is called back
            // when no record is stored or the query fails.
            if (lastDataVersion.length >= 2) {
                responseCallback.onDataVersion(lastDataVersion[0], lastDataVersion[1]);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean getTile(String dbPath, String tableName, String tileId, TileCallback responseCallback) {
        if (!TextUtils.isEmpty(dbPath) && !TextUtils.isEmpty(tableName) && !TextUtils.isEmpty(tileId) && responseCallback != null) {
            // A missing table returns false without calling onFailure, while an absent tile in an
            // existing table does call onFailure.
            if (!this.hasTable(dbPath, tableName)) {
                return false;
            } else {
                byte[] temData = this.getTileNode(dbPath, tableName, tileId);
                if (temData.length == 0) {
                    responseCallback.onFailure();
                    return false;
                } else {
                    responseCallback.onResponse(temData);
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public int updateVmpTileVersion(String dbPath, String vmpTileVersion) {
        if (!TextUtils.isEmpty(dbPath) && !TextUtils.isEmpty(vmpTileVersion)) {
            // Every row this method inserts or updates uses the fixed key TileVersionName, while
            // getVmpTileVersion reads the first row of the table.
            String tileName = "TileVersionName";
            SQLiteDatabase database = this.openDatabase(dbPath);
            if (database == null) {
                return this.errorCode;
            } else {
                String version = this.getVmpTileVersion(dbPath);
                // errCode starts as errorCode and becomes okCode only after a write reports at
                // least one affected row.
                int errCode = this.errorCode;
                // An empty current version, whether from no row or a failed read, leads to an
                // insert. An equal version returns errorCode without writing, and any other
                // version updates the keyed row.
                if (version.isEmpty()) {
                    ContentValues values = new ContentValues();
                    values.put("VmpTileName", tileName);
                    values.put("VmpTileVersion", vmpTileVersion);

                    try {
                        if (database.insert("VmpTileVersionTable", null, values) >= 1L) {
                            errCode = this.okCode;
                        }
                    } catch (SQLiteException e) {
                        Logger.error(this.logTag, "insert VmpTileVersion tile failed !");
                    } catch (IllegalArgumentException e) {
                        Logger.error(this.logTag, "insert VmpTileVersion tile failed !");
                    } catch (IllegalStateException e) {
                        Logger.error(this.logTag, "insert VmpTileVersion tile failed !");
                    }

                    return errCode;
                } else if (version.equals(vmpTileVersion)) {
                    return this.errorCode;
                } else {
                    ContentValues values = new ContentValues();
                    values.put("VmpTileVersion", vmpTileVersion);
                    String whereSQL = "VmpTileName = ?";
                    String[] whereArgs = new String[]{tileName};

                    try {
                        if (database.update("VmpTileVersionTable", values, whereSQL, whereArgs) >= 1) {
                            errCode = this.okCode;
                        }
                    } catch (SQLiteException e) {
                        Logger.error(this.logTag, "update VmpTileVersion tile failed !");
                    } catch (IllegalArgumentException e) {
                        Logger.error(this.logTag, "update VmpTileVersion tile failed !");
                    } catch (IllegalStateException e) {
                        Logger.error(this.logTag, "update VmpTileVersion tile failed !");
                    }

                    return errCode;
                }
            }
        } else {
            return this.errorCode;
        }
    }

    public boolean fileExists(String dbPath) {
        File dbPathFile = null;

        try {
            // Constructing the File does not touch the disk; only exists() checks the path, and
            // any of the three caught exceptions yields false.
            dbPathFile = new File(dbPath);
            return dbPathFile.exists();
        } catch (SQLiteException e) {
            Logger.error(this.logTag, "file does not exist!");
        } catch (IllegalArgumentException e) {
            Logger.error(this.logTag, "file does not exist!");
        } catch (IllegalStateException e) {
            Logger.error(this.logTag, "file does not exist!");
        }

        return false;
    }

    @Override
    public int deleteDatabase(String dbPath) {
        if (dbPath != null) {
            // Opening first means a missing .db file is created just before it is deleted, and a
            // path not ending in .db returns errorCode.
            SQLiteDatabase database = this.openDatabase(dbPath);
            if (database == null) {
                return this.errorCode;
            }

            if (!database.isOpen()) {
                return this.errorCode;
            }

            try {
                // deleteDatabase removes the file together with its journal and WAL side files.
                // okCode is returned whatever its boolean result, and the cached handle stays in
                // the map until openDatabase finds the file gone.
                SQLiteDatabase.deleteDatabase(new File(dbPath));
                return this.okCode;
            } catch (SQLiteException e) {
                Logger.error(this.logTag, "delete database failed!");
                return this.errorCode;
            } catch (IllegalArgumentException e) {
                Logger.error(this.logTag, "delete database failed!");
                return this.errorCode;
            } catch (IllegalStateException e) {
                Logger.error(this.logTag, "delete database failed!");
                return this.errorCode;
            }
        } else {
            Logger.warn(this.logTag, "deleteDataBase failed !");
            return this.errorCode;
        }
    }

    @Override
    public String getVmpTileVersion(String dbPath) {
        if (TextUtils.isEmpty(dbPath)) {
            return "";
        } else {
            SQLiteDatabase database = this.openDatabase(dbPath);
            if (database == null) {
                return "";
            } else {
                // Only the first row's VmpTileVersion is kept. No row, a failed query or an empty
                // path all give the empty string, which updateVmpTileVersion treats as no stored
                // version.
                String selectSQL = "SELECT * FROM VmpTileVersionTable";
                Cursor cursor = null;
                String vmpTileVersion = "";

                String result;
                try {
                    cursor = database.rawQuery(selectSQL, null);
                    int versionIndex = cursor.getColumnIndex("VmpTileVersion");
                    if (cursor.moveToFirst()) {
                        vmpTileVersion = cursor.getString(versionIndex);
                    }

                    result = vmpTileVersion;
                } catch (SQLiteException e) {
                    Logger.error(this.logTag, "select VmpTileVersion tile failed !");
                    return vmpTileVersion;
                } catch (IllegalArgumentException e) {
                    Logger.error(this.logTag, "select VmpTileVersion tile failed !");
                    return vmpTileVersion;
                } catch (IllegalStateException e) {
                    Logger.error(this.logTag, "select VmpTileVersion tile failed !");
                    return vmpTileVersion;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }

                }

                return result;
            }
        }
    }
}
