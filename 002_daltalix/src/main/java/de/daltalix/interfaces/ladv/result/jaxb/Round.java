package de.daltalix.interfaces.ladv.result.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Klasse für round complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten
 * ist.
 * 
 * <pre>
 * &lt;complexType name="round">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}results"/>
 *         &lt;element ref="{}rankings" minOccurs="0"/>
 *         &lt;element ref="{}rankedrounds" minOccurs="0"/>
 *         &lt;element ref="{}roundreferences" minOccurs="0"/>
 *         &lt;element ref="{}comment" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="ageclass" use="required" type="{}ageclass" />
 *       &lt;attribute name="belongsto" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="compositeevent" use="required" type="{}compositeEvent" />
 *       &lt;attribute name="cupevaluation" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="event" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="finalresult" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *       &lt;attribute name="indoor" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="name" type="{}ladvstring" />
 *       &lt;attribute name="pool" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="roundid" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="roundtype" use="required" type="{}roundType" />
 *       &lt;attribute name="startofeventdate" use="required" type="{http://www.w3.org/2001/XMLSchema}date" />
 *       &lt;attribute name="startofeventtime" type="{http://www.w3.org/2001/XMLSchema}time" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "round", propOrder = {"results",
    "rankings",
    "rankedrounds",
    "roundreferences",
    "comment"})
public class Round {

  // Every element field must be named in propOrder above. Renaming one without updating propOrder
  // makes JAXB reject the class when the context is built. The propOrder list, not the field
  // order, sets the order of child elements on output. required=true only marks the element in a
  // generated schema. Without schema validation on the unmarshaller, a document lacking results
  // still loads and leaves this field null.
  @XmlElement(required = true)
  protected Results results;
  // Optional element, null when absent; the marshaller writes nothing for a null field. Without
  // @XmlElement, the element name comes from the field name, so renaming the field changes the XML
  // name and breaks the propOrder entry.
  protected Rankings rankings;
  // Optional element, null when absent; its name also comes from the field name.
  protected Rankedrounds rankedrounds;
  // Optional element, null when absent; its name also comes from the field name.
  protected Roundreferences roundreferences;
  // Text of the optional comment element, null when absent.
  protected String comment;
  // Required only in the schema sense: nothing here checks it, and a null value is simply left out
  // of the output.
  @XmlAttribute(name = "ageclass", required = true)
  protected String ageclass;
  // IDREF: on unmarshal, JAXB resolves the attribute text to the object in the same document whose
  // @XmlID property has that value. It stores that object here, not the string. On marshal, the
  // referenced object's ID is written, so whatever is stored must have an @XmlID property.
  @XmlAttribute(name = "belongsto")
  @XmlIDREF
  @XmlSchemaType(name = "IDREF")
  protected Object belongsto;
  // Required in the schema only; a null value is omitted on output.
  @XmlAttribute(name = "compositeevent", required = true)
  protected CompositeEvent compositeevent;
  // Optional IDREF, resolved the same way as belongsto; null when the attribute is absent.
  @XmlAttribute(name = "cupevaluation")
  @XmlIDREF
  @XmlSchemaType(name = "IDREF")
  protected Object cupevaluation;
  // Required IDREF, resolved the same way as belongsto. After reading, it holds the referenced
  // object rather than its id.
  @XmlAttribute(name = "event", required = true)
  @XmlIDREF
  @XmlSchemaType(name = "IDREF")
  protected Object event;
  // The wrapper type keeps an absent attribute as null, distinct from an explicit false.
  @XmlAttribute(name = "finalresult")
  protected Boolean finalresult;
  // Other IDREF attributes in the document point at this value, so it must be unique within one
  // document. CollapsedStringAdapter trims leading and trailing whitespace and folds inner runs
  // into one space, e.g. " R1 " is read as "R1".
  @XmlAttribute(name = "id", required = true)
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  @XmlID
  @XmlSchemaType(name = "ID")
  protected String id;
  // Primitive boolean: an absent attribute reads as false, and the value is always written, never
  // omitted.
  @XmlAttribute(name = "indoor", required = true)
  protected boolean indoor;
  @XmlAttribute(name = "name")
  protected String name;
  // The wrapper type gives null when the attribute is absent; roundid below behaves the same.
  @XmlAttribute(name = "pool")
  protected Integer pool;
  @XmlAttribute(name = "roundid")
  protected Integer roundid;
  @XmlAttribute(name = "roundtype", required = true)
  protected RoundType roundtype;
  // Schema type date: only year, month, day and an optional timezone belong here. The time of day
  // is kept separately in startofeventtime.
  @XmlAttribute(name = "startofeventdate", required = true)
  @XmlSchemaType(name = "date")
  protected XMLGregorianCalendar startofeventdate;
  // Optional time of day, kept apart from the date; null when absent.
  @XmlAttribute(name = "startofeventtime")
  @XmlSchemaType(name = "time")
  protected XMLGregorianCalendar startofeventtime;

