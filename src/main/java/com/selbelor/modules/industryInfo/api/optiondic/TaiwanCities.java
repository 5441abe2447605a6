/*
 * Supplies Taiwan's eleven city and county names as a presized list; the constructor hands its
 * capacity to ArrayList and appends every name before returning.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds eleven option strings in insertion order. Index positions follow the add sequence, so
 * inserting a line shifts every later index.
 */
class TaiwanCities extends ArrayList<String> {
        TaiwanCities(final int initialCapacity) {
            // A negative capacity throws before filling.
            super(initialCapacity);
            this.add("新竹");
            this.add("嘉义");
            this.add("南投");
            this.add("台中");
            this.add("彰化");
            this.add("高雄");
            this.add("宜兰");
            this.add("花莲");
            this.add("桃园");
            this.add("台北");
            // Final append; size() reaches 11, the capacity of 11 the province map passes.
            this.add("新北");
        }
    }
