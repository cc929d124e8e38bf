/*
 * Orders property maps by their startTime Date alone; a missing or non-Date value throws.
 */
package de.daltalix.documents.tools;

import java.util.Comparator;
import java.util.Date;
import java.util.Properties;

public class TimeSorter implements Comparator<Properties> {
	@Override
	public int compare(Properties c1, Properties c2) {
		return ((Date)c1.get("startTime")).compareTo((Date)c2.get("startTime"));
	}
}