  /**
   * Ruft den Wert der results-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link Results }
   * 
   */
  public Results getResults() {
    return results;
  }

  /**
   * Legt den Wert der results-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link Results }
   * 
   */
  public void setResults(Results value) {
    this.results = value;
  }

  /**
   * Ruft den Wert der rankings-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link Rankings }
   * 
   */
  public Rankings getRankings() {
    return rankings;
  }

  /**
   * Legt den Wert der rankings-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link Rankings }
   * 
   */
  public void setRankings(Rankings value) {
    this.rankings = value;
  }

  /**
   * Ruft den Wert der rankedrounds-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link Rankedrounds }
   * 
   */
  public Rankedrounds getRankedrounds() {
    return rankedrounds;
  }

  /**
   * Legt den Wert der rankedrounds-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link Rankedrounds }
   * 
   */
  public void setRankedrounds(Rankedrounds value) {
    this.rankedrounds = value;
  }

  /**
   * Ruft den Wert der roundreferences-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link Roundreferences }
   * 
   */
  public Roundreferences getRoundreferences() {
    return roundreferences;
  }

  /**
   * Legt den Wert der roundreferences-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link Roundreferences }
   * 
   */
  public void setRoundreferences(Roundreferences value) {
    this.roundreferences = value;
  }

  /**
   * Ruft den Wert der comment-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getComment() {
    return comment;
  }

  /**
   * Legt den Wert der comment-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link String }
   * 
   */
  public void setComment(String value) {
    this.comment = value;
  }

  /**
   * Ruft den Wert der ageclass-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getAgeclass() {
    return ageclass;
  }

  /**
   * Legt den Wert der ageclass-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link String }
   * 
   */
  public void setAgeclass(String value) {
    this.ageclass = value;
  }

  /**
   * Ruft den Wert der belongsto-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link Object }
   * 
   */
  public Object getBelongsto() {
    // Returns the referenced object itself, not its id string, so callers cast to the concrete
    // type they expect.
    return belongsto;
  }

  /**
   * Legt den Wert der belongsto-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link Object }
   * 
   */
  public void setBelongsto(Object value) {
    // The value needs an @XmlID property so that marshalling can write its id as the reference.
    this.belongsto = value;
  }

  /**
   * Ruft den Wert der compositeevent-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link CompositeEvent }
   * 
   */
  public CompositeEvent getCompositeevent() {
    return compositeevent;
  }

  /**
   * Legt den Wert der compositeevent-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link CompositeEvent }
   * 
   */
  public void setCompositeevent(CompositeEvent value) {
    this.compositeevent = value;
  }

  /**
   * Ruft den Wert der cupevaluation-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link Object }
   * 
   */
  public Object getCupevaluation() {
    return cupevaluation;
  }

  /**
   * Legt den Wert der cupevaluation-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link Object }
   * 
   */
  public void setCupevaluation(Object value) {
    this.cupevaluation = value;
  }

  /**
   * Ruft den Wert der event-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link Object }
   * 
   */
  public Object getEvent() {
    // Holds the resolved event object, not the id text from the document.
    return event;
  }

  /**
   * Legt den Wert der event-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link Object }
   * 
   */
  public void setEvent(Object value) {
    this.event = value;
  }

  /**
   * Ruft den Wert der finalresult-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link Boolean }
   * 
   */
  public Boolean isFinalresult() {
    // May return null when the attribute was absent. Unboxing it directly, e.g. in an if
    // condition, throws NullPointerException.
    return finalresult;
  }

  /**
   * Legt den Wert der finalresult-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link Boolean }
   * 
   */
  public void setFinalresult(Boolean value) {
    this.finalresult = value;
  }

