/*
 * Wraps a persistence key and keeps it zero or negative: positive input is negated, so new ID(7)
 * and new ID(-7) both hold -7 and are equal.
 */
package de.daltalix.junior.persistence;

public class ID {
	private long id;
	public ID(long id)
	{
		if (id > 0)
			this.id = -id;
		else 
			this.id = id;
	}
	public Long getId()
	{
		return Long.valueOf(id);	
	}

	long getInternalId()
	{
		return id;	
	}

	public int getSoapId()
	{
		return (int) id;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ID)
			return this.id == ((ID) obj).getInternalId();
		else
			return false;
	}

	/**
	 * Flips the sign; only this makes a stored value positive.
	 */
	public void negateId() {
		id = -id;
	}
	
	@Override
	public int hashCode() {
		return (int)id;
	}
	
	@Override
	public String toString()
	{
		return String.valueOf(id);
	}
	
}
