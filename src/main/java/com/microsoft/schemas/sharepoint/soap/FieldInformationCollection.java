/*
 * Holds FieldInformation elements for Copy requests and answers; the list starts empty, has no
 * setter and is filled in place, as getFieldInfoCollection does.
 */
package com.microsoft.schemas.sharepoint.soap;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class FieldInformationCollection {

    @XmlElement(name = "FieldInformation")
    protected List<FieldInformation> fieldInformation = new ArrayList<>();

    public List<FieldInformation> getFieldInformation() {
        return fieldInformation;
    }
}
