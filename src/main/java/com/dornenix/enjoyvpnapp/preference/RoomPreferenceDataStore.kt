/*
 * Stores each preference through KeyValuePair.Dao as bytes plus a type tag. Reads go through value
 * and writes through put, which then tells the listeners synchronously on the calling thread.
 */
package com.dornenix.enjoyvpnapp.preference

import androidx.preference.PreferenceDataStore
import com.dornenix.enjoyvpnapp.database.KeyValuePair
import java.nio.ByteBuffer

/**
 * PreferenceDataStore over the KeyValuePair table. Each value is stored with its type; a value of
 * another type reads as absent. Every change is told to the registered listeners.
 */
class RoomPreferenceDataStore(private val kvPairDao: KeyValuePair.Dao) : PreferenceDataStore() {
    companion object {
        private const val TYPE_BOOLEAN = 1
        private const val TYPE_LONG = 2
        private const val TYPE_STRING = 3
    }

    /**
     * A HashSet, so registering the same listener twice keeps one entry, and one unregister
     * removes it.
     */
    private val listeners = HashSet<OnPreferenceDataStoreChangeListener>()

    /**
     * A row of another type yields null; a key written with putLong therefore reads as defValue
     * through getBoolean.
     */
    private fun value(key: String, type: Int) = kvPairDao.get(key)?.takeIf { it.valueType == type }?.value

    private fun put(key: String, type: Int, value: ByteArray) {
        kvPairDao.put(KeyValuePair().also {
            it.key = key
            it.valueType = type
            it.value = value
        })
        listeners.forEach { it.onPreferenceDataStoreChanged(this, key) }
    }

    /**
     * Decoded as UTF-8, the same charset toByteArray uses in putString.
     */
    fun getString(key: String) = value(key, TYPE_STRING)?.let { String(it) }

    /**
     * Only the first byte is read: any nonzero byte is true, and putBoolean writes 1 or 0.
     */
    override fun getBoolean(key: String, defValue: Boolean) =
        value(key, TYPE_BOOLEAN)?.let { it[0] != 0.toByte() } ?: defValue
    /**
     * Eight big-endian bytes, the ByteBuffer default. putLong(1) stores 00 00 00 00 00 00 00 01,
     * which reads back as 1.
     */
    override fun getLong(key: String, defValue: Long) =
        value(key, TYPE_LONG)?.let { ByteBuffer.wrap(it).long } ?: defValue
    override fun getString(key: String, defValue: String?) = getString(key) ?: defValue

    override fun putBoolean(key: String, value: Boolean) =
        put(key, TYPE_BOOLEAN, byteArrayOf(if (value) 1 else 0))
    override fun putLong(key: String, value: Long) =
        put(key, TYPE_LONG, ByteBuffer.allocate(8).putLong(value).array())
    override fun putString(key: String, value: String?) {
        // A null string removes the row instead of storing it, and the listeners still hear of the
        // key.
        if (value == null) {
            kvPairDao.delete(key)
            listeners.forEach { it.onPreferenceDataStoreChanged(this, key) }
        } else put(key, TYPE_STRING, value.toByteArray())
    }

    fun registerChangeListener(listener: OnPreferenceDataStoreChangeListener) {
        listeners.add(listener)
    }

    fun unregisterChangeListener(listener: OnPreferenceDataStoreChangeListener) {
        listeners.remove(listener)
    }
}
