/*
 * Room row keyed by a string id, with an integer enable value and six text fields describing one
 * game.
 */
package com.dornenix.enjoyvpnapp.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class AppGame {
    @PrimaryKey
    var id = ""
    var enable = 0

    var gameTitle = ""
    var gameDesc = ""
    var icon = ""
    var banner = ""
    var install = ""
    var color = ""

}
