/*
 * Supplies one no-argument factory method for each request, response and nested payload type of
 * the webs SOAP binding. The class is registered with JAXB through @XmlRegistry, so a JAXB context
 * built over this package can find every type it must bind. Each method only constructs a new
 * instance, and callers or the unmarshaller then fill in its properties. No state is kept, so the
 * methods can be called in any order and each call yields a distinct object.
 */
package com.microsoft.schemas.sharepoint.soap.webs;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {


    /**
     * Declares no fields, so a single instance can serve every factory call. The public
     * no-argument constructor also lets JAXB create the registry reflectively.
     */
    public ObjectFactory() {
    }

    /**
     * Response wrappers are created on their own here. The nested result type,
     * GetListTemplatesResponse.GetListTemplatesResult, has its own factory method,
     * createGetListTemplatesResponseGetListTemplatesResult.
     */
    public GetListTemplatesResponse createGetListTemplatesResponse() {
        return new GetListTemplatesResponse();
    }

    /**
     * Only the outer wrapper is built here. The nested RemoveContentTypeXmlDocumentResult comes
     * from createRemoveContentTypeXmlDocumentResponseRemoveContentTypeXmlDocumentResult, and this
     * method never creates or attaches it.
     */
    public RemoveContentTypeXmlDocumentResponse createRemoveContentTypeXmlDocumentResponse() {
        return new RemoveContentTypeXmlDocumentResponse();
    }

    /**
     * Builds the request object only. Its nested NewDocument part is produced separately by
     * createUpdateContentTypeXmlDocumentNewDocument.
     */
    public UpdateContentTypeXmlDocument createUpdateContentTypeXmlDocument() {
        return new UpdateContentTypeXmlDocument();
    }

    /**
     * This method only calls the constructor. The ContentTypeProperties, NewFields, UpdateFields
     * and DeleteFields parts each have their own factory method further down.
     */
    public UpdateContentType createUpdateContentType() {
        return new UpdateContentType();
    }

    public UpdateContentTypeXmlDocumentResponse createUpdateContentTypeXmlDocumentResponse() {
        return new UpdateContentTypeXmlDocumentResponse();
    }

    public GetAllSubWebCollectionResponse createGetAllSubWebCollectionResponse() {
        return new GetAllSubWebCollectionResponse();
    }

    /**
     * Like the other response methods, this returns a fresh wrapper on every call. Objects are
     * never cached or shared between calls.
     */
    public GetContentTypeResponse createGetContentTypeResponse() {
        return new GetContentTypeResponse();
    }

    public GetContentTypesResponse createGetContentTypesResponse() {
        return new GetContentTypesResponse();
    }

    public DeleteContentTypeResponse createDeleteContentTypeResponse() {
        return new DeleteContentTypeResponse();
    }

    /**
     * The nested NewFields, UpdateFields and DeleteFields parts come from
     * createUpdateColumnsNewFields, createUpdateColumnsUpdateFields and
     * createUpdateColumnsDeleteFields, not from this method.
     */
    public UpdateColumns createUpdateColumns() {
        return new UpdateColumns();
    }

    /**
     * The NewFields and ContentTypeProperties parts of CreateContentType are built by
     * createCreateContentTypeNewFields and createCreateContentTypeContentTypeProperties.
     */
    public CreateContentType createCreateContentType() {
        return new CreateContentType();
    }

    public UpdateContentTypeResponse createUpdateContentTypeResponse() {
        return new UpdateContentTypeResponse();
    }

    public UpdateColumnsResponse createUpdateColumnsResponse() {
        return new UpdateColumnsResponse();
    }

    public GetWebResponse createGetWebResponse() {
        return new GetWebResponse();
    }

    public GetColumnsResponse createGetColumnsResponse() {
        return new GetColumnsResponse();
    }

    public GetWebCollectionResponse createGetWebCollectionResponse() {
        return new GetWebCollectionResponse();
    }

    public GetObjectIdFromUrlResponse createGetObjectIdFromUrlResponse() {
        return new GetObjectIdFromUrlResponse();
    }

    /**
     * Names for nested types join the outer and inner class names. This keeps every method name
     * unique, even though several outer classes declare inner classes with the same simple name,
     * such as NewFields and ContentTypeProperties.
     */
    public GetListTemplatesResponse.GetListTemplatesResult createGetListTemplatesResponseGetListTemplatesResult() {
        return new GetListTemplatesResponse.GetListTemplatesResult();
    }

    public CreateContentTypeResponse createCreateContentTypeResponse() {
        return new CreateContentTypeResponse();
    }

    public RemoveContentTypeXmlDocumentResponse.RemoveContentTypeXmlDocumentResult createRemoveContentTypeXmlDocumentResponseRemoveContentTypeXmlDocumentResult() {
        return new RemoveContentTypeXmlDocumentResponse.RemoveContentTypeXmlDocumentResult();
    }

    public GetActivatedFeaturesResponse createGetActivatedFeaturesResponse() {
        return new GetActivatedFeaturesResponse();
    }

    public RevertAllFileContentStreams createRevertAllFileContentStreams() {
        return new RevertAllFileContentStreams();
    }

    public WebUrlFromPageUrlResponse createWebUrlFromPageUrlResponse() {
        return new WebUrlFromPageUrlResponse();
    }

    /**
     * NewDocument is created through the outer class name without an enclosing instance, which the
     * language allows only for a static member class. Nothing here links it to any
     * UpdateContentTypeXmlDocument object.
     */
    public UpdateContentTypeXmlDocument.NewDocument createUpdateContentTypeXmlDocumentNewDocument() {
        return new UpdateContentTypeXmlDocument.NewDocument();
    }

    /**
     * Each of the four UpdateContentType part methods returns a new object per call. Reusing one
     * instance in two requests would make both refer to the same object.
     */
    public UpdateContentType.ContentTypeProperties createUpdateContentTypeContentTypeProperties() {
        return new UpdateContentType.ContentTypeProperties();
    }

    public UpdateContentType.NewFields createUpdateContentTypeNewFields() {
        return new UpdateContentType.NewFields();
    }

    public UpdateContentType.UpdateFields createUpdateContentTypeUpdateFields() {
        return new UpdateContentType.UpdateFields();
    }

    public UpdateContentType.DeleteFields createUpdateContentTypeDeleteFields() {
        return new UpdateContentType.DeleteFields();
    }

    public GetCustomizedPageStatus createGetCustomizedPageStatus() {
        return new GetCustomizedPageStatus();
    }

    /**
     * Unlike its response, GetWebCollection has no nested-type factory method in this registry.
     */
    public GetWebCollection createGetWebCollection() {
        return new GetWebCollection();
    }

    public CustomizeCssResponse createCustomizeCssResponse() {
        return new CustomizeCssResponse();
    }

    public UpdateContentTypeXmlDocumentResponse.UpdateContentTypeXmlDocumentResult createUpdateContentTypeXmlDocumentResponseUpdateContentTypeXmlDocumentResult() {
        return new UpdateContentTypeXmlDocumentResponse.UpdateContentTypeXmlDocumentResult();
    }

    /**
     * Request and response types are listed in no particular order, so callers should look up
     * methods by name rather than by position.
     */
    public GetWeb createGetWeb() {
        return new GetWeb();
    }

    public GetAllSubWebCollectionResponse.GetAllSubWebCollectionResult createGetAllSubWebCollectionResponseGetAllSubWebCollectionResult() {
        return new GetAllSubWebCollectionResponse.GetAllSubWebCollectionResult();
    }

    public GetContentType createGetContentType() {
        return new GetContentType();
    }

    public GetContentTypes createGetContentTypes() {
        return new GetContentTypes();
    }

    public RevertCssResponse createRevertCssResponse() {
        return new RevertCssResponse();
    }

    public GetContentTypeResponse.GetContentTypeResult createGetContentTypeResponseGetContentTypeResult() {
        return new GetContentTypeResponse.GetContentTypeResult();
    }

    public RemoveContentTypeXmlDocument createRemoveContentTypeXmlDocument() {
        return new RemoveContentTypeXmlDocument();
    }

    public GetCustomizedPageStatusResponse createGetCustomizedPageStatusResponse() {
        return new GetCustomizedPageStatusResponse();
    }

    /**
     * Nothing here validates or fills fields, so the returned request carries only what its own
     * constructor sets.
     */
    public CustomizeCss createCustomizeCss() {
        return new CustomizeCss();
    }

    public GetContentTypesResponse.GetContentTypesResult createGetContentTypesResponseGetContentTypesResult() {
        return new GetContentTypesResponse.GetContentTypesResult();
    }

    public DeleteContentType createDeleteContentType() {
        return new DeleteContentType();
    }

    public DeleteContentTypeResponse.DeleteContentTypeResult createDeleteContentTypeResponseDeleteContentTypeResult() {
        return new DeleteContentTypeResponse.DeleteContentTypeResult();
    }

    /**
     * UpdateColumns.NewFields is a distinct class from UpdateContentType.NewFields and
     * CreateContentType.NewFields, which is why each has its own factory method.
     */
    public UpdateColumns.NewFields createUpdateColumnsNewFields() {
        return new UpdateColumns.NewFields();
    }

    public UpdateColumns.UpdateFields createUpdateColumnsUpdateFields() {
        return new UpdateColumns.UpdateFields();
    }

    public UpdateColumns.DeleteFields createUpdateColumnsDeleteFields() {
        return new UpdateColumns.DeleteFields();
    }

    public RevertFileContentStreamResponse createRevertFileContentStreamResponse() {
        return new RevertFileContentStreamResponse();
    }

    /**
     * CreateContentType.NewFields is a separate type from the UpdateColumns and UpdateContentType
     * variants, so callers must pick the factory method that matches the enclosing request.
     */
    public CreateContentType.NewFields createCreateContentTypeNewFields() {
        return new CreateContentType.NewFields();
    }

    public CreateContentType.ContentTypeProperties createCreateContentTypeContentTypeProperties() {
        return new CreateContentType.ContentTypeProperties();
    }

    public UpdateContentTypeResponse.UpdateContentTypeResult createUpdateContentTypeResponseUpdateContentTypeResult() {
        return new UpdateContentTypeResponse.UpdateContentTypeResult();
    }

    public RevertFileContentStream createRevertFileContentStream() {
        return new RevertFileContentStream();
    }

    public UpdateColumnsResponse.UpdateColumnsResult createUpdateColumnsResponseUpdateColumnsResult() {
        return new UpdateColumnsResponse.UpdateColumnsResult();
    }

    public RevertCss createRevertCss() {
        return new RevertCss();
    }

    public WebUrlFromPageUrl createWebUrlFromPageUrl() {
        return new WebUrlFromPageUrl();
    }

    public GetActivatedFeatures createGetActivatedFeatures() {
        return new GetActivatedFeatures();
    }

    public RevertAllFileContentStreamsResponse createRevertAllFileContentStreamsResponse() {
        return new RevertAllFileContentStreamsResponse();
    }

    public GetObjectIdFromUrl createGetObjectIdFromUrl() {
        return new GetObjectIdFromUrl();
    }

    /**
     * The nested result of GetWebResponse is built here, independently of the wrapper returned by
     * createGetWebResponse.
     */
    public GetWebResponse.GetWebResult createGetWebResponseGetWebResult() {
        return new GetWebResponse.GetWebResult();
    }

    public GetColumnsResponse.GetColumnsResult createGetColumnsResponseGetColumnsResult() {
        return new GetColumnsResponse.GetColumnsResult();
    }

    public GetListTemplates createGetListTemplates() {
        return new GetListTemplates();
    }

    public GetAllSubWebCollection createGetAllSubWebCollection() {
        return new GetAllSubWebCollection();
    }

    public GetWebCollectionResponse.GetWebCollectionResult createGetWebCollectionResponseGetWebCollectionResult() {
        return new GetWebCollectionResponse.GetWebCollectionResult();
    }

    public GetColumns createGetColumns() {
        return new GetColumns();
    }

    public GetObjectIdFromUrlResponse.GetObjectIdFromUrlResult createGetObjectIdFromUrlResponseGetObjectIdFromUrlResult() {
        return new GetObjectIdFromUrlResponse.GetObjectIdFromUrlResult();
    }

}
