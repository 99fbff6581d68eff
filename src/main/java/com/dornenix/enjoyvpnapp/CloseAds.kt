/*
 * Callback contract fired when an ad is closed.
 */
package com.dornenix.enjoyvpnapp

interface CloseAds {
    fun onCloseAds()
}
