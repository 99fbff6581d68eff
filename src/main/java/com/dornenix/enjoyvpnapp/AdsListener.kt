/*
 * Callback contract for reacting when an ad is selected.
 */
package com.dornenix.enjoyvpnapp

interface AdsListener {
    fun onAdSelected()
}
