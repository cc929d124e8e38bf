package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="disciplinID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="lock" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "disciplinID",
    "lock"
})
@XmlRootElement(name = "setParticipantListLock")
public class SetParticipantListLock {

    // No name is given, so the element is disciplinID with a lower-case d, unlike DisciplinID in
    // SetPosition and SetResult. A primitive int sends 0 when unset.
    protected int disciplinID;
    // The lock value is written as xs:string text. A null lock is left out despite being required,
    // unless a schema is set to validate.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected LockType lock;

    /**
     * Gets the value of the disciplinID property.
     * 
     */
    public int getDisciplinID() {
        return disciplinID;
    }

    /**
     * Sets the value of the disciplinID property.
     * 
     */
    public void setDisciplinID(int value) {
        this.disciplinID = value;
    }

    /**
     * Gets the value of the lock property.
     * 
     * @return
     *     possible object is
     *     {@link LockType }
     *     
     */
    public LockType getLock() {
        return lock;
    }

    /**
     * Sets the value of the lock property.
     * 
     * @param value
     *     allowed object is
     *     {@link LockType }
     *     
     */
    public void setLock(LockType value) {
        this.lock = value;
    }

}
