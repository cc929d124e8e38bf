/**
 * Sets the default XML namespace for this package's JAXB types.
 */
@XmlSchema(namespace = "http://www.daltalix.de/DaltaLix/Programinfo/")
package de.daltalix.daltalix.programinfo;

import javax.xml.bind.annotation.XmlSchema;
