/*
 * Loads four JSON configuration resources from the classpath once, when the class is first
 * initialized, using Jackson, and keeps them in static fields. The getters hand out these shared
 * instances, so any caller that changes one affects every other user. HeightListHelper and
 * WindHelper read their lookup tables from here.
 */
package de.daltalix.tools;

import com.fasterxml.jackson.databind.ObjectMapper;

import de.daltalix.rest.services.data.results.SpecialResultMappingConfig;
import de.daltalix.rest.services.data.results.WKATypesConfig;

public class ConfigProvider {

    /**
     * Public constant for callers that need this download page; nothing in this class reads it.
     */
    public static final String MM_DOWNLOAD_PAGE = "https://www.sportportal.example/service/download-pas";
    private static SpecialResultMappingConfig specialResultMappingConfig;
    private static WKATypesConfig wkaTypesConfig;
    private static WindDisciplinesConfig windDisciplinesConfig;
    private static HeightListConfig heightListConfig;

    /**
     * Runs once per class loader before any getter can return, so the getters never see a partly
     * loaded state unless initialization itself failed.
     */
    static
    {
        // A missing resource or JSON that does not match the target class stops the whole block,
        // and the configs after it stay unloaded.
        try {
            specialResultMappingConfig = new ObjectMapper().readValue(
                    ConfigProvider.class.getClassLoader().getResourceAsStream("disciplinetemplates/Special_Result_Mappings.json"),
                    SpecialResultMappingConfig.class);
            wkaTypesConfig = new ObjectMapper().readValue(
                    ConfigProvider.class.getClassLoader().getResourceAsStream("wkaTypes.json"),
                    WKATypesConfig.class);
            windDisciplinesConfig = new ObjectMapper().readValue(
                    ConfigProvider.class.getClassLoader().getResourceAsStream("windDisciplines.json"),
                    WindDisciplinesConfig.class);
            heightListConfig = new ObjectMapper().readValue(
                    ConfigProvider.class.getClassLoader().getResourceAsStream("heightLists.json"),
                    HeightListConfig.class);
        }
        catch(Exception e)
        {
            // Rethrowing unchecked from a static initializer makes class initialization fail, so
            // every later use of ConfigProvider fails instead of returning null configs.
            throw new RuntimeException(e);
        }
    }

    public static WKATypesConfig getWKATypesConfig() { return wkaTypesConfig; }

    public static SpecialResultMappingConfig getSpecialResultMappingConfig(){
        return specialResultMappingConfig;
    }

    public static WindDisciplinesConfig getWindDisciplinesConfig(){
        return windDisciplinesConfig;
    }

    public static HeightListConfig getHeightListConfig(){
        return heightListConfig;
    }
}
