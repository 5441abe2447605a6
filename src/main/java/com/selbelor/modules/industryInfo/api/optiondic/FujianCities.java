package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * 福建省城市
 */
class FujianCities extends ArrayList<String> {
    /**
     * Holds the province map passed in; nothing in this class reads it.
     */
    final ProvinceCities outer;

    FujianCities(ProvinceCities outer, int initialCapacity) {
        // Capacity 9 from the caller matches the nine cities added below, so the list never grows.
        super(initialCapacity);
        this.outer = outer;
        add("泉州");
        add("厦门");
        add("莆田");
        add("南平");
        add("宁德");
        add("福州");
        add("龙岩");
        add("三明");
        add("漳州");
    }
}
