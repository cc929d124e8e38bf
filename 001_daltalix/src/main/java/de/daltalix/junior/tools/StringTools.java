package de.daltalix.junior.tools;

public class StringTools {

	private StringTools()
	{
	}
	
	public static String trim(String s)
	{
		if (s == null)
		{
			return null;
		}
		
		// replace those characters before any trims take place to closer meet the source semantics (after all these are called "nonbreakable"...)
		s = s.replaceAll("\u00A0|\u2007|\u202F", " ");
		
		// Leading and trailing no-break spaces are removed too. Inner ones stay, but as plain
		// spaces.
		return s.strip();
	}
}
