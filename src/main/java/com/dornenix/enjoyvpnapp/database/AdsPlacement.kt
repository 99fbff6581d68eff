/*
 * Room row keyed by name; its subList is stored as JSON text through Converters.
 */
package com.dornenix.enjoyvpnapp.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class AdsPlacement {
    @PrimaryKey
    var name = ""
    var enable = 0
    var subList = ArrayList<AdsPlacementInfo>()
    var count = 0
}
