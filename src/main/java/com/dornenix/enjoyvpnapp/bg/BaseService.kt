package com.dornenix.enjoyvpnapp.bg

object BaseService {
    const val ACTION_SERVICE = "com.dornenix.enjoyvpnapp.SERVICE"
    const val ACTION_CLOSE = "com.dornenix.enjoyvpnapp.CLOSE"
    const val ACTION_RELOAD = "com.dornenix.enjoyvpnapp.RELOAD"

    /**
     * The service reports a state by its ordinal, so the order is part of the binder contract.
     */
    enum class State(val canStop: Boolean = false) {
        Idle,
        Connecting(true),
        Connected(true),
        Stopping,
        Stopped,
    }
}
