/*
 * Binds one result of the Copy service's CopyIntoItems answer, each property as an XML attribute;
 * uploadFileUsingCopyWebService fails on any ErrorCode other than "Success" and reports
 * ErrorMessage.
 */
package com.microsoft.schemas.sharepoint.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * FIELD access binds the fields themselves, so renaming a getter does not change the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CopyResult {

    @XmlAttribute(name = "ErrorCode")
    protected String errorCode;
    @XmlAttribute(name = "ErrorMessage")
    protected String errorMessage;
    @XmlAttribute(name = "DestinationUrl")
    protected String destinationUrl;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String value) {
        this.errorCode = value;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

    public String getDestinationUrl() {
        return destinationUrl;
    }

    public void setDestinationUrl(String value) {
        this.destinationUrl = value;
    }
}
