/* Stand-in for the scan server's document model. */
package com.imagetrust.tc.model.object;

public interface IDocument extends INode {
}
