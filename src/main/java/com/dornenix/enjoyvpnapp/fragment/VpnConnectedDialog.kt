/*
 * Follows the same order as the summary dialog. The style is set in onCreate, the window fills the
 * screen in onStart, and onViewCreated clears the background, wires OK, takes adsContainer from
 * adsContainerExit and then runs callback. Callers set callback before the view is built and use
 * adsContainer from inside it or later, since before that it is null.
 */
package com.dornenix.enjoyvpnapp.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.dornenix.enjoyvpnapp.R

/**
 * Full-screen "connected" notice on a transparent background. The callback runs once the view is
 * built, so the caller can fill adsContainer; OK closes.
 */
class VpnConnectedDialog : DialogFragment() {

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
        return inflater.inflate(R.layout.fragment_vpn_connected_dialog, container, false)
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
        view.findViewById<AppCompatButton>(R.id.btnOk).setOnClickListener {
            // Empties whatever the caller added to the container before closing.
            adsContainer?.removeAllViews()
            dismiss()
        }
        adsContainer = view.findViewById(R.id.adsContainerExit)
        callback?.invoke()
    }
}
