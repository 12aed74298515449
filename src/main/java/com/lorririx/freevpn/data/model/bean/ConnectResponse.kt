package com.lorririx.freevpn.data.model.bean

/**
 * The chosen line as the server hands it out: what VirusService needs to bring the tunnel up.
 */
data class ConnectResponse(
    var id: Int,
    var server_name: String,
    var server_ip: String,
    var tun_address: String,
    var tun_prefix: Int,
    var dns: String
)
