/*
 * Reads map tiles from offline SQLite databases. Each database is opened by path and cached in a
 * static map that all instances share, and none is closed here. Each lookup first resolves the
 * database through openDatabase, then runs a query through queryTileData, which returns the
 * tile_data blob of the first matching row or an empty array. A non-empty result goes to the
 * callback's onResponse and yields true; an empty one calls onFailure and yields false. A path
 * that is not a .db file, or that fails to open, yields false without touching the callback.
 */
package com.huawei.hms.maps;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.huawei.hms.maps.TileStorage.OfflineSource;
import com.huawei.hms.maps.TileStorage.TileCallback;

import java.util.HashMap;
import java.util.Map;

public class OfflineTileStore implements OfflineSource {
    /**
     * Keyed by the exact path string, so one file reached through two different path spellings
     * gets two entries and two open handles.
     */
    private static Map<String, SQLiteDatabase> databases = new HashMap();
    private String logTag = OfflineTileStore.class.getName();

    // Opened databases are cached by their full path
    private SQLiteDatabase openDatabase(String dbPath) {
        // The length check keeps substring from throwing on paths shorter than three characters,
        // such as "ab", which are rejected with null instead.
        if (dbPath.length() >= 3 && dbPath.substring(dbPath.length() - 3).equals(".db")) {
            SQLiteDatabase database = databases.get(dbPath);
            if (database != null) {
                return database;
            } else {
                try {
                    // Flag 0 is OPEN_READWRITE without CREATE_IF_NECESSARY, so a missing file
                    // throws an SQLiteException subclass and is logged rather than created.
                    SQLiteDatabase opened = SQLiteDatabase.openDatabase(dbPath, null, 0);
                    opened.disableWriteAheadLogging();
                    // Only a successfully opened database is cached; after a failure database
                    // stays null, and the next call for the same path tries to open it again.
                    databases.put(dbPath, opened);
                    database = opened;
                } catch (SQLiteException e) {
                    Logger.error(this.logTag, "open offlinedatabase failed!");
                } catch (IllegalArgumentException e) {
                    Logger.error(this.logTag, "open offlinedatabase failed!");
                } catch (IllegalStateException e) {
                    Logger.error(this.logTag, "open offlinedatabase failed!");
                }

                return database;
            }
        } else {
            return null;
        }
    }

    // Delivers the template tile when the ocean table has a tile_data column
    @Override
    public boolean getTemplateTile(String dbPath, String tileId, TileCallback responseCallback) {
        SQLiteDatabase database = this.openDatabase(dbPath);
        if (database == null) {
            return false;
        } else {
            Cursor cursor = null;
            String offlineTemplateSQL = "SELECT tile_data FROM ocean WHERE tile_id = ?";

            int timesI;
            try {
                // The ocean query only checks that the table exists and exposes a tile_data
                // column. Its rows are never read, and the finally block closes the cursor before
                // the column index is tested.
                cursor = database.rawQuery(offlineTemplateSQL, new String[]{tileId});
                timesI = cursor.getColumnIndex("tile_data");
            } catch (SQLiteException e) {
                Logger.info(this.logTag, "OfflineMap: no tile template");
                return false;
            } catch (IllegalArgumentException e) {
                Logger.info(this.logTag, "OfflineMap: no tile template");
                return false;
            } catch (IllegalStateException e) {
                Logger.info(this.logTag, "OfflineMap: no tile template");
                return false;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

            }

            // getColumnIndex returns -1 when the column is absent, so such a database reports
            // false without calling the callback.
            if (timesI < 0) {
                return false;
            } else {
                // No argument is bound, so the first row of the template table is served whatever
                // tileId was passed in.
                byte[] tempData = this.queryTileData(database, "SELECT tile_data FROM template", null);
                if (tempData.length < 1) {
                    responseCallback.onFailure();
                    return false;
                } else {
                    responseCallback.onResponse(tempData);
                    return true;
                }
            }
        }
    }

