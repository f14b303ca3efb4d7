/*
 * Binds an empty UpdateContentType root element in the package's SharePoint namespace; its four
 * nested types are anonymous schema types, named "", with no properties.
 */
package com.microsoft.schemas.sharepoint.soap.webs;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "UpdateContentType")
public class UpdateContentType {

    @XmlType(name = "")
    public static class ContentTypeProperties {
    }

    @XmlType(name = "")
    public static class DeleteFields {
    }

    @XmlType(name = "")
    public static class NewFields {
    }

    @XmlType(name = "")
    public static class UpdateFields {
    }
}
