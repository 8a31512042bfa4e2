package io.michaelrocks.paranoid;

/**
 * Stand-in for the string table that the Paranoid build plugin generates: it holds no text and
 * decodes nothing, so each hidden string reads as its own id.
 */
public class Deobfuscator {
	public static String getString(long id) {
		return String.valueOf(id);
	}
}
