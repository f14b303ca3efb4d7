/* Stand-in for the scan server's image release settings. */
package scancommon.model.release;

public class ImagesReleaseCommon {

	public enum Level {
		BATCH, FOLDER, DOCUMENT, PAGE
	}
}
