/**
 * Makes this namespace the default for JAXB types in this package.
 */
@XmlSchema(namespace = "http://www.daltalix.de/DaltaLix/Junior/")
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlSchema;
