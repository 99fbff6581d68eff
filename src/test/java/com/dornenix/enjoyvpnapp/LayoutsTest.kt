/*
 * Inflates layouts through their generated view binding classes under a themed context and checks
 * their starting state. The first test reaches each binding class by name through reflection. A
 * renamed or removed layout therefore fails at Class.forName when the test runs, not at compile
 * time. The second test checks the start visibilities of the home fragment and the activity, and
 * that the close icon turns into a non-empty bitmap.
 */
package com.dornenix.enjoyvpnapp

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import com.dornenix.enjoyvpnapp.databinding.ActivityHomeBinding
import com.dornenix.enjoyvpnapp.databinding.FragmentHomeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    /**
     * AppTheme is applied so that theme attributes used in the layouts resolve during inflation.
     */
    private val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(ctx)

    @Test
    fun everyBindingFindsItsViews() {
        ("ActivityHome ActivitySplash CustomNative DialogSubscription ExitDialog FragmentHome " +
            "FragmentLoadingDialog FragmentPremium FragmentPrivacyPolicyDialog FragmentProfile " +
            "FragmentRateUsDialog FragmentRewardDialog FragmentServerSelection FragmentSummary " +
            "FragmentVpnConnectedDialog FragmentVpnDisConnectedDialog RowGame RowPremium RowServer")
            .split(" ").forEach {
                val c = Class.forName("com.dornenix.enjoyvpnapp.databinding.${it}Binding")
                // Each binding's static inflate(LayoutInflater) is called with a null receiver, as
                // static methods need no instance.
                val b = c.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                assertNotNull(it, b.root)
            }
    }

    @Test
    fun startStatesAndCloseIcon() {
        val home = FragmentHomeBinding.inflate(inflater)
        assertEquals(View.VISIBLE, home.actionConnection.visibility)
        assertEquals(View.VISIBLE, home.serverSectionLayout.visibility)
        listOf(home.layoutConnecting, home.layoutDisConnection, home.layoutGames,
            home.animationDownloadingData, home.animationUploadingData)
            .forEach { assertEquals(View.GONE, it.visibility) }
        val act = ActivityHomeBinding.inflate(inflater)
        assertEquals(View.GONE, act.layoutHomeBannerAdsContainer.visibility)
        // The root's lookup returns the same object as the binding field, so the drawer is the
        // root or sits inside it.
        assertEquals(act.mDrawerLayout, act.root.findViewById(R.id.mDrawerLayout))
        assertTrue(ctx.bitmapFromDrawable(R.drawable.ic_navigation_close).width > 0)
    }
}
