package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * Holds fifteen option strings in insertion order. The list is mutable, so a shared instance
 * changed by one caller is seen by every other holder.
 */
class AnhuiCities extends ArrayList<String> {
        AnhuiCities(final int initialCapacity) {
            // A capacity of 15 avoids regrowth; a negative value throws.
            super(initialCapacity);
            this.add("宣城");
            this.add("宿州");
            this.add("合肥");
            this.add("芜湖");
            this.add("池州");
            this.add("阜阳");
            this.add("安庆");
            this.add("滁州");
            this.add("铜陵");
            this.add("六安");
            this.add("淮南");
            this.add("马鞍山");
            this.add("淮北");
            this.add("蚌埠");
            this.add("黄山");
        }
    }
