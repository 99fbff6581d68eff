/*
 * Room row pairing an integer id key with one string of data.
 */
package com.dornenix.enjoyvpnapp.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class AppConfig {
    @PrimaryKey
    var id = 0
    var data = ""
}
