package de.daltalix.interfaces.ladv.result.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für variation complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten
 * ist.
 * 
 * <pre>
 * &lt;complexType name="variation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}ageclassreference" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="variant" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "variation", propOrder = {"ageclassreference"})
public class Variation {

  // Without @XmlElement, the element name comes from the field name, so renaming the field changes
  // the XML. The schema demands at least one entry, but an empty list is not rejected here.
  protected List<Ageclassreference> ageclassreference;
  // Primitive int: an absent attribute reads as 0.
  @XmlAttribute(name = "variant", required = true)
  protected int variant;

  /**
   * Gets the value of the ageclassreference property.
   * 
   * <p>
   * Diese Accessor-Methode gibt ein aktives Value der Live-Liste zurück, nicht aber eine
   * Schnappschusslist. Wenn Sie Änderungen vornehmen möchten, nehmen Sie diese Änderungen bitte
   * durch direktes Manipulieren dieser Liste vor, weil Änderungen, die Sie an der zurückgegebenen
   * Liste vornehmen, in der tatsächlichen Geschäftsobjekt einbezogen werden. Eine
   * set-Methode für die ageclassreference-Eigenschaft ist nicht vorhanden.
   * 
   * <p>
   * Beispiel: Nehmen Sie folgende(n) Code,
   * um Elementen zur Liste hinzuzufügen:
   * 
   * <p>
   * 
   * <pre>
   * getAgeclassreference().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objekte des folgenden Typs sind für die Liste zulässig
   * {@link Ageclassreference }
   * 
   * 
   * @return list of {@link Ageclassreference }
   * 
   */
  public List<Ageclassreference> getAgeclassreference() {
    // Created on first call, so the getter never returns null.
    if (ageclassreference == null) {
      ageclassreference = new ArrayList<Ageclassreference>();
    }
    return this.ageclassreference;
  }

  /**
   * Ruft den Wert der variant-Eigenschaft ab.
   * 
   */
  public int getVariant() {
    return variant;
  }

  /**
   * Legt den Wert der variant-Eigenschaft fest.
   * 
   */
  public void setVariant(int value) {
    this.variant = value;
  }

}
