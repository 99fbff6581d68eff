/*
 * Carries one traffic report across the binder as four longs. createFromParcel reads them in the
 * order writeToParcel writes them, so the constructor's parameter order is the wire order.
 */
package com.dornenix.enjoyvpnapp.aidl

import android.os.Parcel
import android.os.Parcelable

/**
 * Rates are bytes per second over the last report; totals are bytes since connecting.
 */
class TrafficStats(
    val txRate: Long = 0L,
    val rxRate: Long = 0L,
    val txTotal: Long = 0L,
    val rxTotal: Long = 0L,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(txRate)
        dest.writeLong(rxRate)
        dest.writeLong(txTotal)
        dest.writeLong(rxTotal)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrafficStats> = object : Parcelable.Creator<TrafficStats> {
            override fun createFromParcel(source: Parcel) =
                TrafficStats(source.readLong(), source.readLong(), source.readLong(), source.readLong())

            override fun newArray(size: Int) = arrayOfNulls<TrafficStats>(size)
        }
    }
}
