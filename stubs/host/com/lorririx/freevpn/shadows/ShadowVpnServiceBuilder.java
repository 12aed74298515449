// Stands in for the VPN interface (a device Robolectric doesn't have): VpnService.Builder keeps what it is
// given and establish() hands out one end of a real pipe.
package com.lorririx.freevpn.shadows;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    /** The builder shadow last used (any shadowed call sets it), null after reset(). */
    public static ShadowVpnServiceBuilder last;

    public String session;
    /** "address/prefix" strings, in call order. */
    public final List<String> addresses = new ArrayList<>();
    public final List<String> routes = new ArrayList<>();
    public final List<String> dnsServers = new ArrayList<>();
    /** The descriptor establish() returned and the other end of its pipe, kept open. */
    public ParcelFileDescriptor established;
    public ParcelFileDescriptor peer;

    @RealObject private VpnService.Builder realBuilder;

    /** Forgets the last builder (call before each test). */
    public static void reset() {
        last = null;
    }

    @Implementation
    protected VpnService.Builder setSession(String session) {
        last = this;
        this.session = session;
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        last = this;
        addresses.add(address + "/" + prefixLength);
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        last = this;
        routes.add(address + "/" + prefixLength);
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        last = this;
        dnsServers.add(address);
        return realBuilder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() {
        last = this;
        ParcelFileDescriptor[] pipe;
        try {
            pipe = ParcelFileDescriptor.createPipe();
        } catch (IOException e) {
            return null;
        }
        established = pipe[0];
        peer = pipe[1];
        return established;
    }
}
