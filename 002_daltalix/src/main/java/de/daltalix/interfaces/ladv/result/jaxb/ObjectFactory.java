/*
 * Registers the element names and Java classes of a no-namespace result XML format with JAXB, and
 * supplies plain constructors for each bound class and nested holder class. The no-argument create
 * methods just return fresh empty objects. The one-argument overloads wrap an existing object in a
 * JAXBElement carrying a fixed QName, which lets the marshaller write it as a named element. Each
 * QName constant is built once and shared by its matching wrapper method. The last three wrappers
 * are scoped to Teamchampionchip, so they apply only to children of that element rather than
 * globally.
 */
package de.daltalix.interfaces.ladv.result.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	/**
	 * Every QName here uses the empty namespace URI, so elements are matched and written without a
	 * namespace; a document that puts these elements in a namespace will not match these
	 * declarations.
	 */
	private final static QName _Individual_QNAME = new QName("", "individual");

	private final static QName _Athlete_QNAME = new QName("", "athlete");

	private final static QName _Relay_QNAME = new QName("", "relay");

	private final static QName _Individualteam_QNAME = new QName("",
			"individualteam");

	private final static QName _Individualreference_QNAME = new QName("",
			"individualreference");

	private final static QName _Attempt_QNAME = new QName("", "attempt");

	private final static QName _Variation_QNAME = new QName("", "variation");

	private final static QName _Eventdefinition_QNAME = new QName("",
			"eventdefinition");

	private final static QName _Eventreference_QNAME = new QName("",
			"eventreference");

	private final static QName _Round_QNAME = new QName("", "round");

	private final static QName _Teamchampionchip_QNAME = new QName("",
			"teamchampionchip");

	private final static QName _Combinedevent_QNAME = new QName("",
			"combinedevent");

	private final static QName _Club_QNAME = new QName("", "club");

	private final static QName _Relayreference_QNAME = new QName("",
			"relayreference");

	private final static QName _Combinedeventvariation_QNAME = new QName("",
			"combinedeventvariation");

	private final static QName _Combinedeventteam_QNAME = new QName("",
			"combinedeventteam");

	private final static QName _Event_QNAME = new QName("", "event");

	private final static QName _Meetingresult_QNAME = new QName("",
			"meetingresult");

	private final static QName _Ageclassreference_QNAME = new QName("",
			"ageclassreference");

	private final static QName _Relaymember_QNAME = new QName("", "relaymember");
	
	/**
	 * Unlike the constants above, the next three names are used only by the
	 * Teamchampionchip-scoped declarations at the end of this class.
	 */
	private final static QName _TeamchampionchipEvaluationgroupreference_QNAME = new QName("",
    "evaluationgroupreference");

	private final static QName _TeamchampionchipComment_QNAME = new QName("",
			"comment");
	
	private final static QName _TeamchampionchipResultreferences_QNAME = new QName("",
			"resultreferences");
    

	/**
	 * JAXB creates the registry reflectively, so a public no-argument constructor has to remain.
	 */
	public ObjectFactory() {
	}

	/**
	 * Each no-argument factory returns a new, empty instance with no fields set; Relay's list
	 * getters, for example, create their lists only on first access.
	 */
	public Meetingresult createMeetingresult() {
		return new Meetingresult();
	}

	public Teamchampionchip createTeamchampionchip() {
		return new Teamchampionchip();
	}

	public Round createRound() {
		return new Round();
	}

	public Individual createIndividual() {
		return new Individual();
	}

	public Athlete createAthlete() {
		return new Athlete();
	}

	public Relay createRelay() {
		return new Relay();
	}

	public Individualteam createIndividualteam() {
		return new Individualteam();
	}

	public Individualreference createIndividualreference() {
		return new Individualreference();
	}

	public Attempt createAttempt() {
		return new Attempt();
	}

	public Variation createVariation() {
		return new Variation();
	}

	public Eventdefinition createEventdefinition() {
		return new Eventdefinition();
	}

	public Eventreference createEventreference() {
		return new Eventreference();
	}

	public Combinedevent createCombinedevent() {
		return new Combinedevent();
	}

	public Club createClub() {
		return new Club();
	}

	public Relayreference createRelayreference() {
		return new Relayreference();
	}

	public Combinedeventvariation createCombinedeventvariation() {
		return new Combinedeventvariation();
	}

	public Combinedeventteam createCombinedeventteam() {
		return new Combinedeventteam();
	}

	public Event createEvent() {
		return new Event();
	}

	public Ageclassreference createAgeclassreference() {
		return new Ageclassreference();
	}

	public Relaymember createRelaymember() {
		return new Relaymember();
	}

	/**
	 * From here on the types have a plain factory but no global element declaration, so this
	 * registry offers no JAXBElement wrapper for them; Evaluationgroupreference has only the
	 * scoped one inside Teamchampionchip.
	 */
	public Rankedround createRankedround() {
		return new Rankedround();
	}

	public Evaluationgroup createEvaluationgroup() {
		return new Evaluationgroup();
	}

	public Generator createGenerator() {
		return new Generator();
	}

	public Combinedeventreference createCombinedeventreference() {
		return new Combinedeventreference();
	}

	public Roundreference createRoundreference() {
		return new Roundreference();
	}

	public Cupevaluation createCupevaluation() {
		return new Cupevaluation();
	}

	public Evaluationgroupreference createEvaluationgroupreference() {
		return new Evaluationgroupreference();
	}

	public Ranking createRanking() {
		return new Ranking();
	}

	/**
	 * Factories for the static nested classes of Meetingresult, Teamchampionchip and Round; each
	 * method name joins the outer and inner class names, so createMeetingresultClubs builds a
	 * Meetingresult.Clubs.
	 */
	public Meetingresult.Clubs createMeetingresultClubs() {
		return new Meetingresult.Clubs();
	}

	public Meetingresult.Athletes createMeetingresultAthletes() {
		return new Meetingresult.Athletes();
	}

	public Meetingresult.Events createMeetingresultEvents() {
		return new Meetingresult.Events();
	}

	public Meetingresult.Evaluationgroups createMeetingresultEvaluationgroups() {
		return new Meetingresult.Evaluationgroups();
	}

	public Meetingresult.Cupevaluations createMeetingresultCupevaluations() {
		return new Meetingresult.Cupevaluations();
	}

	public Meetingresult.Rounds createMeetingresultRounds() {
		return new Meetingresult.Rounds();
	}

	/**
	 * Overloaded with the scoped wrapper at the end of this class: this no-argument form builds
	 * the Resultreferences object, and the one-argument form wraps an existing one as a
	 * resultreferences element.
	 */
	public Teamchampionchip.Resultreferences createTeamchampionchipResultreferences() {
		return new Teamchampionchip.Resultreferences();
	}

	public Round.Results createRoundResults() {
		return new Round.Results();
	}

	public Round.Rankings createRoundRankings() {
		return new Round.Rankings();
	}

	public Round.Rankedrounds createRoundRankedrounds() {
		return new Round.Rankedrounds();
	}

	public Round.Roundreferences createRoundRoundreferences() {
		return new Round.Roundreferences();
	}

	/**
	 * Each wrapper here passes null as the scope argument, which makes the declaration global: the
	 * element can be read as a document root, and marshalling the returned JAXBElement writes the
	 * given object under this fixed name.
	 */
	@XmlElementDecl(namespace = "", name = "individual")
	public JAXBElement<Individual> createIndividual(Individual value) {
		// The declared type passed here tells JAXB which mapping to use for the value when writing
		// it.
		return new JAXBElement<Individual>(_Individual_QNAME, Individual.class,
				null, value);
	}

	@XmlElementDecl(namespace = "", name = "athlete")
	public JAXBElement<Athlete> createAthlete(Athlete value) {
		return new JAXBElement<Athlete>(_Athlete_QNAME, Athlete.class, null,
				value);
	}

	@XmlElementDecl(namespace = "", name = "relay")
	public JAXBElement<Relay> createRelay(Relay value) {
		return new JAXBElement<Relay>(_Relay_QNAME, Relay.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "individualteam")
	public JAXBElement<Individualteam> createIndividualteam(Individualteam value) {
		return new JAXBElement<Individualteam>(_Individualteam_QNAME,
				Individualteam.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "individualreference")
	public JAXBElement<Individualreference> createIndividualreference(
			Individualreference value) {
		return new JAXBElement<Individualreference>(
				_Individualreference_QNAME, Individualreference.class, null,
				value);
	}

	@XmlElementDecl(namespace = "", name = "attempt")
	public JAXBElement<Attempt> createAttempt(Attempt value) {
		return new JAXBElement<Attempt>(_Attempt_QNAME, Attempt.class, null,
				value);
	}

	@XmlElementDecl(namespace = "", name = "variation")
	public JAXBElement<Variation> createVariation(Variation value) {
		return new JAXBElement<Variation>(_Variation_QNAME, Variation.class,
				null, value);
	}

	@XmlElementDecl(namespace = "", name = "eventdefinition")
	public JAXBElement<Eventdefinition> createEventdefinition(
			Eventdefinition value) {
		return new JAXBElement<Eventdefinition>(_Eventdefinition_QNAME,
				Eventdefinition.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "eventreference")
	public JAXBElement<Eventreference> createEventreference(Eventreference value) {
		return new JAXBElement<Eventreference>(_Eventreference_QNAME,
				Eventreference.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "round")
	public JAXBElement<Round> createRound(Round value) {
		return new JAXBElement<Round>(_Round_QNAME, Round.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "teamchampionchip")
	public JAXBElement<Teamchampionchip> createTeamchampionchip(
			Teamchampionchip value) {
		return new JAXBElement<Teamchampionchip>(_Teamchampionchip_QNAME,
				Teamchampionchip.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "combinedevent")
	public JAXBElement<Combinedevent> createCombinedevent(Combinedevent value) {
		return new JAXBElement<Combinedevent>(_Combinedevent_QNAME,
				Combinedevent.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "club")
	public JAXBElement<Club> createClub(Club value) {
		return new JAXBElement<Club>(_Club_QNAME, Club.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "relayreference")
	public JAXBElement<Relayreference> createRelayreference(Relayreference value) {
		return new JAXBElement<Relayreference>(_Relayreference_QNAME,
				Relayreference.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "combinedeventvariation")
	public JAXBElement<Combinedeventvariation> createCombinedeventvariation(
			Combinedeventvariation value) {
		return new JAXBElement<Combinedeventvariation>(
				_Combinedeventvariation_QNAME, Combinedeventvariation.class,
				null, value);
	}

	@XmlElementDecl(namespace = "", name = "combinedeventteam")
	public JAXBElement<Combinedeventteam> createCombinedeventteam(
			Combinedeventteam value) {
		return new JAXBElement<Combinedeventteam>(_Combinedeventteam_QNAME,
				Combinedeventteam.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "event")
	public JAXBElement<Event> createEvent(Event value) {
		return new JAXBElement<Event>(_Event_QNAME, Event.class, null, value);
	}

	/**
	 * Wrapping a Meetingresult this way gives a top-level element, e.g.
	 * marshaller.marshal(factory.createMeetingresult(result), out) writes a meetingresult element
	 * with no namespace.
	 */
	@XmlElementDecl(namespace = "", name = "meetingresult")
	public JAXBElement<Meetingresult> createMeetingresult(Meetingresult value) {
		return new JAXBElement<Meetingresult>(_Meetingresult_QNAME,
				Meetingresult.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "ageclassreference")
	public JAXBElement<Ageclassreference> createAgeclassreference(
			Ageclassreference value) {
		return new JAXBElement<Ageclassreference>(
				_Ageclassreference_QNAME, Ageclassreference.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "relaymember")
	public JAXBElement<Relaymember> createRelaymember(Relaymember value) {
		return new JAXBElement<Relaymember>(_Relaymember_QNAME,
				Relaymember.class, null, value);
	}
	
	/**
	 * Passing Teamchampionchip.class as scope limits this declaration to evaluationgroupreference
	 * children of a Teamchampionchip; the same local name elsewhere, such as inside Relay, is not
	 * governed by it.
	 */
	@XmlElementDecl(namespace = "", name = "evaluationgroupreference", scope = Teamchampionchip.class)
    public JAXBElement<Evaluationgroupreference> createTeamchampionchipEvaluationgroupreference(Evaluationgroupreference value) {
        return new JAXBElement<Evaluationgroupreference>(_TeamchampionchipEvaluationgroupreference_QNAME, Evaluationgroupreference.class, Teamchampionchip.class, value);
    }
    
    /**
     * The declared type is String, so the element text is carried as is with no parsing; a Relay's
     * comment, by contrast, binds straight to a String field without this wrapper.
     */
    @XmlElementDecl(namespace = "", name = "comment", scope = Teamchampionchip.class)
    public JAXBElement<String> createTeamchampionchipComment(String value) {
        return new JAXBElement<String>(_TeamchampionchipComment_QNAME, String.class, Teamchampionchip.class, value);
    }

    /**
     * Same scoping as above, here for the nested Resultreferences holder; build one with
     * createTeamchampionchipResultreferences() first, then pass it to this overload to wrap it.
     */
    @XmlElementDecl(namespace = "", name = "resultreferences", scope = Teamchampionchip.class)
    public JAXBElement<Teamchampionchip.Resultreferences> createTeamchampionchipResultreferences(Teamchampionchip.Resultreferences value) {
        return new JAXBElement<Teamchampionchip.Resultreferences>(_TeamchampionchipResultreferences_QNAME, Teamchampionchip.Resultreferences.class, Teamchampionchip.class, value);
    }

}
