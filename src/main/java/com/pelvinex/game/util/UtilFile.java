/*
 * Thin static wrappers over java.io and java.nio file calls that take paths as strings.
 */
package com.pelvinex.game.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public class UtilFile {

	/**
	 * Also true when the path is a directory.
	 */
	public static boolean isExistFile(String path) {
		return new File(path).exists();
	}

	public static void mkDir(File folder) {
		folder.mkdirs();
	}

	public static void write(String path, byte[] data, boolean append) throws IOException {
		// When append is false, an existing file is truncated. The finally block closes the stream
		// even if write throws.
		FileOutputStream out = new FileOutputStream(path, append);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}

	/**
	 * Throws when the file can't be read.
	 */
	public static byte[] readFile(String path) throws IOException {
		return Files.readAllBytes(new File(path).toPath());
	}
}
