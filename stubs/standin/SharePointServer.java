/*
 * Stand-in for SharePoint: the Lists and Copy SOAP services of one document library, with its
 * items kept in memory and their bytes in a storage folder, behind HTTP Basic authentication.
 *
 * Usage: SharePointServer <port> <user> <password> <storage folder> <library> <Name:Type>...
 */
package standin;

import static com.microsoft.schemas.sharepoint.soap.ListsSoap.NS;

import com.microsoft.schemas.sharepoint.soap.CopyResult;
import com.microsoft.schemas.sharepoint.soap.CopyResultCollection;
import com.microsoft.schemas.sharepoint.soap.CopySoap;
import com.microsoft.schemas.sharepoint.soap.DestinationUrlCollection;
import com.microsoft.schemas.sharepoint.soap.FieldInformation;
import com.microsoft.schemas.sharepoint.soap.FieldInformationCollection;
import com.microsoft.schemas.sharepoint.soap.ListsSoap;
import com.microsoft.schemas.sharepoint.soap.XmlContent;
import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.jws.WebService;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;
import javax.xml.ws.WebServiceException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SharePointServer {

	static final String CONTENT_TYPE = "Document";
	static final String CONTENT_TYPE_ID = "0x0101";

	public static class Item {
		public final int id;
		public final String url;
		public String contentTypeId;
		public boolean checkedIn;
		/** Values by static name. */
		public final Map<String, String> fields = new LinkedHashMap<>();

		Item(int id, String url) {
			this.id = id;
			this.url = url;
		}

		void print() {
			System.out.println(url + " ID=" + id + " ContentTypeId=" + contentTypeId + " CheckedIn=" + checkedIn + " "
					+ fields);
		}
	}

	/** Items by URL. */
	public final Map<String, Item> items = new LinkedHashMap<>();
	/** Field types by display name. */
	private final Map<String, String> fieldTypes = new LinkedHashMap<>();
	private final String library;
	private final File storage;
	private final HttpServer server;
	private final Document document;

	public SharePointServer(int port, String user, String password, File storage, String library, String... fields)
			throws Exception {
		this.storage = storage;
		this.library = library;
		for (String field : fields) {
			fieldTypes.put(field.substring(0, field.lastIndexOf(':')), field.substring(field.lastIndexOf(':') + 1));
		}
		document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		publish("/_vti_bin/Lists.asmx", new Lists(), user, password);
		publish("/_vti_bin/Copy.asmx", new Copy(), user, password);
		server.start();
	}

	private void publish(String path, Object service, String user, String password) {
		HttpContext context = server.createContext(path);
		context.setAuthenticator(new BasicAuthenticator("SharePoint") {
			@Override
			public boolean checkCredentials(String givenUser, String givenPassword) {
				return user.equals(givenUser) && password.equals(givenPassword);
			}
		});
		Endpoint.create(service).publish(context);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws Exception {
		SharePointServer server = new SharePointServer(Integer.parseInt(args[0]), args[1], args[2], new File(args[3]),
				args[4], Arrays.copyOfRange(args, 5, args.length));
		System.out.println("SharePoint stand-in on http://localhost:" + server.getPort() + ", library /" + args[4]);
	}

	/**
	 * Only spaces are encoded here. SharePoint also encodes other characters that are not allowed
	 * in internal names, each as _xHHHH_, and shortens long names, so such display names get a
	 * different static name in this stub.
	 */
	static String staticName(String displayName) {
		return displayName.replace(" ", "_x0020_");
	}

	private Element element(String name, String... attributes) {
		Element element = document.createElementNS(NS, name);
		for (int i = 0; i < attributes.length; i += 2) {
			element.setAttribute(attributes[i], attributes[i + 1]);
		}
		return element;
	}

	private static XmlContent xml(Element element) {
		XmlContent content = new XmlContent();
		content.getContent().add(element);
		return content;
	}

	private Element withFields(Element parent) {
		Element fields = (Element) parent.appendChild(element("Fields"));
		for (Map.Entry<String, String> field : fieldTypes.entrySet()) {
			String name = staticName(field.getKey());
			fields.appendChild(element("Field", "ID", "{" + UUID.nameUUIDFromBytes(name.getBytes()) + "}", "Name", name,
					"DisplayName", field.getKey(), "Type", field.getValue(), "StaticName", name));
		}
		return parent;
	}

	private void checkList(String listName) {
		if (!library.equals(listName)) {
			throw new WebServiceException("List does not exist: " + listName);
		}
	}

	@WebService(serviceName = "Lists", portName = "ListsSoap", targetNamespace = NS,
			endpointInterface = "com.microsoft.schemas.sharepoint.soap.ListsSoap")
	public class Lists implements ListsSoap {

		@Override
		public XmlContent getList(String listName) {
			checkList(listName);
			return xml(withFields(element("List", "Title", library, "RootFolder", "/" + library)));
		}

		@Override
		public XmlContent getListContentTypes(String listName, String contentTypeId) {
			// Exactly one fixed content type is listed and contentTypeId is ignored. A SharePoint
			// library lists every content type enabled on it.
			checkList(listName);
			Element types = element("ContentTypes");
			types.appendChild(element("ContentType", "Name", CONTENT_TYPE, "ID", CONTENT_TYPE_ID));
			return xml(types);
		}

		@Override
		public XmlContent getListContentType(String listName, String contentTypeId) {
			checkList(listName);
			if (!CONTENT_TYPE_ID.equals(contentTypeId)) {
				throw new WebServiceException("Content type does not exist: " + contentTypeId);
			}
			return xml(withFields(element("ContentType", "Name", CONTENT_TYPE, "ID", CONTENT_TYPE_ID)));
		}

		@Override
		public XmlContent updateListItems(String listName, XmlContent updates) {
			checkList(listName);
			Element results = element("Results");
			Element batch = (Element) updates.getContent().stream().filter(Element.class::isInstance).findFirst().get();
			NodeList methods = batch.getElementsByTagNameNS("*", "Method");
			// The Cmd attribute of each Method is only echoed in the result. Every Method is
			// applied as an update of an existing item, so New and Delete, which SharePoint
			// carries out, just change fields here or fail on a missing ID.
			for (int i = 0; i < methods.getLength(); i++) {
				Element method = (Element) methods.item(i);
				Map<String, String> values = new LinkedHashMap<>();
				NodeList fields = method.getElementsByTagNameNS("*", "Field");
				for (int j = 0; j < fields.getLength(); j++) {
					values.put(((Element) fields.item(j)).getAttribute("Name"), fields.item(j).getTextContent());
				}
				String id = values.remove("ID");
				Item item = items.values().stream().filter(it -> String.valueOf(it.id).equals(id)).findFirst()
						.orElse(null);
				Element result = (Element) results.appendChild(
						element("Result", "ID", method.getAttribute("ID") + "," + method.getAttribute("Cmd")));
				Element errorCode = (Element) result.appendChild(element("ErrorCode"));
				if (item == null) {
					errorCode.setTextContent("0x81020016");
					result.appendChild(element("ErrorText")).setTextContent("Item does not exist: " + id);
					continue;
				}
				if (values.containsKey("ContentTypeId")) {
					item.contentTypeId = values.remove("ContentTypeId");
				}
				item.fields.putAll(values);
				errorCode.setTextContent("0x00000000");
				item.print();
			}
			return xml(results);
		}

		@Override
		public boolean checkInFile(String pageUrl, String comment, String checkinType) {
			Item item = items.get(pageUrl);
			if (item == null) {
				return false;
			}
			item.checkedIn = true;
			item.print();
			return true;
		}
	}

	@WebService(serviceName = "Copy", portName = "CopySoap", targetNamespace = NS,
			endpointInterface = "com.microsoft.schemas.sharepoint.soap.CopySoap")
	public class Copy implements CopySoap {

		@Override
		public void copyIntoItems(String sourceUrl, DestinationUrlCollection destinationUrls,
				FieldInformationCollection fields, byte[] stream, Holder<Long> copyIntoItemsResult,
				Holder<CopyResultCollection> results) {
			results.value = new CopyResultCollection();
			for (String url : destinationUrls.getString()) {
				CopyResult result = new CopyResult();
				result.setDestinationUrl(url);
				results.value.getCopyResult().add(result);
				String path = path(url);
				if (!path.startsWith("/" + library + "/")) {
					result.setErrorCode("DestinationInvalid");
					result.setErrorMessage("The destination is not in library " + library + ": " + url);
					continue;
				}
				Item item = items.computeIfAbsent(url, key -> new Item(items.size() + 1, key));
				for (FieldInformation field : fields.getFieldInformation()) {
					String type = fieldTypes.get(field.getDisplayName());
					// As in SharePoint, Copy leaves managed metadata fields to UpdateListItems.
					if (type != null && !type.equals("TaxonomyFieldType")) {
						item.fields.put(staticName(field.getDisplayName()), field.getValue());
					}
				}
				try {
					File file = new File(storage, path);
					file.getParentFile().mkdirs();
					Files.write(file.toPath(), stream);
				} catch (IOException ex) {
					throw new WebServiceException(ex);
				}
				result.setErrorCode("Success");
				item.print();
			}
			copyIntoItemsResult.value = 0L;
		}

		@Override
		public void getItem(String url, Holder<Long> getItemResult, Holder<FieldInformationCollection> fields,
				Holder<byte[]> stream) {
			Item item = items.get(url);
			if (item == null) {
				throw new WebServiceException("No item at " + url);
			}
			fields.value = new FieldInformationCollection();
			fields.value.getFieldInformation().add(field("ID", "ID", "Counter", String.valueOf(item.id)));
			for (Map.Entry<String, String> field : fieldTypes.entrySet()) {
				String name = staticName(field.getKey());
				fields.value.getFieldInformation().add(field(field.getKey(), name, field.getValue(), item.fields.get(name)));
			}
			try {
				stream.value = Files.readAllBytes(new File(storage, path(url)).toPath());
			} catch (IOException ex) {
				throw new WebServiceException(ex);
			}
			getItemResult.value = 0L;
		}

		private FieldInformation field(String displayName, String internalName, String type, String value) {
			FieldInformation field = new FieldInformation();
			field.setDisplayName(displayName);
			field.setInternalName(internalName);
			field.setType(type);
			field.setValue(value);
			return field;
		}

		private String path(String url) {
			try {
				return new URL(url).getPath();
			} catch (IOException ex) {
				throw new WebServiceException(ex);
			}
		}
	}
}
