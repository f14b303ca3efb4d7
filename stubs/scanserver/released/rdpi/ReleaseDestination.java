/* Stand-in for the scan server's release destination API, which loads this plug-in. */
package scanserver.released.rdpi;

public interface ReleaseDestination {

	void configure(ReleaseDestinationConfiguration configuration, ReleaseLog log) throws ConfigurationException;

	void start() throws LifecycleException;

	void stop() throws LifecycleException;

	void release(ReleaseContext context) throws ReleaseException;

	int getMaxConcurrentThreads();
}
