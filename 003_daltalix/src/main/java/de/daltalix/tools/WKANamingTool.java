package de.daltalix.tools;

import de.daltalix.rest.services.data.results.WKATypesConfig;

/**
 * Names competition venues from a venue type's name and a 1-based index.
 */
public class WKANamingTool {
    public static String getWKAName(WKATypesConfig.WKATypeConfig wkaTypeConfig, String sportartId, int index) {
        // The default name, such as "<type name> 3", is used for every sport other than "LEA" and
        // for venue types that are not lane types.
        String wkName = wkaTypeConfig.getName() + " " + index;

        if("LEA".equals(sportartId)) {
            if (wkaTypeConfig.isIsLaneType()) {
                // Odd and even indices alternate between the two straights, so 1, 2, 3, 4 become
                // Hauptgerade 1, Gegengerade 1, Hauptgerade 2, Gegengerade 2.
                if (index % 2 == 0) {
                    wkName = "Gegengerade " + (index / 2);
                } else {
                    wkName = "Hauptgerade " + ((index + 1) / 2);
                }
            }
        }
        return wkName;
    }
}
