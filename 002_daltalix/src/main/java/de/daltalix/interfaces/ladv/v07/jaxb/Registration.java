package de.daltalix.interfaces.ladv.v07.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for registration complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="registration"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://www.ladv.de/xml/sdk}vendor"/&gt;
 *         &lt;element ref="{http://www.ladv.de/xml/sdk}clubs" minOccurs="0"/&gt;
 *         &lt;element ref="{http://www.ladv.de/xml/sdk}athletes" minOccurs="0"/&gt;
 *         &lt;element ref="{http://www.ladv.de/xml/sdk}eventdefinitions" minOccurs="0"/&gt;
 *         &lt;element ref="{http://www.ladv.de/xml/sdk}events" minOccurs="0"/&gt;
 *         &lt;element ref="{http://www.ladv.de/xml/sdk}individuals" minOccurs="0"/&gt;
 *         &lt;element ref="{http://www.ladv.de/xml/sdk}relays" minOccurs="0"/&gt;
 *         &lt;element ref="{http://www.ladv.de/xml/sdk}kilas" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="version" use="required" type="{http://www.w3.org/2001/XMLSchema}float" /&gt;
 *       &lt;attribute name="location" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="date" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registration", propOrder = {
        "vendor",
        "clubs",
        "athletes",
        "eventdefinitions",
        "events",
        "individuals",
        "relays",
        "kilas"
})
public class Registration {

    // Element order on output follows propOrder, not field order. vendor is the only required
    // child, but required=true only shapes the schema and is not checked when marshalling without
    // validation.
    @XmlElement(required = true)
    protected Vendor vendor;
    // The wrapper fields below are optional. Null omits the element entirely, while a set but
    // empty wrapper writes an empty element, which the schema rejects because each wrapper needs
    // at least one child.
    protected Clubs clubs;
    // Element names for these unannotated fields come from the field names, so renaming a field
    // changes the XML it reads and writes.
    protected Athletes athletes;
    protected Eventdefinitions eventdefinitions;
    protected Events events;
    protected Individuals individuals;
    protected Relays relays;
    protected Kilas kilas;
    // Primitive float, so an unset version marshals as 0.0 rather than being left out.
    @XmlAttribute(name = "version", required = true)
    protected float version;
    // location, date and name are required by the schema, but as strings they are omitted from the
    // output when null.
    @XmlAttribute(name = "location", required = true)
    protected String location;
    // Kept as text; no date format is parsed or checked here.
    @XmlAttribute(name = "date", required = true)
    protected String date;
    @XmlAttribute(name = "name", required = true)
    protected String name;

    /**
     * Gets the value of the vendor property.
     *
     * @return possible object is
     * {@link Vendor }
     */
    public Vendor getVendor() {
        return vendor;
    }

    /**
     * Sets the value of the vendor property.
     *
     * @param value allowed object is
     *              {@link Vendor }
     */
    public void setVendor(Vendor value) {
        this.vendor = value;
    }

    /**
     * Gets the value of the clubs property.
     *
     * @return possible object is
     * {@link Clubs }
     */
    public Clubs getClubs() {
        // Null when the clubs element was missing. The same holds for every wrapper getter in this
        // class, so check before descending into the list.
        return clubs;
    }

    /**
     * Sets the value of the clubs property.
     *
     * @param value allowed object is
     *              {@link Clubs }
     */
    public void setClubs(Clubs value) {
        this.clubs = value;
    }

    /**
     * Gets the value of the athletes property.
     *
     * @return possible object is
     * {@link Athletes }
     */
    public Athletes getAthletes() {
        return athletes;
    }

    /**
     * Sets the value of the athletes property.
     *
     * @param value allowed object is
     *              {@link Athletes }
     */
    public void setAthletes(Athletes value) {
        this.athletes = value;
    }

    /**
     * Gets the value of the eventdefinitions property.
     *
     * @return possible object is
     * {@link Eventdefinitions }
     */
    public Eventdefinitions getEventdefinitions() {
        return eventdefinitions;
    }

