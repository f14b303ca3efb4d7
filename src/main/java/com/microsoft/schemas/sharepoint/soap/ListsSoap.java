/*
 * Declares the JAX-WS port of SharePoint's Lists service. Every operation except CheckInFile
 * answers with XmlContent, raw DOM that the facade unwraps with firstElement before reading
 * attributes.
 */
package com.microsoft.schemas.sharepoint.soap;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

@WebService(name = "ListsSoap", targetNamespace = ListsSoap.NS)
public interface ListsSoap {

    /**
     * Shared by this port, CopySoap, the stub QNames in SharepointITFacade and each SOAP action
     * here; package-info repeats the same URI as a literal.
     */
    String NS = "http://schemas.microsoft.com/sharepoint/soap/";

    @WebMethod(operationName = "GetList", action = NS + "GetList")
    @WebResult(name = "GetListResult", targetNamespace = NS)
    XmlContent getList(@WebParam(name = "listName", targetNamespace = NS) String listName);

    /**
     * The facade searches this answer for ContentType elements by their Name attribute.
     */
    @WebMethod(operationName = "GetListContentTypes", action = NS + "GetListContentTypes")
    @WebResult(name = "GetListContentTypesResult", targetNamespace = NS)
    XmlContent getListContentTypes(@WebParam(name = "listName", targetNamespace = NS) String listName,
            @WebParam(name = "contentTypeId", targetNamespace = NS) String contentTypeId);

    @WebMethod(operationName = "GetListContentType", action = NS + "GetListContentType")
    @WebResult(name = "GetListContentTypeResult", targetNamespace = NS)
    XmlContent getListContentType(@WebParam(name = "listName", targetNamespace = NS) String listName,
            @WebParam(name = "contentTypeId", targetNamespace = NS) String contentTypeId);

    /**
     * updates carries the Batch element that updateListItems builds, and the answer is scanned for
     * ErrorCode elements.
     */
    @WebMethod(operationName = "UpdateListItems", action = NS + "UpdateListItems")
    @WebResult(name = "UpdateListItemsResult", targetNamespace = NS)
    XmlContent updateListItems(@WebParam(name = "listName", targetNamespace = NS) String listName,
            @WebParam(name = "updates", targetNamespace = NS) XmlContent updates);

    /**
     * CheckinType travels as a string; a false result makes checkInFile throw.
     */
    @WebMethod(operationName = "CheckInFile", action = NS + "CheckInFile")
    @WebResult(name = "CheckInFileResult", targetNamespace = NS)
    boolean checkInFile(@WebParam(name = "pageUrl", targetNamespace = NS) String pageUrl,
            @WebParam(name = "comment", targetNamespace = NS) String comment,
            @WebParam(name = "CheckinType", targetNamespace = NS) String checkinType);
}
