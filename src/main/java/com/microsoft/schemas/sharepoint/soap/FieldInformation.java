/*
 * Binds one item field of the Copy service, all four properties as XML attributes. Uploads set
 * DisplayName, Type and Value, while the GetItem lookup reads InternalName and Value.
 */
package com.microsoft.schemas.sharepoint.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class FieldInformation {

    @XmlAttribute(name = "Type")
    protected String type;
    @XmlAttribute(name = "DisplayName")
    protected String displayName;
    /**
     * getItemByDestUrl matches this against "ID" exactly, so the answer must fill it for the
     * lookup to succeed.
     */
    @XmlAttribute(name = "InternalName")
    protected String internalName;
    @XmlAttribute(name = "Value")
    protected String value;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        this.displayName = value;
    }

    public String getInternalName() {
        return internalName;
    }

    public void setInternalName(String value) {
        this.internalName = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
