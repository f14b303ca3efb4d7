/*
 * Binds an empty GetColumnsResponse root element; its nested result type is anonymous and also
 * empty.
 */
package com.microsoft.schemas.sharepoint.soap.webs;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "GetColumnsResponse")
public class GetColumnsResponse {

    @XmlType(name = "")
    public static class GetColumnsResult {
    }
}
