/*
 * Enumerates three destinations, HOME, PREMIUM and PROFILE, with no data or behavior attached.
 */
package com.dornenix.enjoyvpnapp.fragment

enum class Navigation {
    HOME,
    PREMIUM,
    PROFILE
}
