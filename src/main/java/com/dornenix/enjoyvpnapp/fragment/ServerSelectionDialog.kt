/*
 * Lists every stored server profile and acts as the list's OnVpnChangeListener. The adapter gets a
 * copy of the profile rows read once when the view is built, so later database changes do not
 * reach an open list. A pick goes through onChangeVpn in a fixed order: the selection row is
 * written first, then the home fragment rereads it, and only then may the VPN be moved. onSelected
 * only closes the dialog. The banner area follows the connection state as it stood when the view
 * was built.
 */
package com.dornenix.enjoyvpnapp.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornenix.enjoyvpnapp.AFTER_BANNER
import com.dornenix.enjoyvpnapp.BEFORE_BANNER
import com.dornenix.enjoyvpnapp.HomeActivity
import com.dornenix.enjoyvpnapp.R
import com.dornenix.enjoyvpnapp.adapter.OnVpnChangeListener
import com.dornenix.enjoyvpnapp.adapter.ServerAdapter
import com.dornenix.enjoyvpnapp.database.AppConfig
import com.dornenix.enjoyvpnapp.database.PrivateDatabase
import com.dornenix.enjoyvpnapp.database.ProfileSettings
import com.dornenix.enjoyvpnapp.isAdsEnable
import com.dornenix.enjoyvpnapp.isVpnConnected
import com.dornenix.enjoyvpnapp.rest.ID_VPN_CURRENT_PROFILE

/**
 * Full-screen server list. A tap on another server stores it as the selection (config row 1),
 * shows it on the home screen and moves a running VPN to it.
 */
class ServerSelectionDialog : DialogFragment(), OnVpnChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_server_selection, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val listServer = view.findViewById<RecyclerView>(R.id.listServer)
        listServer.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // ArrayList gives the adapter its own mutable list; this fragment passes itself as the
        // listener for picks.
        listServer.adapter = ServerAdapter(ArrayList(PrivateDatabase.profileSettingsDao.getData()), this)
        // Tapping the backdrop closes the dialog without touching the selection.
        view.findViewById<AppCompatImageView>(R.id.actionBackground).setOnClickListener { dismiss() }

        // Same banner placement as the home screen's banner.
        val bannerAdsContainer = view.findViewById<LinearLayout>(R.id.layoutHomeBannerAdsContainer)
        // The state is read once here, so connecting or disconnecting while the list is open does
        // not swap the banner placement.
        val bannerName = if (isVpnConnected()) AFTER_BANNER else BEFORE_BANNER
        // When the placement is on, HomeActivity loads the banner into the container, so the cast
        // throws if another activity hosts this dialog. When it is off, GONE collapses the
        // container so it takes no space.
        if (isAdsEnable(bannerName)) {
            bannerAdsContainer.visibility = View.VISIBLE
            (requireActivity() as HomeActivity).bannerAdsLoading(bannerName, bannerAdsContainer, false)
        } else {
            bannerAdsContainer.visibility = View.GONE
        }
    }

    override fun onChangeVpn(profileSettings: ProfileSettings) {
        // Written before the home fragment refreshes, so updateVpnData reads the new pick.
        PrivateDatabase.appConfigDao.insert(AppConfig().apply {
            id = ID_VPN_CURRENT_PROFILE
            data = profileSettings.id
        })
        // The fragment in fragmentContainer is refreshed only if it is a HomeFragment; with
        // another tab in front the safe cast yields null and nothing is updated.
        val activity = requireActivity() as HomeActivity
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? HomeFragment)?.updateVpnData()
        // The VPN is restarted on the new profile id only when the activity state reports canStop;
        // otherwise the pick is only stored.
        if (activity.state.canStop) activity.startVpnServer(profileSettings.id)
        dismiss()
    }

    override fun onSelected() {
        dismiss()
    }
}
