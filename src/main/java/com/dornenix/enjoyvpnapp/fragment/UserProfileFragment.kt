/*
 * Inflates the profile layout and wires two rows to the hosting HomeActivity: one switches the
 * visible tab to Navigation.PREMIUM, the other calls inAppDetail. Both handlers cast the activity,
 * so they throw if another activity hosts this fragment. Nothing limits repeated taps.
 */
package com.dornenix.enjoyvpnapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.dornenix.enjoyvpnapp.HomeActivity
import com.dornenix.enjoyvpnapp.R

/**
 * Profile tab: the plan row opens the Premium tab, the restore row re-reads the purchase history.
 */
class UserProfileFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(R.id.actionPlan).setOnClickListener {
            (requireActivity() as HomeActivity).navigationFragment(Navigation.PREMIUM)
        }
        view.findViewById<AppCompatTextView>(R.id.actionRestore).setOnClickListener {
            (requireActivity() as HomeActivity).inAppDetail()
        }
    }
}
