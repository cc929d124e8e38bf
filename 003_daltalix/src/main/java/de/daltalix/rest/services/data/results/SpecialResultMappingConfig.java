package de.daltalix.rest.services.data.results;

import java.util.HashMap;
import java.util.List;

/**
 * Class to contain lists of special result mappings by key.
 */
public class SpecialResultMappingConfig {

    /**
     * Null until set; the setter stores the given map by reference, without copying.
     */
    private HashMap<String, List<SpecialResultMapping>> specialResultMappings;

    /**
     * Get all the mappings in this configuration
     *
     * @return A map of mapping lists or null
     */
    public HashMap<String, List<SpecialResultMapping>> getSpecialResultMappings() {
        return specialResultMappings;
    }

    /**
     * Sets the mappings of this configuration
     *
     * @param specialResultMappings mappings to set
     */
    public void setSpecialResultMappings(HashMap<String, List<SpecialResultMapping>> specialResultMappings) {
        this.specialResultMappings = specialResultMappings;
    }
}
