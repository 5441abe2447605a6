/*
 * Supplies Hunan's fourteen city and prefecture names as a mutable list; the constructor presizes
 * the ArrayList from its argument and then appends the names in a fixed sequence.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds fourteen option strings in insertion order. Removing a line shifts the indexes of every
 * later entry down by one.
 */
class HunanCities extends ArrayList<String> {
        HunanCities(final int initialCapacity) {
            // A capacity of 14 avoids regrowth; a negative value throws.
            super(initialCapacity);
            this.add("邵阳");
            this.add("长沙");
            this.add("湘西");
            this.add("张家界");
            this.add("株洲");
            this.add("岳阳");
            this.add("衡阳");
            this.add("郴州");
            this.add("怀化");
            this.add("永州");
            this.add("益阳");
            this.add("湘潭");
            this.add("娄底");
            // Final append; size() is 14, the capacity the province map passes for this list.
            this.add("常德");
        }
    }
