/*
 * Uploads files produced by an earlier export step to a SharePoint document library through its
 * SOAP Lists and Copy services. configure stores the service URL and credentials. Each release
 * call reads the library name, name expression, index-field mapping, content type and check-in
 * flag, then walks the exported nodes, keeping the computed name and index values in instance
 * fields. processDocument splits the name into a folder and a file name, and createDocument builds
 * the field metadata, uploads the file, optionally sets content-type and taxonomy fields, and
 * checks the file in. Each exported file is deleted after its upload.
 */
package scanserver.released.dests;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iac.sharepoint.facade.SharepointITFacade;
import com.iac.sharepoint.facade.SimpleAuthenticator;
import com.iac.sharepoint.util.GenericUtil;
import com.iac.sharepoint.util.ReleaseUtil;
import com.iac.sharepoint.util.SharepointWebServiceException;
import com.imagetrust.tc.model.object.IBatch;
import com.imagetrust.tc.model.object.IDocument;
import com.imagetrust.tc.model.object.IFolder;
import com.imagetrust.tc.model.object.INode;
import com.imagetrust.tc.model.object.IPage;
import com.microsoft.schemas.sharepoint.soap.CopyResultCollection;
import com.microsoft.schemas.sharepoint.soap.CopySoap;
import com.microsoft.schemas.sharepoint.soap.FieldInformationCollection;
import com.microsoft.schemas.sharepoint.soap.ListsSoap;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.net.Authenticator;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.stream.Collectors;

import scanclient.util.FileUtils;

import scancommon.model.release.ImageOutputUtils.ImageFormat;
import scancommon.model.release.ImagesReleaseCommon.Level;

import scanserver.released.rdpi.ConfigurationException;
import scanserver.released.rdpi.LifecycleException;
import scanserver.released.rdpi.ReleaseContext;
import scanserver.released.rdpi.ReleaseDestination;
import scanserver.released.rdpi.ReleaseDestinationConfiguration;
import scanserver.released.rdpi.ReleaseException;
import scanserver.released.rdpi.ReleaseLog;
import scanserver.released.rdpi.ReleaseUtility;

import sun.net.www.protocol.http.AuthCacheImpl;
import sun.net.www.protocol.http.AuthCacheValue;

/**
 * Class SharePointReleaseIt responsible for uploading file to sharepoint
 */
public class SharePointReleaseIt implements ReleaseDestination {

	/** A reference to a logger instance. */
	private ReleaseLog LOG;

	/** Credential */
	private String wsUrl;
	/**
	 * These credentials feed both the JVM default authenticator and every SOAP stub built in
	 * createDocument.
	 */
	private String wsUser;
	private String wsPassword;
	/**
	 * Set on every release call from DocClassName, not in configure, and read later by
	 * createDocument.
	 */
	private String spListName;
	private String documentNameFormat;
	/**
	 * Optional. When it is null or empty, field attributes come from the list instead of a content
	 * type, and no content-type id update is made after upload.
	 */
	private String contentType;

	@Override
	public void stop() throws LifecycleException {
	}

	@Override
	public void start() throws LifecycleException {
	}

	@Override
	public int getMaxConcurrentThreads() {
		// Reports a limit of one thread, which matches the instance fields that release overwrites
		// on each call and createDocument reads back.
		return 1;
	}

	/**
	 * Rebuilt for each node in release and read by createDocument. Keys are the mapper's field
	 * names and values are the computed index values.
	 */
	private Map<String, String> indexNameValueMap = new HashMap<>();

	@Override
	public void configure(ReleaseDestinationConfiguration configuration, ReleaseLog log) throws ConfigurationException {
		this.LOG = log;
		// Only connection settings are read here. WSUrl, WSUser and WSPassword are required, and
		// the URL passes through ReleaseUtil.validateUrl before it is stored.
		String wsUrlValue = ReleaseUtil.getReleaseDestinationRequiredParamField(configuration, "WSUrl");
		wsUrl = ReleaseUtil.validateUrl(wsUrlValue);
		wsUser = ReleaseUtil.getReleaseDestinationRequiredParamField(configuration, "WSUser");
		wsPassword = ReleaseUtil.getReleaseDestinationRequiredParamField(configuration, "WSPassword");

	}

	/**
	 * Filled by the static block further down. Java runs static initializers in textual order, so
	 * this set already exists when that block adds each ImageFormat extension.
	 */
	private final static Set<String> IMAGE_FILE_EXTENSIONS = new HashSet<>(ImageFormat.values().length);

	/**
	 * Parsed from the IndexFieldMapper JSON on every release. Keys are field names, and each value
	 * is either literal text or a ${...} expression.
	 */
	private Map<String, String> indexFieldTableValues = new HashMap<>();

