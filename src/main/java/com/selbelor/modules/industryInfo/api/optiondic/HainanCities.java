/*
 * Supplies the nineteen city and county names stored under the Hainan key of the province map. All
 * work happens in the constructor, which calls the ArrayList capacity constructor before any
 * append.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds nineteen option strings in insertion order. Index 0 is the first add and index 18 the
 * last; the list stays mutable afterwards.
 */
class HainanCities extends ArrayList<String> {
        HainanCities(final int initialCapacity) {
            // A capacity below 19 only regrows; a negative value throws.
            super(initialCapacity);
            this.add("白沙");
            this.add("临高");
            this.add("文昌");
            this.add("定安");
            this.add("三亚");
            this.add("海口");
            this.add("三沙");
            this.add("乐东");
            this.add("万宁");
            this.add("昌江");
            this.add("东方");
            this.add("琼中");
            this.add("陵水");
            this.add("屯昌");
            this.add("琼海");
            this.add("儋州");
            this.add("五指山");
            this.add("保亭");
            // Final append; size() is now 19, the capacity the province map passes, so
            // construction never regrows the array.
            this.add("澄迈");
        }
    }
