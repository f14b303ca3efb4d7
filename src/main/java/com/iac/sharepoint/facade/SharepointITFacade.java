/*
 * Wraps SharePoint's Lists and Copy SOAP services behind plain Java calls, keeping no state of its
 * own: the stub getters build the ports that every other method is handed. Values chain from call
 * to call: the list's RootFolder URL becomes the upload's destination base, GetItem on the
 * uploaded URL yields the item ID that updateListItems needs, and checkInFile takes a URL again.
 * Lists answers arrive as raw DOM, which firstElement unwraps, and failure codes in answers become
 * SharepointWebServiceException.
 */
package com.iac.sharepoint.facade;

import static com.microsoft.schemas.sharepoint.soap.ListsSoap.NS;

import com.iac.sharepoint.util.SharepointWebServiceException;
import com.microsoft.schemas.sharepoint.soap.CopyResult;
import com.microsoft.schemas.sharepoint.soap.CopyResultCollection;
import com.microsoft.schemas.sharepoint.soap.CopySoap;
import com.microsoft.schemas.sharepoint.soap.DestinationUrlCollection;
import com.microsoft.schemas.sharepoint.soap.FieldInformation;
import com.microsoft.schemas.sharepoint.soap.FieldInformationCollection;
import com.microsoft.schemas.sharepoint.soap.ListsSoap;
import com.microsoft.schemas.sharepoint.soap.XmlContent;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Holder;
import javax.xml.ws.Service;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Calls SharePoint's Lists and Copy SOAP services. */
public class SharepointITFacade {

	public ListsSoap getSPListSoapStub(String user, String password, String wsUrl) throws IOException {
		return getStub(user, password, wsUrl + "/_vti_bin/Lists.asmx", "Lists", ListsSoap.class);
	}

	public CopySoap getSPCopySoapStub(String user, String password, String wsUrl) throws IOException {
		return getStub(user, password, wsUrl + "/_vti_bin/Copy.asmx", "Copy", CopySoap.class);
	}

