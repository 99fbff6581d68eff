/*
 * Caches one server row's views for ServerAdapter. vpnNonSection and vpnSection are alternate
 * icons, one shown and one GONE per bind. actionRowVpnSelection is the whole-row tap target whose
 * background marks the current profile.
 */
package com.dornenix.enjoyvpnapp.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.dornenix.enjoyvpnapp.R

class ServerHolder(view: View):RecyclerView.ViewHolder(view) {
    val rowCountryIcon = view.findViewById<AppCompatImageView>(R.id.rowCountryIcon)
    val rowCountryTitle = view.findViewById<AppCompatTextView>(R.id.rowCountryTitle)
    val vpnPrime = view.findViewById<AppCompatImageView>(R.id.vpnPrime)
    val vpnNonSection = view.findViewById<AppCompatImageView>(R.id.vpnNonSection)
    val vpnSection = view.findViewById<AppCompatImageView>(R.id.vpnSection)
    val actionRowVpnSelection = view.findViewById<View>(R.id.actionRowVpnSelection)
}
