/*
 * Supplies Tibet's seven city and prefecture names; the constructor presizes the ArrayList and the
 * province map passes 7, matching the appends.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Fills seven option strings in the order shown; reordering the add calls reorders the list.
 */
class TibetCities extends ArrayList<String> {
        TibetCities(final int initialCapacity) {
            // A negative capacity throws before any add runs.
            super(initialCapacity);
            this.add("昌都");
            this.add("日喀则");
            this.add("阿里");
            this.add("林芝");
            this.add("拉萨");
            this.add("那曲");
            this.add("山南");
        }
    }
