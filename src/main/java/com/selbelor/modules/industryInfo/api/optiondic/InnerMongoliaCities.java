/*
 * Supplies Inner Mongolia's twelve city and league names for the province map; the constructor
 * sets the ArrayList capacity from its argument and appends every name before returning.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds twelve option strings in insertion order. ArrayList keeps any duplicates added later, so
 * uniqueness holds only until mutated.
 */
class InnerMongoliaCities extends ArrayList<String> {
        InnerMongoliaCities(final int initialCapacity) {
            // A capacity of 12 avoids regrowth; a negative value throws.
            super(initialCapacity);
            this.add("通辽");
            this.add("锡林郭勒");
            this.add("包头");
            this.add("乌兰察布");
            this.add("鄂尔多斯");
            this.add("兴安");
            this.add("阿拉善");
            this.add("乌海");
            this.add("呼和浩特");
            this.add("呼伦贝尔");
            this.add("巴彦淖尔");
            // Twelfth append; size() now equals the capacity of 12 supplied by the province map.
            this.add("赤峰");
        }
    }
