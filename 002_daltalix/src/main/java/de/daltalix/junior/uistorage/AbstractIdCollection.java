/*
 * Persistent, XML-serializable base for a named list of entity ids plus a second list of ids
 * marked for a special order. Ids are kept as plain Long values and wrapped in new ID objects on
 * every read, so changing a returned list leaves the stored one untouched. Subclasses add the
 * owning entity, and each concrete subclass gets its own table. mapIds rewrites both lists when
 * ids are renumbered, while getReferencedIDs reports only the main list.
 */
package de.daltalix.junior.uistorage;

import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.core.ApjDataBaseObject;
import de.daltalix.junior.persistence.jaxb.IdReferenceObject;
import de.daltalix.junior.tools.CharTool;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OrderColumn;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

/**
 * Storage classes for id collections (i.e. collections of aggregator ids)
 */

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name="AbstractIdCollection")
@Cache(isolation=CacheIsolationType.ISOLATED)	
@Inheritance(strategy=InheritanceType.TABLE_PER_CLASS)
public abstract class AbstractIdCollection implements IdReferenceObject, ApjDataBaseObject {

	/**
	 * Holds 0 until the persistence layer assigns a value from its id table; equals and hashCode
	 * use only this field.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	private Long id = 0L;
		
	@Column(name="NAME")
	private String name;
	
	/**
	 * list of aggregator ids belonging to this collection
	 */
	@OrderColumn(name="ids")
	private ArrayList<Long> ids;
	
	/**
	 * List of ids which are referenced from this collection with a specific order
	 */	
	@OrderColumn(name = "OrderIds")
	private ArrayList<Long> orderIds;
	
	protected AbstractIdCollection() {
	}

	/**
	 * Copies the numeric values out of the given IDs; orderIds stays null until setOrderIds runs,
	 * which the getters and mapIds treat as empty.
	 */
	public AbstractIdCollection(String name, List<ID> ids) {
		this.ids = new ArrayList<Long>();
		for(ID curId : ids) {
			this.ids.add(curId.getId());
		}
		setName(name);
	}
	
	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {	
		// Names pass through CharTool, which strips the U+0081 character before storing.
		this.name = CharTool.removeIllegalChars(name);
	}
	
	public List<ID> getIds() {
		List<ID> result = new ArrayList<ID>();
		if(ids != null) {
			for(Long curId : ids) {
				result.add(new ID(curId));
			}
		}
		return result;		
	}

	/**
	 * Reuses the existing list when there is one and replaces its content; newIds must not be
	 * null.
	 */
	public void setIds(List<ID> newIds) {
		if(ids == null) {
			ids = new ArrayList<Long>();
		} else {
			ids.clear();
		}
		for(ID curId : newIds) {
			ids.add(curId.getId());
		}
	}

	public List<ID> getOrderIds() {
		List<ID> result = new ArrayList<ID>();
		if(orderIds != null) {
			for(Long curId : orderIds) {
				result.add(new ID(curId));
			}
		}
		return result;		
	}

	public void setOrderIds(List<ID> newOrderIds) {
		if(orderIds == null) {
			orderIds = new ArrayList<Long>();
		} else {
			orderIds.clear();
		}
		for(ID curId : newOrderIds) {
			orderIds.add(curId.getId());
		}
	}


	/**
	 * Wraps the raw value in a new ID on each call, so an unsaved collection reports id 0.
	 */
	@Override
	public ID getId() {
		return new ID(this.id);
	}
	

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		return Long.valueOf(this.id).hashCode();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof AbstractIdCollection) {
			return Objects.equals(((AbstractIdCollection) obj).id, this.id);
		} else {
			return false;
		}
	}

	/**
	 * Ids without a mapping are dropped from both lists, with a warning only for the main list;
	 * for example ids [1,2] with map {1 to 10} become [10]. Always returns true.
	 */
	@Override
	public boolean mapIds(Map<ID, ID> oldToNewIdMap) {
		ArrayList<Long> newIds = new ArrayList<Long>();
		if(ids != null) {
			for(Long id : ids) {
				ID newId = oldToNewIdMap.get(new ID(id));
				if(newId != null) { //ID mapping found
					newIds.add(newId.getId());
				} else {
					//Could not map, ignore
					System.err.println("Warning: idCollection - ID reference could not be found.");
				}
			}
		}
		// After mapping, ids is non-null even if it was null before.
		ids = newIds; 
		if(orderIds != null) {
			ArrayList<Long> newOrderIds = new ArrayList<Long>();
			for(Long id : orderIds) {
				ID newId = oldToNewIdMap.get(new ID(id));
				if(newId != null) { //ID mapping found
					newOrderIds.add(newId.getId());
				}
			}
			orderIds = newOrderIds;
		}
		return true;
	}

	/**
	 * orderIds are not included here.
	 */
	@Override
	public Set<ID> getReferencedIDs() {
		Set<ID> result = new HashSet<ID>();
		if(ids != null) {
			for(Long id : ids) {
				result.add(new ID(id));
			}
		}
		return result;
	}
}
