/*
 * Pairs an athlete with metadata built from its UI info key-value pairs, and gives both to the
 * REST layer through getters.
 */
package de.daltalix.rest.services.data;

import de.daltalix.daltalix.junior.AthleteType;
import de.daltalix.daltalix.junior.UiInfoKeyValuePair;
import de.daltalix.businesslogic.CompetitionImportLogic;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;
import java.util.Map;

/**
 * Data representation of an athlete
 *
 */
public class AthleteInfo {

    @Schema(required = true)
    private AthleteType athlete;
    private Map<String, MetaData<?>> metaData;

    /**
     * Leaves both the athlete and the metadata map null.
     */
    AthleteInfo(){

    }

    public AthleteInfo(AthleteType athlete, List<UiInfoKeyValuePair> uiInfos) {
        this.athlete = athlete;
        // Converts the UI info pairs once, here; getMetaData then returns this same map.
        this.metaData = CompetitionImportLogic.uiInfosToMetadata(uiInfos);
    }

    public AthleteType getAthlete() {
        return athlete;
    }

    public Map<String, MetaData<?>> getMetaData() {
        return metaData;
    }
}
