/*
 * Room row keyed by failId; each failId holds one id, keyword and name.
 */
package com.dornenix.enjoyvpnapp.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class AdsLoadedId {
    @PrimaryKey
    var failId = ""
    var id = ""
    var keyword = ""
    var name = ""
}
