/*
 * Holds the six views of one purchase row, looked up once per inflated view so PremiumAdapter can
 * restyle them on each bind. actionRowPremiumSelection is both the tap target and the view whose
 * background shows selection.
 */
package com.dornenix.enjoyvpnapp.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.dornenix.enjoyvpnapp.R

class PremiumHolder(view: View):RecyclerView.ViewHolder(view){
    val actionRowPremiumSelection = view.findViewById<View>(R.id.actionRowPremiumSelection)
    val rowTitle = view.findViewById<AppCompatTextView>(R.id.rowTitle)
    val rowTitleSub = view.findViewById<AppCompatTextView>(R.id.rowTitleSub)
    val rowPrice = view.findViewById<AppCompatTextView>(R.id.rowPrice)
    val rowDiscount = view.findViewById<AppCompatTextView>(R.id.rowDiscount)
    val rowSelect = view.findViewById<AppCompatImageView>(R.id.rowSelect)
}
