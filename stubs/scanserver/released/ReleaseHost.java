/*
 * Stand-in for the scan server that loads release destinations: it does the host's part for one
 * document whose pages are the given files, and no more.
 *
 * Usage: ReleaseHost <properties file> <file>...
 */
package scanserver.released;

import com.imagetrust.tc.model.object.IDocument;
import com.imagetrust.tc.model.object.INode;
import com.imagetrust.tc.model.object.IPage;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import scancommon.model.release.ImagesReleaseCommon.Level;
import scanserver.released.dests.SharePointReleaseIt;
import scanserver.released.rdpi.LifecycleException;
import scanserver.released.rdpi.ReleaseContext;
import scanserver.released.rdpi.ReleaseDestinationConfiguration;
import scanserver.released.rdpi.ReleaseException;
import scanserver.released.rdpi.ReleaseLog;
import scanserver.released.rdpi.ReleaseUtility;

public class ReleaseHost implements ReleaseContext {

	private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]*)}");

	static class Node implements INode {
		final long id;
		final List<IPage> pages = new ArrayList<>();
		final Map<String, Object> values = new HashMap<>();

		Node(long id) {
			this.id = id;
		}

		public long getId() {
			return id;
		}

		public String getTypeName() {
			return getClass().getSimpleName();
		}

		public List<IPage> getPages() {
			return pages;
		}

		public List<IDocument> getDocuments() {
			return Collections.emptyList();
		}
	}

	static class Page extends Node implements IPage {
		Page(long id) {
			super(id);
		}
	}

	static class Document extends Node implements IDocument {
		Document(long id) {
			super(id);
		}
	}

	private final Properties properties;
	private final Document document = new Document(1);
	private final Map<String, Object> sharedObjects = new HashMap<>();

	ReleaseHost(Properties properties, List<File> files) {
		this.properties = properties;
		Level level = Level.valueOf(properties.getProperty("RunLevel"));
		Map<Long, List<File>> exported = new HashMap<>();
		for (File file : files) {
			Page page = new Page(document.pages.size() + 2);
			String name = file.getName();
			page.values.put("FileName", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
			page.values.put("PageNumber", document.pages.size() + 1);
			page.values.put("ScanDate", new Date(file.lastModified()));
			document.pages.add(page);
			exported.computeIfAbsent(level == Level.PAGE ? page.id : document.id, id -> new ArrayList<>()).add(file);
		}
		sharedObjects.put("RunLevel", level);
		sharedObjects.put(ReleaseUtility.EXPORTED_IDS, exported);
	}

	/** Configures, starts, releases and stops the destination, as the scan server would. */
	public static void release(Properties properties, List<File> files)
			throws ReleaseException, LifecycleException {
		Map<String, String> configuration = new HashMap<>();
		for (String name : Arrays.asList("WSUrl", "WSUser", "WSPassword")) {
			configuration.put(name, properties.getProperty(name));
		}
		SharePointReleaseIt destination = new SharePointReleaseIt();
		destination.configure(new ReleaseDestinationConfiguration(configuration), new ReleaseLog());
		destination.start();
		destination.release(new ReleaseHost(properties, files));
		destination.stop();
	}

	public static void main(String[] args) throws Exception {
		Properties properties = new Properties();
		try (Reader reader = new FileReader(args[0])) {
			properties.load(reader);
		}
		List<File> files = new ArrayList<>();
		for (String name : Arrays.copyOfRange(args, 1, args.length)) {
			files.add(new File(name));
		}
		try {
			release(properties, files);
		} catch (ReleaseException ex) {
			ex.printStackTrace(System.out);
			System.exit(1);
		}
	}

	@Override
	public INode getReleaseItem() {
		return document;
	}

	@Override
	public String getReleaseParameter(String name) {
		return properties.getProperty(name);
	}

	@Override
	public Object getSharedObject(String name) {
		return sharedObjects.get(name);
	}

	/** Puts each ${Name} value of the node in its place; exactly one ${Name} gives the value itself. */
	@Override
	public Object evaluateExpression(String expression, INode node) {
		Map<String, Object> values = ((Node) node).values;
		Matcher matcher = VARIABLE.matcher(expression);
		if (matcher.matches()) {
			return values.get(matcher.group(1));
		}
		StringBuffer result = new StringBuffer();
		while (matcher.find()) {
			matcher.appendReplacement(result, Matcher.quoteReplacement(String.valueOf(values.get(matcher.group(1)))));
		}
		matcher.appendTail(result);
		return result.toString();
	}
}
