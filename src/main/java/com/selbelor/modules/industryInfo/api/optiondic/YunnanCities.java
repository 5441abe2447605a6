/*
 * Supplies Yunnan's sixteen city and prefecture names for the province map; the constructor
 * presizes the ArrayList and appends every name before returning, giving a fully populated mutable
 * list.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds sixteen option strings in insertion order. Appending new entries keeps existing indexes
 * stable; inserting mid-list shifts them.
 */
class YunnanCities extends ArrayList<String> {
        YunnanCities(final int initialCapacity) {
            // A capacity of 16 avoids regrowth; a negative value throws.
            super(initialCapacity);
            this.add("楚雄");
            this.add("文山");
            this.add("红河");
            this.add("大理");
            this.add("保山");
            this.add("临沧");
            this.add("迪庆");
            this.add("玉溪");
            this.add("怒江");
            this.add("曲靖");
            this.add("西双版纳");
            this.add("昭通");
            this.add("普洱");
            this.add("昆明");
            this.add("丽江");
            // Final append; size() is 16, matching the capacity of 16 that the province map
            // supplies.
            this.add("德宏");
        }
    }
