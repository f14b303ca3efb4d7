/*
 * Lists the target URLs of CopyIntoItems; with FIELD access and no annotation, each one marshals
 * as a "string" element.
 */
package com.microsoft.schemas.sharepoint.soap;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class DestinationUrlCollection {

    protected List<String> string = new ArrayList<>();

    public List<String> getString() {
        return string;
    }
}
