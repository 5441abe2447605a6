/*
 * Builds the Shanxi city list for the province map: the constructor presizes the ArrayList, keeps
 * the map reference it is handed, then appends eleven names in a fixed order.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * 山西省城市
 */
class ShanxiCities extends ArrayList<String> {
    /**
     * Holds the province map passed in; nothing in this class reads it.
     */
    final ProvinceCities outer;

    ShanxiCities(ProvinceCities outer, int initialCapacity) {
        // The caller passes 11, equal to the eleven cities added here, so no resize happens.
        super(initialCapacity);
        this.outer = outer;
        add("晋中");
        add("阳泉");
        add("吕梁");
        add("运城");
        add("大同");
        add("太原");
        add("晋城");
        add("长治");
        add("忻州");
        add("朔州");
        add("临汾");
    }
}
