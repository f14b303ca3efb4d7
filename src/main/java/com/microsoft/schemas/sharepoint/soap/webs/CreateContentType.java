/*
 * Binds an empty CreateContentType root element in the package namespace; its two nested anonymous
 * types carry no properties either.
 */
package com.microsoft.schemas.sharepoint.soap.webs;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "CreateContentType")
public class CreateContentType {

    @XmlType(name = "")
    public static class ContentTypeProperties {
    }

    @XmlType(name = "")
    public static class NewFields {
    }
}
