/*
 * Builds the Qinghai city list for the province map: the constructor presizes the ArrayList, keeps
 * the map reference it is given, then appends eight names.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * 青海省城市
 */
class QinghaiCities extends ArrayList<String> {
    /**
     * Holds the province map passed in; nothing in this class reads it.
     */
    final ProvinceCities outer;

    QinghaiCities(ProvinceCities outer, int initialCapacity) {
        // The caller passes 8, equal to the eight cities added here.
        super(initialCapacity);
        this.outer = outer;
        add("黄南");
        add("海东");
        add("海北");
        add("果洛");
        // This name is also a province key in the map; a lookup by that key returns the province's
        // list, not this entry.
        add("海南");
        add("海西");
        add("西宁");
        add("玉树");
    }
}
