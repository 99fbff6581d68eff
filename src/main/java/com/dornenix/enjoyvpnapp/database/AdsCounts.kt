/*
 * Room table row, keyed by name, that stores one integer count per name.
 */
package com.dornenix.enjoyvpnapp.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class AdsCounts(
    @PrimaryKey
    val name: String,
    val count: Int,
) {
}
