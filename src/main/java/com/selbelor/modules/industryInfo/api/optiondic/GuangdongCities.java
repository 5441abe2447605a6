package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;

/**
 * 广东省城市
 */
class GuangdongCities extends ArrayList<String> {
    /**
     * Holds the province map passed in; nothing in this class reads it.
     */
    final ProvinceCities outer;

    GuangdongCities(ProvinceCities outer, int initialCapacity) {
        // The caller passes 22, equal to the twenty-two cities added here; adding a city past that
        // only triggers a normal ArrayList resize.
        super(initialCapacity);
        this.outer = outer;
        add("湛江");
        add("肇庆");
        add("汕头");
        add("东莞");
        add("揭阳");
        add("珠海");
        add("茂名");
        add("河源");
        add("阳江");
        add("清远");
        add("云浮");
        add("江门");
        add("潮州");
        add("惠州");
        add("开平");
        add("韶关");
        add("广州");
        add("佛山");
        add("汕尾");
        add("梅州");
        add("深圳");
        add("中山");
    }
}
