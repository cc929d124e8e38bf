package de.daltalix.interfaces.ladv.result.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Klasse für teamchampionchip complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten
 * ist.
 * 
 * <pre>
 * &lt;complexType name="teamchampionchip">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{}comment"/>
 *         &lt;element ref="{}evaluationgroupreference"/>
 *         &lt;element name="resultreferences">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;choice maxOccurs="unbounded" minOccurs="0">
 *                   &lt;element ref="{}individualreference"/>
 *                   &lt;element ref="{}relayreference"/>
 *                 &lt;/choice>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/choice>
 *       &lt;attribute name="club" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *       &lt;attribute name="noncompetitive" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="number" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="place" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="points" use="required" type="{}ladvstring" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "teamchampionchip", propOrder = {"content"})
public class Teamchampionchip {

  // Mixed content keeps text and elements in document order in one list. Text, including
  // whitespace between elements, appears as String. Comment, evaluationgroupreference and
  // resultreferences appear as JAXBElement and are told apart by getName(). Because the schema
  // choice repeats freely in any order, no element gets a field of its own, and reordering this
  // list changes the output order.
  @XmlElementRefs({@XmlElementRef(name = "comment", type = JAXBElement.class, required = false),
      @XmlElementRef(name = "evaluationgroupreference", type = JAXBElement.class,
          required = false),
      @XmlElementRef(name = "resultreferences", type = JAXBElement.class, required = false)})
  @XmlMixed
  protected List<Serializable> content;
  // Required IDREF. After unmarshalling it holds the referenced club object, not the id text.
  // Anything stored here needs an @XmlID property to be written back.
  @XmlAttribute(name = "club", required = true)
  @XmlIDREF
  @XmlSchemaType(name = "IDREF")
  protected Object club;
  // Primitive boolean: an absent attribute reads as false and is always written on output.
  @XmlAttribute(name = "noncompetitive", required = true)
  protected boolean noncompetitive;
  // The wrapper type gives null when the attribute is absent; unboxing a null value throws
  // NullPointerException.
  @XmlAttribute(name = "number")
  protected Integer number;
  // Primitive int: an absent attribute reads as 0, which cannot be told apart from an explicit 0.
  @XmlAttribute(name = "place", required = true)
  protected int place;
  // Points are kept as text, so no numeric parsing or range check happens here.
  @XmlAttribute(name = "points", required = true)
  protected String points;

  /**
   * Gets the value of the content property.
   * 
   * <p>
   * Diese Accessor-Methode gibt ein aktives Value der Live-Liste zurück, nicht aber eine
   * Schnappschusslist. Wenn Sie Änderungen vornehmen möchten, nehmen Sie diese Änderungen bitte
   * durch direktes Manipulieren dieser Liste vor, weil Änderungen, die Sie an der zurückgegebenen
   * Liste vornehmen, in der tatsächlichen Geschäftsobjekt einbezogen werden. Eine
   * set-Methode für die content-Eigenschaft ist nicht vorhanden.
   * 
   * <p>
   * Beispiel: Nehmen Sie folgende(n) Code,
   * um Elementen zur Liste hinzuzufügen:
   * 
   * <p>
   * 
   * <pre>
   * getContent().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objekte des folgenden Typs sind für die Liste zulässig
   * {@link JAXBElement }
   * {@link String }
   * 
   * 
   * @return list of {@link JAXBElement } and {@link String }
   * 
   */
  public List<Serializable> getContent() {
    // Created on first call, so the getter never returns null.
    if (content == null) {
      content = new ArrayList<Serializable>();
    }
    return this.content;
  }

  /**
   * Ruft den Wert der club-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link Object }
   * 
   */
  public Object getClub() {
    return club;
  }

  /**
   * Legt den Wert der club-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link Object }
   * 
   */
  public void setClub(Object value) {
    this.club = value;
  }

  /**
   * Ruft den Wert der noncompetitive-Eigenschaft ab.
   * 
   */
  public boolean isNoncompetitive() {
    return noncompetitive;
  }

  /**
   * Legt den Wert der noncompetitive-Eigenschaft fest.
   * 
   */
  public void setNoncompetitive(boolean value) {
    this.noncompetitive = value;
  }

  /**
   * Ruft den Wert der number-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link Integer }
   * 
   */
  public Integer getNumber() {
    return number;
  }

  /**
   * Legt den Wert der number-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link Integer }
   * 
   */
  public void setNumber(Integer value) {
    this.number = value;
  }

  /**
   * Ruft den Wert der place-Eigenschaft ab.
   * 
   */
  public int getPlace() {
    return place;
  }

  /**
   * Legt den Wert der place-Eigenschaft fest.
   * 
   */
  public void setPlace(int value) {
    this.place = value;
  }

  /**
   * Ruft den Wert der points-Eigenschaft ab.
   * 
   * @return possible object is
   *         {@link String }
   * 
   */
  public String getPoints() {
    return points;
  }

  /**
   * Legt den Wert der points-Eigenschaft fest.
   * 
   * @param value allowed object is
   *        {@link String }
   * 
   */
  public void setPoints(String value) {
    this.points = value;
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
   *       &lt;choice maxOccurs="unbounded" minOccurs="0">
   *         &lt;element ref="{}individualreference"/>
   *         &lt;element ref="{}relayreference"/>
   *       &lt;/choice>
   *     &lt;/restriction>
   *   &lt;/complexContent>
   * &lt;/complexType>
   * </pre>
   * 
   * 
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {"individualreferenceOrRelayreference"})
  public static class Resultreferences {

    // The element name is picked from the runtime class of each item. An Individualreference is
    // written as individualreference and a Relayreference as relayreference. Any other type cannot
    // be marshalled. Mixed order is kept as stored.
    @XmlElements({@XmlElement(name = "individualreference", type = Individualreference.class),
        @XmlElement(name = "relayreference", type = Relayreference.class)})
    protected List<Object> individualreferenceOrRelayreference;

    /**
     * Gets the value of the individualreferenceOrRelayreference property.
     * 
     * <p>
     * Diese Accessor-Methode gibt ein aktives Value der Live-Liste zurück, nicht aber eine
     * Schnappschusslist. Wenn Sie Änderungen vornehmen möchten, nehmen Sie diese Änderungen bitte
     * durch direktes Manipulieren dieser Liste vor, weil Änderungen, die Sie an der zurückgegebenen
     * Liste vornehmen, in der tatsächlichen Geschäftsobjekt einbezogen werden. Eine
     * set-Methode für die individualreferenceOrRelayreference-Eigenschaft ist nicht vorhanden.
     * 
     * <p>
     * Beispiel: Nehmen Sie folgende(n) Code,
     * um Elementen zur Liste hinzuzufügen:
     * 
     * <p>
     * 
     * <pre>
     * getIndividualreferenceOrRelayreference().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objekte des folgenden Typs sind für die Liste zulässig
     * {@link Individualreference }
     * {@link Relayreference }
     * 
     * 
     * @return list of {@link Individualreference } and {@link Relayreference }
     * 
     */
    public List<Object> getIndividualreferenceOrRelayreference() {
      // Created on first call, so the getter never returns null.
      if (individualreferenceOrRelayreference == null) {
        individualreferenceOrRelayreference = new ArrayList<Object>();
      }
      return this.individualreferenceOrRelayreference;
    }

  }

}
