/*
 * Maps the getResultTableResponse root element: one optional ResultTableType followed by a
 * repeated AssignedResults list.
 */
package de.daltalix.daltalix.junior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "resultTableType",
    "assignedResults"
})
@XmlRootElement(name = "getResultTableResponse")
public class GetResultTableResponse {

    // A single object reference, null when the ResultTableType element is absent, and set through
    // its setter.
    @XmlElement(name = "ResultTableType")
    protected ResultTableType resultTableType;
    @XmlElement(name = "AssignedResults")
    protected List<AssignedResultType> assignedResults;

    public ResultTableType getResultTableType() {
        return resultTableType;
    }

    public void setResultTableType(ResultTableType value) {
        this.resultTableType = value;
    }

    // Unlike the ResultTableType field, the list has no setter. It is created on first call and
    // returned live for adding entries.
    public List<AssignedResultType> getAssignedResults() {
        if (assignedResults == null) {
            assignedResults = new ArrayList<AssignedResultType>();
        }
        return this.assignedResults;
    }

}
