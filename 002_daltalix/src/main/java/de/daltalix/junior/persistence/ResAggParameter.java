package de.daltalix.junior.persistence;

import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.tools.ParamHelper;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

/**
 * Stellt einen Parameter für einen Template-Aggregator für einen Result Aggregator dar.
 *
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "RESAGGPARAMETER")
@Cache(isolation = CacheIsolationType.ISOLATED)
public class ResAggParameter implements ApjDataBaseObject {

	/**
	 * Präfix eines Ausdrucks, der die Anzahl an Versuchen angibt.
	 */
	private static final String ATTEMPT_PARAM_STRING = "#Versuche";

	@XmlTransient
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;

	@Column(name = "INDEX")
	private int index;

	@Column(name = "VALUE")
	private double value;

	/**
	 * Ausdruck für den globalen Wert für den Parameter.
	 */
	@Column(name = "GLOBALLINK")
	private String globalLink;
	
	@XmlIDREF
	@ManyToOne
	@JoinColumn(name = "RESAGG")
	private ResultAggregator resAgg;

	/**
	 * No-argument constructor for JPA and JAXB. An empty globalLink makes getValue return the
	 * stored number until a link is set.
	 */
	ResAggParameter(){
		globalLink = "";
	}

	/**
	 * Erzeugt einen neuen Parameter
	 * @param index Index des Parameters
	 * @param valueOrLink Wert oder Ausdruck des Parameters
	 * @param resAgg Zugehöriger Result Aggregator
	 * @throws ApjRuntimeException
	 * @throws PersistenceException
	 */
	public ResAggParameter(int index, String valueOrLink, ResultAggregator resAgg) throws ApjRuntimeException, PersistenceException {
		// resAgg must be assigned before setValue, because a non-numeric argument is evaluated
		// against it and also named in the error message.
		this.index = index;
		this.resAgg = resAgg;
		setValue(valueOrLink);
	}
	
	/**
	 * Gibt den Wert für den Paramter zurück.
	 * @return Wert für den Parameter
	 * @throws PersistenceException
	 */
	public double getValue() throws PersistenceException
	{
		// An empty link means a fixed value. A link that no longer evaluates falls back to the
		// last stored number instead of failing.
		if(!"".equals(globalLink)){
			Double globalParam = parseExpression(globalLink);
			if(globalParam == null){
				return value;
			} else {
				return globalParam;
			}			
		}
		return value;
	}
	
	/**
	 * Bestimmt, ob der Ausdruck des Paremters einen gültigen Wert darstellt.
	 * @return Ausdruck des Parameters ist gültig
	 * @throws PersistenceException
	 */
	public boolean hasValidLink() throws PersistenceException
	{
		return parseExpression(getGlobalLink()) != null;
	}

	/**
	 * Wertet den Ausdruck des Parameters aus und gibt dessen Wert als Double zurück.
	 * @param expression Auszuwertender Ausdruck
	 * @return Wert, oder <CODE>null</CODE>, wenn der Ausdruck nicht auswertbar ist.
	 * @throws PersistenceException
	 */
	private Double parseExpression(String expression) throws PersistenceException {
		Double value = null;
		// Expressions starting with "#Versuche" are computed from the attempt count plus an
		// offset. Any other text is looked up as a global parameter of the cup or the competition.
		if(expression != null && expression.startsWith(ATTEMPT_PARAM_STRING)){
			value = ParamHelper.evaluateAttempts(getResAgg());
			if(value != null){
				// With 3 attempts, "#Versuche - 1" gives 2.0. A bare "#Versuche" gives null
				// because parseCalculation needs a sign.
				value = parseCalculation(value, expression.substring(ATTEMPT_PARAM_STRING.length()));
			} 
		} else {
			if(resAgg.isCupAggregator()){
				value = ParamHelper.getGlobalParameter(resAgg.getCup(), expression);
			} else {
				value = ParamHelper.getGlobalParameter(resAgg.getCompetition(), expression);
			}
		}
		return value;	
	}
	
	/**
	 * Wertet einen <CODE>String</CODE> mit Berechnungsvorschriften für zwei Zahlen aus (für Parser). 
	 * @param globalParam Ausgangswert
	 * @param expression Rest des Ausdrucks, beginnend mit "+" oder "-"
	 * @return Ergebnis, oder <CODE>null</CODE>, wenn der Ausdruck nicht auswertbar ist.
	 */
	private Double parseCalculation(double globalParam, String expression) {
		// Surrounding spaces are allowed: " + 2" on 3.0 gives 5.0. A missing or other operator
		// yields null, just like an unparsable number.
		String remainingExp = expression.trim();
		try {
			if(remainingExp.startsWith("-")){
				return globalParam - parseNumber(remainingExp.substring(1));
			} else if (remainingExp.startsWith("+")){
				return globalParam + parseNumber(remainingExp.substring(1));
			}
		} catch (NumberFormatException nfe) {
			return null;
		}
		return null;
	}

	/**
	 * Wertet einen String aus um eine Zahl daraus zu erkennen.
	 * @param substring Auszuwertender String
	 * @return Ergebnis
	 */
	private double parseNumber(String substring) {
		return Double.valueOf(substring.trim());
	}

	/**
	 * Setzt den Wert oder den Link für den Parameter eines <CODE>ResultAggregators</CODE> auf den übergebenen Wert.
	 * @param valueOrLink Zahl oder Ausdruck des Links
	 * @throws ApjRuntimeException
	 * @throws PersistenceException
	 */
	public void setValue(String valueOrLink) throws ApjRuntimeException, PersistenceException {
		try {
			// A number always wins and clears any link. On failure neither field is touched unless
			// the text evaluates as an expression.
			value = Double.parseDouble(valueOrLink);
			globalLink = "";
		} catch(NumberFormatException e){
			// The link is only stored if it evaluates now. Later failures are absorbed by the
			// fallback in getValue.
			if(parseExpression(valueOrLink) != null){
				globalLink = valueOrLink;				
			} else {
				if(resAgg.isCupAggregator()){
					throw new PersistenceException(KnownExceptions.INVALID_PARAMETER_FORMAT_CUP_P3, resAgg.getName(), getParameterName(), valueOrLink);
				} else {
					throw new PersistenceException(KnownExceptions.INVALID_PARAMETER_FORMAT_P3, resAgg.getName(), getParameterName(), valueOrLink);						
				}
			}
		} 
	}

	/**
	 * Gibt den Index des Parameters zurück.
	 * @return Index des Parameters
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Gibt den Namen des Parameters zurück.
	 * @return Name des Parameters
	 */
	private String getParameterName(){
		try {
			// A missing template or an index beyond the name list yields "?", so error messages
			// and getName never throw from here.
			return resAgg.getTemplateAggregator().getParameterNames().get(index);			
		} catch(Exception e)
		{
			return "?";
		}
	}
	/**
	 * Gibt den Ausdruck des Links für den Parameter zurück.
	 * @return String mit dem Ausdruck
	 */
	public String getGlobalLink() {
		return globalLink;
	}

	/**
	 * Gibt den ResultAggregator für den Parameter zurück.
	 * @return Result Aggregator
	 */
	public ResultAggregator getResAgg() {
		return resAgg;
	}

	@Override
	public ID getId() {
		return new ID(id);
	}

	@Override
	public Competition getCompetition() throws PersistenceException {
		return resAgg.getCompetition();
	}

	@Override
	public String getName() {
		return getParameterName();
	}

}