    /**
     * Sets the value of the eventdefinitions property.
     *
     * @param value allowed object is
     *              {@link Eventdefinitions }
     */
    public void setEventdefinitions(Eventdefinitions value) {
        this.eventdefinitions = value;
    }

    /**
     * Gets the value of the events property.
     *
     * @return possible object is
     * {@link Events }
     */
    public Events getEvents() {
        return events;
    }

    /**
     * Sets the value of the events property.
     *
     * @param value allowed object is
     *              {@link Events }
     */
    public void setEvents(Events value) {
        this.events = value;
    }

    /**
     * Gets the value of the individuals property.
     *
     * @return possible object is
     * {@link Individuals }
     */
    public Individuals getIndividuals() {
        return individuals;
    }

    /**
     * Sets the value of the individuals property.
     *
     * @param value allowed object is
     *              {@link Individuals }
     */
    public void setIndividuals(Individuals value) {
        this.individuals = value;
    }

    /**
     * Gets the value of the relays property.
     *
     * @return possible object is
     * {@link Relays }
     */
    public Relays getRelays() {
        return relays;
    }

    /**
     * Sets the value of the relays property.
     *
     * @param value allowed object is
     *              {@link Relays }
     */
    public void setRelays(Relays value) {
        this.relays = value;
    }

    /**
     * Gets the value of the kilas property.
     *
     * @return possible object is
     * {@link Kilas }
     */
    public Kilas getKilas() {
        return kilas;
    }

    /**
     * Sets the value of the kilas property.
     *
     * @param value allowed object is
     *              {@link Kilas }
     */
    public void setKilas(Kilas value) {
        this.kilas = value;
    }

    /**
     * Gets the value of the version property.
     *
     */
    public float getVersion() {
        // Returned as float, so a decimal version like 0.7 is held only approximately: 0.7f == 0.7
        // is false because the widened value is 0.699999988...
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     */
    public void setVersion(float value) {
        this.version = value;
    }

    /**
     * Gets the value of the location property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLocation() {
        return location;
    }

    /**
     * Sets the value of the location property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Gets the value of the date property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDate() {
        return date;
    }

    /**
     * Sets the value of the date property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDate(String value) {
        this.date = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }


    /**
     * Java-Klasse für anonymous complex type.
     *
     * <p>Das folgende Schemafragment spezifiziert den erwarteten Content, der in dieser Klasse enthalten ist.
     *
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element ref="{http://www.ladv.de/xml/sdk}athlete" maxOccurs="unbounded"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "athlete"
    })
    public static class Athletes {

        // Stays null until the getter or the unmarshaller creates it. There is no setter, so all
        // changes go through the returned live list.
        protected List<Athlete> athlete;

        /**
         * Gets the value of the athlete property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the athlete property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getAthlete().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Athlete }
         */
        public List<Athlete> getAthlete() {
            // Lazy creation means this never returns null. An empty list, however, marshals as an
            // empty athletes element, which the schema rejects since athlete must occur at least
            // once.
            if (athlete == null) {
                athlete = new ArrayList<>();
            }
            return this.athlete;
        }

    }


