// VirusService -> app: the VPN state changes (ordinal of BaseService.State) with an optional message.
package com.lorririx.freevpn;

interface IConnectionCallback {
    void stateChanged(int state, String msg);
}
