package de.daltalix.junior.tools;

public class CharTool {
	
	/**
	 * Removes illegal chars such as 0x81
	 */
	public static String removeIllegalChars(String string) {
		if(string == null) {
			return null;
		}
		// Only U+0081 is removed; every other character passes through unchanged.
		return string.replaceAll("\u0081", "");
	}

}
