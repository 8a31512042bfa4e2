package com.ixvovo.physicsnotesclass12.model;

import io.michaelrocks.paranoid.Obfuscate;

/**
 * One chapter of the list: the name it shows and the asset path of its notes.
 */
@Obfuscate
public class Chapter {
	private final String fileDisplayName;
	private final String filePath;

	/**
	 * Both values are fixed here and never change; neither is checked for null.
	 */
	public Chapter(String fileDisplayName, String filePath) {
		this.fileDisplayName = fileDisplayName;
		this.filePath = filePath;
	}

	public String getFileDisplayName() {
		return fileDisplayName;
	}

	public String getFilePath() {
		return filePath;
	}
}
