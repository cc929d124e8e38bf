/*
 * Persists one schedule entry as a JPA entity that JAXB can also write to XML by ID reference; the
 * entry links an optional squad to a discipline place at a start time, with an optional planned
 * end. The constructor refuses a squad whose competition differs from the place's, and the item's
 * own competition is read from the place. Equality and hashing rest on place and squad, while
 * ordering sorts by start time, then squad, then place. getSoapType turns the item into the
 * service type and converts its times to XML calendars.
 */
package de.daltalix.junior.persistence;

import de.daltalix.daltalix.junior.ScheduleItemType;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.jaxb.IDAdapter;
import de.daltalix.junior.persistence.jaxb.TimeAdapter;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "SquadScheduleItem")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class SquadScheduleItem implements ApjDataBaseObject, Comparable<SquadScheduleItem> {
	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(IDAdapter.class)
	@Id
	@GeneratedValue(strategy=GenerationType.TABLE)
    private Long id = 0L;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name="SQUAD") 
	private Squad squad;
	
	@XmlIDREF
	@ManyToOne
	@JoinColumn(name="DISC_PLACE_MAP") 
	private DisciplinePlaceDisciplineMapper place;

	@Column(name = "COMPDATE")
	@Temporal(TemporalType.TIME)
    @XmlJavaTypeAdapter(TimeAdapter.class)
    @XmlSchemaType(name="time")
	private Date time;

	@Column(name = "PLANNEDEND")
	@Temporal(TemporalType.TIME)
    @XmlJavaTypeAdapter(TimeAdapter.class)
    @XmlSchemaType(name="time")
	private Date plannedEnd;

	/**
	 * The competition check runs only when a squad is given. The place is dereferenced here and
	 * again by getCompetition, getName, equals and hashCode, so it has to be non-null. plannedEnd
	 * starts out null.
	 */
	public SquadScheduleItem(Squad squad,	DisciplinePlaceDisciplineMapper place, Date time)
		throws PersistenceException {

		if (squad != null && ! squad.getCompetition().equals(place.getCompetition()))
			throw new PersistenceException(KnownExceptions.SQUAD_DISCPLACE_COMPETITION_MISMATCH_P2, 
					squad.getName(), place.getName());
		this.squad = squad;
		this.place = place;
		this.time = time;
	}
	
	/**
	 * Leaves every field except id null.
	 */
	SquadScheduleItem() {
		
	}

	public Squad getSquad() {
		return this.squad;
	}
	
	public DisciplinePlaceDisciplineMapper getDisciplinePlace() {
		return this.place;
	}
	
	public Date getStartTime() {
		return this.time;
	}
	
	public void setStartTime(Date time) {
		this.time = time;
	}

	public Date getPlannedEnd() {
		return this.plannedEnd;
	}

	public void setPlannedEnd(Date plannedEnd) {
		this.plannedEnd = plannedEnd;
	}
	

	@Override
	public ID getId() {
		return new ID(this.id);
	}

	
	@Override
	public Competition getCompetition() {
		return this.getDisciplinePlace().getCompetition();
	}
	
    @Override
    public boolean equals(final Object o) {
        if (o instanceof SquadScheduleItem) {
        	SquadScheduleItem sdm = (SquadScheduleItem) o;
            // Start time is not compared. Two entries for the same squad and place at different
            // times are therefore equal. A null squad on both sides also counts as a match.
            return this.getDisciplinePlace().equals(sdm.getDisciplinePlace())
                && Objects.equals(this.getSquad(), sdm.getSquad());
        } else {
            return false;
        }
    }
    
    @Override
    public int hashCode() {
        // Combines the place ID hash with the squad ID hash by XOR, using 0 when there is no
        // squad.
        return this.getDisciplinePlace().getId().hashCode()
            ^ (this.getSquad() == null ? 0 : this.getSquad().getId().hashCode());
    }

	@Override
	public String getName() {
		// hh is the 12-hour clock and no AM/PM marker is added, so 14:30 prints as 02:30. A
		// missing squad leaves the first part empty, which gives a name starting with ":".
		SimpleDateFormat formatter = new SimpleDateFormat("hh:mm");
		return (squad == null ? "" : squad.getName()) + ":" + place.getName() + ":" + formatter.format(this.time);
	}

	public ScheduleItemType getSoapType() throws PersistenceException {
		ScheduleItemType result = new ScheduleItemType();
		result.setScheduleItemId(this.getId().getSoapId());
		if (this.getSquad() != null) {
			result.setSquad(this.getSquad().getSoapType());
		}
		result.getDisciplinePlace().add(this.getDisciplinePlace().getSoapType());

		// A missing start time is sent as the current moment, so the XML time is always filled in.
		// The field itself stays null.
		Date date2 = this.getStartTime();
		if (date2 == null) {
			date2 = new Date();
		}
		// The same calendar is reused for the planned end. This works only because the start time
		// has already been turned into its own XMLGregorianCalendar before setTime is called
		// again.
		GregorianCalendar gcal = new GregorianCalendar();
		gcal.setTime(date2);
		XMLGregorianCalendar cal;
		try {
			cal = DatatypeFactory.newInstance()
			        .newXMLGregorianCalendar(gcal);
			result.setTime(cal);
			if (this.plannedEnd != null) {
				gcal.setTime(this.plannedEnd);
				result.setPlannedEnd(DatatypeFactory.newInstance().newXMLGregorianCalendar(gcal));
			}
		} catch (DatatypeConfigurationException e) {
			// Failing to obtain a DatatypeFactory surfaces as an unchecked exception, not as a
			// PersistenceException.
			throw new RuntimeException("Error setting competition date", e);
		}
		return result;
	}

	@Override
	public int compareTo(SquadScheduleItem oth) {
		// Start time decides first. On a tie, the squads are compared with a missing squad placed
		// ahead of any squad, and then the places settle what is left. For example, two items at
		// 09:00, one without a squad, put the squadless one first.
		int compareTo = this.getStartTime().compareTo(oth.getStartTime());
		if (compareTo == 0)
			compareTo = Comparator.nullsFirst(Comparator.<Squad>naturalOrder()).compare(this.getSquad(), oth.getSquad());
		if (compareTo == 0)
			compareTo = this.getDisciplinePlace().compareTo(oth.getDisciplinePlace());
		return compareTo;
	}


}
