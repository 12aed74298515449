/*
 * A plain holder for a ping result: reply flag, reply time, debug flag and timeout.
 */
package com.lorririx.freevpn.data.model.bean

data class Pings(
    var isReply:Boolean,
    var replyTime:Int,
    var debug:Boolean,
    var timeOut:Int
)
