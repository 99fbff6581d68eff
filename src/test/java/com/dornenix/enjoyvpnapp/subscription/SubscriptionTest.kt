/*
 * Checks that Subscription reads URLs from text one per line, drops lines that are not URLs, and
 * after setInstance prints the rest sorted, one per line.
 */
package com.dornenix.enjoyvpnapp.subscription

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    @Test
    fun urlsRoundTripThroughThePublicStoreSorted() {
        val text = "https://b.example/sub\nnot a url\nhttps://a.example/sub\nhttps://c.example/x"
        Subscription.setInstance(Subscription().fromReader(StringReader(text)))
        assertEquals("https://a.example/sub\nhttps://b.example/sub\nhttps://c.example/x",
            Subscription.getInstance().toString())
    }
}
