/*
 * Holds proxy settings: address, level, buffer and timing values, user id, limit and key.
 */
package com.lorririx.freevpn.data.model.bean

data class HttpProxyBean(
    var server_addr: String,
    var level: String,
    var buffer_size: Int,
    var con_time: Int,
    var read_time_out: Int,
    var sleep_time: Int,
    var user_id: Long,
    var limit: Int,
    var key: Int,
    var keep_time: Int,
)
