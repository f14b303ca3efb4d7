/*
 * Binds an empty UpdateColumnsResponse root element; its nested result type is anonymous and also
 * empty.
 */
package com.microsoft.schemas.sharepoint.soap.webs;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "UpdateColumnsResponse")
public class UpdateColumnsResponse {

    @XmlType(name = "")
    public static class UpdateColumnsResult {
    }
}
