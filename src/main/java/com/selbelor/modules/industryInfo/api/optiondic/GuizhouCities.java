/*
 * Supplies the Guizhou city names as a preset list: the constructor sizes the backing array from
 * its argument, then appends nine names that become the list's whole content.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds nine option strings in insertion order; index 0 is the first add and index 8 the last.
 */
class GuizhouCities extends ArrayList<String> {
        GuizhouCities(final int initialCapacity) {
            // A capacity below 9 only regrows; a negative value throws.
            super(initialCapacity);
            this.add("六盘水");
            this.add("黔西南");
            this.add("遵义");
            this.add("贵阳");
            this.add("铜仁");
            this.add("黔南");
            this.add("安顺");
            this.add("毕节");
            this.add("黔东南");
        }
    }
