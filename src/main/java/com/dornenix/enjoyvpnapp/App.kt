/*
 * Application entry point that sets the global app reference, initialises Core with HomeActivity,
 * enables vector resources and creates AppOpenManager on startup. It builds a single JobManager
 * lazily on first request, and the companion's jobInstance exposes it to code with no Context.
 * WorkManager configuration comes from Core, and configuration changes refresh Core's notification
 * channels.
 */
package com.dornenix.enjoyvpnapp

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.birbit.android.jobqueue.JobManager

class App : Application(), Configuration.Provider {

    lateinit var jobManager: JobManager

    /**
     * Configure JobManager
     */
    private fun configureJobManager() {
        try {
            // consumerKeepAlive is in seconds, so an idle consumer thread waits 120 s before
            // exiting. With a maximum of one consumer, queued jobs run one at a time.
            val builder = com.birbit.android.jobqueue.config.Configuration.Builder(this)
                .consumerKeepAlive(120) // wait 2 minute
            builder.id("0")
            builder.minConsumerCount(0)
            builder.maxConsumerCount(1)
            jobManager = JobManager(builder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Synchronized so that concurrent first callers build only one JobManager.
     */
    @Synchronized
    fun getMainJobManager(): JobManager {
        if (!::jobManager.isInitialized) {
            configureJobManager()
        }
        return jobManager
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        Core.updateNotificationChannels()
    }

    override fun onCreate() {
        super.onCreate()
        // Set before Core.init, so code that runs later in onCreate sees a non-null jobInstance.
        app = this
        Core.init(this, HomeActivity::class)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        AppOpenManager(this)
    }

    override val workManagerConfiguration: Configuration
        get() = Core.workManagerConfiguration

    companion object {
        var app: App? = null
        /**
         * Null until onCreate has assigned app.
         */
        val jobInstance: JobManager?
            get() = app?.getMainJobManager()
    }

}
