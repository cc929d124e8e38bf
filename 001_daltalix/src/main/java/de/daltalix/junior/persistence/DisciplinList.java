package de.daltalix.junior.persistence;

import de.daltalix.junior.persistence.core.NoAPJUiInfo;
import de.daltalix.junior.persistence.core.PersistenceException;
import de.daltalix.junior.persistence.jaxb.IDAdapter;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.config.CacheIsolationType;

/** Describes a lane assignment (heat number and position in heat) for a discipline.
 * The combination of discipline, heat number and position in heat is unique.
 */
@Entity(name = "DisciplinList")
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@Cache(isolation = CacheIsolationType.ISOLATED)
@Table(uniqueConstraints=@UniqueConstraint(name="uniqueLaneHeat", columnNames={"DISCIPLIN","HEATNO","POSINHEAT"}))
@NoAPJUiInfo
public class DisciplinList implements IDisciplinList {

	// Holds 0 until the provider assigns a generated value.
	@SuppressWarnings("unused")
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	@XmlAttribute
	@XmlID
	@XmlJavaTypeAdapter(IDAdapter.class)
	private Long id = 0L;

	@JoinColumn(name="DISCIPLIN")
	@XmlIDREF
	private Disciplin disciplin;

	@Column(name="HEATNO")
	private int heatNo;
	
	@Column(name="POSINHEAT")
	private int posInHeat;

	/**
	 * The version of the starting list for the Disciplin.
	 * This version is incremented if:
	 * <ul>
	 *  <li>an entity is created</li>
	 *  <li>the heat number of a disciplin list item changes</li>
	 *  <li>the lane number of a disciplin list item changes (posInHeat)</li>
	 *  </ul>
	 *  
	 **/
	@Column(name="LIST_VERSION")
	private int listVersion=0;


	/**
	 * Constructor needed for bean style persistence
	 */
	DisciplinList() {
	}

	// Draws a new list version from the discipline, so disciplin must not be null here.
	public DisciplinList (Disciplin disciplin, int heatNo, int posInHeat) throws PersistenceException {
		super();
		this.disciplin = disciplin;
		this.heatNo = heatNo;
		this.posInHeat = posInHeat;
		updateVersion();
	}
	
	
	/**
	 * Increments the version of the starting list for the Disciplin.
	 * This method is called if
	 * <ul>
	 *  <li>an entity is created (in the constructor)</li>
	 *  <li>the heat number of a disciplin list item changes (in {@link #setHeatNo(int)})</li>
	 *  <li>the lane number of a disciplin list item changes (posInHeat, in {@link #setPosInHeat(int)})</li>
	 *  </ul>
	 * @throws PersistenceException 
	 **/
	private void updateVersion() throws PersistenceException {
		// The counter is keyed by this class name, so all entries of one discipline share it.
		listVersion=getDisciplin().getIncrementedVersionInTransaction(DisciplinList.class.getCanonicalName());
	}
	
	@Override
	public int getVersion() {
		return listVersion;
	}
	
	@Override
	public Disciplin getDisciplin() {
		return disciplin;
	}

	@Override
	public int getHeatNo() {
		return heatNo;
	}

	@Override
	public int getPosInHeat() {
		return posInHeat;
	}

	/**
	 * The unique identifier for the entity, unmodifiable by definition.
	 */
	@Override
	public ID getId() {
		return new ID(id);
	}

	@Override
	public void setHeatNo(int heatNo) throws PersistenceException {
		// The version moves only on a real change. It is drawn before assignment, so if that fails
		// the heat stays unchanged.
		if (this.heatNo != heatNo) {
			updateVersion();
		}
		
		this.heatNo = heatNo;
	}

	@Override
	public void setPosInHeat(int posInHeat) throws PersistenceException {
		if (this.posInHeat != posInHeat) {
			updateVersion();
		}
		this.posInHeat = posInHeat;
	}

	@Override
	public Competition getCompetition() {
		return getDisciplin().getCompetition();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DisciplinList) {
			DisciplinList o = (DisciplinList) obj;
			// Equality follows the uniqueLaneHeat constraint (discipline, heat, lane) and not the
			// id. Changing heat or lane changes equality and hash, so do not mutate an entry held
			// in a hash set.
			return getDisciplin().equals(o.getDisciplin())&&
					Integer.valueOf(getHeatNo()).equals(o.getHeatNo())&&
					Integer.valueOf(getPosInHeat()).equals(o.getPosInHeat());
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		// Heat and lane are mixed by XOR, so heat 1 lane 2 and heat 2 lane 1 share a hash (1^2 =
		// 2^1 = 3).
		return getDisciplin().hashCode()^getHeatNo()^getPosInHeat();
	}
	
	@Override
	public String getName() {
		// For example "3_5" for heat 3, lane 5.
		return String.valueOf(getHeatNo())+"_"+String.valueOf(getPosInHeat()); 
	}
}
