/*
 * Integration tests that run the SharePoint release destination end to end through ReleaseHost
 * against an in-process SharePointServer, then check the items, field values and stored bytes the
 * server received. Each test gets a fresh server with a library named Scans, four fields (one of
 * them a taxonomy field) and a temporary storage folder. properties() builds release settings that
 * point at that server.
 */
package scanserver.released.dests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import scanserver.released.ReleaseHost;
import scanserver.released.rdpi.ConfigurationException;
import scanserver.released.rdpi.ReleaseException;
import standin.SharePointServer;
import standin.SharePointServer.Item;

public class SharePointReleaseItTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private SharePointServer server;
	private File storage;

	@Before
	public void startServer() throws Exception {
		storage = tmp.newFolder();
		// Port 0 lets the HTTP server pick a free port, which getPort() later reads back. The user
		// and password must match WSUser and WSPassword in properties().
		server = new SharePointServer(0, "scanner", "secret", storage, "Scans", "Title:Text", "Dept:Text",
				"Scan Date:DateTime", "Doc Topic:TaxonomyFieldType");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private Properties properties(String runLevel, String indexFieldMapper) {
		Properties properties = new Properties();
		properties.setProperty("WSUrl", "http://localhost:" + server.getPort() + "/");
		properties.setProperty("WSUser", "scanner");
		properties.setProperty("WSPassword", "secret");
		properties.setProperty("DocClassName", "Scans");
		// item() looks items up under Scans/Invoices/, so it relies on this format's folder part.
		properties.setProperty("DocumentNameFormat", "Invoices/${FileName}-${PageNumber}");
		properties.setProperty("IndexFieldMapper", indexFieldMapper);
		properties.setProperty("RunLevel", runLevel);
		return properties;
	}

	private File exported(String name) throws Exception {
		File file = tmp.newFile(name);
		// Each file's content is its own name, so the first test can tell which file was stored
		// under which item.
		Files.write(file.toPath(), name.getBytes());
		return file;
	}

	private Item item(String path) {
		// The server keys items by full URL, port included.
		return server.items.get("http://localhost:" + server.getPort() + "/Scans/Invoices/" + path);
	}

	@Test
	public void pageLevelReleaseUploadsEachPageWithItsOwnValues() throws Exception {
		File first = exported("a.tif");
		File second = exported("b.tif");
		// GregorianCalendar months count from zero, so this is 5 March 2024, which shows up as
		// "3/5/24" below.
		first.setLastModified(new GregorianCalendar(2024, 2, 5, 12, 0).getTimeInMillis());
		ReleaseHost.release(properties("PAGE", "{\"Title\":\"${FileName}\",\"Dept\":\"Sales\",\"Scan Date\":\"${ScanDate}\"}"),
				Arrays.asList(first, second));

		assertEquals(2, server.items.size());
		// Map equality also proves that no other field was set. The display name "Scan Date" is
		// stored under its static name Scan_x0020_Date.
		assertEquals(Map.of("Dept", "Sales", "Scan_x0020_Date", "3/5/24", "Title", "a"), item("a-1.tif").fields);
		assertEquals("b", item("b-2.tif").fields.get("Title"));
		for (String name : new String[] { "a-1.tif", "b-2.tif" }) {
			// replaceAll turns "a-1.tif" back into "a.tif", the name whose bytes exported() wrote.
			assertArrayEquals(name.replaceAll("-.*", ".tif").getBytes(),
					Files.readAllBytes(new File(storage, "Scans/Invoices/" + name).toPath()));
		}
		// A successful release must delete the exported files.
		assertFalse(first.exists() || second.exists());
	}

	@Test
	public void documentLevelReleaseSetsContentTypeAndTaxonomyAndChecksIn() throws Exception {
		Properties properties = properties("DOCUMENT", "{\"Title\":\"Contract\",\"Doc Topic\":\"Legal\"}");
		properties.setProperty("ContentType", "Document");
		properties.setProperty("ForceCheckIn", "true");
		ReleaseHost.release(properties, Collections.singletonList(exported("c.pdf")));

		Item item = item("c-1.pdf");
		// 0x0101 is the only ID the server gives the content type named Document.
		assertEquals("0x0101", item.contentTypeId);
		// The server's Copy service skips taxonomy fields, so Doc_x0020_Topic can only have come
		// through updateListItems.
		assertEquals(Map.of("Title", "Contract", "Doc_x0020_Topic", "Legal"), item.fields);
		assertTrue(item.checkedIn);
	}

	@Test
	public void configureRejectsAMissingOrInvalidUrl() {
		Properties properties = properties("PAGE", "{}");
		properties.remove("WSUrl");
		assertThrows(ConfigurationException.class, () -> ReleaseHost.release(properties, Collections.emptyList()));
		properties.setProperty("WSUrl", "localhost:8080");
		// This value has a host and port but no scheme.
		assertThrows(ConfigurationException.class, () -> ReleaseHost.release(properties, Collections.emptyList()));
	}

	@Test
	public void failedReleaseKeepsTheExportedFile() throws Exception {
		List<File> files = Collections.singletonList(exported("d.tif"));
		Properties wrongPassword = properties("PAGE", "{\"Title\":\"${FileName}\"}");
		wrongPassword.setProperty("WSPassword", "wrong");
		// The server's BasicAuthenticator rejects the wrong password.
		assertThrows(ReleaseException.class, () -> ReleaseHost.release(wrongPassword, files));
		Properties unknownLibrary = properties("PAGE", "{\"Title\":\"${FileName}\"}");
		unknownLibrary.setProperty("DocClassName", "Unknown");
		// checkList on the server fails for any library other than Scans.
		assertThrows(ReleaseException.class, () -> ReleaseHost.release(unknownLibrary, files));
		Properties unnamed = properties("PAGE", "{}");
		// ${Missing} has no value on the page, so the document name cannot be formed.
		unnamed.setProperty("DocumentNameFormat", "${Missing}");
		assertThrows(ReleaseException.class, () -> ReleaseHost.release(unnamed, files));

		// The same file is used for all three failed releases, so none of them may delete it.
		assertTrue(files.get(0).exists());
		assertTrue(server.items.isEmpty());
	}
}
