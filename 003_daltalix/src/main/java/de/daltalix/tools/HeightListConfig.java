/*
 * Jackson-bound holder for the height lists read from heightLists.json, which HeightListHelper
 * scans in list order.
 */
package de.daltalix.tools;

import java.util.List;

public class HeightListConfig {

    private List<HeightList> heightLists;

    public List<HeightList> getHeightLists() {
        return heightLists;
    }

    public void setHeightLists(List<HeightList> heightLists) {
        this.heightLists = heightLists;
    }

}
