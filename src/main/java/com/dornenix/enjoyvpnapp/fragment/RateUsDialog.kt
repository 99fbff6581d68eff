/*
 * Builds a full-screen dialog in four steps. onCreate sets the style before any dialog exists.
 * onCreateView inflates the layout, onViewCreated clears the window background and wires the three
 * controls, and onStart stretches the window. The store link is built from the running package
 * name, so it follows whatever package id the app is installed under.
 */
package com.dornenix.enjoyvpnapp.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.dornenix.enjoyvpnapp.R

/**
 * Full-screen rate prompt: "rate now" opens the app's store page, cancel and the close icon only
 * close.
 */
class RateUsDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has effect only before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_rate_us_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so the MATCH_PARENT size set here applies to the
        // shown window; earlier the safe calls would find no window.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.findViewById<AppCompatButton>(R.id.btnRateNow).setOnClickListener {
            // Any failure to open the page, such as no app able to view the link, is swallowed.
            // dismiss still runs, so the dialog closes either way.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().packageName)
                    )
                )
            } catch (_: Exception) { }
            dismiss()
        }
        view.findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener { dismiss() }
        view.findViewById<AppCompatImageView>(R.id.actionClose).setOnClickListener { dismiss() }
    }
}
