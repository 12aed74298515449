package com.lorririx.freevpn.data.model.bean

/**
 * Newest version on the server; update_type 2 is an update that can't be put off.
 */
data class UpdateResponse(
    var version: String,
    var app_package_name: String,
    var update_msg: String,
    var update_type: Int
)
