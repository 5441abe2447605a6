package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds fourteen option strings in insertion order. Removing a line shifts the indexes of every
 * later entry down by one.
 */
class GuangxiCities extends ArrayList<String> {
        GuangxiCities(final int initialCapacity) {
            // A capacity of 14 avoids regrowth; a negative value throws.
            super(initialCapacity);
            this.add("梧州");
            this.add("河池");
            this.add("贺州");
            this.add("贵港");
            this.add("来宾");
            this.add("玉林");
            this.add("防城港");
            this.add("柳州");
            this.add("钦州");
            this.add("北海");
            this.add("桂林");
            this.add("南宁");
            this.add("崇左");
            this.add("百色");
        }
    }
