package com.dornenix.enjoyvpnapp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract
import com.dornenix.enjoyvpnapp.Core

/**
 * Starts the VPN service, first asking the system's VPN consent when it is needed. The result is
 * true when the service was started.
 */
class StartService : ActivityResultContract<Void?, Boolean>() {
    private var consentIntent: Intent? = null

    override fun getSynchronousResult(context: Context, input: Void?): SynchronousResult<Boolean>? {
        consentIntent = VpnService.prepare(context)
        if (consentIntent != null) return null
        Core.startService()
        return SynchronousResult(true)
    }

    override fun createIntent(context: Context, input: Void?) = consentIntent!!

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        if (resultCode != Activity.RESULT_OK) return false
        Core.startService()
        return true
    }
}
