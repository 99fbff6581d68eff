/*
 * Callback contract for cancelling or requesting version data.
 */
package com.dornenix.enjoyvpnapp

interface OnVersion {
    fun onCancel()
    fun getVersionData()
}
