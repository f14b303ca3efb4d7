/*
 * Binds an empty GetWebResponse root element; its nested result type is anonymous and empty.
 */
package com.microsoft.schemas.sharepoint.soap.webs;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "GetWebResponse")
public class GetWebResponse {

    @XmlType(name = "")
    public static class GetWebResult {
    }
}
