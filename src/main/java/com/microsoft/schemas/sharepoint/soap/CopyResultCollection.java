/*
 * Holds the CopyResult elements of a CopyIntoItems answer in a list that starts empty and is
 * returned live, with no setter.
 */
package com.microsoft.schemas.sharepoint.soap;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class CopyResultCollection {

    @XmlElement(name = "CopyResult")
    protected List<CopyResult> copyResult = new ArrayList<>();

    public List<CopyResult> getCopyResult() {
        return copyResult;
    }
}
