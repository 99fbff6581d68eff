/*
 * Callbacks a server row fires: switch profile, or reuse current.
 */
package com.dornenix.enjoyvpnapp.adapter

import com.dornenix.enjoyvpnapp.database.ProfileSettings

interface OnVpnChangeListener {
    fun onChangeVpn(profileSettings: ProfileSettings)
    fun onSelected()
}