	@Override
	public void release(ReleaseContext context) throws ReleaseException {
		LOG.debug("SharePointExport release start...");
		INode inode = context.getReleaseItem();
		// Get Sharepoint library name
		spListName = ReleaseUtil.getRequiredParamField(context, "DocClassName");
		// document name expression
		documentNameFormat = ReleaseUtil.getRequiredParamField(context, "DocumentNameFormat");

		// table of index fields static value or expression

		String indexFieldMapper = ReleaseUtil.getRequiredParamField(context, "IndexFieldMapper");
		LOG.info("IndexFieldMapper: " + indexFieldMapper);
		Gson gson = new Gson();
		Type stringMap = new TypeToken<Map<String, String>>() {
		}.getType();
		// For example, a parameter {"Title":"${expr}","Dept":"Sales"} yields two entries, and only
		// Title is evaluated per node later on.
		indexFieldTableValues = gson.fromJson(indexFieldMapper, stringMap);

		documentNameFormat = ReleaseUtil.getRequiredParamField(context, "DocumentNameFormat");
		// ContentType is optional, so it is read with getReleaseParameter rather than the
		// required-field helper.
		contentType = context.getReleaseParameter("ContentType");

		String fci = context.getReleaseParameter("ForceCheckIn");
		if (fci == null || fci.isEmpty()) {
			// A blank or missing value means no forced check-in. Boolean.parseBoolean treats
			// anything other than "true" (in any case) as false.
			fci = "false";
		}
		LOG.debug("fci: " + fci);
		boolean forceCheckIn = Boolean.parseBoolean(fci);
		Map<Long, List<File>> fileMap = ReleaseUtility.getExportedIDsMap(context);
		if (fileMap.isEmpty()) {
			// Nothing was exported for this item, so there is nothing to upload.
			return;
		} else {
			LOG.debug(String.format("Found %d INodes that were exported in a previous step", fileMap.size()));
			List<INode> releasables = new ArrayList<>();
			Level runLevel = (Level) context.getSharedObject("RunLevel");
			// At page level, every page of the release item is its own upload target. Otherwise
			// ReleaseUtility chooses the releasable nodes.
			if (runLevel == Level.PAGE) {
				List<IPage> pages = inode.getPages();
				releasables.addAll(pages);
			} else {
				ReleaseUtility.collectReleasableNodes(inode, releasables);
			}

			String exportedDocumentName = "";
			// for every inode
			int i = 0;
			for (INode exportedNode : releasables) {
				List<File> exportedFiles = fileMap.get(exportedNode.getId());
				// Nodes without exported files are skipped. The counter i therefore counts only
				// processed nodes, while the logged total is the number of exported ids.
				if (exportedFiles == null || exportedFiles.isEmpty()) {
					continue;
				}
				i++;
				LOG.debug(String.format("Processing INode %d/%d id=%d is %s, with %d exported files: %s", i,
						fileMap.size(), exportedNode.getId(), exportedNode.getTypeName(), exportedFiles.size(),
						exportedFiles.stream().map(Object::toString).collect(Collectors.joining(", "))));

				exportedDocumentName = "";
				// compute exported document path

				Object obj = null;
				// Pages evaluate the name expression on themselves, while other nodes use their
				// first page, so such a node must have at least one page.
				if (exportedNode instanceof IPage) {
					obj = context.evaluateExpression(documentNameFormat, exportedNode);

				} else {
					// take document name format from the first page
					obj = context.evaluateExpression(documentNameFormat, exportedNode.getPages().get(0));
				}
				if (obj != null) {
					// The leading slash ensures processDocument always finds a '/' to split on. If
					// obj is null the name stays empty.
					exportedDocumentName = exportedDocumentName + "/" + obj.toString();
				}

				// build index values hashmap
				indexNameValueMap = new HashMap<>();
				// A fresh map per node keeps the previous node's values out of this upload.
				Iterator<Entry<String, String>> it = indexFieldTableValues.entrySet().iterator();

				while (it.hasNext()) {
					Entry<String, String> entry = it.next();
					// JSON null values in the mapper are dropped, so those fields are not sent.
					if (entry.getValue() == null) {
						continue;
					}
					String iTVarValue = entry.getValue();
					String varValue = iTVarValue;
					// values not starting with "${" are static and used as they are
					if (iTVarValue.startsWith("${")) { // expression case
						// Expressions are evaluated against the same page used for the document
						// name. Values not starting with ${ are copied unchanged.
						LOG.debug("Evaluating expression: \"" + iTVarValue + "\"");
						if (exportedNode instanceof IPage) {
							obj = context.evaluateExpression(iTVarValue, exportedNode);
						} else {
							obj = context.evaluateExpression(iTVarValue, exportedNode.getPages().get(0));
						}
						// Dates are written in the short US date style. Any other result goes
						// through String.valueOf, so a null result becomes the text "null".
						if (obj instanceof Date) {
							DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
							varValue = df.format(obj);
						} else {
							varValue = String.valueOf(obj);
						}
					}
					indexNameValueMap.put(entry.getKey(), varValue);
				}

				for (File file : exportedFiles) {
					LOG.debug(String.format("Creating Sharepoint Document for file=%s, with spListName=%s, exportedDocumentName=%s and %d properties", file.getAbsolutePath(), spListName, exportedDocumentName, indexNameValueMap.size()));

					// push files into Sharepoint
					processDocument(context, file, exportedDocumentName, exportedNode, forceCheckIn);

					// A file is deleted only after processDocument returns. A failed upload throws
					// out of the loop and leaves this file and the remaining ones in place.
					if (!FileUtils.deleteDir(file)) {
						LOG.warn("Failed to delete Images Export file: " + file);
					}
				}
			}
			LOG.debug("release process done");
		}
	}

