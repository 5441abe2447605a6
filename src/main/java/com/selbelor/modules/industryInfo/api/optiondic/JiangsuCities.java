/*
 * Supplies Jiangsu's thirteen city names as a presized list; the constructor hands its capacity to
 * ArrayList and then appends each name, so the list is full as soon as it is built.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds thirteen option strings in insertion order. Callers that rely on positions depend on this
 * sequence, so new entries belong at the end.
 */
class JiangsuCities extends ArrayList<String> {
        JiangsuCities(final int initialCapacity) {
            // A capacity of 13 avoids regrowth; a negative value throws.
            super(initialCapacity);
            this.add("南京");
            this.add("盐城");
            this.add("宿迁");
            this.add("淮安");
            this.add("苏州");
            this.add("扬州");
            this.add("连云港");
            this.add("泰州");
            this.add("徐州");
            this.add("常州");
            this.add("无锡");
            this.add("南通");
            // After this call size() is 13, matching the capacity the province map passes.
            this.add("镇江");
        }
    }
