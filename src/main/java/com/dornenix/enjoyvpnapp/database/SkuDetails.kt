/*
 * Room entity holding one product row of table SkuDetails, keyed by id; SkuDetailsDao replaces a
 * row with a matching id on insert and maps an id to its sku column.
 */
package com.dornenix.enjoyvpnapp.database

import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class SkuDetails {

    @PrimaryKey
    @NonNull
    var id: String = ""

    var title: String = ""

    var sku: String = ""

    var price: String = ""

    var description: String = ""

    var enable: Int = 0

    var default: Int = 0

    var discount: String = ""

    var skuDefaultValue: String = ""

    var skuValidity: String = ""


}
