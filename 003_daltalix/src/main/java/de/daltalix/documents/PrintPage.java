package de.daltalix.documents;

import java.util.Properties;

/**
 * The replacements of one printed page (or of one group of documents) of a template.
 */
public class PrintPage {
	private final Properties replacements;

	public PrintPage(Properties replacements) {
		this.replacements = replacements;
	}

	public Properties getReplacements() {
		return replacements;
	}
}
