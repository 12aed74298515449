package com.golink.tun.utils

import inter.Inter

/**
 * Latency of the lines, measured by the tunnel core.
 */
object PingUtil {

    /**
     * TCP latency to a server in milliseconds; 1000 ("not measured", shown as "--") when the
     * server could not be reached.
     * @param ip  address of the server
     */
    fun pingIp(ip: String): Long {
        val ms = Inter.tcp_ping(ip)
        return if (ms < 0) 1000 else ms
    }
}
