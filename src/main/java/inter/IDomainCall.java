package inter;

/**
 * Called by the tunnel core with a domain name it has resolved.
 */
public interface IDomainCall {
	public void domCallFunc(String domain);
}
