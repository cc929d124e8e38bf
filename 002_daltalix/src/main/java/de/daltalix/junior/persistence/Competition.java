/*
 * Persistent competition, and the root of the other entities. It holds counters that hand out
 * custom ids for age classes, teams and disciplines, and barcodes for athletes. Each counter keeps
 * the next free value, starting at 1. increment throws BARCODE_RANGE_EXCEEDED when a count is
 * below 1 or would overflow. Athletes use the package-private allocateAthleteBarcodes and
 * athleteBarcodeUsed, while allocateAthleteBarcodeRange draws on the same counter for outside
 * callers after a transaction check. The competition also builds its SOAP form and gathers default
 * global parameters from its cups.
 */
package de.daltalix.junior.persistence;

import de.daltalix.daltalix.junior.CompetitionType;
import de.daltalix.daltalix.junior.IntegerRangeType;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.ApjDataBaseObjectWithCustomId;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.cup.Cup;
import de.daltalix.junior.persistence.jaxb.DateAdapter;
import de.daltalix.junior.persistence.jaxb.IDAdapter;
import de.daltalix.junior.tools.CharTool;
import de.daltalix.junior.tools.DefaultGlobalParam;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

/**
 * A competition (Veranstaltung); root of all age classes, teams, athletes,
 * disciplines and evaluations. It hands out the barcodes (custom ids) of its
 * items.
 */
@XmlRootElement
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "Competition")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class Competition implements ApjDataBaseObject, ExternalCompetitionSystemMapable {

	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(IDAdapter.class)
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;

	@Column(name = "NAME")
	private String name;

	@Column(name = "COMPDATE")
	@Temporal(TemporalType.DATE)
	@XmlJavaTypeAdapter(DateAdapter.class)
	@XmlSchemaType(name = "date")
	private Date date;

	@Column(name = "EXT_CS_ID")
	private String extCSId;

	/**
	 * The counters are persisted columns, so numbering continues after a reload instead of
	 * restarting at 1.
	 */
	@Column(name = "NEXT_AGECLASS_ID")
	private Integer nextAgeClassId = 1;

	@Column(name = "NEXT_TEAM_ID")
	private Integer nextTeamId = 1;

	@Column(name = "NEXT_DISC_ID")
	private Integer nextDisciplinId = 1;

	@Column(name = "NEXT_ATH_BARCODE")
	private Integer nextAthleteBarcode = 1;

	protected Competition() {
	}

	public Competition(String name, Date date) throws PersistenceException {
		setName(name);
		this.date = date;
	}

	@Override
	public ID getId() {
		return new ID(id);
	}

	@Override
	public Competition getCompetition() {
		return this;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) throws PersistenceException {
		String cleanName = CharTool.removeIllegalChars(name);
		if (cleanName == null || "".equals(cleanName.trim())) {
			throw new PersistenceException(KnownExceptions.EMPTY_COMPETITION_NAME);
		}
		this.name = cleanName;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	@Override
	public String getExternalCompetitionSystemId() {
		return extCSId;
	}

	@Override
	public void setExternalCompetitionSystemId(String id) {
		this.extCSId = id;
	}

	/**
	 * Returns the value before the increment. For example, a nextTeamId of 4 becomes 5 and the
	 * call returns 4. The type is matched with isAssignableFrom, so subclasses share their
	 * parent's counter; any other type throws UNKNOWN_ITEM_TYPE_P1.
	 */
	public Integer generateNextCustomId(Class<? extends ApjDataBaseObjectWithCustomId> type) throws PersistenceException {
		if (AgeClass.class.isAssignableFrom(type)) {
			nextAgeClassId = increment(nextAgeClassId, 1);
			return nextAgeClassId - 1;
		}
		if (Team.class.isAssignableFrom(type)) {
			nextTeamId = increment(nextTeamId, 1);
			return nextTeamId - 1;
		}
		if (Disciplin.class.isAssignableFrom(type)) {
			nextDisciplinId = increment(nextDisciplinId, 1);
			return nextDisciplinId - 1;
		}
		throw new PersistenceException(KnownExceptions.UNKNOWN_ITEM_TYPE_P1, type.getCanonicalName());
	}

	private static int increment(Integer next, int count) throws PersistenceException {
		// A null counter counts as 1.
		int start = next == null ? 1 : next;
		// The bound is checked before adding, so the sum cannot wrap. For example, a start of
		// MAX_VALUE-1 with a count of 1 gives MAX_VALUE, while a count of 2 throws; a count of 0
		// always throws.
		if (count < 1 || start > Integer.MAX_VALUE - count) {
			throw new PersistenceException(KnownExceptions.BARCODE_RANGE_EXCEEDED);
		}
		return start + count;
	}

	int allocateAthleteBarcodes(int count) throws PersistenceException {
		// Reserves count values starting at the current counter. For example, a counter of 10 with
		// a count of 5 returns 10, leaves the counter at 15 and reserves 10 to 14.
		int first = nextAthleteBarcode == null ? 1 : nextAthleteBarcode;
		nextAthleteBarcode = increment(first, count);
		return first;
	}

	void athleteBarcodeUsed(int barcode) throws PersistenceException {
		// Only ever moves the counter forward. For example, barcode 20 with a counter of 15 sets
		// it to 21, while barcode 7 leaves it at 15.
		if (nextAthleteBarcode == null || barcode >= nextAthleteBarcode) {
			nextAthleteBarcode = increment(barcode, 1);
		}
	}

	public IntegerRangeType allocateAthleteBarcodeRange(int count) throws PersistenceException {
		// The provider's transaction check runs before the counter changes.
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		int first = allocateAthleteBarcodes(count);
		IntegerRangeType result = new IntegerRangeType();
		result.setMinValue(first);
		// The maximum is inclusive. For example, a first value of 10 with a count of 5 gives the
		// range 10 to 14; increment has already ruled out overflow.
		result.setMaxValue(first + count - 1);
		return result;
	}

	public Collection<DefaultGlobalParam> getDefaultGlobalParams() throws PersistenceException {
		Collection<DefaultGlobalParam> result = new ArrayList<DefaultGlobalParam>();
		// The parameters of every cup are appended in turn, and duplicates are kept.
		for (Cup cup : PersistenceProviderImpl.getInstance().getCupsOfCompetition(this)) {
			result.addAll(cup.getDefaultGlobalParams());
		}
		return result;
	}

	public CompetitionType getSoapType() {
		CompetitionType result = new CompetitionType();
		result.setID(getId().getSoapId());
		result.setName(name);
		if (date != null) {
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime(date);
			try {
				// Calendar months are zero-based, hence the +1. The time zone is left undefined,
				// so only the date is sent; it is read in the default time zone.
				result.setDate(DatatypeFactory.newInstance().newXMLGregorianCalendarDate(cal.get(GregorianCalendar.YEAR),
						cal.get(GregorianCalendar.MONTH) + 1, cal.get(GregorianCalendar.DAY_OF_MONTH),
						javax.xml.datatype.DatatypeConstants.FIELD_UNDEFINED));
			} catch (DatatypeConfigurationException e) {
				// The checked configuration error is rethrown unchecked, so getSoapType declares
				// no exception.
				throw new RuntimeException("Error setting competition date", e);
			}
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The same identity rule as Athlete applies: an unsaved competition (id null or 0) equals
		// only itself.
		if (obj instanceof Competition && id != null && id != 0L) {
			return id.equals(((Competition) obj).id);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return getId().hashCode();
	}
}
