/*
 * Adds a numeric id and a list of special order indices to the named aggregator collection,
 * written after the inherited name and aggIds elements.
 */
package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AggregatorCollectionType", propOrder = { "id", "specialOrderIndices" })
public class AggregatorCollectionType extends AggregatorCollectionInfoType {

	protected int id;
	protected List<Integer> specialOrderIndices;

	public int getId() {
		return id;
	}

	public void setId(int value) {
		this.id = value;
	}

	public List<Integer> getSpecialOrderIndices() {
		// Same lazy creation as aggIds: the live list is returned, so entries added to it are
		// marshaled.
		if (specialOrderIndices == null) {
			specialOrderIndices = new ArrayList<Integer>();
		}
		return this.specialOrderIndices;
	}

}
