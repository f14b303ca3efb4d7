/*
 * Binds an empty GetColumns root element in the package's SharePoint namespace.
 */
package com.microsoft.schemas.sharepoint.soap.webs;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "GetColumns")
public class GetColumns {
}