  /**
   * Ruft den Wert der id-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getId() {
    return id;
  }

  /**
   * Legt den Wert der id-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link String }
   * 
   */
  public void setId(String value) {
    // Referrers hold this object rather than the id string, so a changed id is what they write on
    // the next marshal.
    this.id = value;
  }

  /**
   * Ruft den Wert der indoor-Eigenschaft ab.
   * 
   */
  public boolean isIndoor() {
    return indoor;
  }

  /**
   * Legt den Wert der indoor-Eigenschaft fest.
   * 
   */
  public void setIndoor(boolean value) {
    this.indoor = value;
  }

  /**
   * Ruft den Wert der name-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getName() {
    return name;
  }

  /**
   * Legt den Wert der name-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link String }
   * 
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Ruft den Wert der pool-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link Integer }
   * 
   */
  public Integer getPool() {
    // May be null; unboxing it to int throws NullPointerException.
    return pool;
  }

  /**
   * Legt den Wert der pool-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link Integer }
   * 
   */
  public void setPool(Integer value) {
    this.pool = value;
  }

  /**
   * Ruft den Wert der roundid-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link Integer }
   * 
   */
  public Integer getRoundid() {
    // May be null; unboxing it to int throws NullPointerException.
    return roundid;
  }

  /**
   * Legt den Wert der roundid-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link Integer }
   * 
   */
  public void setRoundid(Integer value) {
    this.roundid = value;
  }

  /**
   * Ruft den Wert der roundtype-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link RoundType }
   * 
   */
  public RoundType getRoundtype() {
    return roundtype;
  }

  /**
   * Legt den Wert der roundtype-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link RoundType }
   * 
   */
  public void setRoundtype(RoundType value) {
    this.roundtype = value;
  }

  /**
   * Ruft den Wert der startofeventdate-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link XMLGregorianCalendar }
   * 
   */
  public XMLGregorianCalendar getStartofeventdate() {
    // Returns the stored calendar itself, so changing it changes this round.
    return startofeventdate;
  }

  /**
   * Legt den Wert der startofeventdate-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link XMLGregorianCalendar }
   * 
   */
  public void setStartofeventdate(XMLGregorianCalendar value) {
    this.startofeventdate = value;
  }

  /**
   * Ruft den Wert der startofeventtime-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link XMLGregorianCalendar }
   * 
   */
  public XMLGregorianCalendar getStartofeventtime() {
    return startofeventtime;
  }

  /**
   * Legt den Wert der startofeventtime-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link XMLGregorianCalendar }
   * 
   */
  public void setStartofeventtime(XMLGregorianCalendar value) {
    this.startofeventtime = value;
  }

