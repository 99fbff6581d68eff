package com.dornenix.enjoyvpnapp.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Round-trips ArrayList<AdsPlacementInfo> through JSON text so Room can store it in one column,
 * and a profile's SubscriptionStatus as its ordinal.
 */
class Converters {

    @TypeConverter
    fun fromArrayList(list: ArrayList<AdsPlacementInfo>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromString(value: String): ArrayList<AdsPlacementInfo> {
        // TypeToken keeps the element type that erasure would drop; elements may come back null.
        val type = object : TypeToken<ArrayList<AdsPlacementInfo?>?>() {}.type
        return Gson().fromJson(value, type)
    }

    @TypeConverter
    fun fromStatus(status: Profile.SubscriptionStatus): Int = status.ordinal

    @TypeConverter
    fun toStatus(value: Int): Profile.SubscriptionStatus = Profile.SubscriptionStatus.values()[value]
}
