/*
 * Supplies Shaanxi's ten city names as a presized mutable list; the constructor passes its
 * capacity to ArrayList, and the province map passes 10, exactly the number of appends.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds ten option strings in insertion order; size is 10 after construction.
 */
class ShaanxiCities extends ArrayList<String> {
        ShaanxiCities(final int initialCapacity) {
            // A capacity below 10 only regrows; a negative value throws.
            super(initialCapacity);
            this.add("铜川");
            this.add("榆林");
            this.add("延安");
            this.add("宝鸡");
            this.add("渭南");
            this.add("西安");
            this.add("咸阳");
            this.add("汉中");
            this.add("安康");
            this.add("商洛");
        }
    }
