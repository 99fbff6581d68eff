/*
 * Checks the DAOs behind PrivateDatabase and PublicDatabase, and the helpers built on them, under
 * Robolectric: the ad counter and placements, inserts that replace rows with an existing key, list
 * order and types, the single profile kept per server, and where the key-value database is stored.
 */
package com.dornenix.enjoyvpnapp.database

import com.dornenix.enjoyvpnapp.App
import com.dornenix.enjoyvpnapp.HomeActivity
import com.dornenix.enjoyvpnapp.checkAdsIsFailed
import com.dornenix.enjoyvpnapp.getAdsCount
import com.dornenix.enjoyvpnapp.isPlacementEnable
import com.dornenix.enjoyvpnapp.isVpnConnected
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    /**
     * Builds an enabled placement with one sub-entry per keyword; entry i gets name "<name>_i", id
     * "id<i>" and enable i, so the first entry has enable 0 and the second enable 1.
     */
    private fun placement(name: String, count: Int, vararg keywords: String) = AdsPlacement().apply {
        this.name = name
        this.count = count
        enable = 1
        keywords.forEachIndexed { i, k ->
            subList.add(AdsPlacementInfo().apply { this.name = "${name}_$i"; id = "id$i"; keyword = k; enable = i })
        }
    }

    @Test
    fun adsCountShowsOnceTheCounterReachesTheCountThenRestarts() {
        PrivateDatabase.adsPlacementDao.insert(placement("inter", 2))
        // With count 2 the expected pattern repeats every three calls: calls one and two return
        // false, the third shows and the counter restarts, giving F F T F F T over six calls.
        assertEquals(listOf(false, false, true, false, false, true), List(6) { getAdsCount("inter") })
        // A disabled placement is expected never to show and, by the next assertion, to leave no
        // counter row.
        PrivateDatabase.adsPlacementDao.insert(placement("off", 0).apply { enable = 0 })
        assertFalse(getAdsCount("off"))
        assertNull(PrivateDatabase.adsCountsDao.getData("off"))
    }

    @Test
    fun placementSubListRoundTrips() {
        PrivateDatabase.adsPlacementDao.insert(placement("native", 3, "ADMOB", "CUSTOM"))
        val stored = PrivateDatabase.adsPlacementDao.getData("native")!!
        // getCount returns the placement's count field, 3, not its two sub-entries.
        assertEquals(3, PrivateDatabase.adsPlacementDao.getCount("native"))
        // Sub-entries must come back with every field intact and in insertion order.
        assertEquals(listOf("native_0 id0 ADMOB 0", "native_1 id1 CUSTOM 1"),
            stored.subList.map { "${it.name} ${it.id} ${it.keyword} ${it.enable}" })
        assertTrue(isPlacementEnable("native"))
    }

    @Test
    fun rowsWithAnExistingKeyAreReplaced() {
        val config = PrivateDatabase.appConfigDao
        // The second insert with id 12 replaces the first, so isVpnConnected sees "0".
        config.insert(AppConfig().apply { id = 12; data = "1" })
        config.insert(AppConfig().apply { id = 12; data = "0" })
        assertFalse(isVpnConnected())
        val purchases = PrivateDatabase.inAppPurchaseDataDao
        // orderId is the key here, so the later row with 7 days replaces the one with 30.
        purchases.insert(InAppPurchaseData().apply { orderId = "p"; dayPending = 30 })
        purchases.insert(InAppPurchaseData().apply { orderId = "p"; dayPending = 7 })
        assertEquals(listOf(7), purchases.getData()!!.map { it.dayPending })
        // Inserting the same failId twice must not throw; deleting by the name "splash" then
        // removes it.
        PrivateDatabase.adsLoadedIdDao.insert(AdsLoadedId().apply { failId = "splash_0"; name = "splash" })
        PrivateDatabase.adsLoadedIdDao.insert(AdsLoadedId().apply { failId = "splash_0"; name = "splash" })
        assertTrue(checkAdsIsFailed("splash_0"))
        PrivateDatabase.adsLoadedIdDao.delete("splash")
        assertFalse(checkAdsIsFailed("splash_0"))
    }

    @Test
    fun listsComeBackAsArrayListsInTheirOrder() {
        val servers = PrivateDatabase.profileSettingsDao
        // Cleared so only the two rows below are returned.
        servers.delete()
        // Inserted as b then a; getData is expected to order by position, returning a (1) before b
        // (2).
        listOf("b" to 2, "a" to 1).forEach { (s, p) -> servers.insert(ProfileSettings().apply { id = s; position = p }) }
        assertEquals(listOf("a", "b"), servers.getData().map { it.id })
        assertEquals(2, servers.getProfileData("b")!!.position)
        PrivateDatabase.skuDetailsDao.insert(SkuDetails().apply { id = "1"; sku = "month" })
        // Callers rely on getting an ArrayList, not just a List.
        assertTrue(PrivateDatabase.skuDetailsDao.getData() is ArrayList)
        assertEquals("month", PrivateDatabase.skuDetailsDao.getProduct("1"))
        PrivateDatabase.appGameDao.delete()
        PrivateDatabase.appGameDao.insert(AppGame().apply { id = "g" })
        assertTrue(PrivateDatabase.appGameDao.getData() is ArrayList)
    }

    @Test
    fun startVpnServerKeepsOneProfilePerServerUpToDate() {
        val server = ProfileSettings().apply { id = "s1"; serverIp = "h"; serverPortNumber = "8388"; vpnPassword = "a" }
        PrivateDatabase.profileSettingsDao.insert(server)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The first call creates a profile for s1; the second, after the password changed, must
        // update that same profile rather than add one.
        home.startVpnServer("s1")
        val id = PrivateDatabase.profileDao.getSelectedServerId("s1")!!
        PrivateDatabase.profileSettingsDao.update(server.apply { vpnPassword = "b" })
        home.startVpnServer("s1")
        assertEquals(id, PrivateDatabase.profileDao.getSelectedServerId("s1"))
        assertEquals("b", PrivateDatabase.profileDao.get(id)!!.password)
        // nextOrder is expected to be 1, so the second call added no profile row.
        assertEquals(1L, PrivateDatabase.profileDao.nextOrder())
    }

    @Test
    fun publicStoreLivesOnDeviceProtectedStorage() {
        val kv = PublicDatabase.kvPairDao
        // The second put on key "k" is expected to overwrite the first value.
        kv.put(KeyValuePair().apply { key = "k"; valueType = 5; value = byteArrayOf(1) })
        kv.put(KeyValuePair().apply { key = "k"; valueType = 5; value = byteArrayOf(2) })
        assertArrayEquals(byteArrayOf(2), kv.get("k")!!.value)
        // delete returns the number of rows removed.
        assertEquals(1, kv.delete("k"))
        assertNull(kv.get("k"))
        // config.db is expected in device-protected storage, which Android makes readable before
        // the user first unlocks after boot.
        assertTrue(App.app!!.createDeviceProtectedStorageContext().getDatabasePath("config.db").exists())
    }
}
