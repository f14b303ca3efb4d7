/* Stand-in for the scan server's release destination API, which loads this plug-in. */
package scanserver.released.rdpi;

public class ConfigurationException extends ReleaseException {

	public ConfigurationException(String message) {
		super(message);
	}
}
