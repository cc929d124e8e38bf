/*
 * JAXB response wrapper for addClub, holding the resulting club under the element Club.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "club"
})
@XmlRootElement(name = "addClubResponse")
public class AddClubResponse {

    // Stays null when the element is missing.
    @XmlElement(name = "Club")
    protected ClubType club;

    public ClubType getClub() {
        return club;
    }

    public void setClub(ClubType value) {
        this.club = value;
    }

}
