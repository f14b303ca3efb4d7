/*
 * Binds an empty UpdateColumns root element; its three nested types are anonymous, named "", and
 * have no properties.
 */
package com.microsoft.schemas.sharepoint.soap.webs;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "UpdateColumns")
public class UpdateColumns {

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
