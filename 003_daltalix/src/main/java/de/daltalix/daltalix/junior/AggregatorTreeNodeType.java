/*
 * Builds a tree of result aggregators: each node carries an ID, a required aggregator description
 * and a list of child nodes of the same type under OutputConnections, so the XML nests
 * recursively. A node with an empty connection list is a leaf.
 */
package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AggregatorTreeNodeType", propOrder = { "id", "aggregatorInfo", "outputConnections" })
public class AggregatorTreeNodeType {

	@XmlElement(name = "ID")
	protected int id;
	@XmlElement(name = "AggregatorInfo", required = true)
	protected ResultAggregatorInstanceInfoType aggregatorInfo;
	@XmlElement(name = "OutputConnections")
	protected List<AggregatorTreeNodeType> outputConnections;

	public int getID() {
		return id;
	}

	public void setID(int value) {
		this.id = value;
	}

	public ResultAggregatorInstanceInfoType getAggregatorInfo() {
		return aggregatorInfo;
	}

	public void setAggregatorInfo(ResultAggregatorInstanceInfoType value) {
		this.aggregatorInfo = value;
	}

	public List<AggregatorTreeNodeType> getOutputConnections() {
		// Lazily created and returned live since there is no setter; children are attached by
		// adding to this list, and an empty list writes no OutputConnections elements.
		if (outputConnections == null) {
			outputConnections = new ArrayList<AggregatorTreeNodeType>();
		}
		return this.outputConnections;
	}

}
