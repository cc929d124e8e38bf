/*
 * Maps the competition's geoEbeneId metadata value to a finale label, returning null when the
 * metadata is absent or the code is unrecognised.
 */
package de.daltalix.mappings;

import de.daltalix.rest.services.data.CompetitionInfo;
import de.daltalix.rest.services.data.MetaData;

public class GeoEbene {
	public static String getFinaleString(CompetitionInfo competitionInfo) {
		MetaData<String> meta = competitionInfo.getMeta("geoEbeneId", String.class);
		if (meta != null) {
			String value = meta.getValue();
			switch (value) {
			case "KR":
				return "Kreisfinale";
			case "RB":
				return "RB-Finale";
			case "LA":
				return "Landesfinale";
			}
		}
		return null;
	}
}
