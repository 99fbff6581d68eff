package com.dornenix.enjoyvpnapp.database

import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Update

/**
 * The connection settings of one server, as HomeActivity.startVpnServer builds them; the VPN
 * service runs the profile that Core.switchProfile chose.
 */
@Entity
class Profile {
    enum class SubscriptionStatus { UserConfigured }

    @androidx.room.Dao
    interface Dao {
        @Query("SELECT * FROM `Profile` WHERE `id` = :id")
        fun get(id: Long): Profile?

        /**
         * Returns the id of the new row.
         */
        @Insert
        fun create(profile: Profile): Long

        @Update
        fun update(profile: Profile): Int

        @Query("SELECT `idServer` FROM `Profile` WHERE `idServer` = :idServer")
        fun getServerId(idServer: String): String?

        /**
         * The id of the profile made for that server, or null when there is none yet.
         */
        @Query("SELECT `id` FROM `Profile` WHERE `idServer` = :idServer")
        fun getSelectedServerId(idServer: String): Long?

        @Query("SELECT MAX(`userOrder`) + 1 FROM `Profile`")
        fun nextOrder(): Long?
    }

    @PrimaryKey(autoGenerate = true)
    var id = 0L
    var idServer = ""
    var name = ""
    var host = ""
    var remotePort = 0
    var password = ""
    var method = ""
    var route = ""
    var remoteDns = ""
    var proxyApps = false
    var bypass = false
    var udpdns = false
    var ipv6 = false
    var metered = false
    var individual = ""
    var plugin: String? = null
    var udpFallback: Long? = null
    var subscription = SubscriptionStatus.UserConfigured
    var tx = 0L
    var rx = 0L
    var dirty = false
    var userOrder = 0L
}
