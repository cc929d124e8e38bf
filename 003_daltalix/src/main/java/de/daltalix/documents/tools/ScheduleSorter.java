/*
 * Orders heat property maps using the same keys as DiscPlaceSorter, but with start time second:
 * place type, start time, the discipline's start list flag and number, place type index, then
 * laufnr. Each later key breaks ties only. Missing or wrongly typed values throw.
 */
package de.daltalix.documents.tools;

import java.util.Comparator;
import java.util.Date;
import java.util.Properties;

/**
 * Sorts Timetable by place, time, discipline
 */
public class ScheduleSorter implements Comparator<Properties> {

	@Override
	public int compare(Properties heat1, Properties heat2) {
		// Both discipline maps are read before any comparison, so every heat needs one even when
		// place type or time already decides the order.
		Properties discOfHeat1 = (Properties)heat1.get("discipline");
		Properties discOfHeat2 = (Properties)heat2.get("discipline");
		int comp = ((String)heat1.get("placeType")).compareTo((String)heat2.get("placeType"));//timetable.tx_daltalix_place start
		if (comp==0) {// gleiches timetable.tx_daltalix_place
			comp = ((Date)heat1.get("startTime")).compareTo((Date)heat2.get("startTime"));
			if (comp==0) {
				comp = ((Boolean)discOfHeat1.get("startList")).compareTo((Boolean)discOfHeat2.get("startList"));
				if (comp==0) { // gleicher startList status
					comp = ((Integer)discOfHeat1.get("startListNo")).compareTo((Integer)discOfHeat2.get("startListNo"));
					if (comp==0) {
						comp = ((Integer)heat1.get("placeTypeIndex")).compareTo((Integer)heat2.get("placeTypeIndex"));
						if (comp==0) {
							comp = ((Integer)heat1.get("laufnr")).compareTo((Integer)heat2.get("laufnr"));
						}	
					}
				}
			}
		}
		return comp;
	}
}
