/*
 * Supplies the Sichuan city and prefecture names for the province map, the first entry put there.
 * The constructor passes its capacity to ArrayList and then appends each of the 21 names one after
 * another, so the list is complete when construction returns.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds 21 option strings, added in the constructor; their order is the list order. The list stays
 * mutable, so callers can add, remove or duplicate entries.
 */
class SichuanCities extends ArrayList<String> {
        SichuanCities(final int initialCapacity) {
            // A capacity below 21 only causes regrowth, but a negative one throws
            // IllegalArgumentException before any entry is added.
            super(initialCapacity);
            this.add("宜宾");
            this.add("甘孜");
            this.add("泸州");
            this.add("广安");
            this.add("德阳");
            this.add("阿坝");
            this.add("自贡");
            this.add("达州");
            this.add("巴中");
            // Tenth append, so this name sits at index 9.
            this.add("成都");
            this.add("乐山");
            this.add("内江");
            this.add("雅安");
            this.add("眉山");
            this.add("绵阳");
            this.add("攀枝花");
            this.add("广元");
            this.add("资阳");
            this.add("南充");
            this.add("遂宁");
            // Twenty-first append; size() is now 21, equal to the capacity the province map
            // passes, so no array copy occurred.
            this.add("凉山");
        }
    }
