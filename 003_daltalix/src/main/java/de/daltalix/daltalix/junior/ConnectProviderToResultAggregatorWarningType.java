/*
 * Declares an XML complex type with no elements or attributes, so an instance only marks that a
 * warning element was present.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConnectProviderToResultAggregatorWarningType")
public class ConnectProviderToResultAggregatorWarningType {

}
