package com.microsoft.schemas.sharepoint.soap;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlMixed;

/**
 * Any XML, as the Lists service takes and answers it: GetListResult, UpdateListItemsResult, the
 * updates of UpdateListItems and the others.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class XmlContent {

    @XmlMixed
    @XmlAnyElement(lax = true)
    protected List<Object> content = new ArrayList<>();

    public List<Object> getContent() {
        return content;
    }
}
