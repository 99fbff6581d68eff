/*
 * Called by RoomPreferenceDataStore with the store and the changed key.
 */
package com.dornenix.enjoyvpnapp.preference

import androidx.preference.PreferenceDataStore

interface OnPreferenceDataStoreChangeListener {
    fun onPreferenceDataStoreChanged(store: PreferenceDataStore, key: String)
}
