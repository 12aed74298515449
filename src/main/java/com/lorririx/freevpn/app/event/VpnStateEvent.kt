/*
 * Carries a single mutable text message describing a VPN state.
 */
package com.lorririx.freevpn.app.event

class VpnStateEvent(msg: String){
    var message = msg          //得到要显示的信息
}
