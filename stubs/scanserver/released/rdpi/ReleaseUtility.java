/* Stand-in for the scan server's release destination API, which loads this plug-in. */
package scanserver.released.rdpi;

import com.imagetrust.tc.model.object.IDocument;
import com.imagetrust.tc.model.object.INode;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ReleaseUtility {

	/** The shared object under which the host keeps the files that the export step wrote. */
	public static final String EXPORTED_IDS = "ExportedIDs";

	@SuppressWarnings("unchecked")
	public static Map<Long, List<File>> getExportedIDsMap(ReleaseContext context) {
		return (Map<Long, List<File>>) context.getSharedObject(EXPORTED_IDS);
	}

	public static void collectReleasableNodes(INode node, List<INode> releasables) {
		if (node instanceof IDocument) {
			releasables.add(node);
		} else {
			releasables.addAll(node.getDocuments());
		}
	}
}
