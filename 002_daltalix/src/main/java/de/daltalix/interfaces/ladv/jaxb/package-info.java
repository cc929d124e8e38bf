/**
 * Sets the default XML namespace for this package and requires its elements to be
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://daltalix.de/LADV_APJ_Interface", elementFormDefault = XmlNsForm.QUALIFIED)
package de.daltalix.interfaces.ladv.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
