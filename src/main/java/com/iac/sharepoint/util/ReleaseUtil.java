/*
 * Checks release configuration before any SharePoint work: required parameters, the site URL, and
 * the file behind each document. Missing or invalid values become ConfigurationException, and a
 * document without a file becomes FileNotFoundException.
 */
package com.iac.sharepoint.util;

import com.imagetrust.tc.model.object.IDocument;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import scanserver.released.rdpi.ConfigurationException;
import scanserver.released.rdpi.ReleaseContext;
import scanserver.released.rdpi.ReleaseDestinationConfiguration;
import scanserver.released.rdpi.ReleaseLog;

public class ReleaseUtil {

	public static String getReleaseDestinationRequiredParamField(ReleaseDestinationConfiguration configuration,
			String name) throws ConfigurationException {
		return required(name, configuration.getParameter(name));
	}

	public static String getRequiredParamField(ReleaseContext context, String name) throws ConfigurationException {
		return required(name, context.getReleaseParameter(name));
	}

	/**
	 * Null and empty both count as missing; a value of only spaces passes unchanged.
	 */
	private static String required(String name, String value) throws ConfigurationException {
		if (value == null || value.isEmpty()) {
			throw new ConfigurationException("Required parameter " + name + " is missing");
		}
		return value;
	}

	/** The URL without a trailing '/'; it must be an absolute http or https URL. */
	public static String validateUrl(String url) throws ConfigurationException {
		try {
			URI uri = new URI(url);
			if (uri.getHost() != null && ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))) {
				return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
			}
		} catch (URISyntaxException ex) {
			// reported below
		}
		throw new ConfigurationException("Not an http or https URL: " + url);
	}

	/** Each document's file in dir, named by the document's id with one of the extensions. */
	public static Map<IDocument, File> getDocumentFiles(List<IDocument> documents, File dir, ReleaseLog log,
			Set<String> extensions) throws FileNotFoundException {
		Map<IDocument, File> files = new HashMap<>();
		for (IDocument document : documents) {
			// Every extension is tried; if several files exist, the one found last in the set's
			// iteration order wins. Example: id "42" with {"pdf"} looks for dir/42.pdf.
			for (String extension : extensions) {
				File file = new File(dir, document.getId() + "." + extension);
				if (file.isFile()) {
					files.put(document, file);
				}
			}
			// The first document without a file aborts the whole call, so an empty extension set
			// fails on the first document.
			if (!files.containsKey(document)) {
				throw new FileNotFoundException("No file for document " + document.getId() + " in " + dir);
			}
			log.debug("Document " + document.getId() + ": " + files.get(document));
		}
		return files;
	}
}
