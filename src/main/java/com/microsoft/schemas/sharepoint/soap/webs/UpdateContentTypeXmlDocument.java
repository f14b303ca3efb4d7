/*
 * Binds an empty UpdateContentTypeXmlDocument root element; its nested document type is anonymous
 * and also empty.
 */
package com.microsoft.schemas.sharepoint.soap.webs;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "UpdateContentTypeXmlDocument")
public class UpdateContentTypeXmlDocument {

    @XmlType(name = "")
    public static class NewDocument {
    }
}
