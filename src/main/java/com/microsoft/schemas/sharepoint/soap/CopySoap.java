/*
 * Declares the JAX-WS port of SharePoint's Copy service in the Lists namespace, each SOAP action
 * being NS plus the operation name. Both operations answer only through OUT Holder parameters, so
 * callers pass fresh Holders and read their value after the call.
 */
package com.microsoft.schemas.sharepoint.soap;

import static com.microsoft.schemas.sharepoint.soap.ListsSoap.NS;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.ws.Holder;

@WebService(name = "CopySoap", targetNamespace = NS)
public interface CopySoap {

    /**
     * The facade sends the local file path as sourceUrl and the file's bytes as stream, with one
     * destination URL.
     */
    @WebMethod(operationName = "CopyIntoItems", action = NS + "CopyIntoItems")
    void copyIntoItems(@WebParam(name = "SourceUrl", targetNamespace = NS) String sourceUrl,
            @WebParam(name = "DestinationUrls", targetNamespace = NS) DestinationUrlCollection destinationUrls,
            @WebParam(name = "Fields", targetNamespace = NS) FieldInformationCollection fields,
            @WebParam(name = "Stream", targetNamespace = NS) byte[] stream,
            @WebParam(name = "CopyIntoItemsResult", targetNamespace = NS, mode = WebParam.Mode.OUT) Holder<Long> copyIntoItemsResult,
            @WebParam(name = "Results", targetNamespace = NS, mode = WebParam.Mode.OUT) Holder<CopyResultCollection> results);

    /**
     * Fetches an item's fields and content; the facade reads only the field whose InternalName is
     * "ID".
     */
    @WebMethod(operationName = "GetItem", action = NS + "GetItem")
    void getItem(@WebParam(name = "Url", targetNamespace = NS) String url,
            @WebParam(name = "GetItemResult", targetNamespace = NS, mode = WebParam.Mode.OUT) Holder<Long> getItemResult,
            @WebParam(name = "Fields", targetNamespace = NS, mode = WebParam.Mode.OUT) Holder<FieldInformationCollection> fields,
            @WebParam(name = "Stream", targetNamespace = NS, mode = WebParam.Mode.OUT) Holder<byte[]> stream);
}