    /**
     * Deletes every row of the caller-named table whose tile_id matches, and returns true when at
     * least one row was removed. Zero matches or a caught exception give false.
     */
    @Override
    public boolean deleteOfflineTile(String dbPath, String tileId, String table) {
        SQLiteDatabase database = this.openDatabase(dbPath);
        if (database == null) {
            return false;
        } else {
            String whereSQL = "tile_id = ?";
            String[] whereArgs = new String[]{tileId};

            try {
                int remove = database.delete(table, whereSQL, whereArgs);
                return remove >= 1;
            } catch (SQLiteException e) {
                Logger.error(this.logTag, "deleteOfflineTile failed !");
                return false;
            } catch (IllegalArgumentException e) {
                Logger.error(this.logTag, "deleteOfflineTile failed !");
                return false;
            } catch (IllegalStateException e) {
                Logger.error(this.logTag, "deleteOfflineTile failed !");
                return false;
            }
        }
    }

    @Override
    public boolean getOfflineTile(String dbPath, String tileId, String table, TileCallback responseCallback) {
        SQLiteDatabase database = this.openDatabase(dbPath);
        if (database == null) {
            return false;
        } else {
            // The table name is spliced into the SQL text as given, while tileId is bound as a
            // parameter.
            String selectSQL = "SELECT tile_data FROM " + table + " WHERE tile_id = ?";
            byte[] tempData = this.queryTileData(database, selectSQL, tileId);
            if (tempData.length < 1) {
                responseCallback.onFailure();
                return false;
            } else {
                responseCallback.onResponse(tempData);
                return true;
            }
        }
    }

    // Returns the tile_data blob of the first row, or an empty array; tileId is the optional query argument
    public byte[] queryTileData(SQLiteDatabase database, String sql, String tileId) {
        // temData starts empty, so every path that reads no row, including a caught exception,
        // returns a zero-length array rather than null.
        byte[] temData = new byte[0];
        Cursor cursor = null;

        byte[] result;
        try {
            cursor = tileId == null ? database.rawQuery(sql, null) : database.rawQuery(sql, new String[]{tileId});
            // Only the first row is read; any later matching rows are ignored.
            if (cursor != null && cursor.moveToNext()) {
                temData = cursor.getBlob(cursor.getColumnIndex("tile_data"));
            }

            if (temData.length < 1) {
                result = new byte[0];
                return result;
            }

            result = temData;
            return result;
        } catch (SQLiteException e) {
            Logger.info(this.logTag, "OfflineMap: no tile template");
            // Unlike the other handlers, this one does not return directly: it sets result, the
            // finally block closes the cursor, and the trailing return hands back the empty array.
            result = temData;
        } catch (IllegalArgumentException e) {
            Logger.info(this.logTag, "OfflineMap: no tile template");
            return temData;
        } catch (IllegalStateException e) {
            Logger.info(this.logTag, "OfflineMap: no tile template");
            return temData;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return result;
    }

    // Looks up the tile stored under tileId + "_2"
    @Override
    public boolean getSuffixTwoTile(String dbPath, String tileId, String table, TileCallback responseCallback) {
        SQLiteDatabase database = this.openDatabase(dbPath);
        if (database == null) {
            return false;
        } else {
            String selectSQL = "SELECT tile_data FROM " + table + " WHERE tile_id = ?";
            // For tileId "12_5_4" the bound key becomes "12_5_4_2".
            byte[] tempData = this.queryTileData(database, selectSQL, tileId + "_2");
            if (tempData.length < 1) {
                responseCallback.onFailure();
                return false;
            } else {
                responseCallback.onResponse(tempData);
                return true;
            }
        }
    }

    // Looks up the tile stored under tileId + "_3"
    @Override
    public boolean getSuffixThreeTile(String dbPath, String tileId, String table, TileCallback responseCallback) {
        SQLiteDatabase database = this.openDatabase(dbPath);
        if (database == null) {
            return false;
        } else {
            String selectSQL = "SELECT tile_data FROM " + table + " WHERE tile_id = ?";
            // For tileId "12_5_4" the bound key becomes "12_5_4_3".
            byte[] tempData = this.queryTileData(database, selectSQL, tileId + "_3");
            if (tempData.length < 1) {
                responseCallback.onFailure();
                return false;
            } else {
                responseCallback.onResponse(tempData);
                return true;
            }
        }
    }
}
