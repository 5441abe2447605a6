/*
 * Wraps the single Shanghai option, the same string as its province key, in a one-element list.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Single-entry option list; its size is always 1 after construction.
 */
class ShanghaiCities extends ArrayList<String> {
        ShanghaiCities(final int initialCapacity) {
            // Any non-negative capacity works; zero simply grows on add.
            super(initialCapacity);
            this.add("上海");
        }
    }
