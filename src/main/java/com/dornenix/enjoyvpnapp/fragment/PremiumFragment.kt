/*
 * Lists the purchasable items stored in the local database and starts a store purchase for the one
 * the user picked. After the view exists, a task delayed by 500 ms on the main thread prepares the
 * host HomeActivity's in-app data, fills the list from skuDetailsDao and wires the connect button.
 * A tap matches the selected product against the activity's listDetailsMain and passes the match
 * to the billing library's purchase flow on the activity's inApp client. Every step relies on
 * HomeActivity being the host.
 */
package com.dornenix.enjoyvpnapp.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornenix.enjoyvpnapp.HomeActivity
import com.dornenix.enjoyvpnapp.R
import com.dornenix.enjoyvpnapp.adapter.PremiumAdapter
import com.dornenix.enjoyvpnapp.adapter.itemSelected
import com.dornenix.enjoyvpnapp.database.PrivateDatabase
import com.dornenix.enjoyvpnapp.database.SkuDetails
import com.android.billingclient.api.BillingFlowParams

class PremiumFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_premium, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup runs 500 ms later on the main thread. Any exception inside is caught and dropped,
        // such as requireActivity on a detached fragment or a failed cast, and this leaves the
        // list empty and the button without a listener.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                // When an inApp client already exists, only inAppDetail is called, otherwise
                // inAppData; a tap repeats the same choice when no store details are loaded.
                if((requireActivity() as HomeActivity).inApp != null){
                    (requireActivity() as HomeActivity).inAppDetail()
                }else{
                    (requireActivity() as HomeActivity).inAppData()
                }
                val premiumRcv = view.findViewById<RecyclerView>(R.id.premiumRcv)
                premiumRcv.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
                val data = PrivateDatabase.skuDetailsDao.getData()
                // The cast only succeeds when getData returns an ArrayList; any other list type
                // throws into the catch below.
                premiumRcv.adapter = PremiumAdapter(data as ArrayList<SkuDetails>)

                val actionVpnConnect = view.findViewById<View>(R.id.actionVpnConnect)
                val actionPremium = view.findViewById<CardView>(R.id.actionPremium)
                val topView = view.findViewById<CardView>(R.id.topView)
                // Both cards become visible only here, after the list is set, so an earlier
                // failure leaves them as the layout declares them.
                actionPremium.visibility = View.VISIBLE
                topView.visibility = View.VISIBLE

                actionVpnConnect.setOnClickListener {

                    // When nothing is selected in the adapter, no purchase is tried and a generic
                    // error toast is shown instead.
                    if(itemSelected.isNotEmpty()){
                        if((activity as HomeActivity).listDetailsMain.isNotEmpty()){
                            // Launch the purchase flow for the store item matching the selected product
                            for(detail in (activity as HomeActivity).listDetailsMain){
                                val product = PrivateDatabase.skuDetailsDao.getProduct(itemSelected)
                                // A flow is launched for every entry whose sku equals the stored
                                // product. None launches when getProduct returns null or nothing
                                // matches.
                                if(product != null && product == detail.sku){
                                    Log.e("****************** ", detail.sku)
                                    // The builder takes the matched store details directly, and
                                    // inApp is called through ?. so no flow starts while the
                                    // client is null.
                                    val billingFlowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(detail)
                                        .build()
                                    (activity as HomeActivity).inApp?.launchBillingFlow((activity as HomeActivity), billingFlowParams)
                                }
                            }
                        }else{
                            // No store details are loaded yet, so the user is asked to wait and
                            // the startup check is repeated; a later tap can then find them.
                            Toast.makeText(requireContext(), "Please Wait...", Toast.LENGTH_LONG).show()
                            if((requireActivity() as HomeActivity).inApp != null){
                                (requireActivity() as HomeActivity).inAppDetail()
                            }else{
                                (requireActivity() as HomeActivity).inAppData()
                            }
                        }
                    }else{
                        Toast.makeText(requireContext(), "Something Wrong...", Toast.LENGTH_LONG).show()
                    }


                }

            }catch(e : Exception){

            }
        }, 500)
    }

}