    /**
     * Java-Klasse für anonymous complex type.
     *
     * <p>Das folgende Schemafragment spezifiziert den erwarteten Content, der in dieser Klasse enthalten ist.
     *
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element ref="{http://www.ladv.de/xml/sdk}club" maxOccurs="unbounded"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "club"
    })
    public static class Clubs {

        // Same rule as Athletes.athlete: null until first use, and filled only through the live
        // list.
        protected List<Club> club;

        /**
         * Gets the value of the club property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the club property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getClub().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Club }
         */
        public List<Club> getClub() {
            // The list is live, so removing an item here removes it from the marshalled output as
            // well.
            if (club == null) {
                club = new ArrayList<>();
            }
            return this.club;
        }

    }


    /**
     * Java-Klasse für anonymous complex type.
     *
     * <p>Das folgende Schemafragment spezifiziert den erwarteten Content, der in dieser Klasse enthalten ist.
     *
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element ref="{http://www.ladv.de/xml/sdk}eventdefinition" maxOccurs="unbounded"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "eventdefinition"
    })
    public static class Eventdefinitions {

        // Under FIELD access the element name is taken from this field, which is why it is
        // eventdefinition even though the type is EventDefinition.
        protected List<EventDefinition> eventdefinition;

        /**
         * Gets the value of the eventdefinition property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the eventdefinition property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getEventdefinition().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link EventDefinition }
         */
        public List<EventDefinition> getEventdefinition() {
            // The same list instance is returned on every call once created, so references kept by
            // callers stay in sync with this object.
            if (eventdefinition == null) {
                eventdefinition = new ArrayList<>();
            }
            return this.eventdefinition;
        }

    }


    /**
     * Java-Klasse für anonymous complex type.
     *
     * <p>Das folgende Schemafragment spezifiziert den erwarteten Content, der in dieser Klasse enthalten ist.
     *
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element ref="{http://www.ladv.de/xml/sdk}event" maxOccurs="unbounded"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "event"
    })
    public static class Events {

        // Holds every event element in document order, and that order is kept on marshalling.
        protected List<Event> event;

        /**
         * Gets the value of the event property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the event property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getEvent().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Event }
         */
        public List<Event> getEvent() {
            // Never null. If the list is left empty, the enclosing Events should be dropped from
            // the Registration rather than written empty.
            if (event == null) {
                event = new ArrayList<>();
            }
            return this.event;
        }

    }


    /**
     * Java-Klasse für anonymous complex type.
     *
     * <p>Das folgende Schemafragment spezifiziert den erwarteten Content, der in dieser Klasse enthalten ist.
     *
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element ref="{http://www.ladv.de/xml/sdk}individual" maxOccurs="unbounded"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "individual"
    })
    public static class Individuals {

        // individual entries keep their document order, both when read and when written.
        protected List<Individual> individual;

        /**
         * Gets the value of the individual property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the individual property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getIndividual().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Individual }
         */
        public List<Individual> getIndividual() {
            // The first call on an instance that was only being read allocates an empty list.
            // Marshalling output stays unchanged unless the wrapper itself is set.
            if (individual == null) {
                individual = new ArrayList<>();
            }
            return this.individual;
        }

    }


    /**
     * Java-Klasse für anonymous complex type.
     *
     * <p>Das folgende Schemafragment spezifiziert den erwarteten Content, der in dieser Klasse enthalten ist.
     *
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element ref="{http://www.ladv.de/xml/sdk}kila" maxOccurs="unbounded"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "kila"
    })
    public static class Kilas {

        // No setter exists; replace the contents with clear() and addAll() on the list returned by
        // getKila().
        protected List<Kila> kila;

        /**
         * Gets the value of the kila property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the kila property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getKila().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Kila }
         */
        public List<Kila> getKila() {
            // Never null; the list is shared with this object, so it is not a copy.
            if (kila == null) {
                kila = new ArrayList<>();
            }
            return this.kila;
        }

    }


    /**
     * Java-Klasse für anonymous complex type.
     *
     * <p>Das folgende Schemafragment spezifiziert den erwarteten Content, der in dieser Klasse enthalten ist.
     *
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element ref="{http://www.ladv.de/xml/sdk}relay" maxOccurs="unbounded"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "relay"
    })
    public static class Relays {

        // Filled in document order during unmarshalling; null only if nothing has touched it yet.
        protected List<Relay> relay;

        /**
         * Gets the value of the relay property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the relay property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getRelay().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Relay }
         */
        public List<Relay> getRelay() {
            // Never null. An empty list here together with a set Relays wrapper yields a relays
            // element the schema rejects.
            if (relay == null) {
                relay = new ArrayList<>();
            }
            return this.relay;
        }

    }

}
