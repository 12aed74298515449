package inter;

/**
 * Called by the tunnel core with a domain name it has routed.
 */
public interface IDomainRoute {
	public void domRouteCall(String domain);
}
