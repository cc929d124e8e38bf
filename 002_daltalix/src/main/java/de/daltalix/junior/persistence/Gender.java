/*
 * Maps the stored gender to and from the service GenderType; NA and any unmatched value both
 * become the unspecified value.
 */
package de.daltalix.junior.persistence;

import de.daltalix.daltalix.junior.GenderType;

public enum Gender
{
	NA, MALE, FEMALE;

	public GenderType getSoapType()
	{
		switch (this)
		{
			case MALE:
				return GenderType.MALE;
			case FEMALE:
				return GenderType.FEMALE;
			default:
				return GenderType.NOT_SPECIFIED;
		}
	}
	
	public static Gender fromSoapType(GenderType gender)
	{
		// A null argument throws NullPointerException here.
		switch (gender)
		{
			case MALE:
				return Gender.MALE;
			case FEMALE:
				return Gender.FEMALE;
			default:
				return Gender.NA;
		}
	}
}
