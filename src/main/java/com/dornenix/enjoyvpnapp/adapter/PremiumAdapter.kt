/*
 * Shows purchase options in a RecyclerView and lets the user pick one. The pick is stored in the
 * top-level itemSelected string, which every adapter instance shares. While that string is empty,
 * any row whose default field equals 1 is drawn as chosen. Tapping a row stores its id and redraws
 * every row, so only matching rows keep the selected style.
 */
package com.dornenix.enjoyvpnapp.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dornenix.enjoyvpnapp.R
import com.dornenix.enjoyvpnapp.database.SkuDetails

class PremiumAdapter(val list: ArrayList<SkuDetails>):RecyclerView.Adapter<PremiumHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiumHolder {
         val view = LayoutInflater.from(parent.context).inflate(R.layout.row_premium,parent,false)
       return  PremiumHolder(view)
    }

    override fun onBindViewHolder(holder: PremiumHolder, position: Int) {
        // A row is chosen when nothing was picked and it is the default, or when its id matches
        // the stored pick. For example, with itemSelected empty, a row whose default is 2 stays
        // unselected.
        if((itemSelected.isEmpty() && list[position].default == 1)||itemSelected == list[position].id){
            holder.rowTitle.setTextColor(Color.BLACK)
            holder.rowTitleSub.setTextColor(Color.BLACK)
            holder.rowPrice.setTextColor(Color.BLACK)
            holder.actionRowPremiumSelection.setBackgroundResource(R.drawable.bg_premium_select)
            holder.rowSelect.setImageResource(R.drawable.ic_baseline_check_circle_24)
            holder.rowSelect.setColorFilter(
                ContextCompat.getColor(holder.rowSelect.context, R.color.selection),
                PorterDuff.Mode.MULTIPLY
            )
        }else{
            // Both branches set every style property because a recycled holder keeps whatever the
            // previous row left on it.
            holder.rowTitle.setTextColor(Color.WHITE)
            holder.rowTitleSub.setTextColor(Color.WHITE)
            holder.rowPrice.setTextColor(Color.WHITE)
            holder.actionRowPremiumSelection.setBackgroundResource(R.drawable.bg_premium_non_select)
            holder.rowSelect.setColorFilter(
                ContextCompat.getColor(holder.rowSelect.context, android.R.color.white),
                PorterDuff.Mode.MULTIPLY
            )
            holder.rowSelect.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24)
        }
        holder.rowTitle.text = list[position].title
        // A blank or whitespace-only description hides the subtitle with GONE, so the title takes
        // its space.
        if(list[position].description.trim().isNotEmpty()) {
            holder.rowTitleSub.text = list[position].description
            holder.rowTitleSub.visibility = View.VISIBLE
        }else{
            holder.rowTitleSub.text = ""
            holder.rowTitleSub.visibility = View.GONE
        }
        holder.rowPrice.text = list[position].price
        // INVISIBLE, unlike GONE above, keeps the discount's layout space reserved.
        if(list[position].description.trim().isNotEmpty()) {
            holder.rowDiscount.text = list[position].discount
            holder.rowDiscount.visibility = View.VISIBLE
        }else{
            holder.rowDiscount.text = ""
            holder.rowDiscount.visibility = View.INVISIBLE
        }
        // A full refresh is needed because the previously chosen row may sit anywhere in the list
        // and must lose its highlight.
        holder.actionRowPremiumSelection.setOnClickListener {
            itemSelected = list[position].id
            notifyDataSetChanged()
        }

    }
}
