/*
 * Builds and reads height lists, which are semicolon-joined integer heights for disciplines whose
 * results are heights. Default lists come from ConfigProvider's height list config, chosen by
 * competition class and team type. getHeightMap asks the data retrieval port for the disciplines'
 * stored lists, and getHeights and getHeightList convert between the string form and integers.
 */
package de.daltalix.tools;

import de.daltalix.daltalix.junior.ApException;
import de.daltalix.daltalix.junior.DataRetrievalPortType;
import de.daltalix.daltalix.junior.UiInfoKey;
import de.daltalix.daltalix.junior.UiInfoKeyValuePair;
import de.daltalix.businesslogic.CompetitionImportLogic;
import de.daltalix.rest.portal.generated.model.Mannschaftsart;
import de.daltalix.rest.portal.generated.model.Wettkampfklasse;
import de.daltalix.templates.ResultFormatType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class HeightListHelper {

    private static final String HEIGHTLIST_SEPARATOR = ";";
    /**
     * Fixed length of every generated height list.
     */
    private static final int NO_OF_HEIGHTS = 16;

    public static int getNumberOfHeights() {
        return NO_OF_HEIGHTS;
    }

    /**
     * Returns the first configured list whose classes include wkKlasse and whose team types
     * include teamType, so config order decides ties; it returns null if either argument is null
     * or nothing matches.
     */
    public static HeightList specialHeightList(Wettkampfklasse wkKlasse, Mannschaftsart teamType)
    {
        HeightList result = null;
        if (wkKlasse != null && teamType != null) {
            HeightListConfig heightListConfig = ConfigProvider.getHeightListConfig();

            for (HeightList list : heightListConfig.getHeightLists()) {
                if (list.getWkKlassen().contains(wkKlasse) && list.getTeamType().contains(teamType)) {
                    result = list;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Takes two port calls: the first reads each discipline's result format, and the second
     * fetches stored height lists only for the height-format disciplines. Every height discipline
     * gets an entry, which stays "" when it has no stored list. An empty formatKeys list means no
     * port call and an empty map.
     */
    public static Map<Integer, String> getHeightMap(List<UiInfoKey> formatKeys, DataRetrievalPortType dr) throws ApException {
        Map<Integer, String> discHeightMap = new HashMap<Integer, String>();

        String resultFormatHeight = CompetitionImportLogic.convertResultFormat(ResultFormatType.RF_HEIGHT);
        List<UiInfoKey> heightKeys = new ArrayList<UiInfoKey>();

        /**
         * disciplines with height result format get an entry and a key to look up their height list
         */
        if (!formatKeys.isEmpty())
        {
            for (final UiInfoKeyValuePair uiInfo : dr.getUiInfos(formatKeys))
            {
                if (resultFormatHeight.equals(uiInfo.getValue()))
                {
                    Integer dicsId = uiInfo.getKey().getAssotiatedId();
                    // The empty placeholder marks the discipline as height-based even if the
                    // second lookup returns nothing for it.
                    discHeightMap.put(dicsId, "" );

                    UiInfoKey newHeightListKey = new UiInfoKey();
                    newHeightListKey.setAssotiatedId(dicsId);
                    newHeightListKey.setKey("Disciplin_HeightList");
                    heightKeys.add(newHeightListKey);
                }
            }
        }

        if (!heightKeys.isEmpty())
        {
            // Entries returned with a null value keep their "" placeholder, and keys the first
            // pass did not add are added here if their value is non-null.
            for (final UiInfoKeyValuePair uiInfo : dr.getUiInfos(heightKeys))
            {
                String heightlist = uiInfo.getValue();
                if (heightlist!=null)
                {
                    discHeightMap.put(uiInfo.getKey().getAssotiatedId(), heightlist);
                }
            }
        }
        return discHeightMap;
    }

    /**
     * Splits on the literal separator and silently drops parts that are not integers, so
     * "100;x;110" gives [100, 110] and an empty string gives an empty list; heightList must not be
     * null.
     */
    public static List<Integer> getHeights(String heightList)
    {
        List<Integer> heights = new ArrayList<Integer>();
        for (final String height : heightList.split(Pattern.quote(HEIGHTLIST_SEPARATOR)))
        {
            try {
                heights.add(Integer.valueOf(height));
            }
            catch(NumberFormatException ignored){ }
        }
        return heights;
    }

    /**
     * Produces NO_OF_HEIGHTS values, starting at offset and adding step each time, so offset 100
     * and step 5 give "100;105;...;175" with 16 entries.
     */
    public static String getHeightList(final HeightList heightList) {
        int currentHeight = heightList.getOffset();
        String heights = String.valueOf(currentHeight);
        for (int i = 1; i < getNumberOfHeights(); i++) {
            currentHeight += heightList.getStep();
            heights += HeightListHelper.HEIGHTLIST_SEPARATOR + currentHeight;
        }
        return heights;
    }
}
