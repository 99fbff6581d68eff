package com.dornenix.enjoyvpnapp.utils

import androidx.recyclerview.widget.SortedList
import java.net.URL

/**
 * Orders URLs by their text. URL.equals resolves host names, so the text is compared instead.
 */
object URLSorter : SortedList.Callback<URL>() {
    override fun compare(o1: URL, o2: URL) = o1.toString().compareTo(o2.toString())
    override fun areContentsTheSame(oldItem: URL, newItem: URL) = oldItem.toString() == newItem.toString()
    override fun areItemsTheSame(item1: URL, item2: URL) = item1.toString() == item2.toString()
    override fun onInserted(position: Int, count: Int) {}
    override fun onRemoved(position: Int, count: Int) {}
    override fun onMoved(fromPosition: Int, toPosition: Int) {}
    override fun onChanged(position: Int, count: Int) {}
}
