/*
 * Callback contract invoked when the VPN disconnects.
 */
package com.dornenix.enjoyvpnapp

interface VpnDisconnectListener {
    fun onDisConnected()
}
