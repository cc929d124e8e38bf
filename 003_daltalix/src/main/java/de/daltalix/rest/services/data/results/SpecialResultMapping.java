/*
 * Describes how a template aggregator is shown as a special result, for teams or for individual
 * athletes, and converts between that form and UI-info entries. createFromUIInfo keeps the entries
 * whose key begins with the mapping prefix. It parses each such key into the team flag, the id and
 * the display name, and each value into an aggregator id. getUIInfoKey and getUIInfoValue write
 * such entries back, and the value is translated through a map from template to created aggregator
 * ids.
 */
package de.daltalix.rest.services.data.results;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.daltalix.daltalix.junior.UiInfoKeyValuePair;
import de.daltalix.rest.exceptions.APJRestException;
import de.daltalix.rest.exceptions.KnownWebClientExceptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SpecialResultMapping {
    private String id;
    private String DisplayName;
    private boolean isTeam;
    private Integer associatedAggregatorId;

    public static List<SpecialResultMapping> createFromUIInfo(List<UiInfoKeyValuePair> uiInfos) throws APJRestException {
        List<SpecialResultMapping> result = new ArrayList<>();
        for (UiInfoKeyValuePair uiInfo : uiInfos) {
            if (uiInfo.getKey().getKey().startsWith("SpecialResultMapping_")) {
                result.add(new SpecialResultMapping(uiInfo.getKey().getKey(), uiInfo.getValue()));
            }
        }
        return result;
    }

    @JsonCreator
    public SpecialResultMapping(@JsonProperty("id") String id, @JsonProperty("displayName") String displayName,
            @JsonProperty("team") boolean isTeam, @JsonProperty("associatedAggregatorId") int associatedAggregatorId) {
        this.id = id;
        this.DisplayName = displayName;
        this.isTeam = isTeam;
        this.associatedAggregatorId = associatedAggregatorId;
    }

    private SpecialResultMapping(String key, String value) throws APJRestException {
        // A key counts as a team mapping when the part after the prefix starts with "T"; every
        // other key counts as an individual mapping.
        this.isTeam = key.startsWith("SpecialResultMapping_T");
        // "SpecialResultMapping_T_5_Team_Score" splits into id "5" and display name "TeamScore",
        // because the remaining parts are joined without a separator. split drops trailing empty
        // parts, so "SpecialResultMapping_T_" has only two parts and is rejected.
        String[] split = key.split("_");
        if (split.length < 3)
            throw new APJRestException(KnownWebClientExceptions.INVALID_SPECIAL_RESULT_MAPPING);
        this.id = split[2];
        this.DisplayName = "";
        for (int i = 3; i < split.length; i++) {
            this.DisplayName += split[i];
        }
        try {
            this.associatedAggregatorId = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            this.associatedAggregatorId = 0;
        }
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public boolean isTeam() {
        return isTeam;
    }

    public Integer getAssociatedAggregatorId() {
        return associatedAggregatorId;
    }

    public String getUIInfoKey() {
        // A display name parsed from parts is written back without the underscores it once had
        // between them.
        return "SpecialResultMapping_" + (isTeam ? "T" : "A") + "_" + id + "_" + DisplayName;
    }

    /**
     * @param idMap IDs der Vorlagen-Aggregatoren auf die IDs der angelegten Aggregatoren
     * @return ID des angelegten Aggregators zu dieser Zuordnung oder null
     */
    public String getUIInfoValue(Map<Integer, Integer> idMap) {
        Integer aggregatorId = idMap.get(associatedAggregatorId);
        return aggregatorId == null ? null : aggregatorId.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Equality and the hash use only the id and the team flag, so mappings that differ only in
        // display name or aggregator id count as equal.
        return o instanceof SpecialResultMapping && isTeam == ((SpecialResultMapping) o).isTeam
                && Objects.equals(id, ((SpecialResultMapping) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, isTeam);
    }
}
