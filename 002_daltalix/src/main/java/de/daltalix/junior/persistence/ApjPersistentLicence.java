/*
 * Persistent licence record holding a signature string and an ordered list of licence items that
 * are persisted along with it. Equality and hash code depend only on the item list, so records
 * with the same items but different signatures or ids are equal.
 */
package de.daltalix.junior.persistence;

import de.daltalix.licence.LicenceItem;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

@Entity(name="Licences")
@Cache(isolation=CacheIsolationType.ISOLATED)
public class ApjPersistentLicence {
	@Id
	@GeneratedValue(strategy=GenerationType.TABLE)
	private long id=0;
	@Column(name="Signature")
	private String signature;
	/**
	 * The order column keeps the list order across loads; new items are persisted with the
	 * licence, but only persist is cascaded, not removal.
	 */
	@OneToMany(cascade=CascadeType.PERSIST)
	@OrderColumn(name="Properties")
	private List<LicenceItem> properties;
	
	public ApjPersistentLicence(String signature, List<LicenceItem> properties){
		this.signature = signature;
		this.properties = properties;
	}
	public long getId(){
		return this.id;
	}
	/**
	 * No-argument constructor for JPA; it leaves signature and properties null until the provider
	 * fills them.
	 */
	ApjPersistentLicence(){
		//for java persistence API
	} 
	public String getSignature() {
		return signature;
	}
	public List<LicenceItem> getProperties(){
		return this.properties;
	}
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ApjPersistentLicence){
			// Signature and id are ignored here; only the item lists are compared, element by
			// element in order.
			return this.properties.equals(((ApjPersistentLicence)obj).getProperties());
		}else{
			return false;
		}
	}
	@Override
	public int hashCode() {
		return this.properties.hashCode();
	}
}
