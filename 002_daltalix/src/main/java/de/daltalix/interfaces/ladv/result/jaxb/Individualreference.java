/*
 * JAXB binding for a reference element whose only content is a ref attribute pointing at another
 * object in the same document.
 */
package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for individualreference complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "individualreference")
public class Individualreference {

    /**
     * Holds the referenced object itself. When marshalling, JAXB writes that object's XmlID value
     * into ref, so the target's class must declare an XmlID property.
     */
    @XmlAttribute(name = "ref")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object ref;

    public Object getRef() {
        return ref;
    }

    public void setRef(Object value) {
        this.ref = value;
    }

}
