/*
 * Binds the getAllCollectionsResponse XML root element to a Java object through JAXB, holding its
 * repeated IDCollectionItem children as one list.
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
    "idCollectionItem"
})
@XmlRootElement(name = "getAllCollectionsResponse")
public class GetAllCollectionsResponse {

    @XmlElement(name = "IDCollectionItem")
    protected List<IDCollectionItemType> idCollectionItem;

    // Creates the list on first call and returns that same live list. Callers add items to it
    // directly, and a response without any IDCollectionItem element still yields an empty list
    // rather than null.
    public List<IDCollectionItemType> getIdCollectionItem() {
        if (idCollectionItem == null) {
            idCollectionItem = new ArrayList<IDCollectionItemType>();
        }
        return this.idCollectionItem;
    }

}
