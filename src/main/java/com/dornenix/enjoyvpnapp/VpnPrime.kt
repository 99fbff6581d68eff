/*
 * Membership state: free user or prime subscriber.
 */
package com.dornenix.enjoyvpnapp

enum class VpnPrime {
    IS_FREE,
    IS_PRIME
}