	/**
	 * Reads the path that ImagesRelease stored as the shared ImageOutputPath object. It throws
	 * ReleaseException if that path was never set or no longer exists on disk.
	 */
	private File getImgReleaseFiles(ReleaseContext context) throws ReleaseException {
		String irPathStr = (String) context.getSharedObject("ImageOutputPath");
		if (irPathStr == null) {
			throw new ReleaseException("ImagesRelease has not run."
					+ " This Release Destination requires that ImagesRelease runs at the same level PRECEDING it.");
		}
		LOG.debug("Path from ImagesRelease: " + irPathStr);
		File irPath = new File(irPathStr);
		if (!irPath.exists()) {
			throw new ReleaseException("Cannot find ImagesRelease output file " + irPathStr);
		}
		return irPath;
	}

	private Map<IDocument, File> getFilesFromDocuments(File irPath, List<IDocument> documents)
			throws ReleaseException {
		// Documents are looked up in the directory that holds the ImagesRelease output, limited to
		// the image extensions in IMAGE_FILE_EXTENSIONS. A FileNotFoundException is rethrown as a
		// ReleaseException.
		File irDir = irPath.getParentFile();
		try {
			return ReleaseUtil.getDocumentFiles(documents, irDir, LOG, IMAGE_FILE_EXTENSIONS);
		} catch (FileNotFoundException ex) {
			throw new ReleaseException(ex);
		}
	}

	private List<IDocument> getDocumentsFromBatchOrSingleFile(ReleaseContext context, File irPath)
			throws ReleaseException {
		INode node = context.getReleaseItem();
		List<IDocument> documents;
		// Batches and folders supply their own documents. Any other release item is cast to
		// IDocument and returned as a one-element list.
		if (node instanceof IBatch || node instanceof IFolder) {
			documents = node.getDocuments();
		} else {
			documents = new ArrayList<>(1);
			documents.add((IDocument) node);

		}
		return documents;
	}

	void processDocument(ReleaseContext context, File sourceFile, String exportedDocumentName, INode doc,
			boolean forceCheckIn) throws ReleaseException {
		LOG.debug("processDocument start: appId = " + spListName + "| file =" + sourceFile.getName());
		// Backslashes are normalised first so that both separators split the same way. For
		// example, /Scans\Inv01 with source file x.tif gives folder /Scans, name Inv01 and upload
		// name Inv01.tif. The name must contain a '/', which release supplies unless the name
		// expression evaluated to null.
		exportedDocumentName = exportedDocumentName.replace("\\", "/");
		if (exportedDocumentName.lastIndexOf("/") < 0) {
			throw new ReleaseException("Document name expression gave no name for " + sourceFile.getName());
		}
		String exportedFolderPath = exportedDocumentName.substring(0, exportedDocumentName.lastIndexOf("/"));
		exportedDocumentName = exportedDocumentName.substring(exportedDocumentName.lastIndexOf("/") + 1,
				exportedDocumentName.length());

		String fileExtension = FileUtils.extractFileExtension(sourceFile.getAbsolutePath());
		String exportedFileName = exportedDocumentName + "." + fileExtension;

		try {
			// Errors from getCanonicalPath and from the whole upload are wrapped in a
			// ReleaseException that keeps the original exception as its cause.
			String sourceFilePath = sourceFile.getCanonicalPath();

			createDocument(exportedFileName, exportedFolderPath, sourceFilePath, forceCheckIn);
			LOG.debug("DONE calling WS. Doc Ref: ");

		} catch (Exception ex) {
			throw new ReleaseException("Error during release " + ex.getMessage(), ex);
		}
		LOG.debug("processDocument done");
	}

	String sessionTicket = "";
	Map appFieldsmap;

