/*
 * Converts Date values to and from HH:mm:ss strings for JAXB; a parsed Date keeps only the time,
 * on the formatter's default day.
 */
package de.daltalix.junior.persistence.jaxb;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Userful for properly parsing times from XML files produced with other languages/frameworks than Java
 * 
 */
public class TimeAdapter extends XmlAdapter<String, Date> {

	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

	@Override
	public String marshal(Date date) throws Exception {
		// SimpleDateFormat is not thread-safe, so the shared instance is locked per call.
		synchronized (dateFormat) {
			return dateFormat.format(date);
		}
	}

	@Override
	public Date unmarshal(String s) throws Exception {
		try {
			synchronized (dateFormat) {
				return dateFormat.parse(s);
			}
		} catch (ParseException e) {
			// Strings not starting with HH:mm:ss go to the xsd:date parser, which throws
			// IllegalArgumentException when they fail too.
			Date date = DatatypeConverter.parseDate(s).getTime();
			return date;
		}
	}
}
