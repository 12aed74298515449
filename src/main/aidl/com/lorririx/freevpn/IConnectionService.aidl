// App -> VirusService: registers the callback that receives the VPN state changes.
package com.lorririx.freevpn;

import com.lorririx.freevpn.IConnectionCallback;

interface IConnectionService {
    void registerCallback(IConnectionCallback callback);
}