	static {
		// Collects every ImageFormat extension so that getFilesFromDocuments matches only image
		// outputs.
		for (ImageFormat f : ImageFormat.values()) {
			IMAGE_FILE_EXTENSIONS.add(f.ext());
		}
	}

	private void createDocument(String exportedFileName, String exportedFolderPath, String sourceFilePath,
			boolean forceCheckIn) throws SharepointWebServiceException, Exception {

		SharepointITFacade spFacade = new SharepointITFacade();
		// First the default authenticator is cleared, then the JDK HTTP authentication cache is
		// replaced with an empty one, and finally an authenticator with the configured user is
		// installed. Together these steps stop credentials cached by an earlier call from being
		// reused.
		Authenticator.setDefault(null);
		AuthCacheValue.setAuthCache(new AuthCacheImpl());
		Authenticator.setDefault(new SimpleAuthenticator(this.wsUser, this.wsPassword));
		// Fresh Lists and Copy stubs are built on every call. The Lists service resolves the
		// library's relative URL, which is the upload target.
		ListsSoap listsoapstub = spFacade.getSPListSoapStub(this.wsUser, this.wsPassword, this.wsUrl);
		CopySoap copysoapstub = spFacade.getSPCopySoapStub(this.wsUser, this.wsPassword, this.wsUrl);
		String listRelativeUrl = spFacade.getListRelativeUrl(listsoapstub, this.spListName);

		// field attributes of the content type (if set), otherwise of the list

		Map<String, List<String>> listWithAttribs = null;
		// The field attributes come from the content type when one is configured, otherwise from
		// the list itself.
		if (this.contentType != null && !this.contentType.isEmpty()) {
			listWithAttribs = spFacade.getContentTypeIndexFieldsWithAttributes(listsoapstub, this.spListName,
					this.contentType);
		} else {
			listWithAttribs = spFacade.getIndexFieldsWithAttributes(listsoapstub, this.spListName);
		}

		int i = 0;
		StringBuilder sb = new StringBuilder();
		int totalParams = this.indexNameValueMap.size();

		// fieldRows gets exactly one row per entry, because indexNameValueMap does not change during
		// the loop.
		String[][] fieldRows = new String[totalParams][3];
		Map<String, String> managedMetadataFieldsForSpecialUpdate = new HashMap<String, String>();

		for (Map.Entry<String, String> entry : this.indexNameValueMap.entrySet()) {

			// Every mapped key must be a field of the list or content type, since get would
			// otherwise return null. Index 3 of the attribute list holds the field type and index
			// 4 the static name.
			String type = listWithAttribs.get(entry.getKey()).get(3);
			// Managed-metadata fields are sent with the upload and also collected by static name
			// for a second update once the item exists.
			if (type.equalsIgnoreCase("TaxonomyFieldType")) {
				String staticName = listWithAttribs.get(entry.getKey()).get(4);
				managedMetadataFieldsForSpecialUpdate.put(staticName, entry.getValue());

			}

			String[] fieldRow = { entry.getKey(), // Display Name
					type, // Type
					entry.getValue() // Value
			};
			fieldRows[i] = fieldRow;

			sb.append(entry.getKey()).append("=").append(entry.getValue());

			i++;

		}
		LOG.info("Index fields (before): " + sb.toString());
		// Each row holds display name, type and value, and the rows are turned into the Copy
		// service's field collection.
		FieldInformationCollection fields = spFacade.getFieldInfoCollection(fieldRows);
		LOG.info(String.format("Index fields (after): %s", GenericUtil.objToXML(fields)));

		// Only the first entry of the returned result collection is used afterwards, through its
		// destination URL.
		CopyResultCollection crc = spFacade.uploadFileUsingCopyWebService(copysoapstub, fields, this.wsUrl,
				listRelativeUrl, exportedFileName, exportedFolderPath, sourceFilePath);

		String contentTypeId = null;
		if (this.contentType != null && !this.contentType.isEmpty()) {
			contentTypeId = spFacade.getListContentTypeId(listsoapstub, this.spListName, this.contentType);

		}

		// The second Lists update runs only when a content type id was found or a taxonomy field
		// is present. It first looks up the item id from the destination URL.
		if (contentTypeId != null || managedMetadataFieldsForSpecialUpdate.size() > 0) {
			String destUrl = crc.getCopyResult().get(0).getDestinationUrl();
			String itemId = spFacade.getItemByDestUrl(copysoapstub, destUrl);

			spFacade.updateListItems(listsoapstub, itemId, contentTypeId, this.spListName,
					managedMetadataFieldsForSpecialUpdate);

		}

		// Check-in runs after any item update and uses the same first destination URL.
		if (forceCheckIn) {

			spFacade.checkInFile(listsoapstub, crc.getCopyResult().get(0).getDestinationUrl());

		}

	}

}
