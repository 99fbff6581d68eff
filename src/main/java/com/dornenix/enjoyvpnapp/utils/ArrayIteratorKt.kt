/*
 * Lets a SortedList be used in for-loops and collection functions. Each iterator() call returns a
 * fresh SortedListIterator over the same list.
 */
@file:JvmName("ArrayIteratorKt")

package com.dornenix.enjoyvpnapp.utils

import androidx.recyclerview.widget.SortedList

fun <T> SortedList<T>.asIterable(): Iterable<T> = object : Iterable<T> {
    override fun iterator(): Iterator<T> = SortedListIterator(this@asIterable)
}
