/*
 * Builds a competition, one age class in it, one team in that age class and three athletes in that
 * team. Each step passes the id from the step before into the next SOAP call, so the order of the
 * calls is fixed. The resulting ids are kept in final public fields for tests to use.
 */
package de.daltalix.junior;

import javax.xml.datatype.DatatypeFactory;

import de.daltalix.daltalix.junior.AgeClassInfoType;
import de.daltalix.daltalix.junior.AthleteInfoDataType;
import de.daltalix.daltalix.junior.AthleteNameType;
import de.daltalix.daltalix.junior.CompetitionInfoType;
import de.daltalix.daltalix.junior.CompetitionManagementPortType;
import de.daltalix.daltalix.junior.DataAquisitionPortType;
import de.daltalix.daltalix.junior.GenderType;
import de.daltalix.daltalix.junior.TeamInfoDataType;
import de.daltalix.ws.client.WSClients;

/**
 * A competition with an age class and a team of three athletes, made through the SOAP clients of the current thread (test helper)
 */
public class SoapFixture {

	/** An id no object has (the server's ids are negative) */
	public static final int UNKNOWN = -999_999_999;

	public final int comp;
	public final int ageClass;
	public final int team;
	/**
	 * The length of this array sets how many athletes the constructor creates, because the loop
	 * runs over it.
	 */
	public final int[] athletes = new int[3];

	/**
	 * Gender i goes to athlete i. With genders MALE, FEMALE, athletes 0 and 1 get those genders
	 * and athlete 2 gets null; any genders past the third are ignored.
	 */
	public SoapFixture(String name, String ageClassName, Integer maxDisciplinesPerParticipant, String teamName, GenderType... genders)
			throws Exception {
		CompetitionManagementPortType cm = WSClients.getCompetitionManagementService();
		DataAquisitionPortType das = WSClients.getDataAquisistionService();
		CompetitionInfoType info = new CompetitionInfoType();
		// The nanoTime suffix keeps competition names distinct when the same name is passed to
		// several fixtures.
		info.setName(name + "-" + System.nanoTime());
		info.setDate(DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-06-01T00:00:00"));
		comp = cm.createCompetition(info).getID();
		AgeClassInfoType ageClassInfo = new AgeClassInfoType();
		ageClassInfo.setName(ageClassName);
		ageClassInfo.setMaxDisciplinesPerParticipant(maxDisciplinesPerParticipant);
		ageClass = cm.createAgeClass(ageClassInfo, comp).getAgeClassID();
		TeamInfoDataType teamInfo = new TeamInfoDataType();
		teamInfo.setName(teamName);
		// The team is created inside the age class just made, so it belongs to this competition
		// through that age class.
		team = das.addTeam(teamInfo, ageClass, null).getTeamID();
		for (int i = 0; i < athletes.length; i++) {
			AthleteInfoDataType athlete = athlete("Kind" + i);
			athlete.setGender(i < genders.length ? genders[i] : null);
			athletes[i] = das.addAthlete(athlete, team, comp, false, null).getAthleteID();
		}
	}

	/**
	 * Sets only the name, with the fixed surname "Muster"; callers set the gender and anything
	 * else themselves.
	 */
	public static AthleteInfoDataType athlete(String givenName) {
		AthleteInfoDataType athlete = new AthleteInfoDataType();
		athlete.setName(new AthleteNameType());
		athlete.getName().setGivenName(givenName);
		athlete.getName().setSurName("Muster");
		return athlete;
	}
}
