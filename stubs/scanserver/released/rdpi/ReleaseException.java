/* Stand-in for the scan server's release destination API, which loads this plug-in. */
package scanserver.released.rdpi;

public class ReleaseException extends Exception {

	public ReleaseException(String message) {
		super(message);
	}

	public ReleaseException(Throwable cause) {
		super(cause);
	}

	public ReleaseException(String message, Throwable cause) {
		super(message, cause);
	}
}
