package com.dornenix.enjoyvpnapp.preference

import com.dornenix.enjoyvpnapp.database.PublicDatabase

object DataStore {
    val publicStore = RoomPreferenceDataStore(PublicDatabase.kvPairDao)

    val persistAcrossReboot get() = publicStore.getBoolean("persistAcrossReboot", false)
    val directBootAware get() = publicStore.getBoolean("directBootAware", false)

    /**
     * Id of the Profile the VPN service runs, set by Core.switchProfile.
     */
    var profileId: Long
        get() = publicStore.getLong("profileId", 0L)
        set(value) = publicStore.putLong("profileId", value)
}
