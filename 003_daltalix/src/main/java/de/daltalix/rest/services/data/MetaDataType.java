/*
 * Lists the kinds of metadata value, each with the prefix written before an encoded value, and
 * maps a prefix back to its kind through a lookup table.
 */
package de.daltalix.rest.services.data;

import java.util.HashMap;
import java.util.Map;

public enum MetaDataType {
    STRING("STRING"),
    NN_INTEGER("NNINT"),
    FLOAT("FLOAT"),
    BOOLEAN("BOOL"),
    DATE("DATE");

    private String valuePrefix;
    private static Map<String, MetaDataType> prefixMap = null;

    MetaDataType(String value_prefix) {
        this.valuePrefix = value_prefix;
    }

    public String getValuePrefix() {
        return valuePrefix;
    }

    public static MetaDataType getByPrefix(String prefix) {
        MetaDataType metaDataType = getPrefixMap().get(prefix);
        return metaDataType;
    }

    private static Map<String, MetaDataType> getPrefixMap() {
        // The table is filled from values() on the first lookup; getByPrefix returns null for a
        // prefix that is not in it, such as "INT".
        if(prefixMap == null) {
            prefixMap = new HashMap<>();
            for(MetaDataType type : MetaDataType.values()) {
                prefixMap.put(type.getValuePrefix(), type);
            }
        }
        return prefixMap;
    }
}
