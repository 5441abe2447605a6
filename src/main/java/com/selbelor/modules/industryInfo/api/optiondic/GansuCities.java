package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds fourteen option strings in insertion order; index 0 is the first add and index 13 the
 * last.
 */
class GansuCities extends ArrayList<String> {
        GansuCities(final int initialCapacity) {
            // A capacity below 14 only regrows; a negative value throws.
            super(initialCapacity);
            this.add("临夏");
            this.add("兰州");
            this.add("定西");
            this.add("天水");
            this.add("白银");
            this.add("平凉");
            this.add("陇南");
            this.add("张掖");
            this.add("甘南");
            this.add("酒泉");
            this.add("武威");
            this.add("金昌");
            this.add("嘉峪关");
            this.add("庆阳");
        }
    }
