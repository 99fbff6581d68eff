/*
 * A full-screen dialog with a transparent window offers two buttons and reports the choice through
 * callback. "yes" empties adsContainer, calls callback with true and closes the dialog, while "no"
 * empties adsContainer and closes without calling back. callback also gets false once, when the
 * view has been built, so the owner must set it before the dialog is shown.
 */
package com.dornenix.enjoyvpnapp.fragment

import android.annotation.SuppressLint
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

class VpnDisConnectedDialog : DialogFragment() {

    var adsContainer: LinearLayout? = null
    var callback: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_vpn_dis_connected_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the full-screen size is applied here and not
        // when the view is created.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.findViewById<AppCompatButton>(R.id.no).setOnClickListener {
            // Emptying the container before dismiss drops any views the owner put into it while
            // the dialog was open.
            adsContainer?.removeAllViews()
            dismiss()
        }
        view.findViewById<AppCompatButton>(R.id.yes).setOnClickListener {
            adsContainer?.removeAllViews()
            callback?.invoke(true)
            dismiss()
        }
        adsContainer = view.findViewById(R.id.adsContainerExit) as LinearLayout
        // adsContainer is assigned just above, so code that reacts to false can already reach the
        // container.
        callback?.invoke(false)
    }

}
