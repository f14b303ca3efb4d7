/* Stand-in for the scan server's release destination API, which loads this plug-in. */
package scanserver.released.rdpi;

public class LifecycleException extends Exception {
}
