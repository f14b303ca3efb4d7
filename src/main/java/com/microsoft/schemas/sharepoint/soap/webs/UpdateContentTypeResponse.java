/*
 * Binds an empty UpdateContentTypeResponse root element; its nested result type is anonymous and
 * also empty.
 */
package com.microsoft.schemas.sharepoint.soap.webs;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "UpdateContentTypeResponse")
public class UpdateContentTypeResponse {

    @XmlType(name = "")
    public static class UpdateContentTypeResult {
    }
}
