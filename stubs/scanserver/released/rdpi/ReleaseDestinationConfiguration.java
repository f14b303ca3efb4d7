/* Stand-in for the scan server's release destination API, which loads this plug-in. */
package scanserver.released.rdpi;

import java.util.Map;

public class ReleaseDestinationConfiguration {

	private final Map<String, String> parameters;

	public ReleaseDestinationConfiguration(Map<String, String> parameters) {
		this.parameters = parameters;
	}

	public String getParameter(String name) {
		return parameters.get(name);
	}
}
