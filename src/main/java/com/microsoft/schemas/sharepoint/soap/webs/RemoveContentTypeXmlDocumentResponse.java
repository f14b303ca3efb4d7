/*
 * Binds an empty RemoveContentTypeXmlDocumentResponse root element; its nested result type is
 * anonymous and also has no properties.
 */
package com.microsoft.schemas.sharepoint.soap.webs;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "RemoveContentTypeXmlDocumentResponse")
public class RemoveContentTypeXmlDocumentResponse {

    @XmlType(name = "")
    public static class RemoveContentTypeXmlDocumentResult {
    }
}
