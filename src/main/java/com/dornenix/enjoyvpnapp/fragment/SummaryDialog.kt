/*
 * Fills a full-screen summary from its arguments and the stored session start, then hands control
 * back through callback. The caller sets callback before the view is built. adsContainer is
 * assigned just before the callback runs, so inside it the caller can add views, and the close
 * icon empties the container before dismissing. A missing argument sets null text, which shows as
 * empty.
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.dornenix.enjoyvpnapp.R
import com.dornenix.enjoyvpnapp.database.PrivateDatabase
import com.dornenix.enjoyvpnapp.rest.ID_VPN_SESSION

/**
 * Full-screen session summary: the "download", "upload" and "location" arguments and the time
 * since the connect time in config row 2. The callback runs once the view is built.
 */
class SummaryDialog : DialogFragment() {

    /**
     * Null until onViewCreated, and set from the layout again each time the view is built.
     */
    var adsContainer: LinearLayout? = null
    var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_summary, container, false)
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
        view.findViewById<AppCompatTextView>(R.id.actionDownTitleData).text = arguments?.getString("download")
        view.findViewById<AppCompatTextView>(R.id.actionUpDownTitleData).text = arguments?.getString("upload")
        view.findViewById<AppCompatTextView>(R.id.actionLocationTitleData).text = arguments?.getString("location")
        // With no stored session row the start falls back to now, so the timer reads 00:00:00.
        val start = PrivateDatabase.appConfigDao.getData(ID_VPN_SESSION)?.toLong() ?: System.currentTimeMillis()
        // Elapsed whole seconds; for example, a start 3 725 000 ms ago gives 3725.
        val seconds = (System.currentTimeMillis() - start) / 1000
        // Hours are not wrapped at 24: 3725 s shows 01:02:05 and 90 000 s shows 25:00:00.
        view.findViewById<AppCompatTextView>(R.id.actionTimerTitleData).text =
            String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        view.findViewById<AppCompatImageView>(R.id.actionClose).setOnClickListener {
            // Drops whatever ad views the callback put in before the dialog closes.
            adsContainer?.removeAllViews()
            dismiss()
        }
        // Assigned after the close listener is set but before the callback. The listener reads the
        // field only when tapped, so it sees this value.
        adsContainer = view.findViewById(R.id.adsContainer)
        callback?.invoke()
    }
}
