/*
 * Declares static native functions of a Go library reached through the go.Seq bridge, including
 * paired start and stop calls and TCP and UDP ping calls. Loading the class runs Seq.touch and
 * then the native _init, so the bridge is set up before any native method runs. The nested proxy
 * classes stand for Go objects that implement the callback interfaces, each tied to the Go side by
 * its reference number.
 */
package inter;

import go.Seq;

public abstract class Inter {
	static { Seq.touch(); _init(); }
	
	/**
	 * The private constructor means the class is only used through its static methods.
	 */
	private Inter() {}

	private static native void _init();
	/**
	 * Calling this forces the class to load, which runs the static block that sets up the bridge.
	 */
	public static void touch() {}
	
	public static native String getDesctrion();
	
	public static native long getDownLoad();
	
	public static native long getUpLoad();
	
	public static native String getVersion();
	
	public static native String jumpVersion();
	
	public static native long startJumpAndroid(String wrData);
	
	/**
	 * The callback objects are handed to native code, which can call back into Java through them
	 * while the tun runs.
	 */
	public static native long startTun(String tunFd, IProtected iProtected, IIpCall iIpCall, IDomainCall iDomainCall, IDomainRoute iDomainRout);
	
	public static native void stopJumpAndroid();
	
	public static native void stopTun();
	
	public static native long tcp_ping(String ip);
	
	public static native long udp_ping(String ip);

		private static final class proxyIProtected implements Seq.Proxy, IProtected {
			private final int refnum;
			@Override public final int incRefnum() {
            	Seq.incGoRef(refnum, this);
            	return refnum;
			}
			
			/**
			 * Tracking the reference number ties the matching Go object to this proxy while the
			 * proxy is reachable, and incRefnum adds a Go reference each time the proxy is handed
			 * back across the bridge.
			 */
			proxyIProtected(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
			
			@Override
			public native boolean protect(long fd);
		}
			private static final class proxyIIpCall implements Seq.Proxy, IIpCall {
			private final int refnum;
			@Override public final int incRefnum() {
            	Seq.incGoRef(refnum, this);
            	return refnum;
			}
			
			proxyIIpCall(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
			
			@Override
			public native void ipCallFunc(byte isTrue, String ip);
		}
			private static final class proxyIDomainRoute implements Seq.Proxy, IDomainRoute {
			private final int refnum;
			@Override public final int incRefnum() {
            	Seq.incGoRef(refnum, this);
            	return refnum;
			}
			
			proxyIDomainRoute(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
			
			@Override
			public native void domRouteCall(String domain);
		}
			private static final class proxyIDomainCall implements Seq.Proxy, IDomainCall {
			private final int refnum;
			@Override public final int incRefnum() {
            	Seq.incGoRef(refnum, this);
            	return refnum;
			}
			
			proxyIDomainCall(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
			
			@Override
			public native void domCallFunc(String domain);
		}
}
