/*
 * Builds the Hebei city list for the province map: the constructor presizes the ArrayList, stores
 * the map reference it is handed, then appends eleven city names in a fixed order.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * 河北省城市
 */
class HebeiCities extends ArrayList<String> {
    /**
     * Holds the province map passed in; nothing in this class reads it.
     */
    final ProvinceCities outer;

    HebeiCities(ProvinceCities outer, int initialCapacity) {
        // The caller passes 11, equal to the eleven cities added here, so no resize happens.
        super(initialCapacity);
        this.outer = outer;
        add("张家口");
        add("邢台");
        add("衡水");
        add("唐山");
        add("秦皇岛");
        add("廊坊");
        add("邯郸");
        add("承德");
        add("保定");
        add("石家庄");
        add("沧州");
    }
}
