package com.dornenix.enjoyvpnapp.utils

/**
 * MIME patterns matching every application and text type.
 */
internal val jsonMimeTypes = arrayOf("application/*", "text/*")
