/*
 * Supplies the Xinjiang prefecture and city names for the province map. The constructor passes its
 * capacity to ArrayList, then appends 23 names in a fixed sequence, leaving an ordinary mutable
 * list.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds twenty-three option strings in insertion order, the longest list here. Index 0 is the
 * first add and index 22 the last; inserting mid-list shifts later indexes.
 */
class XinjiangCities extends ArrayList<String> {
        XinjiangCities(final int initialCapacity) {
            // A capacity below 23 only regrows; a negative value throws.
            super(initialCapacity);
            // First append, index 0; each later add takes the next index.
            this.add("乌鲁木齐");
            this.add("和田");
            this.add("阿克苏");
            this.add("塔城");
            this.add("可克达拉");
            this.add("图木舒克");
            this.add("克孜勒苏");
            this.add("伊犁");
            this.add("克拉玛依");
            this.add("昌吉");
            this.add("石河子");
            this.add("博尔塔拉");
            this.add("喀什");
            this.add("北屯");
            this.add("巴音郭楞");
            this.add("哈密");
            this.add("阿勒泰");
            this.add("双河");
            this.add("五家渠");
            this.add("吐鲁番");
            this.add("昆玉");
            this.add("阿拉尔");
            // Twenty-third append; size() is now 23, equal to the capacity the province map
            // passes, so the array was never regrown.
            this.add("铁门关");
        }
    }
