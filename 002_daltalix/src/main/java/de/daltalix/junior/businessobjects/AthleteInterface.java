/*
 * Describes an athlete with an ID, forename and surname, gender and year of birth. All of these
 * can be read and set, and the interface also has a flipName operation.
 */
package de.daltalix.junior.businessobjects;

import de.daltalix.daltalix.junior.GenderType;

public interface AthleteInterface extends IDObject {

	public String getForeName();

	public GenderType getGender();

	public String getSurName();

	public Integer getYearOfBirth();

	public void setForeName(String foreName);

	public void setGender(GenderType genderType);

	public void setSurName(String surName);

	public void setYearOfBirth(Integer yearOfBirth);
	
	public void flipName();

}
