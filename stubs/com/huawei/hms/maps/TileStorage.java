// Stand-in for the Huawei map SDK's TileStorage (not served here): the interfaces of its tile stores, which
// TileDbStore and OfflineTileStore implement.
package com.huawei.hms.maps;

public final class TileStorage {
    private TileStorage() {
    }

    /** Receives a tile, its absence, or a data version. */
    public interface TileCallback {
        void onResponse(byte[] data);

        void onFailure();

        void onDataVersion(String dataVersion, String dataVersionTime);
    }

    /** A writable tile database; the int results are status codes. */
    public interface TileStore {
        int createDatabase(String dbPath);

        int deleteBatch(String dbPath, String tableName, String tileId);

        int updateDataVersion(String dbPath, String dataVersionName, String dataVersion, String dataVersionTime);

        int putTile(String dbPath, String table, String tileId, byte[] tileNode);

        boolean queryDataVersion(String dbPath, String dataVersionName, TileCallback responseCallback);

        boolean getTile(String dbPath, String tableName, String tileId, TileCallback responseCallback);

        int updateVmpTileVersion(String dbPath, String vmpTileVersion);

        int deleteDatabase(String dbPath);

        String getVmpTileVersion(String dbPath);
    }

    /** Downloaded offline tile databases. */
    public interface OfflineSource {
        boolean getTemplateTile(String dbPath, String tileId, TileCallback responseCallback);

        boolean deleteOfflineTile(String dbPath, String tileId, String table);

        boolean getOfflineTile(String dbPath, String tileId, String table, TileCallback responseCallback);

        boolean getSuffixTwoTile(String dbPath, String tileId, String table, TileCallback responseCallback);

        boolean getSuffixThreeTile(String dbPath, String tileId, String table, TileCallback responseCallback);
    }
}
