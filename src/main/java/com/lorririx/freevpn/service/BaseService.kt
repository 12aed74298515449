package com.lorririx.freevpn.service

/**
 * States of the VPN service. Their ordinals go over the binder (IConnectionCallback.stateChanged),
 * so the order must not change.
 */
object BaseService {
    /**
     * @param canStop true while a tunnel is starting, running or being stopped
     */
    enum class State(val canStop: Boolean = false) {
        Idle,
        Connecting(true),
        Connected(true),
        Stopping(true),
        Stopped
    }
}
