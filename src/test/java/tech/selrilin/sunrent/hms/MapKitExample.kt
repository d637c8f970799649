/*
 * Runs one Robolectric pass over the Huawei map SDK classes in a fixed order: the tile cache
 * database, an offline tile file, the service-address cache, the system-parameter cache and a
 * request client. Every answer goes through show, which prints it together with whatever the
 * shared answers callback has collected, then empties that collection so a bracketed list belongs
 * only to the call printed on the same line. Settings are written to system properties before the
 * cache that reads them is initialised or queried, and the printed lines are the only result,
 * since nothing is asserted.
 */
package tech.selrilin.sunrent.hms

import com.huawei.hms.maps.OfflineTileStore
import com.huawei.hms.maps.TileDbStore
import com.huawei.hms.maps.foundation.cache.GrsCache
import com.huawei.hms.maps.foundation.cache.SysParamCache
import java.io.ByteArrayInputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The map kit example, not a test (its name keeps it out of mvn test): it does the part of the Huawei map SDK, which
 * loads and calls the five committed com.huawei.hms.maps classes, on data that it makes itself, and prints what each
 * call answered (and what the store handed to its callback, in brackets). The README gives its command.
 */
@RunWith(RobolectricTestRunner::class)
class MapKitExample {
    /**
     * One callback object handed to every call that reports through a callback; show drains it
     * after each call, so it never carries values from one line into the next.
     */
    private val answers = Answers()

    /**
     * Prints the call label and its return value, and appends the collected callback values only
     * when there are any, so calls that report nothing through the callback print a bare answer.
     */
    private fun show(call: String, answer: Any?) {
        println("  $call -> $answer" + if (answers.got.isEmpty()) "" else " ${answers.got}")
        answers.got.clear()
    }

    @Test fun example() {
        println("TileDbStore, the tile cache:")
        val cache = TileDbStore()
        // Every cache call below names this same database path, so createDatabase has to run
        // before the puts, gets and version calls that rely on it.
        val db = dbFile("example-cache.db").path
        show("createDatabase", cache.createDatabase(db))
        show("putTile roads 1_2_3_en_0", cache.putTile(db, "roads", "1_2_3_en_0", "road tile".toByteArray()))
        show("putTile labels 4_5_6_en_0", cache.putTile(db, "labels", "4_5_6_en_0", "label tile".toByteArray()))
        show("getTile roads 1_2_3_en_0", cache.getTile(db, "roads", "1_2_3_en_0", answers))
        // The version written here under the name offline.db is read back on the next line, so the
        // bracketed callback output there can be checked against "5" and the time value given
        // here.
        show("updateDataVersion offline.db 5 1700000000", cache.updateDataVersion(db, "offline.db", "5", "1700000000"))
        show("queryDataVersion offline.db", cache.queryDataVersion(db, "offline.db", answers))

        println("OfflineTileStore, a downloaded offline file:")
        val offline = OfflineTileStore()
        val file = offlineDb("example-offline.db", ocean = true)
        show("getOfflineTile roads 1_2_3", offline.getOfflineTile(file, "1_2_3", "roads", answers))
        show("getSuffixTwoTile roads 1_2_3", offline.getSuffixTwoTile(file, "1_2_3", "roads", answers))
        show("getTemplateTile 9_9_9", offline.getTemplateTile(file, "9_9_9", answers))

        println("GrsCache, service addresses from the grs.* settings:")
        // The grs.* properties are set before GrsCache.init(), and the four getters run only after
        // it.
        System.setProperty("grs.com.huawei.hms.map.fullsdk.ROOT", "https://maps.local.example")
        System.setProperty("grs.com.huawei.hms.map.fullsdk.TILE", "https://tiles.local.example")
        System.setProperty("grs.com.huawei.map.app.homepage.HOMEPAGE", "https://home.local.example")
        GrsCache.init()
        show("getServerUrl", GrsCache.getServerUrl())
        show("getCdnUrl", GrsCache.getCdnUrl())
        show("getMapStyleUrl", GrsCache.getMapStyleUrl())
        show("getWebsiteUrl", GrsCache.getWebsiteUrl())

        println("SysParamCache, system parameters from the sysparam.* settings:")
        System.setProperty("sysparam.MapApiUsageBatchNum", "20")
        System.setProperty("sysparam.MapApiUsageWaitDuration", "30")
        System.setProperty("sysparam.petalMapsWebsiteUrl", "https://web.local.example")
        // Read before awaitSysParams, this line shows what the cache holds before the sysparam
        // query answers; the same getter after awaitSysParams makes the difference visible.
        show("getMapReportBatchNum, before the query answers", SysParamCache.getMapReportBatchNum())
        awaitSysParams()
        show("getMapReportBatchNum", SysParamCache.getMapReportBatchNum())
        show("getMapReportWaitDuration", SysParamCache.getMapReportWaitDuration())
        show("getVectorCdnEnable", SysParamCache.getVectorCdnEnable())
        show("getPetalMapsWebsiteUrl", SysParamCache.getPetalMapsWebsiteUrl())

        println("AbstractRequestClient, a tile client:")
        val client = TileClient()
        show("signUrl", client.sign("https://tiles.local.example/tile?x=1&y=2&z=3"))
        // The body bytes that read returns are turned back into a String, so a faithful read
        // prints the same text that went into the stream.
        show("readBody", String(client.read(ByteArrayInputStream("tile bytes".toByteArray()))))
    }
}
