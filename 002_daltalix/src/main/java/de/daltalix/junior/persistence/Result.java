package de.daltalix.junior.persistence;

import de.daltalix.daltalix.junior.AssignedResultType;
import de.daltalix.daltalix.junior.ResultInfo;
import de.daltalix.daltalix.junior.ResultValueType;
import de.daltalix.exceptions.InvalidResultTypeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.jaxb.IDAdapter;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

/**
 *
 * Eine <CODE>Result</CODE>-Objekt enthält Ergebnissinformation für eine Disziplin
 * 
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name="Result")
@Cache(isolation=CacheIsolationType.ISOLATED)
public class Result implements ApjDataBaseObject, Comparable<Result> {

	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(IDAdapter.class)
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0l;

	@Column(name="RESTYPE")
	@Enumerated(EnumType.STRING)
	private ResultType resultType;

	@Column(name="VALUE")
	private double value;

	@Column(name="ATTEMPT")
	private int attempt;

	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "DISCIPLIN")
	private Disciplin disciplin;

	/**
	 * Only DISTANCE, TIME, RANK and AGECLASS carry a number in value. The other constants are
	 * status markers.
	 */
	public static enum ResultType {
		DISTANCE, TIME, RANK, NA, ABG, AUFG, DISQ, INVALIDATTEMPT, EMPTY, AGECLASS;

		public static boolean isValueAssociated(ResultType resultType) {
			return DISTANCE.equals(resultType) || TIME.equals(resultType) || RANK.equals(resultType) || AGECLASS.equals(resultType);
		}
	}

	/**
	 * Setzt eine Zahl als Ergebnis für die Disziplin.
	 * 
	 * @param resultType Typ des Ergebnisses.
	 * @param value Ergebnis
	 */
	public void setValue(ResultType resultType, Double value){
		// A null value is stored as 0.
		if(value == null)
			this.value = 0d;
		else
			this.value = value;
		this.resultType = resultType;
	}

	/**
	 * Gibt das Ergebnis als SOAP-Typ zurück
	 * @return Ergebnistyp als SOAP-Typ
	 */
	public AssignedResultType getSoapType() {
		AssignedResultType result = new AssignedResultType();
		ResultValueType resultValueType = null;

		switch (resultType) {
		case NA:
		case ABG:
		case AUFG:
		case DISQ:
		case INVALIDATTEMPT:
		case EMPTY:
			resultValueType = ResultValueType.INFO;
			// Status types are sent as info text via getNameForResType. EMPTY has no own name
			// there and is sent as "ung", like INVALIDATTEMPT.
			ResultInfo info = ResultInfo.fromValue(getNameForResType(getResultType()));
			result.setInfo(info);
			break;
		case DISTANCE:
			resultValueType = ResultValueType.DISTANCE;
			result.setDistanceInMeter(value);
			break;
		case TIME:
			resultValueType = ResultValueType.TIME;
			result.setTimeInSeconds(value);
			break;
		case RANK:
			resultValueType = ResultValueType.RANK;
			// The cast is exact because the constructor rejects non-integral ranks.
			result.setRank((int) value);
			break;
		case AGECLASS:
			resultValueType = ResultValueType.INFO_STRING;
			// AGECLASS keeps the gender in the sign: 0 gives "", -12.0 gives "M12", 14.0 gives
			// "W14". The magnitude is rounded.
			if(value == 0){
				result.setInfoString("");
			} else {
				String genderPrefix = "M";
				if (value>0) {
					genderPrefix = "W";
				}
				result.setInfoString(genderPrefix+Math.round(Math.abs(value)));
			}
			break;
		}
		result.setType(resultValueType);
		ID resultID = getId();
		// Id 0 is the initial value before the id is generated. Such results are sent without a
		// result ID.
		if(!new ID(0L).equals(resultID)){
			result.setResultID(resultID.getSoapId());				
		}
		return result;
	}

	/**
	 * Gibt den ResultType-Enum-Wert für das übergebene Objekt vom Typ <CODE>ResultType</CODE> zurück (Hilfsmethode
	 * für Netzwerkschnittstelle)
	 * @param resultType Ergebnisobjekt vom Typ <CODE>ResultType</CODE>
	 * @return ResultType-Enum-Wert für das übergebene Objekt vom Typ <CODE>ResultType</CODE>
	 */
	public static ResultType getResultTypeForSoapEnum(de.daltalix.daltalix.junior.ResultType resultType) {
		// Reverses getSoapType for numeric and info types. INFO_STRING and unknown info texts give
		// null.
		ResultValueType resultValueType = resultType.getType();
		if(ResultValueType.DISTANCE.equals(resultValueType)){
			return ResultType.DISTANCE;
		}
		if(ResultValueType.TIME.equals(resultValueType)){
			return ResultType.TIME;
		}
		if(ResultValueType.RANK.equals(resultValueType)){
			return ResultType.RANK;
		}
		if(ResultValueType.INFO.equals(resultValueType)){
			String info = resultType.getInfo().value();
			if("disq".equals(info)){
				return ResultType.DISQ;
			}
			if("aufg".equals(info)){
				return ResultType.AUFG;
			}
			if("na".equals(info)){
				return ResultType.NA;
			}

			if("ab".equals(info)){
				return ResultType.ABG;
			}
			if("ung".equals(info)){
				return ResultType.INVALIDATTEMPT;
			}
		}
		return null;
	}

	/**
	 * Gibt den Versuch des Ergebnisses aus.
	 * @return Nummer des Versuchs
	 */
	public int getAttempt() {
		return attempt;
	}

	/**
	 * Setzt die Nummer des Versuchs des Ergebnisses.
	 * @param attempt Nummer des Versuchs
	 */
	public void setAttempt(int attempt) {
		this.attempt = attempt;
	}
	/**
	 * Gibt die dem Ergebnis zugrundeliegende Diszipin zurück.
	 * @return Disziplin für das Ergebnis.
	 */
	public Disciplin getDisciplin() {
		return disciplin;
	}

	/**
	 * Used by JPA and JAXB. It leaves resultType null.
	 */
	protected Result() {

	}

	/**
	 * Erzeugt ein neues <CODE>Result</CODE>-Objekt für die als Parameter übergebene Disziplin
	 * und den als Parameter vorgegebenen Ergebnistyp.

	 * Es ist nicht erlaubt, mit dieser Methode Ergebnissen zu setzen, die einer Sportergebnis-Kennzahl entsprechen
	 * (DISTANCE, TIME, RANK, AGECLASS).
	 *
	 * @param disciplin Disziplin, für die das Ergebnis erzeugt wird
	 * @param resultType Ergebnistyp
	 * @throws InvalidResultTypeException Falls der Ergebnistyp ungültig ist.
	 */
	public Result(Disciplin disciplin, ResultType resultType) throws InvalidResultTypeException {
		// Only status types are allowed here. Their value is set to -1 as a placeholder.
		if (ResultType.isValueAssociated(resultType)) {
			throw new InvalidResultTypeException();
		}
		this.resultType = resultType;
		value = -1d;
		this.disciplin = disciplin;

		if (ResultType.EMPTY.equals(resultType)) {
			// EMPTY results get a negative id, distinct from the 0 of other unsaved results. getId
			// treats negative ids specially.
			id = -1l;
		}
	}

	/**
	 * Erzeugt ein neues <CODE>Result</CODE>-Objekt für die als Parameter übergebene Disziplin
	 * und den als Parameter vorgegebenen Ergebnistyp.
	 *
	 * @param disciplin Disziplin für die das Ergebnis erzeugt wird.
	 * @param resultType Ergebnistyp
	 * @param value Ergebnis
	 * @throws InvalidResultTypeException Falls der Ergebnistyp ungültig ist.
	 */
	public Result(Disciplin disciplin, ResultType resultType, double value) throws InvalidResultTypeException {
		if (resultType == null) {
			throw new InvalidResultTypeException();
		}

		if (ResultType.isValueAssociated(resultType)) {
			this.resultType = resultType;

			if(ResultType.RANK.equals(resultType)){
				// Ranks must be whole numbers: 3.0 is accepted, 2.5 throws.
				if(value != Math.round(value)){
					throw new InvalidResultTypeException();
				}
			}
			this.value = value;

			this.disciplin = disciplin;
		} else {
			throw new InvalidResultTypeException();
		}
	}

	/**
	 * Stellt fest, ob das Ergebnis den Typ DISTANCE, RANK oder TIME besitzt und damit einen Zahlenwert.
	 *
	 * @return Ergebnisse, denen ein Wert zugewiesen werden kann, geben <code>true</code> zurück
	 */
	public boolean hasValue(){
		// AGECLASS is excluded although it stores a number, so compareTo and equalValue treat it
		// like a status type.
		if(ResultType.DISTANCE.equals(resultType) || ResultType.TIME.equals(resultType) || ResultType.RANK.equals(resultType)){
			return true;
		}
		return false;
	}

	/**
	 * Gibt den numerischen Ergebniswert für DISTANCE-, TIME-, RANK- und AGECLASS-Typen zurück.
	 * HINWEIS: Für AGECLASS-Typen wird das Geschlecht gespeichert.
	 * 
	 * @return Ergebnis
	 */
	public Double getResultValue(){
		return value;
	}

	/**
	 * Gibt das gespeicherte Ergebnis als lesbaren String zurück.
	 * 
	 * @return Ergebnis als lesbarer String
	 */
	public String getResultString(){
		if(ResultType.DISTANCE.equals(resultType)){
			// Uses Double.toString, so 12 seconds prints as "12.0s". RANK and AGECLASS end up as
			// "ung" via getNameForResType.
			return getResultValue().toString() + "m";
		}
		if(ResultType.TIME.equals(resultType)){
			return getResultValue().toString() + "s";
		}
		return getNameForResType(resultType);
	}

	/**
	 * Gibt eine String-Repräsentation des übergebenen Ergebnistypen zurück.
	 * @param resultType Ergebnistyp
	 * @return String-Repräsentation des Ergebnistyps
	 */
	public static String getNameForResType(ResultType resultType){
		switch(resultType){
		case NA:
			return "na";
		case ABG:
			return "ab";
		case AUFG:
			return "aufg";
		case DISQ:
			return "disq";
		case INVALIDATTEMPT:
			return "ung";
		}
		// EMPTY and all numeric types reach this default.
		return "ung";
	}

	/**
	 * Gibt den Ergebniswert als ResultType-Enum-Wert zurück.
	 * @return ResultType-Enum-Wert für das Ergebnis.
	 */
	public ResultType getResultType() {
		return resultType;
	}

	@Override
	public int compareTo(Result o) {
		// Different numeric types compare equal, and so do different status types. A numeric
		// result always sorts before a status result.
		if(!o.getResultType().equals(getResultType())){
			if(o.getResultType().equals(ResultType.DISTANCE) && getResultType().equals(ResultType.TIME)){
				return 0;
			}
			if(o.getResultType().equals(ResultType.TIME) && getResultType().equals(ResultType.DISTANCE)){
				return 0;
			}
			if(o.getResultType().equals(ResultType.DISTANCE) && getResultType().equals(ResultType.RANK)){
				return 0;
			}
			if(o.getResultType().equals(ResultType.RANK) && getResultType().equals(ResultType.DISTANCE)){
				return 0;
			}
			if(o.getResultType().equals(ResultType.TIME) && getResultType().equals(ResultType.RANK)){
				return 0;
			}
			if(o.getResultType().equals(ResultType.RANK) && getResultType().equals(ResultType.TIME)){
				return 0;
			}

			if(o.getResultType().equals(ResultType.RANK)){
				return 1;
			}
			if(o.getResultType().equals(ResultType.TIME)){
				return 1;
			}
			if(o.getResultType().equals(ResultType.DISTANCE)){
				return 1;
			}
			if(!hasValue()){
				return 0;
			}
			return -1;
		}
		switch(getResultType()){
		case DISTANCE:
			// Distances sort descending (5.2m before 4.8m). Times and ranks sort ascending (11.3s
			// before 12.0s).
			return -(getResultValue().compareTo(o.getResultValue()));
		case TIME:
			return getResultValue().compareTo(o.getResultValue());
		case RANK:
			return getResultValue().compareTo(o.getResultValue());			
		}
		// Two results of the same non-numeric type are equal.
		return 0;
	}

	@Override
	public ID getId(){
		ID id2 = new ID(id);
		// Negative ids are passed through ID.negateId.
		if(id<0l){
			id2.negateId();
		}
		return id2;
	}

	/**
	 * Gibt das Objekt zurück, welches dieses Ergebnis für den gegebenen Athleten oder
	 * das gegebene Team repräsentiert.
	 * @param abstractAthlete Athlet oder Team, für das das Ergebnis eingefügt wird.
	 * @param ignoreError Fehler sollen ignoriert werden, <CODE>null</CODE> wird zurückgegeben
	 * @return Repräsentation des Ergebnisses.
	 * @throws PersistenceException
	 */
	public ResultMapper mapResult(AbstractAthlete abstractAthlete, boolean ignoreError) throws PersistenceException {
		// Each overload checks the transaction and refreshes the discipline before its assignment
		// type and team flag are read.
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		PersistenceProviderImpl.getInstance().refreshDBItem(disciplin);

		// The assignment type decides the key: athlete or team, bib, or heat and lane. A key of
		// another kind is converted and the matching overload is called, e.g. bib to athlete to
		// heat and lane.
		switch(disciplin.getAssignmentType()){
		case BY_ATHLETE_OR_TEAM:
			if(abstractAthlete instanceof Athlete){
				if(disciplin.isTeamResult()){
					throw new PersistenceException(KnownExceptions.ATHLETE_TEAM_MISMATCH_P2, disciplin.getName(), abstractAthlete.getName());						
				}
				return PersistenceProviderImpl.getInstance().setResult((Athlete)abstractAthlete, this);
			} else if (abstractAthlete instanceof Team){
				if(!disciplin.isTeamResult()){
					throw new PersistenceException(KnownExceptions.ATHLETE_TEAM_MISMATCH_P2, disciplin.getName(), abstractAthlete.getName());						
				}
				return PersistenceProviderImpl.getInstance().setResult((Team)abstractAthlete, this);
			}
			// An argument that is neither an Athlete nor a Team ends here with null.
			break;

		case BY_BIB:
			if(abstractAthlete instanceof Athlete){
				Athlete athlete = (Athlete) abstractAthlete;
				Set<Bib> assignedBibs = athlete.getAssignedBibs();
				// Exactly one assigned bib is required. With ignoreError set, null replaces the
				// exception.
				if(assignedBibs.isEmpty()){
					if(ignoreError) {
						return null;
					}
					throw new PersistenceException(KnownExceptions.BIB_NOT_FOUND);
				}
				if(assignedBibs.size() > 1){
					if(ignoreError) {
						return null;
					}
					throw new PersistenceException(KnownExceptions.BIB_AMBIGUOUS_P1, athlete.getName());						
				}
				return PersistenceProviderImpl.getInstance().setResult(assignedBibs.iterator().next(), this);
			}
			else{
				if(ignoreError) {
					return null;
				}
				throw new PersistenceException(KnownExceptions.TEAM_ASSIGN_BY_BIB);						
			}
		case BY_LANE:
			DisciplinList disciplinList = PersistenceProviderImpl.getInstance().getDisciplinList(abstractAthlete, disciplin);
			if(disciplinList == null){
				if(abstractAthlete instanceof Athlete){
					if(ignoreError) {
						return null;
					}
					throw new PersistenceException(KnownExceptions.ATHLETE_NOT_IN_HEAT_P1, abstractAthlete.getName());
				} else if(abstractAthlete instanceof Team){
					if(ignoreError) {
						return null;
					}
					throw new PersistenceException(KnownExceptions.TEAM_NOT_IN_HEAT_P1, abstractAthlete.getName());
				}
			}
			return PersistenceProviderImpl.getInstance().setResult(disciplinList.getHeatNo(), disciplinList.getPosInHeat(), this);
		}
		return null;
	}

	/**
	 * Gibt das Objekt zurück, welches dieses Ergebnis für den Athleten, der die übergebene Startnummer besitzt, repräsentiert
	 * @param bib Startnummer des Athleten, für den das Ergebnis eingefügt wird.
	 * @param ignoreError Fehler ignorieren
	 * @return Repräsentation des Ergebnisses.
	 * @throws PersistenceException
	 */
	public ResultMapper mapResult(Bib bib, boolean ignoreError) throws PersistenceException {
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		PersistenceProviderImpl.getInstance().refreshDBItem(disciplin);
		switch(disciplin.getAssignmentType()){
		case BY_ATHLETE_OR_TEAM:
		case BY_LANE:
			Athlete athlete = bib.getAthlete();
			if(athlete == null) {
				if(ignoreError) {
					return null;
				}
				throw new PersistenceException(KnownExceptions.BIB_NOT_FOUND);
			}
			// In team disciplines a bib stands for its athlete's team.
			if(disciplin.isTeamResult()){
				Team team = athlete.getTeam();
				if(team == null) {
					if(ignoreError) {
						return null;
					}
					throw new PersistenceException(KnownExceptions.TEAM_FOR_BIB_NOT_FOUND_P2, athlete.getName(), bib.getName());
				}
				return mapResult(team, ignoreError);
			}
			return mapResult(athlete, ignoreError);

		case BY_BIB:
			return PersistenceProviderImpl.getInstance().setResult(bib, this);
		}
		return null;
	}

	/**
	 * Gibt das Objekt zurück, welches dieses Ergebnis für den Athleten oder das Team repräsentiert, der bzw. das dem Teilnehmer
	 * mit der als Parameter übergebenen Bahn in der übergebenen Lauftafel entspricht.
	 *
	 * @param heatNo Nummer der Lauftafel
	 * @param lane Bahnnummer des Athleten oder Teams, für den bzw. das das Ergebnis eingefügt wird.
	 * @param ignoreError Fehler ignorieren
	 * @return Repräsentation des Ergebnisses.
	 * @throws PersistenceException
	 */
	public ResultMapper mapResult(int heatNo, int lane, boolean ignoreError) throws PersistenceException{
		PersistenceProviderImpl.getInstance().checkTransaction(true);
		PersistenceProviderImpl.getInstance().refreshDBItem(disciplin);
		switch(disciplin.getAssignmentType()){
		case BY_ATHLETE_OR_TEAM:
		case BY_BIB:
			Set<DisciplinListItem> disciplinListItems = PersistenceProviderImpl.getInstance().getDisciplinListItems(disciplin, heatNo);
			// A lane with no entry in the heat returns null even when ignoreError is false.
			for(DisciplinListItem dli: disciplinListItems){
				if(dli.getPosInHeat() == lane){
					AbstractAthlete abstractAthlete = dli.getAbstractAthlete();
					if(abstractAthlete == null){
						if(ignoreError) {
							return null;
						}
						if(disciplin.isTeamResult())
							throw new PersistenceException(KnownExceptions.TEAM_NOT_FOUND);
						else
							throw new PersistenceException(KnownExceptions.ATHLETE_NOT_FOUND);
					}
					return mapResult(abstractAthlete, ignoreError);
				}
			}
			break;
		case BY_LANE:
			return PersistenceProviderImpl.getInstance().setResult(heatNo, lane, this);
		}
		return null;
	}

	/**
	 * Vergleicht dieses Result mit einem übergebenen Ergebnis anhand des Wertes. Hat das Result
	 * einen numerischen Wert, wird dieser für den Vergleich herangezogen, ansonsten wird nicht weiter verglichen.
	 * @param otherResult Ergebnis
	 * @return Sportergebnisse besitzen den gleichen Wert
	 */
	public boolean equalValue(Result otherResult) {
		// Status types count as equal by type alone, and AGECLASS values are never compared.
		// Numeric values must match exactly.
		if(otherResult.resultType != resultType) {
			return false;
		}
		if(hasValue()){
			if(otherResult.value == value) {
				return true;
			} else {
				return false;				
			}
		} else {
			return true;
		}		
	}

	@Override
	public Competition getCompetition() {
		return getDisciplin().getCompetition();
	}
	
	@Override
	public String getName() {
		// For example "Weitsprung_2=4.8m".
		return disciplin.getName()+"_"+String.valueOf(attempt)+"="+getResultString();
	}

}
