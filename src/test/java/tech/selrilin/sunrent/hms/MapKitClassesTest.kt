/*
 * Calls the map library's offline tile store, tile cache store, address cache, system-parameter
 * cache and request client on real SQLite files and system properties under Robolectric. The
 * top-level helpers are shared. Answers records every callback as a string in call order. dbFile
 * and offlineDb build files in the app's database folder, and TileClient opens up the protected
 * signing and body reading. awaitSysParams pumps the main looper. Most tests check Answers.got
 * only after a chain of calls, so the order of calls in a test is part of what it checks.
 */
package tech.selrilin.sunrent.hms

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import com.huawei.hms.maps.OfflineTileStore
import com.huawei.hms.maps.TileDbStore
import com.huawei.hms.maps.TileStorage.TileCallback
import com.huawei.hms.maps.foundation.cache.GrsCache
import com.huawei.hms.maps.foundation.cache.SysParamCache
import com.huawei.hms.maps.foundation.client.AbstractRequestClient
import com.huawei.hms.maps.foundation.client.GrsClient
import com.huawei.hms.maps.foundation.client.RequestException
import com.huawei.hms.maps.foundation.consts.ErrorCodes
import com.huawei.hms.network.httpclient.Response
import com.huawei.hms.network.httpclient.ResponseBody
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.SocketTimeoutException
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// What the test and MapKitExample share: a recording callback, database files, an offline file, a client, a wait.
/** Records what a store answers: "tile text", "failure" or "version/time". */
internal class Answers : TileCallback {
    /**
     * Holds one entry per callback, in the order the store called them.
     */
    val got = ArrayList<String>()
    /**
     * Test tiles are ASCII, so decoding with the default charset gives back the text written.
     */
    override fun onResponse(data: ByteArray) { got += String(data) }
    override fun onFailure() { got += "failure" }
    override fun onDataVersion(dataVersion: String, dataVersionTime: String) { got += "$dataVersion/$dataVersionTime" }
}

/**
 * Creates the database folder, which may not exist before the first database; the file itself is
 * not created.
 */
internal fun dbFile(name: String) = RuntimeEnvironment.getApplication().getDatabasePath(name).also { it.parentFile!!.mkdirs() }

/** An offline file as downloaded: tiles with their suffix tiles, and, with [ocean], the ocean and template tables. */
internal fun offlineDb(name: String, ocean: Boolean): String {
    val file = dbFile(name)
    SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
        db.execSQL("CREATE TABLE roads (tile_id TEXT, tile_data BLOB)")
        // A base tile, 1_2_3, and its two suffix tiles, _2 and _3, each holding "road " plus its
        // id.
        for (id in listOf("1_2_3", "1_2_3_2", "1_2_3_3")) db.execSQL("INSERT INTO roads VALUES (?, ?)", arrayOf(id, "road $id".toByteArray()))
        // Without ocean there is no template table, so template reads on this file fail.
        if (ocean) {
            db.execSQL("CREATE TABLE ocean (tile_id TEXT, tile_data BLOB)")
            // The template row has no tile id, so any tile id gets the same "sea" data.
            db.execSQL("CREATE TABLE template (tile_data BLOB)")
            db.execSQL("INSERT INTO template VALUES (?)", arrayOf("sea".toByteArray()))
        }
    }
    return file.path
}

/** A map service client, as the SDK's clients extend it. */
internal class TileClient : AbstractRequestClient<ByteArray>() {
    /**
     * Signs with a fixed resource id and key; the test checks only the URL prefix, not the
     * signature.
     */
    fun sign(url: String) = signUrl(URL(url), "tiles", "secret")
    /**
     * A null stream becomes a Response whose body is null.
     */
    fun read(body: InputStream?) = readBody(Response(body?.let { ResponseBody(it) }))
}

