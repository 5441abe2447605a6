/*
 * Supplies Hubei's seventeen city and district names for the province map; the constructor takes a
 * capacity, passes it to ArrayList, then appends each name so the list is complete when
 * construction returns.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds seventeen option strings in insertion order. Each add appends, so the first line is index
 * 0 and the last is index 16.
 */
class HubeiCities extends ArrayList<String> {
        HubeiCities(final int initialCapacity) {
            // A capacity of 17 avoids regrowth; a negative value throws.
            super(initialCapacity);
            this.add("鄂州");
            this.add("荆门");
            this.add("恩施");
            this.add("咸宁");
            this.add("荆州");
            this.add("孝感");
            this.add("襄阳");
            this.add("潜江");
            this.add("随州");
            this.add("天门");
            this.add("十堰");
            this.add("武汉");
            this.add("黄石");
            this.add("宜昌");
            this.add("黄冈");
            this.add("仙桃");
            // Last of the seventeen appends; size() equals the capacity of 17 that the province
            // map supplies.
            this.add("神农架");
        }
    }
