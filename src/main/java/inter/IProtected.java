package inter;

/**
 * Called by the tunnel core to keep one of its sockets out of the VPN.
 */
public interface IProtected {
	public boolean protect(long fd);
}
