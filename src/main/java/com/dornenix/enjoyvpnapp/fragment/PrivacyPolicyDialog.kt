/*
 * Shows the privacy policy as HTML in a full-screen dialog once the text is in the local database.
 * When the view is created, it asks HomeActivity after 250 ms to fetch the policy. Separately, it
 * polls appConfigDao for ID_PRIVACY_POLICY, first after 500 ms and then every 250 ms, until a
 * value appears. The poll runs on the class's own handler, which onDestroyView clears, so closing
 * the dialog ends it.
 */
package com.dornenix.enjoyvpnapp.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.dornenix.enjoyvpnapp.HomeActivity
import com.dornenix.enjoyvpnapp.R
import com.dornenix.enjoyvpnapp.database.PrivateDatabase
import com.dornenix.enjoyvpnapp.rest.ID_PRIVACY_POLICY

class PrivacyPolicyDialog : DialogFragment() {

    /** Runs the policy poll; cleared when the dialog's view goes. */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_privacy_policy_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // This is set on every start so the dialog window fills the screen in both directions
        // instead of wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A transparent window background means that only the inflated layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        val webview = dialog?.findViewById<WebView>(R.id.webView)
        val progressBar = dialog?.findViewById<ProgressBar>(R.id.progressBar)

        dialog?.findViewById<ImageView>(R.id.actionClose)?.setOnClickListener {
            dismiss()
        }

        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Exceptions here are dropped, such as a host that is not HomeActivity. The poll
                // then keeps checking until a value appears or the view is destroyed.
                try {
                    (activity as HomeActivity).getPrivacyPolicy()
                }catch (e: Exception){

                }
            },250
        )
        // Poll until the privacy policy text has been stored, then show it
        handler.postDelayed(object : Runnable {
            // An object expression is used instead of a lambda so that run can repost itself
            // through this.
            override fun run() {
                val privacyPolicy = PrivateDatabase.appConfigDao.getData(ID_PRIVACY_POLICY)
                if (privacyPolicy == null) {
                    handler.postDelayed(this, 250)
                } else {
                    progressBar?.visibility = View.GONE
                    webview?.visibility = View.VISIBLE
                    // The stored value is treated as an HTML document, not as a URL, so "#" and "%"
                    // in it stay text.
                    webview?.loadDataWithBaseURL(null, privacyPolicy, "text/html", "UTF-8", null)
                }
            }
        }, 500)

    }

    override fun onDestroyView() {
        // Passing null removes every pending run of this handler, which stops the poll before it
        // can touch views that are gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

}
