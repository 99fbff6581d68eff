/*
 * Lists server profiles with a flag, a title, a marker for free entries and a selected or
 * unselected control, and forwards taps to an OnVpnChangeListener. The current profile is read
 * from the app config store on every bind and every tap rather than cached, so a change there
 * shows after the next rebind. With no current profile stored, the row whose default is 1 counts
 * as current.
 */
package com.dornenix.enjoyvpnapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dornenix.enjoyvpnapp.R
import com.dornenix.enjoyvpnapp.VpnPrime
import com.dornenix.enjoyvpnapp.database.PrivateDatabase
import com.dornenix.enjoyvpnapp.database.ProfileSettings
import com.dornenix.enjoyvpnapp.isVpnPrime
import com.dornenix.enjoyvpnapp.rest.FLAG
import com.dornenix.enjoyvpnapp.rest.ID_FLAG
import com.dornenix.enjoyvpnapp.rest.ID_VPN_CURRENT_PROFILE
import com.dornenix.enjoyvpnapp.utils.decryptMsg
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class ServerAdapter(val list: ArrayList<ProfileSettings>, val listener: OnVpnChangeListener):RecyclerView.Adapter<ServerHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_server,parent,false)
        return ServerHolder(view)
    }

    override fun onBindViewHolder(holder: ServerHolder, position: Int) {
        // The flag URL is the decrypted config value under ID_FLAG, then FLAG, then the row's
        // countryFlag. A missing config value gives an empty prefix.
        Glide
            .with(holder.itemView.context)
            .load(decryptMsg(PrivateDatabase.appConfigDao.getData(ID_FLAG) ?: "")+FLAG+list[position].countryFlag)
            .apply(
                RequestOptions()
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(false)
            )
            .thumbnail(0.2f)
            .into(holder.rowCountryIcon)
        holder.rowCountryTitle.text = list[position].title
        // The marker shows only in the IS_FREE state and only when the row's free field is 1;
        // otherwise it is removed from the layout.
        holder.vpnPrime.visibility = if(isVpnPrime == VpnPrime.IS_FREE && list[position].free == 1){
            View.VISIBLE
        }else{
            View.GONE
        }
        if(PrivateDatabase.appConfigDao.getData(ID_VPN_CURRENT_PROFILE) == null){
            if(list[position].default == 1) {
                holder.actionRowVpnSelection.setBackgroundResource(R.drawable.ic_bg_btn_connect)
                holder.vpnNonSection.visibility = View.GONE
                holder.vpnSection.visibility = View.VISIBLE
            }else{
                holder.actionRowVpnSelection.setBackgroundResource(R.drawable.ic_bg_non_selection)
                holder.vpnNonSection.visibility = View.VISIBLE
                holder.vpnSection.visibility = View.GONE
            }
        }else {
            // This is a substring test: the stored value only has to contain the row's id.
            if (PrivateDatabase.appConfigDao.getData(ID_VPN_CURRENT_PROFILE)?.contains(list[position].id) == true) {
                holder.actionRowVpnSelection.setBackgroundResource(R.drawable.ic_bg_btn_connect)
                holder.vpnNonSection.visibility = View.GONE
                holder.vpnSection.visibility = View.VISIBLE
            } else {
                holder.actionRowVpnSelection.setBackgroundResource(R.drawable.ic_bg_non_selection)
                holder.vpnNonSection.visibility = View.VISIBLE
                holder.vpnSection.visibility = View.GONE
            }
        }
        // The unselected icon always asks to switch, and the selected icon always reports reuse.
        holder.vpnNonSection.setOnClickListener {
            listener.onChangeVpn(list[position])
        }
        holder.vpnSection.setOnClickListener {
            listener.onSelected()
        }
        // The row tap re-reads the stored profile, so it acts on the choice at tap time. With
        // nothing stored it always asks to switch, even on the default row.
        holder.actionRowVpnSelection.setOnClickListener {
            if(PrivateDatabase.appConfigDao.getData(ID_VPN_CURRENT_PROFILE)?.contains(list[position].id) == true){
                listener.onSelected()
            }else{
                listener.onChangeVpn(list[position])
            }
        }
    }
}
