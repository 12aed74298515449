package inter;

/**
 * Called by the tunnel core with an IP address it has met and a flag about it.
 */
public interface IIpCall {
	public void ipCallFunc(byte isTrue, String ip);
}