/** Runs the main looper until SysParamCache's query has answered (its website address is set), five seconds at most. */
internal fun awaitSysParams() {
    // The wait is capped at five seconds; if the query never answers, the asserts that follow fail
    // instead of hanging.
    val until = System.currentTimeMillis() + 5000
    while (SysParamCache.getPetalMapsWebsiteUrl() == null && System.currentTimeMillis() < until) {
        // The sleep gives background work time; idle then runs whatever it posted to the main
        // thread.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The five map library classes, called as their callers would call them, on real SQLite files made here. */
@RunWith(RobolectricTestRunner::class)
class MapKitClassesTest {
    @Test fun offlineTileStoreReadsTilesAndTheTemplateAndDeletesATile() {
        val store = OfflineTileStore()
        val db = offlineDb("offline.db", ocean = true)
        val a = Answers()
        // The trace in a.got: "road 1_2_3", then the two suffix tiles, then "sea" from the
        // template for the absent 9_9_9.
        assertTrue(store.getOfflineTile(db, "1_2_3", "roads", a))
        assertTrue(store.getSuffixTwoTile(db, "1_2_3", "roads", a))
        assertTrue(store.getSuffixThreeTile(db, "1_2_3", "roads", a))
        assertTrue(store.getTemplateTile(db, "9_9_9", a))
        assertTrue(store.deleteOfflineTile(db, "1_2_3", "roads"))
        // Once the tile is deleted, a read of it in an existing table returns false and calls
        // onFailure.
        assertFalse(store.getOfflineTile(db, "1_2_3", "roads", a))
        assertEquals(listOf("road 1_2_3", "road 1_2_3_2", "road 1_2_3_3", "sea", "failure"), a.got)
    }

    @Test fun offlineTileStoreAnswersFalseForAMissingFileTableOrTile() {
        val store = OfflineTileStore()
        val db = offlineDb("offline-land.db", ocean = false)
        val a = Answers()
        assertFalse(store.getOfflineTile(File(db).parent + "/absent.db", "1_2_3", "roads", a))
        assertFalse(store.getTemplateTile(db, "1_2_3", a))
        assertFalse(store.deleteOfflineTile(db, "4_5_6", "roads"))
        assertFalse(store.deleteOfflineTile(db, "1_2_3", "rivers"))
        // A missing file, a missing template table and both deletes return false without any
        // callback.
        assertEquals(emptyList<String>(), a.got)
        assertFalse(store.getSuffixTwoTile(db, "1_2_3_2", "roads", a))
        assertFalse(store.getSuffixThreeTile(db, "1_2_3", "rivers", a))
        // Suffix reads call onFailure for an absent tile, since 1_2_3_2 has no _2 row, and for an
        // absent table.
        assertEquals(listOf("failure", "failure"), a.got)
    }

    @Test fun tileDbStoreKeepsTilesAndVersionsUntilTheDatabaseIsDeleted() {
        val store = TileDbStore()
        val db = dbFile("cache.db").path
        val a = Answers()
        // 0 means success for createDatabase, putTile and the update calls below.
        assertEquals(0, store.createDatabase(db))
        assertEquals(0, store.putTile(db, "roads", "1_2_3_en_0", "old".toByteArray()))
        // Writing the same key again replaces the tile: the later read gives "new".
        assertEquals(0, store.putTile(db, "roads", "1_2_3_en_0", "new".toByteArray()))
        assertEquals(0, store.putTile(db, "roads", "1_2_3_fr_0", "fr".toByteArray()))
        assertEquals(0, store.putTile(db, "labels", "4_5_6_en_0", "label".toByteArray()))
        // An id without the language and number parts of "1_2_3_en_0" is refused with 1.
        assertEquals(1, store.putTile(db, "roads", "1_2_3", "short id".toByteArray()))
        // a file of the same name in another folder is another database, and an empty tile can be written again
        val other = File(File(db).parentFile, "other").apply { mkdirs() }.resolve("cache.db").path
        assertEquals(0, store.putTile(other, "roads", "7_8_9_en_0", ByteArray(0)))
        assertEquals(0, store.putTile(other, "roads", "7_8_9_en_0", "other".toByteArray()))
        // The database in the other folder does not share tiles with this one.
        assertFalse(store.getTile(db, "roads", "7_8_9_en_0", Answers()))
        assertTrue(store.getTile(db, "roads", "1_2_3_en_0", a))
        assertFalse(store.getTile(db, "rivers", "1_2_3_en_0", a))
        assertEquals(1, store.deleteBatch(db, "roads/labels", "1_2_3"))
        assertEquals(0, store.deleteBatch(db, "roads/labels", "1_2_3/4_5_6"))
        assertEquals(1, store.deleteBatch(db, "roads", "1_2_3"))
        // By now the fr tile of 1_2_3 is gone as well, so the deleteBatch calls removed every
        // language of that tile.
        assertFalse(store.getTile(db, "roads", "1_2_3_fr_0", a))

        assertFalse(store.queryDataVersion(db, "offline.db", a))
        assertEquals(0, store.updateDataVersion(db, "offline.db", "5", "100"))
        // Writing the same version and time again returns 1; a changed pair returns 0.
        assertEquals(1, store.updateDataVersion(db, "offline.db", "5", "100"))
        assertEquals(0, store.updateDataVersion(db, "offline.db", "6", "200"))
        assertTrue(store.queryDataVersion(db, "offline.db", a))
        // Before any write the version is an empty string, not null.
        assertEquals("", store.getVmpTileVersion(db))
        assertEquals(0, store.updateVmpTileVersion(db, "v1"))
        assertEquals(1, store.updateVmpTileVersion(db, "v1"))
        assertEquals(0, store.updateVmpTileVersion(db, "v2"))
        assertEquals("v2", store.getVmpTileVersion(db))
        // The trace: 744 gives "new", and 745's missing table gives "failure". 749's missing tile
        // and 751's missing version return false without a callback, and 755 gives the latest
        // pair, 6/200.
        assertEquals(listOf("new", "failure", "6/200"), a.got)

        assertEquals(0, store.deleteDatabase(db))
        assertFalse(File(db).exists())
        // A path named cache.txt is refused with 1, where cache.db gave 0.
        assertEquals(1, store.createDatabase(dbFile("cache.txt").path))
    }

    @Test fun grsCacheLooksAddressesUpOnceWithItsFallbacks() {
        // Addresses are read from system properties named "grs." plus the service and key.
        val map = "grs.com.huawei.hms.map.fullsdk."
        val settings = mapOf(map + "ROOT" to "https://root.example", map + "HIANALYTICS" to "https://stats.example",
            "grs.com.huawei.map.app.homepage.HOMEPAGE" to "https://home.example")
        settings.forEach { (k, v) -> System.setProperty(k, v) }
        try {
            // Before init the server address is an empty string.
            assertEquals("", GrsCache.getServerUrl())
            GrsCache.init()
            // The CDN address is still null right after init and falls back to the root only once
            // getServerUrl has been asked, so these asserts must keep this order.
            assertNull(GrsCache.getCdnUrl())
            assertEquals("https://root.example", GrsCache.getServerUrl())
            assertEquals("https://root.example", GrsCache.getCdnUrl())
            assertEquals("https://root.example", GrsCache.getMapStyleUrl())
            assertEquals("https://stats.example", GrsCache.getHiAnalyticsUrl())
            assertEquals("https://home.example", GrsCache.getWebsiteUrl())
            assertNull(GrsCache.getCopyrightUrl())
            System.setProperty(map + "ROOT", "https://moved.example")
            GrsClient.getInstance().init()
            // Reinitialising the client does not change the cached server address, while
            // getUcsAddress reads the moved value; an unknown key gives "".
            assertEquals("https://root.example", GrsCache.getServerUrl())
            assertEquals("https://moved.example", GrsCache.getUcsAddress("com.huawei.hms.map.fullsdk", "ROOT"))
            assertEquals("", GrsCache.getUcsAddress("com.huawei.hms.map.fullsdk", "UCS"))
        } finally {
            // Clearing in finally keeps these properties from reaching later tests in the same
            // JVM.
            settings.keys.forEach { System.clearProperty(it) }
        }
    }

    @Test fun sysParamCacheGivesItsDefaultsThenTheQueriedValues() {
        val settings = mapOf("MapApiUsageBatchNum" to "20", "MapApiUsageWaitDuration" to "-5", "vectorCdnEnable" to "0",
            "petalMapsWebsiteUrl" to "https://web.example", "unknownParam" to "1").mapKeys { "sysparam." + it.key }
        settings.forEach { (k, v) -> System.setProperty(k, v) }
        try {
            // Defaults before the query answers: batch 10, wait 60000, vector CDN on, no website
            // address.
            assertEquals(10, SysParamCache.getMapReportBatchNum())
            assertEquals(60000, SysParamCache.getMapReportWaitDuration())
            assertEquals(true, SysParamCache.getVectorCdnEnable())
            assertNull(SysParamCache.getPetalMapsWebsiteUrl())
            awaitSysParams()
            assertEquals(20, SysParamCache.getMapReportBatchNum())
            // The negative wait of -5 is not taken, so the default stays; "0" turns the vector CDN
            // off.
            assertEquals(60000, SysParamCache.getMapReportWaitDuration())
            assertEquals(false, SysParamCache.getVectorCdnEnable())
            assertEquals("https://web.example", SysParamCache.getPetalMapsWebsiteUrl())
        } finally {
            settings.keys.forEach { System.clearProperty(it) }
        }
    }

    @Test fun requestClientSignsUrlsAndReadsBodiesTurningNetworkFailuresIntoItsError() {
        val client = TileClient()
        // The signature parameters are appended after the URL's existing query.
        assertTrue(client.sign("https://tiles.example/t?x=1").startsWith("https://tiles.example/t?x=1&resourceId=tiles&signature="))
        // Index values wrap through all 256 byte values, and the 3000 bytes must come back
        // exactly.
        val body = ByteArray(3000) { it.toByte() }
        assertArrayEquals(body, client.read(ByteArrayInputStream(body)))
        // A null body reads as an empty array, not null.
        assertEquals(0, client.read(null).size)
        fun failing(e: IOException) = object : InputStream() { override fun read(): Int = throw e }
        val e = assertThrows(RequestException::class.java) { client.read(failing(SocketTimeoutException("slow"))) }
        // A socket timeout is turned into RequestException with NETWORK_ERROR, while another
        // IOException passes through as it is.
        assertEquals(ErrorCodes.NETWORK_ERROR, e.errorCode)
        assertThrows(IOException::class.java) { client.read(failing(IOException("disk"))) }
    }
}
