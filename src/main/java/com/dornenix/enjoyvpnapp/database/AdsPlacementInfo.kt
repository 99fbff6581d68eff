/*
 * Room row keyed by name; AdsPlacement.subList holds these inside its JSON column.
 */
package com.dornenix.enjoyvpnapp.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class AdsPlacementInfo {
    @PrimaryKey
    var name = ""
    var id = ""
    var keyword = ""
    var enable = 0

}
