/*
 * Supplies Shandong's sixteen city names for the province map; the constructor presizes the
 * ArrayList from its argument and appends every name before returning, giving a fully populated
 * mutable list.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds sixteen option strings in insertion order. Appending new entries keeps existing indexes
 * stable; inserting mid-list shifts them.
 */
class ShandongCities extends ArrayList<String> {
        ShandongCities(final int initialCapacity) {
            // A capacity of 16 avoids regrowth; a negative value throws.
            super(initialCapacity);
            this.add("临沂");
            this.add("日照");
            this.add("潍坊");
            this.add("德州");
            this.add("淄博");
            this.add("威海");
            this.add("枣庄");
            this.add("菏泽");
            this.add("滨州");
            this.add("东营");
            this.add("聊城");
            this.add("济南");
            this.add("青岛");
            this.add("烟台");
            this.add("济宁");
            // Last append; size() is 16, matching the capacity of 16 that the province map
            // supplies.
            this.add("泰安");
        }
    }
