// Stands in for the tunnel core, the native library behind inter.Inter: the tunnel and relay calls only
// record their arguments; tcp_ping measures a real TCP connect on this machine.
package com.lorririx.freevpn.shadows;

import inter.IDomainCall;
import inter.IDomainRoute;
import inter.IIpCall;
import inter.IProtected;
import inter.Inter;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Inter.class, isInAndroidSdk = false)
public class ShadowInter {
    /** Times the library was initialised (Inter's static block). */
    public static int initCalls;
    /** Descriptor handed to the last startTun, null before any. */
    public static String tunFd;
    /** Callbacks handed to the last startTun. */
    public static IProtected protector;
    public static IIpCall ipCall;
    public static IDomainCall domainCall;
    public static IDomainRoute domainRoute;
    /** True between startTun and stopTun. */
    public static boolean tunRunning;
    /** Relay info handed to the last startJumpAndroid, null before any. */
    public static String jumpData;
    /** True between startJumpAndroid and stopJumpAndroid. */
    public static boolean jumpRunning;

    /** Clears the recorded state (call before each test). */
    public static void reset() {
        tunFd = null;
        protector = null;
        ipCall = null;
        domainCall = null;
        domainRoute = null;
        tunRunning = false;
        jumpData = null;
        jumpRunning = false;
    }

    @Implementation
    protected static void _init() {
        initCalls++;
    }

    @Implementation
    protected static long startTun(String fd, IProtected iProtected, IIpCall iIpCall,
            IDomainCall iDomainCall, IDomainRoute iDomainRout) {
        tunFd = fd;
        protector = iProtected;
        ipCall = iIpCall;
        domainCall = iDomainCall;
        domainRoute = iDomainRout;
        tunRunning = true;
        return 0;
    }

    @Implementation
    protected static void stopTun() {
        tunRunning = false;
    }

    @Implementation
    protected static long startJumpAndroid(String wrData) {
        jumpData = wrData;
        jumpRunning = true;
        return 0;
    }

    @Implementation
    protected static void stopJumpAndroid() {
        jumpRunning = false;
    }

    /**
     * Milliseconds to open a TCP connection to ip on port 80 (500 ms timeout); a refused
     * connection counts as reached. -1 on timeout or any other failure.
     */
    @Implementation
    protected static long tcp_ping(String ip) {
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, 80), 500);
        } catch (ConnectException e) {
            // The host answered with a reset.
            if (e.getMessage() == null || !e.getMessage().contains("refused")) return -1;
        } catch (Exception e) {
            return -1;
        }
        return (System.nanoTime() - start) / 1_000_000;
    }
}
