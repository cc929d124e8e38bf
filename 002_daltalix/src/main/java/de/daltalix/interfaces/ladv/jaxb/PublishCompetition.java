package de.daltalix.interfaces.ladv.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="competitionToPublish" type="{}PublishCompetitionType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "competitionToPublish"
})
@XmlRootElement(name = "publishCompetition")
public class PublishCompetition {

    // Root of a publish document holding exactly one competition. It may still be null after
    // reading unless the unmarshaller validates against a schema, and marshalling with it null
    // writes an empty root.
    @XmlElement(required = true)
    protected PublishCompetitionType competitionToPublish;

    /**
     * Gets the value of the competitionToPublish property.
     *
     * @return possible object is
     * {@link PublishCompetitionType }
     */
    public PublishCompetitionType getCompetitionToPublish() {
        return competitionToPublish;
    }

    /**
     * Sets the value of the competitionToPublish property.
     *
     * @param value allowed object is
     *              {@link PublishCompetitionType }
     */
    public void setCompetitionToPublish(PublishCompetitionType value) {
        this.competitionToPublish = value;
    }

}
