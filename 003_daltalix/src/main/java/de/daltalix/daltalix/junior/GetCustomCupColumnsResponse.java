/*
 * Maps the getCustomCupColumnsResponse root element, reading repeated CustomCupColumns children
 * into a list of CustomColumnType.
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
    "customCupColumns"
})
@XmlRootElement(name = "getCustomCupColumnsResponse")
public class GetCustomCupColumnsResponse {

    @XmlElement(name = "CustomCupColumns")
    protected List<CustomColumnType> customCupColumns;

    // Lazily creates the list, so an empty response still yields an empty list. It returns the
    // same instance each time for callers to add to.
    public List<CustomColumnType> getCustomCupColumns() {
        if (customCupColumns == null) {
            customCupColumns = new ArrayList<CustomColumnType>();
        }
        return this.customCupColumns;
    }

}
