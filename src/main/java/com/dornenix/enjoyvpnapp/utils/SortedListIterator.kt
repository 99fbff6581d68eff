/*
 * Adapts a SortedList to ArrayIterator by supplying its size and its index access.
 */
package com.dornenix.enjoyvpnapp.utils

import androidx.recyclerview.widget.SortedList

class SortedListIterator<T>(private val list: SortedList<T>) : ArrayIterator<T>() {
    override val size get() = list.size()
    override fun get(index: Int): T = list[index]
}
