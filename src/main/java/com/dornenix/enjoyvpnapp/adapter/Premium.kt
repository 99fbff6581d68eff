/*
 * Shared id of the tapped premium row; empty means none chosen.
 */
package com.dornenix.enjoyvpnapp.adapter

var itemSelected = ""
