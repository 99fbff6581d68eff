package com.dornenix.enjoyvpnapp.utils

/**
 * A one-pass iterator over an indexed source whose subclass supplies size and get.
 */
abstract class ArrayIterator<T>: Iterator<T> {

    /**
     * The next index to read; it is never reset, so each instance iterates once.
     */
    private var count = 0

    abstract val size: Int
    abstract operator fun get(index: Int): T

    override fun hasNext() = (count < size)

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return get(count++)
    }

}
