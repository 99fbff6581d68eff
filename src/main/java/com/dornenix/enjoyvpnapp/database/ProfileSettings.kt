/*
 * Room entity holding one row of table ProfileSettings, keyed by the string id; position is the
 * value that ProfileSettingsDao.getData sorts rows by, in ascending order.
 */
package com.dornenix.enjoyvpnapp.database

import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class ProfileSettings {

    @PrimaryKey
    @NonNull
    var id: String = ""

    var position: Int = 0

    var free: Int = 0

    var countryFlag: String = ""

    var title: String = ""

    var enable: Int = 0

    var default: Int = 0

    var serverIp: String = ""

    var serverPortNumber: String = ""

    var localPortNumber: String = ""

    var vpnPassword: String = ""

    var encryptionMethod: String = ""


}
