package de.daltalix.interfaces.ladv.v07.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the de.daltalix.interfaces.ladv.v07.jaxb package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace URI makes the root element the unqualified "registration". It must match
     * the XML, or unmarshalling will not map the root to Registration.
     */
    private final static QName _Registration_QNAME = new QName("", "registration");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: de.daltalix.interfaces.ladv.v07.jaxb
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Registration }
     * 
     */
    public Registration createRegistration() {
        // This no-argument method builds a bare object. The overload taking a Registration wraps
        // an existing one as the root element.
        return new Registration();
    }

    /**
     * Create an instance of {@link EventDefinition }
     * 
     */
    public EventDefinition createEventDefinition() {
        return new EventDefinition();
    }

    /**
     * Create an instance of {@link Kila }
     * 
     */
    public Kila createKila() {
        return new Kila();
    }

    /**
     * Create an instance of {@link Individual }
     * 
     */
    public Individual createIndividual() {
        return new Individual();
    }

    /**
     * Create an instance of {@link Relay }
     * 
     */
    public Relay createRelay() {
        return new Relay();
    }

    /**
     * Create an instance of {@link CustomEvent }
     * 
     */
    public CustomEvent createCustomEvent() {
        return new CustomEvent();
    }

    /**
     * Create an instance of {@link Vendor }
     * 
     */
    public Vendor createVendor() {
        return new Vendor();
    }

    /**
     * Create an instance of {@link Event }
     * 
     */
    public Event createEvent() {
        return new Event();
    }

    /**
     * Create an instance of {@link Performance }
     * 
     */
    public Performance createPerformance() {
        return new Performance();
    }

    /**
     * Create an instance of {@link Club }
     * 
     */
    public Club createClub() {
        return new Club();
    }

    /**
     * Create an instance of {@link StandardEvent }
     * 
     */
    public StandardEvent createStandardEvent() {
        return new StandardEvent();
    }

    /**
     * Create an instance of {@link Participant }
     * 
     */
    public Participant createParticipant() {
        return new Participant();
    }

    /**
     * Create an instance of {@link Comment }
     * 
     */
    public Comment createComment() {
        return new Comment();
    }

    /**
     * Create an instance of {@link Athlete }
     * 
     */
    public Athlete createAthlete() {
        return new Athlete();
    }

    /**
     * Create an instance of {@link Registration.Clubs }
     * 
     */
    public Registration.Clubs createRegistrationClubs() {
        // The nested Registration types are created separately. An enclosing Registration does not
        // build them itself.
        return new Registration.Clubs();
    }

    /**
     * Create an instance of {@link Registration.Athletes }
     * 
     */
    public Registration.Athletes createRegistrationAthletes() {
        return new Registration.Athletes();
    }

    /**
     * Create an instance of {@link Registration.Eventdefinitions }
     * 
     */
    public Registration.Eventdefinitions createRegistrationEventdefinitions() {
        return new Registration.Eventdefinitions();
    }

    /**
     * Create an instance of {@link Registration.Events }
     * 
     */
    public Registration.Events createRegistrationEvents() {
        return new Registration.Events();
    }

    /**
     * Create an instance of {@link Registration.Individuals }
     * 
     */
    public Registration.Individuals createRegistrationIndividuals() {
        return new Registration.Individuals();
    }

    /**
     * Create an instance of {@link Registration.Relays }
     * 
     */
    public Registration.Relays createRegistrationRelays() {
        return new Registration.Relays();
    }

    /**
     * Create an instance of {@link Registration.Kilas }
     * 
     */
    public Registration.Kilas createRegistrationKilas() {
        return new Registration.Kilas();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Registration }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "registration")
    public JAXBElement<Registration> createRegistration(Registration value) {
        // The JAXBElement supplies the element name the marshaller needs to write a Registration
        // as the document root. A null scope marks a global element declaration.
        return new JAXBElement<Registration>(_Registration_QNAME, Registration.class, null, value);
    }

}
