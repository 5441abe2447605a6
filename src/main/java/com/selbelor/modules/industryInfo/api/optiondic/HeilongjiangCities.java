/*
 * Supplies Heilongjiang's thirteen city names as a presized, appendable list; the constructor
 * allocates capacity from its argument and then appends the names one by one.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds thirteen option strings in insertion order. Index 0 is the first add and index 12 the
 * last.
 */
class HeilongjiangCities extends ArrayList<String> {
        HeilongjiangCities(final int initialCapacity) {
            // A capacity below 13 only regrows; a negative value throws.
            super(initialCapacity);
            this.add("齐齐哈尔");
            this.add("绥化");
            this.add("牡丹江");
            this.add("七台河");
            this.add("大庆");
            this.add("鹤岗");
            this.add("大兴安岭");
            this.add("黑河");
            this.add("鸡西");
            this.add("佳木斯");
            this.add("哈尔滨");
            this.add("伊春");
            // After this append size() is 13, the same capacity the province map supplies for this
            // list.
            this.add("双鸭山");
        }
    }
