/*
 * Supplies the Henan city names used as options under the province map's Henan key; the
 * constructor presizes the ArrayList from its argument and appends the eighteen names, leaving a
 * normal mutable list.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds eighteen option strings in insertion order. Index 0 is the first add and index 17 the
 * last; the list remains mutable after construction.
 */
class HenanCities extends ArrayList<String> {
        HenanCities(final int initialCapacity) {
            // A capacity below 18 only regrows; a negative value throws.
            super(initialCapacity);
            this.add("济源");
            this.add("周口");
            this.add("信阳");
            this.add("新乡");
            this.add("驻马店");
            this.add("安阳");
            this.add("濮阳");
            this.add("鹤壁");
            this.add("开封");
            this.add("许昌");
            this.add("郑州");
            this.add("平顶山");
            this.add("漯河");
            this.add("焦作");
            this.add("南阳");
            this.add("洛阳");
            this.add("三门峡");
            // Last append; size() reaches 18, matching the capacity of 18 passed by the province
            // map, so no array copy occurs.
            this.add("商丘");
        }
    }
