/*
 * Builds the Jiangxi city list for the province map: the constructor presizes the ArrayList, keeps
 * the map reference passed to it, then appends eleven city names in a fixed order.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * 江西省城市
 */
class JiangxiCities extends ArrayList<String> {
    /**
     * Holds the province map passed in; nothing in this class reads it.
     */
    final ProvinceCities outer;

    JiangxiCities(ProvinceCities outer, int initialCapacity) {
        // The caller passes 11, equal to the eleven cities added here, so no resize happens.
        super(initialCapacity);
        this.outer = outer;
        add("萍乡");
        add("鹰潭");
        add("宜春");
        add("新余");
        add("景德镇");
        add("吉安");
        add("九江");
        add("抚州");
        add("上饶");
        add("南昌");
        add("赣州");
    }
}
