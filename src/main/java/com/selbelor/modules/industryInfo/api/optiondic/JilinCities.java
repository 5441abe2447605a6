/*
 * Supplies Jilin's nine city and prefecture names; the constructor presizes the ArrayList from its
 * argument and appends all nine before returning.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds nine option strings in insertion order; size is 9 after construction.
 */
class JilinCities extends ArrayList<String> {
        JilinCities(final int initialCapacity) {
            // A capacity below 9 only regrows; a negative value throws.
            super(initialCapacity);
            this.add("四平");
            this.add("松原");
            this.add("通化");
            this.add("长春");
            this.add("白山");
            this.add("吉林");
            this.add("辽源");
            this.add("白城");
            this.add("延边");
        }
    }
