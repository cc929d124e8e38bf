package de.daltalix.interfaces.ladv.result.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for meetingresult complex type.</p>
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "meetingresult", propOrder = {
        "generator",
        "clubs",
        "athletes",
        "events",
        "evaluationgroups",
        "cupevaluations",
        "rounds"
})
public class Meetingresult {

    // The bare @XmlRootElement derives the root element name, meetingresult, from the class name.
    // generator is the only child marked required. The wrapper fields below may stay null, and a
    // null wrapper is left out of the output entirely.
    @XmlElement(required = true)
    protected Generator generator;
    // propOrder fixes the written order: generator, clubs, athletes, events, evaluationgroups,
    // cupevaluations, rounds. It names these fields directly. A bound field that is added without
    // being listed in propOrder makes JAXB context creation fail.
    protected Meetingresult.Clubs clubs;
    protected Meetingresult.Athletes athletes;
    protected Meetingresult.Events events;
    protected Meetingresult.Evaluationgroups evaluationgroups;
    protected Meetingresult.Cupevaluations cupevaluations;
    protected Meetingresult.Rounds rounds;
    // country is optional. When null it is not written.
    @XmlAttribute(name = "country")
    protected String country;
    // begindate and enddate are bound as xsd:date, so only the date part and any set timezone
    // carry meaning. enddate is optional and null when absent. Nothing here checks that it is not
    // earlier than begindate.
    @XmlAttribute(name = "begindate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar begindate;
    // city, name and scope are required in the schema only. A null value is silently omitted on
    // marshal.
    @XmlAttribute(name = "city", required = true)
    protected String city;
    @XmlAttribute(name = "competitionnumber")
    protected String competitionnumber;
    @XmlAttribute(name = "enddate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar enddate;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "scope", required = true)
    protected String scope;

    /**
     * Gets the value of the generator property.
     */
    public Generator getGenerator() {
        return generator;
    }

    /**
     * Sets the value of the generator property.
     */
    public void setGenerator(Generator value) {
        this.generator = value;
    }

    /**
     * Gets the value of the clubs property.
     */
    public Meetingresult.Clubs getClubs() {
        return clubs;
    }

    /**
     * Sets the value of the clubs property.
     */
    public void setClubs(Meetingresult.Clubs value) {
        this.clubs = value;
    }

    /**
     * Gets the value of the athletes property.
     */
    public Meetingresult.Athletes getAthletes() {
        return athletes;
    }

    /**
     * Sets the value of the athletes property.
     */
    public void setAthletes(Meetingresult.Athletes value) {
        this.athletes = value;
    }

    /**
     * Gets the value of the events property.
     */
    public Meetingresult.Events getEvents() {
        return events;
    }

    /**
     * Sets the value of the events property.
     */
    public void setEvents(Meetingresult.Events value) {
        this.events = value;
    }

    /**
     * Gets the value of the evaluationgroups property.
     */
    public Meetingresult.Evaluationgroups getEvaluationgroups() {
        return evaluationgroups;
    }

    /**
     * Sets the value of the evaluationgroups property.
     */
    public void setEvaluationgroups(Meetingresult.Evaluationgroups value) {
        this.evaluationgroups = value;
    }

    /**
     * Gets the value of the cupevaluations property.
     */
    public Meetingresult.Cupevaluations getCupevaluations() {
        return cupevaluations;
    }

    /**
     * Sets the value of the cupevaluations property.
     */
    public void setCupevaluations(Meetingresult.Cupevaluations value) {
        this.cupevaluations = value;
    }

    /**
     * Gets the value of the rounds property.
     */
    public Meetingresult.Rounds getRounds() {
        return rounds;
    }

    /**
     * Sets the value of the rounds property.
     */
    public void setRounds(Meetingresult.Rounds value) {
        this.rounds = value;
    }

    /**
     * Gets the value of the country property.
     */
    public String getCountry() {
        return country;
    }

    /**
     * Sets the value of the country property.
     */
    public void setCountry(String value) {
        this.country = value;
    }

    /**
     * Gets the value of the begindate property.
     */
    public XMLGregorianCalendar getBegindate() {
        return begindate;
    }

    /**
     * Sets the value of the begindate property.
     */
    public void setBegindate(XMLGregorianCalendar value) {
        this.begindate = value;
    }

    /**
     * Gets the value of the city property.
     */
    public String getCity() {
        return city;
    }

    /**
     * Sets the value of the city property.
     */
    public void setCity(String value) {
        this.city = value;
    }

    /**
     * Gets the value of the competitionnumber property.
     */
    public String getCompetitionnumber() {
        return competitionnumber;
    }

    /**
     * Sets the value of the competitionnumber property.
     */
    public void setCompetitionnumber(String value) {
        this.competitionnumber = value;
    }

    /**
     * Gets the value of the enddate property.
     */
    public XMLGregorianCalendar getEnddate() {
        return enddate;
    }

    /**
     * Sets the value of the enddate property.
     */
    public void setEnddate(XMLGregorianCalendar value) {
        this.enddate = value;
    }

    /**
     * Gets the value of the name property.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the scope property.
     */
    public String getScope() {
        return scope;
    }

    /**
     * Sets the value of the scope property.
     */
    public void setScope(String value) {
        this.scope = value;
    }

    // This is an anonymous wrapper type (empty name). Its element name comes from the athletes
    // field in Meetingresult, and the athlete children are nested inside it.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"athlete"})
    public static class Athletes {

        // required=true only sets minOccurs in a generated schema. An empty list still marshals as
        // an empty athletes wrapper.
        @XmlElement(required = true)
        protected List<Athlete> athlete;

        /**
         * Gets the value of the athlete property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the athlete property.</p>
         *
         * <p>For example, to add a new item, do as follows:</p>
         * <pre>
         *    getAthlete().add(newItem);
         * </pre>
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Athlete }</p>
         */
        public List<Athlete> getAthlete() {
            // Created on first access so callers can add without a null check. Unmarshalled
            // athlete entries land in this same list.
            if (athlete == null) {
                athlete = new ArrayList<>();
            }
            return this.athlete;
        }

    }

    // This is an anonymous wrapper named by the clubs field. Club objects listed here are typical
    // targets of the club IDREFs, so they need their @XmlID values set before marshalling.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"club"})
    public static class Clubs {

        // This is required in the schema only. An empty list yields an empty clubs element.
        @XmlElement(required = true)
        protected List<Club> club;

        /**
         * Gets the value of the club property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the club property.</p>
         *
         * <p>For example, to add a new item, do as follows:</p>
         * <pre>
         *    getClub().add(newItem);
         * </pre>
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Club }</p>
         */
        public List<Club> getClub() {
            // Lazily created so the getter never returns null.
            if (club == null) {
                club = new ArrayList<>();
            }
            return this.club;
        }

    }

    // This is an anonymous wrapper named by the cupevaluations field.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"cupevaluation"})
    public static class Cupevaluations {

        // Unlike the athlete, club, event and round lists, this list is not required. A generated
        // schema would allow an empty cupevaluations element.
        protected List<Cupevaluation> cupevaluation;

        /**
         * Gets the value of the cupevaluation property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the cupevaluation property.</p>
         *
         * <p>For example, to add a new item, do as follows:</p>
         * <pre>
         *    getCupevaluation().add(newItem);
         * </pre>
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Cupevaluation }</p>
         */
        public List<Cupevaluation> getCupevaluation() {
            // Lazily created so the getter never returns null.
            if (cupevaluation == null) {
                cupevaluation = new ArrayList<>();
            }
            return this.cupevaluation;
        }

    }

    // This is an anonymous wrapper named by the evaluationgroups field.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"evaluationgroup"})
    public static class Evaluationgroups {

        // This list is not marked required, so a generated schema allows zero entries.
        protected List<Evaluationgroup> evaluationgroup;

        /**
         * Gets the value of the evaluationgroup property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the evaluationgroup property.</p>
         *
         * <p>For example, to add a new item, do as follows:</p>
         * <pre>
         *    getEvaluationgroup().add(newItem);
         * </pre>
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Evaluationgroup }</p>
         */
        public List<Evaluationgroup> getEvaluationgroup() {
            // Lazily created so the getter never returns null.
            if (evaluationgroup == null) {
                evaluationgroup = new ArrayList<>();
            }
            return this.evaluationgroup;
        }

    }

    // This is an anonymous wrapper named by the events field.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"event"})
    public static class Events {

        // This is required in the schema only. Nothing here prevents an empty events element from
        // being written.
        @XmlElement(required = true)
        protected List<Event> event;

        /**
         * Gets the value of the event property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the event property.</p>
         *
         * <p>For example, to add a new item, do as follows:</p>
         * <pre>
         *    getEvent().add(newItem);
         * </pre>
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Event }</p>
         */
        public List<Event> getEvent() {
            // Lazily created so the getter never returns null.
            if (event == null) {
                event = new ArrayList<>();
            }
            return this.event;
        }

    }

    // This is an anonymous wrapper named by the rounds field, which propOrder places last.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"round"})
    public static class Rounds {

        // This is required in the schema only. An empty list marshals as an empty rounds element.
        @XmlElement(required = true)
        protected List<Round> round;

        /**
         * Gets the value of the round property.
         *
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the round property.</p>
         *
         * <p>For example, to add a new item, do as follows:</p>
         * <pre>
         *    getRound().add(newItem);
         * </pre>
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Round }</p>
         */
        public List<Round> getRound() {
            // Lazily created so the getter never returns null.
            if (round == null) {
                round = new ArrayList<>();
            }
            return this.round;
        }

    }

}
