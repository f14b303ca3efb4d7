/* Stand-in for the scan server's document model. */
package com.imagetrust.tc.model.object;

import java.util.List;

public interface INode {

	long getId();

	String getTypeName();

	List<IPage> getPages();

	List<IDocument> getDocuments();
}
