package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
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
 *         &lt;element name="competitionId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="BillingPricePerAthlete" type="{http://www.w3.org/2001/XMLSchema}float"/>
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
    "competitionId",
    "billingPricePerAthlete"
})
@XmlRootElement(name = "setBillingPrice")
public class SetBillingPrice {

    // No name is given, so the element is competitionId in lower case, unlike
    // BillingPricePerAthlete below.
    protected int competitionId;
    // A float keeps about seven significant digits, so 12.3 is held as 12.300000190734863. It
    // reads 0.0 when never set, and the element is always written.
    @XmlElement(name = "BillingPricePerAthlete")
    protected float billingPricePerAthlete;

    /**
     * Gets the value of the competitionId property.
     * 
     */
    public int getCompetitionId() {
        return competitionId;
    }

    /**
     * Sets the value of the competitionId property.
     * 
     */
    public void setCompetitionId(int value) {
        this.competitionId = value;
    }

    /**
     * Gets the value of the billingPricePerAthlete property.
     * 
     */
    public float getBillingPricePerAthlete() {
        return billingPricePerAthlete;
    }

    /**
     * Sets the value of the billingPricePerAthlete property.
     * 
     */
    public void setBillingPricePerAthlete(float value) {
        this.billingPricePerAthlete = value;
    }

}
