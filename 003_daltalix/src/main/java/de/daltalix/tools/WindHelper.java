package de.daltalix.tools;

import de.daltalix.rest.portal.generated.model.Wettkampfklasse;

public class WindHelper {

    /**
     * Returns false when either argument is null, and otherwise true only when both the discipline
     * type and the parsed competition class appear in the wind configuration.
     */
    public static boolean discHasWind(String wkKlasse, String disziplinTyp)
    {
        boolean result = false;
        if (wkKlasse!=null && disziplinTyp!=null)
        {
            Wettkampfklasse wkkuerzel = null;
            // A class string that fromValue rejects leaves wkkuerzel null, and the lookup still
            // runs with that null instead of failing.
            try
            {
                wkkuerzel = Wettkampfklasse.fromValue(wkKlasse);
            }
            catch (IllegalArgumentException ignored)
            {}

            WindDisciplinesConfig windDisciplinesConfig = ConfigProvider.getWindDisciplinesConfig();
            result =    windDisciplinesConfig.getDisziplinTypen().contains(disziplinTyp) &&
                    windDisciplinesConfig.getWkKlassen().contains(wkkuerzel);

        }
        return result;
    }
}
