/*
 * A JAXB bean for a three-part version number. JAXB reads and writes the fields directly (FIELD
 * access) as the MajorVersion, MinorVersion and BuildNumber elements, in that order, and the
 * getters serve Java callers such as the version comparator.
 */
package de.daltalix.daltalix.programinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenericApjVersion", propOrder = { "majorVersion", "minorVersion", "buildNumber" })
public class GenericApjVersion {

	// Primitive ints start at 0, so a version that is never set reads as 0.0.0 and no part can be
	// null.
	@XmlElement(name = "MajorVersion")
	protected int majorVersion;
	@XmlElement(name = "MinorVersion")
	protected int minorVersion;
	@XmlElement(name = "BuildNumber")
	protected int buildNumber;

	public int getMajorVersion() {
		return majorVersion;
	}

	public void setMajorVersion(int value) {
		this.majorVersion = value;
	}

	public int getMinorVersion() {
		return minorVersion;
	}

	public void setMinorVersion(int value) {
		this.minorVersion = value;
	}

	public int getBuildNumber() {
		return buildNumber;
	}

	public void setBuildNumber(int value) {
		this.buildNumber = value;
	}

}
