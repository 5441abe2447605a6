/*
 * Supplies Liaoning's fourteen city names as a mutable list for the province map; the constructor
 * passes its capacity to ArrayList and then appends the names in a fixed sequence.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds fourteen option strings in insertion order. Removing a line shifts the indexes of every
 * later entry down by one.
 */
class LiaoningCities extends ArrayList<String> {
        LiaoningCities(final int initialCapacity) {
            // A capacity of 14 avoids regrowth; a negative value throws.
            super(initialCapacity);
            this.add("大连");
            this.add("沈阳");
            this.add("铁岭");
            this.add("盘锦");
            this.add("锦州");
            this.add("辽阳");
            this.add("鞍山");
            this.add("葫芦岛");
            this.add("营口");
            this.add("抚顺");
            this.add("本溪");
            this.add("阜新");
            this.add("丹东");
            // Final append; size() reaches 14, the capacity the province map supplies for this
            // list.
            this.add("朝阳");
        }
    }
