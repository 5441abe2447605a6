package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * 福建省城市
 */
class DouYinTopManOptionSourceClosure23x4 extends ArrayList<String> {
    /**
     * Holds the province map passed in; nothing in this class reads it.
     */
    final DouYinTopManOptionSourceClosure23 outer;

    DouYinTopManOptionSourceClosure23x4(DouYinTopManOptionSourceClosure23 outer, int initialCapacity) {
        // Capacity 9 from the caller matches the nine cities added below, so the list never grows.
        super(initialCapacity);
        this.outer = outer;
        add("泉州");
        add("厦门");
        add("莆田");
        add("南平");
        add("宁德");
        add("福州");
        add("龙岩");
        add("三明");
        add("漳州");
    }
}
