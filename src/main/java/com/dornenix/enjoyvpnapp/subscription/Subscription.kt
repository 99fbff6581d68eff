/*
 * Holds a sorted list of URLs that is saved to the public DataStore as newline-separated text
 * under one key. getInstance parses the stored text back through fromReader, and setInstance
 * writes toString, so the two round-trip. Order comes from URLSorter.
 */
package com.dornenix.enjoyvpnapp.subscription

import androidx.recyclerview.widget.SortedList
import com.dornenix.enjoyvpnapp.preference.DataStore
import com.dornenix.enjoyvpnapp.utils.URLSorter
import com.dornenix.enjoyvpnapp.utils.asIterable
import java.io.Reader
import java.io.StringReader
import java.net.URL

class Subscription {

    val urls = SortedList(URL::class.java, URLSorter)

    /**
     * Clears the list first, so each call replaces the earlier contents instead of adding to them.
     */
    fun fromReader(reader: Reader) = apply {
        urls.clear()
        reader.useLines { lines ->
            lines.forEach {
                // Any line that fails to parse, such as "abc", is dropped silently.
                try {
                    urls.add(URL(it))
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun toString(): String {
        return "" + urls.asIterable().joinToString("\n")
    }

    companion object {

        private const val SUBSCRIPTION = "subscription"

        fun getInstance(): Subscription {
            return Subscription().apply {
                // With nothing stored, the result is an empty Subscription.
                DataStore.publicStore.getString(SUBSCRIPTION)?.let {
                    fromReader(StringReader(it))
                }
            }
        }

        fun setInstance(value: Subscription) {
            DataStore.publicStore.putString(SUBSCRIPTION, value.toString())
        }

    }

}
