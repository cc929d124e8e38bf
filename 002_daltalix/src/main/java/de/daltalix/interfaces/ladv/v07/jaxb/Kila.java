package de.daltalix.interfaces.ladv.v07.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for kila complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "kila")
public class Kila {

}
