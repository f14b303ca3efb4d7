/* Stand-in for the scan server's release destination API, which loads this plug-in. */
package scanserver.released.rdpi;

/** Prints each line to standard output. */
public class ReleaseLog {

	public void debug(String message) {
		System.out.println("DEBUG " + message);
	}

	public void info(String message) {
		System.out.println("INFO  " + message);
	}

	public void warn(String message) {
		System.out.println("WARN  " + message);
	}
}
