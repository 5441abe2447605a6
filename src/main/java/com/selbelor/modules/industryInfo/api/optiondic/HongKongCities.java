/*
 * Wraps the single Hong Kong option in a one-element ArrayList, filled in the constructor.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Single-entry option list; its size is always 1 after construction.
 */
class HongKongCities extends ArrayList<String> {
        HongKongCities(final int initialCapacity) {
            // Any non-negative capacity works; zero simply grows on add.
            super(initialCapacity);
            this.add("香港");
        }
    }