  /**
   * <p>
   * Java-Klasse für anonymous complex type.
   * 
   * <p>
   * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten
   * ist.
   * 
   * <pre>
   * &lt;complexType>
   *   &lt;complexContent>
   *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
   *       &lt;sequence>
   *         &lt;element ref="{}rankedround" maxOccurs="unbounded"/>
   *       &lt;/sequence>
   *     &lt;/restriction>
   *   &lt;/complexContent>
   * &lt;/complexType>
   * </pre>
   * 
   * 
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {"rankedround"})
  public static class Rankedrounds {

    // The schema demands at least one rankedround, but nothing here enforces it. An empty list
    // still produces an empty rankedrounds element when the wrapper object is set.
    protected List<Rankedround> rankedround;

    /**
     * Gets the value of the rankedround property.
     * 
     * <p>
     * Diese Accessor-Methode gibt ein aktives Value der Live-Liste zurück, nicht aber eine
     * Schnappschusslist. Wenn Sie Änderungen vornehmen möchten, nehmen Sie diese Änderungen bitte
     * durch direktes Manipulieren dieser Liste vor, weil Änderungen, die Sie an der zurückgegebenen
     * Liste vornehmen, in der tatsächlichen Geschäftsobjekt einbezogen werden. Eine
     * set-Methode für die rankedround-Eigenschaft ist nicht vorhanden.
     * 
     * <p>
     * Beispiel: Nehmen Sie folgende(n) Code,
     * um Elementen zur Liste hinzuzufügen:
     * 
     * <p>
     * 
     * <pre>
     * getRankedround().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objekte des folgenden Typs sind für die Liste zulässig
     * {@link Rankedround }
     * 
     * 
     * @return list of {@link Rankedround }
     * 
     */
    public List<Rankedround> getRankedround() {
      // The field stays null until the first call, and the getter never returns null. A null field
      // and an empty list both marshal to no child elements.
      if (rankedround == null) {
        rankedround = new ArrayList<Rankedround>();
      }
      return this.rankedround;
    }

  }


  /**
   * <p>
   * Java-Klasse für anonymous complex type.
   * 
   * <p>
   * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten
   * ist.
   * 
   * <pre>
   * &lt;complexType>
   *   &lt;complexContent>
   *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
   *       &lt;sequence>
   *         &lt;element ref="{}ranking" maxOccurs="unbounded"/>
   *       &lt;/sequence>
   *     &lt;/restriction>
   *   &lt;/complexContent>
   * &lt;/complexType>
   * </pre>
   * 
   * 
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {"ranking"})
  public static class Rankings {

    // The schema demands at least one ranking; an empty list is not rejected here.
    protected List<Ranking> ranking;

    /**
     * Gets the value of the ranking property.
     * 
     * <p>
     * Diese Accessor-Methode gibt ein aktives Value der Live-Liste zurück, nicht aber eine
     * Schnappschusslist. Wenn Sie Änderungen vornehmen möchten, nehmen Sie diese Änderungen bitte
     * durch direktes Manipulieren dieser Liste vor, weil Änderungen, die Sie an der zurückgegebenen
     * Liste vornehmen, in der tatsächlichen Geschäftsobjekt einbezogen werden. Eine
     * set-Methode für die ranking-Eigenschaft ist nicht vorhanden.
     * 
     * <p>
     * Beispiel: Nehmen Sie folgende(n) Code,
     * um Elementen zur Liste hinzuzufügen:
     * 
     * <p>
     * 
     * <pre>
     * getRanking().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objekte des folgenden Typs sind für die Liste zulässig
     * {@link Ranking }
     * 
     * 
     * @return list of {@link Ranking }
     * 
     */
    public List<Ranking> getRanking() {
      // Created on first call so callers never see null; this has no effect on the output.
      if (ranking == null) {
        ranking = new ArrayList<Ranking>();
      }
      return this.ranking;
    }

  }


  /**
   * <p>
   * Java-Klasse für anonymous complex type.
   * 
   * <p>
   * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten
   * ist.
   * 
   * <pre>
   * &lt;complexType>
   *   &lt;complexContent>
   *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
   *       &lt;sequence>
   *         &lt;element ref="{}individual" maxOccurs="unbounded" minOccurs="0"/>
   *         &lt;element ref="{}combinedeventteam" maxOccurs="unbounded" minOccurs="0"/>
   *         &lt;element ref="{}relay" maxOccurs="unbounded" minOccurs="0"/>
   *         &lt;element ref="{}combinedevent" maxOccurs="unbounded" minOccurs="0"/>
   *         &lt;element ref="{}teamchampionchip" maxOccurs="unbounded" minOccurs="0"/>
   *         &lt;element ref="{}individualteam" maxOccurs="unbounded" minOccurs="0"/>
   *       &lt;/sequence>
   *     &lt;/restriction>
   *   &lt;/complexContent>
   * &lt;/complexType>
   * </pre>
   * 
   * 
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {"individual", "combinedeventteam", "relay", "combinedevent",
      "teamchampionchip",
      "individualteam"})
  public static class Results {

    // Each kind of result has its own list, and every one may be empty. On output, all individual
    // entries come first, then combinedeventteam and the rest in propOrder, regardless of the
    // order in which items were added across lists.
    protected List<Individual> individual;
    protected List<Combinedeventteam> combinedeventteam;
    protected List<Relay> relay;
    protected List<Combinedevent> combinedevent;
    protected List<Teamchampionchip> teamchampionchip;
    protected List<Individualteam> individualteam;

    /**
     * Gets the value of the individual property.
     * 
     * <p>
     * Diese Accessor-Methode gibt ein aktives Value der Live-Liste zurück, nicht aber eine
     * Schnappschusslist. Wenn Sie Änderungen vornehmen möchten, nehmen Sie diese Änderungen bitte
     * durch direktes Manipulieren dieser Liste vor, weil Änderungen, die Sie an der zurückgegebenen
     * Liste vornehmen, in der tatsächlichen Geschäftsobjekt einbezogen werden. Eine
     * set-Methode für die individual-Eigenschaft ist nicht vorhanden.
     * 
     * <p>
     * Beispiel: Nehmen Sie folgende(n) Code,
     * um Elementen zur Liste hinzuzufügen:
     * 
     * <p>
     * 
     * <pre>
     * getIndividual().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objekte des folgenden Typs sind für die Liste zulässig
     * {@link Individual }
     * 
     * 
     * @return list of {@link Individual }
     * 
     */
    public List<Individual> getIndividual() {
      // The getter never returns null. A list that was never created and an empty one marshal the
      // same way.
      if (individual == null) {
        individual = new ArrayList<Individual>();
      }
      return this.individual;
    }

    /**
     * Gets the value of the combinedeventteam property.
     * 
     * <p>
     * Diese Accessor-Methode gibt ein aktives Value der Live-Liste zurück, nicht aber eine
     * Schnappschusslist. Wenn Sie Änderungen vornehmen möchten, nehmen Sie diese Änderungen bitte
     * durch direktes Manipulieren dieser Liste vor, weil Änderungen, die Sie an der zurückgegebenen
     * Liste vornehmen, in der tatsächlichen Geschäftsobjekt einbezogen werden. Eine
     * set-Methode für die combinedeventteam-Eigenschaft ist nicht vorhanden.
     * 
     * <p>
     * Beispiel: Nehmen Sie folgende(n) Code,
     * um Elementen zur Liste hinzuzufügen:
     * 
     * <p>
     * 
     * <pre>
     * getCombinedeventteam().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objekte des folgenden Typs sind für die Liste zulässig
     * {@link Combinedeventteam }
     * 
     * 
     * @return list of {@link Combinedeventteam }
     * 
     */
    public List<Combinedeventteam> getCombinedeventteam() {
      if (combinedeventteam == null) {
        combinedeventteam = new ArrayList<Combinedeventteam>();
      }
      return this.combinedeventteam;
    }

    /**
     * Gets the value of the relay property.
     * 
     * <p>
     * Diese Accessor-Methode gibt ein aktives Value der Live-Liste zurück, nicht aber eine
     * Schnappschusslist. Wenn Sie Änderungen vornehmen möchten, nehmen Sie diese Änderungen bitte
     * durch direktes Manipulieren dieser Liste vor, weil Änderungen, die Sie an der zurückgegebenen
     * Liste vornehmen, in der tatsächlichen Geschäftsobjekt einbezogen werden. Eine
     * set-Methode für die relay-Eigenschaft ist nicht vorhanden.
     * 
     * <p>
     * Beispiel: Nehmen Sie folgende(n) Code,
     * um Elementen zur Liste hinzuzufügen:
     * 
     * <p>
     * 
     * <pre>
     * getRelay().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objekte des folgenden Typs sind für die Liste zulässig
     * {@link Relay }
     * 
     * 
     * @return list of {@link Relay }
     * 
     */
    public List<Relay> getRelay() {
      if (relay == null) {
        relay = new ArrayList<Relay>();
      }
      return this.relay;
    }

    /**
     * Gets the value of the combinedevent property.
     * 
     * <p>
     * Diese Accessor-Methode gibt ein aktives Value der Live-Liste zurück, nicht aber eine
     * Schnappschusslist. Wenn Sie Änderungen vornehmen möchten, nehmen Sie diese Änderungen bitte
     * durch direktes Manipulieren dieser Liste vor, weil Änderungen, die Sie an der zurückgegebenen
     * Liste vornehmen, in der tatsächlichen Geschäftsobjekt einbezogen werden. Eine
     * set-Methode für die combinedevent-Eigenschaft ist nicht vorhanden.
     * 
     * <p>
     * Beispiel: Nehmen Sie folgende(n) Code,
     * um Elementen zur Liste hinzuzufügen:
     * 
     * <p>
     * 
     * <pre>
     * getCombinedevent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objekte des folgenden Typs sind für die Liste zulässig
     * {@link Combinedevent }
     * 
     * 
     * @return list of {@link Combinedevent }
     * 
     */
    public List<Combinedevent> getCombinedevent() {
      if (combinedevent == null) {
        combinedevent = new ArrayList<Combinedevent>();
      }
      return this.combinedevent;
    }

    /**
     * Gets the value of the teamchampionchip property.
     * 
     * <p>
     * Diese Accessor-Methode gibt ein aktives Value der Live-Liste zurück, nicht aber eine
     * Schnappschusslist. Wenn Sie Änderungen vornehmen möchten, nehmen Sie diese Änderungen bitte
     * durch direktes Manipulieren dieser Liste vor, weil Änderungen, die Sie an der zurückgegebenen
     * Liste vornehmen, in der tatsächlichen Geschäftsobjekt einbezogen werden. Eine
     * set-Methode für die teamchampionchip-Eigenschaft ist nicht vorhanden.
     * 
     * <p>
     * Beispiel: Nehmen Sie folgende(n) Code,
     * um Elementen zur Liste hinzuzufügen:
     * 
     * <p>
     * 
     * <pre>
     * getTeamchampionchip().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objekte des folgenden Typs sind für die Liste zulässig
     * {@link Teamchampionchip }
     * 
     * 
     * @return list of {@link Teamchampionchip }
     * 
     */
    public List<Teamchampionchip> getTeamchampionchip() {
      if (teamchampionchip == null) {
        teamchampionchip = new ArrayList<Teamchampionchip>();
      }
      return this.teamchampionchip;
    }

    /**
     * Gets the value of the individualteam property.
     * 
     * <p>
     * Diese Accessor-Methode gibt ein aktives Value der Live-Liste zurück, nicht aber eine
     * Schnappschusslist. Wenn Sie Änderungen vornehmen möchten, nehmen Sie diese Änderungen bitte
     * durch direktes Manipulieren dieser Liste vor, weil Änderungen, die Sie an der zurückgegebenen
     * Liste vornehmen, in der tatsächlichen Geschäftsobjekt einbezogen werden. Eine
     * set-Methode für die individualteam-Eigenschaft ist nicht vorhanden.
     * 
     * <p>
     * Beispiel: Nehmen Sie folgende(n) Code,
     * um Elementen zur Liste hinzuzufügen:
     * 
     * <p>
     * 
     * <pre>
     * getIndividualteam().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objekte des folgenden Typs sind für die Liste zulässig
     * {@link Individualteam }
     * 
     * 
     * @return list of {@link Individualteam }
     * 
     */
    public List<Individualteam> getIndividualteam() {
      if (individualteam == null) {
        individualteam = new ArrayList<Individualteam>();
      }
      return this.individualteam;
    }

  }


  /**
   * <p>
   * Java-Klasse für anonymous complex type.
   * 
   * <p>
   * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten
   * ist.
   * 
   * <pre>
   * &lt;complexType>
   *   &lt;complexContent>
   *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
   *       &lt;sequence>
   *         &lt;element ref="{}roundreference" maxOccurs="unbounded"/>
   *       &lt;/sequence>
   *     &lt;/restriction>
   *   &lt;/complexContent>
   * &lt;/complexType>
   * </pre>
   * 
   * 
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {"roundreference"})
  public static class Roundreferences {

    // The schema demands at least one roundreference; an empty list is not rejected here.
    protected List<Roundreference> roundreference;

    /**
     * Gets the value of the roundreference property.
     * 
     * <p>
     * Diese Accessor-Methode gibt ein aktives Value der Live-Liste zurück, nicht aber eine
     * Schnappschusslist. Wenn Sie Änderungen vornehmen möchten, nehmen Sie diese Änderungen bitte
     * durch direktes Manipulieren dieser Liste vor, weil Änderungen, die Sie an der zurückgegebenen
     * Liste vornehmen, in der tatsächlichen Geschäftsobjekt einbezogen werden. Eine
     * set-Methode für die roundreference-Eigenschaft ist nicht vorhanden.
     * 
     * <p>
     * Beispiel: Nehmen Sie folgende(n) Code,
     * um Elementen zur Liste hinzuzufügen:
     * 
     * <p>
     * 
     * <pre>
     * getRoundreference().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objekte des folgenden Typs sind für die Liste zulässig
     * {@link Roundreference }
     * 
     * 
     * @return list of {@link Roundreference }
     * 
     */
    public List<Roundreference> getRoundreference() {
      // Created on first call so the getter never returns null.
      if (roundreference == null) {
        roundreference = new ArrayList<Roundreference>();
      }
      return this.roundreference;
    }

  }

}
