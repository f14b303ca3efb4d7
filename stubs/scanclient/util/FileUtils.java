/* Stand-in for the scan client's file utilities. */
package scanclient.util;

import java.io.File;

public class FileUtils {

	/** Deletes a file, or a folder with its content; true on success. */
	public static boolean deleteDir(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteDir(child);
			}
		}
		return file.delete();
	}

	/** The text after the last '.', without the dot. */
	public static String extractFileExtension(String fileName) {
		return fileName.substring(fileName.lastIndexOf('.') + 1);
	}
}
