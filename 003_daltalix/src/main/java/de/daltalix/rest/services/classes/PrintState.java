/*
 * Pairs a print date with a hash and converts the pair to and from a single text of the form
 * date;hash. The date uses the pattern yyyy-MM-dd_HH:mm:ss, so anything finer than a second is
 * lost in a round trip.
 */
package de.daltalix.rest.services.classes;

import io.swagger.v3.oas.annotations.media.Schema;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PrintState {
	private static final String SEPARATOR_CHAR = ";";
	@Schema(required = true)
	private Date printDate;
	@Schema(required = true)
	private String printHash;
	/**
	 * SimpleDateFormat is not thread-safe, so each use of this shared static instance is wrapped
	 * in a synchronized block on it.
	 */
	private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");

	public PrintState(Date pd, String ph) {
		this.printDate = pd;
		this.printHash = ph;
	}
	
	public Date getPrintDate() {
		return printDate;
	}
	
	public String getPrintHash() {
		return printHash;
	}
	
	
	public String serialize() {
		String formatted;
		synchronized (sdf) {
			formatted = sdf.format(this.getPrintDate());
		}
		return formatted  + SEPARATOR_CHAR + this.getPrintHash();
	}
	
	public static PrintState parse(String text) {
		// Only the first semicolon splits the text, so everything after it becomes the hash, even
		// if the hash contains further semicolons.
		int idx = text.indexOf(SEPARATOR_CHAR);
		if (idx < 0) {
			throw new IllegalArgumentException("No valid PrintState format: " + text );
		}
		String hash = text.substring(idx+1);
		try {
			Date date;
			synchronized (sdf) {
				date = sdf.parse(text.substring(0,idx));
			}
			return new PrintState(date,hash);
		} catch (ParseException e) {
			throw new IllegalArgumentException("No valid PrintState format (Date): " + text,e);
		}
	}
	
}
