/*
 * Checks that an AddAthlete request built through ObjectFactory survives a JAXB marshal to XML
 * text and an unmarshal back. The nested athlete name, gender, birth year, bib list, competition
 * id and team id must all come back intact.
 */
package de.daltalix.daltalix.junior;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

public class BindingRoundTripTest {

	@Test
	public void addAthleteRequestSurvivesMarshalling() throws Exception {
		ObjectFactory factory = new ObjectFactory();
		AthleteNameType name = factory.createAthleteNameType();
		name.setGivenName("Lena");
		// The umlaut checks that non-ASCII characters survive the trip through the StringWriter
		// and StringReader.
		name.setSurName("Müller");
		AthleteInfoDataType info = factory.createAthleteInfoDataType();
		info.setName(name);
		info.setGender(GenderType.FEMALE);
		info.setYearOfBirth(2014);
		info.getBib().add(117);
		AddAthlete request = factory.createAddAthlete();
		request.setAthleteInfo(info);
		request.setCompetitionID(3);
		request.setTeamId(8);

		// Building the context from ObjectFactory registers every type it creates, so the
		// unmarshaller can map the root element back to AddAthlete.
		JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(request, xml);
		AddAthlete read = (AddAthlete) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));

		assertEquals("Müller", read.getAthleteInfo().getName().getSurName());
		assertEquals("Lena", read.getAthleteInfo().getName().getGivenName());
		assertEquals(GenderType.FEMALE, read.getAthleteInfo().getGender());
		assertEquals(Integer.valueOf(2014), read.getAthleteInfo().getYearOfBirth());
		assertEquals(117, (int) read.getAthleteInfo().getBib().get(0));
		assertEquals(3, read.getCompetitionID());
		assertEquals(Integer.valueOf(8), read.getTeamId());
		// clubID was never set, so it must read back as null rather than as a default value.
		assertEquals(null, read.getClubID());
	}
}
