/*
 * Supplies Ningxia's five city names; the constructor presizes the ArrayList, and the province map
 * passes 5, exactly the number of appends.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds five option strings in insertion order; size is 5 after construction.
 */
class NingxiaCities extends ArrayList<String> {
        NingxiaCities(final int initialCapacity) {
            // A negative capacity throws.
            super(initialCapacity);
            this.add("吴忠");
            this.add("中卫");
            this.add("固原");
            this.add("石嘴山");
            this.add("银川");
        }
    }