	/** The port is built from the service's own WSDL, fetched through the default Authenticator. */
	private <T> T getStub(String user, String password, String address, String service, Class<T> type)
			throws IOException {
		// Fetches and parses the WSDL here, so an unreachable or refused WSDL fails this call; for
		// Lists the service QName is "Lists" and the port "ListsSoap", both in NS.
		T port = Service.create(new URL(address + "?WSDL"), new QName(NS, service))
				.getPort(new QName(NS, service + "Soap"), type);
		Map<String, Object> requestContext = ((BindingProvider) port).getRequestContext();
		// Pins calls to the given address rather than to the endpoint the WSDL lists.
		requestContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address);
		// JAX-WS sends these as HTTP basic credentials on each operation; they play no part in the
		// WSDL fetch above.
		requestContext.put(BindingProvider.USERNAME_PROPERTY, user);
		requestContext.put(BindingProvider.PASSWORD_PROPERTY, password);
		return port;
	}

	/** The library's server-relative URL. */
	public String getListRelativeUrl(ListsSoap lists, String listName) {
		return firstElement(lists.getList(listName)).getAttribute("RootFolder");
	}

	/** Field display name -> [ID, Name, DisplayName, Type, StaticName], from the list. */
	public Map<String, List<String>> getIndexFieldsWithAttributes(ListsSoap lists, String listName) {
		// Takes Field elements at any depth and in any namespace under the list element.
		return getFieldsWithAttributes(firstElement(lists.getList(listName)));
	}

	/** The same map, from the fields of the list's content type of that name. */
	public Map<String, List<String>> getContentTypeIndexFieldsWithAttributes(ListsSoap lists, String listName,
			String contentType) throws SharepointWebServiceException {
		// GetListContentType accepts only an ID, so the name is resolved first, and a missing type
		// stops here instead of being sent.
		String contentTypeId = getListContentTypeId(lists, listName, contentType);
		if (contentTypeId == null) {
			throw new SharepointWebServiceException("List " + listName + " has no content type " + contentType);
		}
		return getFieldsWithAttributes(firstElement(lists.getListContentType(listName, contentTypeId)));
	}

	/** The ID of the list's content type of that name, or null when it has none. */
	public String getListContentTypeId(ListsSoap lists, String listName, String contentType) {
		NodeList types = firstElement(lists.getListContentTypes(listName, "")).getElementsByTagNameNS("*",
				"ContentType");
		for (int i = 0; i < types.getLength(); i++) {
			Element type = (Element) types.item(i);
			// The match is exact and case-sensitive, and the first match in document order wins; a
			// null contentType throws NullPointerException here.
			if (contentType.equals(type.getAttribute("Name"))) {
				return type.getAttribute("ID");
			}
		}
		return null;
	}

	/**
	 * Keys by DisplayName, so a later Field with the same display name replaces an earlier one.
	 * Example: DisplayName "Title", Name "Title", Type "Text" and StaticName "Title" map "Title"
	 * to [its ID, "Title", "Title", "Text", "Title"]; no Field elements give an empty map.
	 */
	private Map<String, List<String>> getFieldsWithAttributes(Element parent) {
		Map<String, List<String>> fields = new HashMap<>();
		NodeList nodes = parent.getElementsByTagNameNS("*", "Field");
		for (int i = 0; i < nodes.getLength(); i++) {
			Element field = (Element) nodes.item(i);
			fields.put(field.getAttribute("DisplayName"),
					Arrays.asList(field.getAttribute("ID"), field.getAttribute("Name"),
							field.getAttribute("DisplayName"), field.getAttribute("Type"),
							field.getAttribute("StaticName")));
		}
		return fields;
	}

	/**
	 * Skips text nodes the mixed content may hold, such as whitespace, and returns the first
	 * element.
	 */
	private Element firstElement(XmlContent xml) {
		for (Object node : xml.getContent()) {
			if (node instanceof Element) {
				return (Element) node;
			}
		}
		throw new IllegalStateException("No XML in the service's answer");
	}

	/** One FieldInformation per row {display name, type, value}. */
	public FieldInformationCollection getFieldInfoCollection(String[][] rows) {
		FieldInformationCollection fields = new FieldInformationCollection();
		// Each row needs at least three entries, else ArrayIndexOutOfBoundsException; extra
		// entries are ignored and an empty array gives an empty collection.
		for (String[] row : rows) {
			FieldInformation field = new FieldInformation();
			field.setDisplayName(row[0]);
			field.setType(row[1]);
			field.setValue(row[2]);
			fields.getFieldInformation().add(field);
		}
		return fields;
	}

	/** Uploads the file to the scheme, host and port of wsUrl, then listRelativeUrl/folderPath/fileName. */
	public CopyResultCollection uploadFileUsingCopyWebService(CopySoap copy, FieldInformationCollection fields,
			String wsUrl, String listRelativeUrl, String fileName, String folderPath, String sourceFilePath)
			throws IOException, SharepointWebServiceException {
		URL site = new URL(wsUrl);
		DestinationUrlCollection destinationUrls = new DestinationUrlCollection();
		destinationUrls.getString().add(
				new URL(site.getProtocol(), site.getHost(), site.getPort(), listRelativeUrl + folderPath + "/" + fileName)
						.toString());
		Holder<CopyResultCollection> results = new Holder<>();
		// The local path goes out as SourceUrl and the whole file is read into memory as Stream;
		// the numeric result is received and dropped.
		copy.copyIntoItems(sourceFilePath, destinationUrls, fields, Files.readAllBytes(Paths.get(sourceFilePath)),
				new Holder<Long>(), results);
		for (CopyResult result : results.value.getCopyResult()) {
			// Every result must read "Success"; the first other one throws with its ErrorMessage.
			if (!"Success".equals(result.getErrorCode())) {
				throw new SharepointWebServiceException(result.getErrorMessage());
			}
		}
		return results.value;
	}

	/** The ID of the item at destUrl. */
	public String getItemByDestUrl(CopySoap copy, String destUrl) {
		Holder<FieldInformationCollection> fields = new Holder<>();
		// Only Fields is used; the numeric result and the file bytes are dropped.
		copy.getItem(destUrl, new Holder<Long>(), fields, new Holder<byte[]>());
		for (FieldInformation field : fields.value.getFieldInformation()) {
			// Returns null when no field has InternalName "ID".
			if ("ID".equals(field.getInternalName())) {
				return field.getValue();
			}
		}
		return null;
	}

	/** Sets the content type, when not null, and each field by its static name on the item. */
	public void updateListItems(ListsSoap lists, String itemId, String contentTypeId, String listName,
			Map<String, String> fieldsByStaticName) throws ParserConfigurationException, SharepointWebServiceException {
		// Builds a namespace-free batch of one update, e.g. <Batch OnError="Continue"><Method
		// ID="1" Cmd="Update"><Field Name="ID">7</Field><Field
		// Name="Title">x</Field></Method></Batch>.
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element batch = document.createElement("Batch");
		batch.setAttribute("OnError", "Continue");
		Element method = (Element) batch.appendChild(document.createElement("Method"));
		method.setAttribute("ID", "1");
		method.setAttribute("Cmd", "Update");
		// Copies so the caller's map stays untouched; ID and ContentTypeId are put afterwards and
		// override same-named caller keys.
		Map<String, String> values = new HashMap<>(fieldsByStaticName);
		values.put("ID", itemId);
		if (contentTypeId != null) {
			values.put("ContentTypeId", contentTypeId);
		}
		for (Map.Entry<String, String> value : values.entrySet()) {
			Element field = (Element) method.appendChild(document.createElement("Field"));
			field.setAttribute("Name", value.getKey());
			field.setTextContent(value.getValue());
		}
		XmlContent updates = new XmlContent();
		updates.getContent().add(batch);
		// Every ErrorCode, at any depth, must read exactly "0x00000000"; the first other value
		// throws with the item ID and that code.
		NodeList errorCodes = firstElement(lists.updateListItems(listName, updates)).getElementsByTagNameNS("*",
				"ErrorCode");
		for (int i = 0; i < errorCodes.getLength(); i++) {
			if (!"0x00000000".equals(errorCodes.item(i).getTextContent())) {
				throw new SharepointWebServiceException("UpdateListItems failed for item " + itemId + ": "
						+ errorCodes.item(i).getTextContent());
			}
		}
	}

	public void checkInFile(ListsSoap lists, String destUrl) throws SharepointWebServiceException {
		if (!lists.checkInFile(destUrl, "", "1")) {
			throw new SharepointWebServiceException("Check-in failed for " + destUrl);
		}
	}
}
