/*
 * Gives versions a total order for sorting or for picking the newest one. The first of the three
 * parts that differs decides the result, and versions equal in all three parts compare as 0.
 */
package de.daltalix.programinfo.webservice;

import de.daltalix.daltalix.programinfo.GenericApjVersion;

import java.util.Comparator;

/**
 * Orders versions by major version, minor version and build number.
 */
public class GenericApjVersionComparator implements Comparator<GenericApjVersion> {

	@Override
	public int compare(GenericApjVersion v1, GenericApjVersion v2) {
		// Integer.compare avoids the overflow a subtraction could hit. For example, 2.0.9 against
		// 2.1.0 is decided at the minor part with a negative result, and the build numbers are
		// never looked at.
		int result = Integer.compare(v1.getMajorVersion(), v2.getMajorVersion());
		if (result == 0) {
			result = Integer.compare(v1.getMinorVersion(), v2.getMinorVersion());
		}
		if (result == 0) {
			result = Integer.compare(v1.getBuildNumber(), v2.getBuildNumber());
		}
		return result;
	}
}
