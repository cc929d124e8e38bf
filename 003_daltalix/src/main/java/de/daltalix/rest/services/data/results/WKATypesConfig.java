package de.daltalix.rest.services.data.results;

import java.util.List;

/**
 * Configuration holder filled through setters; no values are checked, and lists are stored by
 * reference.
 */
public class WKATypesConfig {

    public static class WKATypeConfig{
        private String id;
        private String name;
        /**
         * Primitive field: setIsLaneType unboxes its Boolean argument, so passing null throws
         * NullPointerException.
         */
        private boolean isLaneType;
        private Integer defaultSize;
        private String color;
        private List<String> sportArtIds;
        private List<String> disziplinTypen;

        /**
         * Get the identifier for this wka type
         * @return identifier
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Get the human readable name for this wka type
         * @return human readable name
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isIsLaneType() {
            return isLaneType;
        }

        public void setIsLaneType(Boolean isLaneType) {
            this.isLaneType = isLaneType;
        }

        /**
         * Get the default size for this wka type, can be null if nothing is given
         * @return default size
         */
        public Integer getDefaultSize() {
            return defaultSize;
        }

        public void setDefaultSize(Integer defaultSize) {
            this.defaultSize = defaultSize;
        }

        /**
         * Get the optional user interface color for this wka type
         * @return color or null
         */
        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        /**
         * Get list of sportArts this wka type can be applied to
         * @return list of sport art ids
         */
        public List<String> getSportArtIds() {
            return sportArtIds;
        }

        public void setSportArtIds(List<String> sportArtIds) {
            this.sportArtIds = sportArtIds;
        }

        /**
         * Get list of disciplineTypes this wka type is fitting for or null
         * @return list of discipline type ids or null
         */
        public List<String> getDisziplinTypen() {
            return disziplinTypen;
        }

        public void setDisziplinTypen(List<String> disziplinTypen) {
            this.disziplinTypen = disziplinTypen;
        }


    }

    private List<WKATypeConfig> wkaTypes;

    /**
     * Null until setWkaTypes is called.
     */
    public List<WKATypeConfig> getWkaTypes(){
        return wkaTypes;
    }

    public void setWkaTypes(List<WKATypeConfig> wkaTypes) {
        this.wkaTypes = wkaTypes;
    }
}
