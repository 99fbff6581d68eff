/*
 * Shows a full-screen waiting dialog that cannot be cancelled, after calling the host
 * RootActivity's loadingAds with the ads_name argument. Every 250 ms it checks c() or d(), chosen
 * by the isExit argument. On true it calls m or l with the activity and a callback, and that
 * callback dismisses the dialog and then invokes listener. After countShowTime failed checks it
 * gives up, invoking listener and dismissing. Arguments are read once when the view is created,
 * and listener is read only when the wait ends.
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
import androidx.fragment.app.DialogFragment
import com.dornenix.enjoyvpnapp.R
import com.dornenix.enjoyvpnapp.RootActivity
import com.goapplovunit.c
import com.goapplovunit.d
import com.goapplovunit.l
import com.goapplovunit.m

class ProgressDialog : DialogFragment() {

    var listener: (() -> Unit)? = null
    /**
     * Counts failed checks so far; the count is kept on the fragment instance, not per view.
     */
    var count = 0
    /**
     * With 250 ms spacing, 40 means checks at 250 ms through 10,250 ms, 41 in all, before giving
     * up.
     */
    var countShowTime = 40

    /** Runs the ad wait; cleared when the dialog's view goes. */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialog)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_loading_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // With cancelling disabled, back presses and outside taps do nothing, so only the hand-off
        // or the time-out ends the wait.
        dialog?.setCancelable(false)

        // Elvis binds tighter than ==, so this reads as (getInt ?: 0) == 1. Missing arguments give
        // false, and an isExit of 1 gives true.
        var isExit = arguments?.getInt("isExit") ?: 0 == 1

        (activity as RootActivity).loadingAds(arguments?.getString("ads_name") ?: "", false)

        // Wait for the ad to load; give up after countShowTime attempts
        handler.postDelayed(object : Runnable {
            override fun run() {
                val isAdReady = if (isExit) c() else d()

                if (isAdReady) {
                    if (isExit) {
                        m(activity as RootActivity) {
                            try {
                                // Allowing state loss closes the dialog even once state is saved,
                                // and the catch still lets the listener run.
                                dismissAllowingStateLoss()
                            } catch (e: IllegalStateException) {
                            }
                            listener?.invoke()
                        }
                    } else {
                        l(activity as RootActivity) {
                            try {
                                dismissAllowingStateLoss()
                            } catch (e: IllegalStateException) {
                            }
                            listener?.invoke()
                        }
                    }
                } else {
                    if (count < countShowTime) {
                        handler.postDelayed(this, 250)
                    }else{
                        // On time-out the listener is invoked before the dismiss, which is the
                        // reverse of the order in the callbacks above.
                        listener?.invoke()
                        try {
                            dismissAllowingStateLoss()
                        } catch (e: IllegalStateException) {
                        }
                    }

                    count++
                }
            }
        }, 250)
    }

    override fun onDestroyView() {
        // This clears every pending check so the loop stops once the view is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
