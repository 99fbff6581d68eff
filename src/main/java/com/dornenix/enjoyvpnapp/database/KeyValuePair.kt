package com.dornenix.enjoyvpnapp.database

import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query

/**
 * One setting of the public data store: its key, the type tag of the value and the value's bytes.
 */
@Entity
class KeyValuePair {
    @androidx.room.Dao
    interface Dao {
        @Query("SELECT * FROM `KeyValuePair` WHERE `key` = :key")
        fun get(key: String): KeyValuePair?

        /**
         * An existing key replaces the stored row.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun put(value: KeyValuePair): Long

        @Query("DELETE FROM `KeyValuePair` WHERE `key` = :key")
        fun delete(key: String): Int
    }

    @PrimaryKey
    var key = ""
    var valueType = 0
    var value = ByteArray(0)
}
