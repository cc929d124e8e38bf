package de.daltalix.rest.services.data;

import de.daltalix.daltalix.junior.CompetitionType;
import de.daltalix.daltalix.junior.UiInfoKeyValuePair;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds typed metadata from UI info pairs. The key format is "MetaData_<id>[*][!]_<name>[*]:" and
 * the value format is "<prefix>_<value>", which together mirror MetaData.getUIInfoKey and
 * getUIInfoValue.
 */
public class CompetitionInfo {
    private CompetitionType competition;
    private Map<String, MetaData> metaData;

    public CompetitionInfo(CompetitionType competition, List<UiInfoKeyValuePair> uiinfos) {
        this.competition = competition;
        this.metaData = new HashMap<>();
        for(UiInfoKeyValuePair uiInfo : uiinfos) {
            String key = uiInfo.getKey().getKey();
            // Pairs with other keys, values without an underscore, and unknown type prefixes are
            // all skipped silently.
            if(!key.startsWith("MetaData_"))
                continue;
            String rawvalue = uiInfo.getValue();
            Integer splitpos = rawvalue.indexOf("_");
            if(splitpos < 0)
                continue;
            String value = rawvalue.substring(splitpos + 1);
            MetaDataType metaDataType = MetaDataType.getByPrefix(rawvalue.substring(0, splitpos));
            if(metaDataType == null)
                continue;
            // For example, the key "MetaData_abc*!_Name*:" gives rawId "abc*!", rawName "Name*:"
            // and splitpos 5.
            String rawKey = uiInfo.getKey().getKey();
            splitpos = rawKey.indexOf("_");
            String rawId = rawKey.substring(splitpos + 1);
            splitpos = rawId.indexOf("_");
            String rawName = rawId.substring(splitpos + 1);
            rawId = rawId.substring(0, splitpos);

            // At least two characters must precede the second underscore, because the flag checks
            // can look back two places.
            if(splitpos < 2)
                continue;
            boolean mandatory = '*' == rawId.charAt(splitpos - 1);
            boolean readonly = false;
            // The readonly mark '!' always follows the mandatory mark '*', so when '!' is present
            // the mandatory check moves one character left.
            if('!' == rawId.charAt(splitpos - 1)) {
                readonly = true;
                mandatory = '*' == rawId.charAt(splitpos - 2);
            }
            // The name always loses its trailing ':', plus a '*' when mandatory. "Name*:" becomes
            // "Name" and the id "abc*!" becomes "abc".
            int cutoff = 1;
            if(mandatory)
                cutoff++;
            String name = rawName.substring(0, rawName.length() - cutoff);
            cutoff = 0;
            if(mandatory)
                cutoff++;
            if(readonly)
                cutoff++;
            String id = rawId.substring(0, rawId.length() - cutoff);
            // A later entry with the same id replaces the earlier one. Boolean.valueOf turns any
            // text other than "true" into false, while a malformed FLOAT, NN_INTEGER or DATE value
            // makes the constructor throw NumberFormatException.
            switch(metaDataType) {
                case STRING:
                    this.metaData.put(id, new MetaData<>(id, name, value, mandatory, readonly, metaDataType));
                    break;
                case BOOLEAN:
                    this.metaData.put(id, new MetaData<>(id, name, Boolean.valueOf(value), mandatory, readonly, metaDataType));
                    break;
                case DATE:
                    // The stored value is in epoch seconds, and any fraction is dropped.
                    // "DATE_86400.5" becomes 1970-01-02T00:00:00Z.
                    this.metaData.put(id, new MetaData<>(id, name, Date.from(Instant.ofEpochSecond(Double.valueOf(value).intValue())), mandatory, readonly, metaDataType));
                    break;
                case FLOAT:
                    this.metaData.put(id, new MetaData<>(id, name, Double.valueOf(value), mandatory, readonly, metaDataType));
                    break;
                case NN_INTEGER:
                    this.metaData.put(id, new MetaData<>(id, name, Long.valueOf(value), mandatory, readonly, metaDataType));
                    break;
            }
        }
    }

    public CompetitionType getCompetition() {
        return competition;
    }

    public MetaData getMeta(String id) { return metaData.get(id); };
    @SuppressWarnings("unchecked")
    public <T> MetaData<T> getMeta(String id, Class<T> type) {
        MetaData<?> meta = metaData.get(id);
        // Returns null when the id is absent or its value is not of the requested type.
        return meta != null && type.isInstance(meta.getValue()) ? (MetaData<T>) meta : null;
    }

    /**
     * Returns a fresh list ordered by id, so changing it does not touch this object.
     */
    public List<MetaData> getMetaData() {
        ArrayList<MetaData> list = new ArrayList<>(this.metaData.values());
        Collections.sort(list);
        return list;
    }
}
