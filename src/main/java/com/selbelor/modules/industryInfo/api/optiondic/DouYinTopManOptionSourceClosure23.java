package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @Description: 省份与所属城市
 */
class DouYinTopManOptionSourceClosure23 extends LinkedHashMap<String, List<String>> {
    /**
     * Insertion order here is the order provinces are listed, since LinkedHashMap iterates in put
     * order.
     */
    DouYinTopManOptionSourceClosure23(int initialCapacity) {
        super(initialCapacity);
        // Each city list is given the map itself and a capacity equal to the number of cities it
        // adds, e.g. 21 for this one.
        put("四川", new DouYinTopManOptionSourceClosure23x1(21));
        put("湖北", new DouYinTopManOptionSourceClosure23x2(17));
        put("澳门", new DouYinTopManOptionSourceClosure23x3(1));
        put("福建", new DouYinTopManOptionSourceClosure23x4(this, 9));
        put("青海", new DouYinTopManOptionSourceClosure23x5(this, 8));
        put("山西", new DouYinTopManOptionSourceClosure23x6(this, 11));
        put("广东", new DouYinTopManOptionSourceClosure23x7(this, 22));
        put("江西", new DouYinTopManOptionSourceClosure23x8(this, 11));
        put("河北", new DouYinTopManOptionSourceClosure23x9(this, 11));
        put("西藏", new DouYinTopManOptionSourceClosure23x10(7));
        put("香港", new DouYinTopManOptionSourceClosure23x11(1));
        put("上海", new DouYinTopManOptionSourceClosure23x12(1));
        put("内蒙古", new DouYinTopManOptionSourceClosure23x13(12));
        put("台湾", new DouYinTopManOptionSourceClosure23x14(11));
        put("天津", new DouYinTopManOptionSourceClosure23x15(1));
        put("江苏", new DouYinTopManOptionSourceClosure23x16(13));
        put("重庆", new DouYinTopManOptionSourceClosure23x17(1));
        put("宁夏", new DouYinTopManOptionSourceClosure23x18(5));
        put("安徽", new DouYinTopManOptionSourceClosure23x19(15));
        put("湖南", new DouYinTopManOptionSourceClosure23x20(14));
        put("甘肃", new DouYinTopManOptionSourceClosure23x21(14));
        put("陕西", new DouYinTopManOptionSourceClosure23x22(10));
        put("吉林", new DouYinTopManOptionSourceClosure23x23(9));
        put("云南", new DouYinTopManOptionSourceClosure23x24(16));
        put("山东", new DouYinTopManOptionSourceClosure23x25(16));
        put("新疆", new DouYinTopManOptionSourceClosure23x26(23));
        put("海南", new DouYinTopManOptionSourceClosure23x27(19));
        put("黑龙江", new DouYinTopManOptionSourceClosure23x28(13));
        put("北京", new DouYinTopManOptionSourceClosure23x29(1));
        put("广西", new DouYinTopManOptionSourceClosure23x30(14));
        put("贵州", new DouYinTopManOptionSourceClosure23x31(9));
        put("辽宁", new DouYinTopManOptionSourceClosure23x32(14));
        put("河南", new DouYinTopManOptionSourceClosure23x33(18));
        // This province's cities are built inline as an anonymous ArrayList instead of a separate
        // list class; capacity 15 matches the fifteen adds below.
        put("浙江", new ArrayList<String>(15) {
            {
                add("衢州");
                add("绍兴");
                add("金华");
                add("乐清");
                add("宁波");
                add("义乌");
                add("嘉兴");
                add("杭州");
                add("丽水");
                add("温州");
                add("舟山");
                add("湖州");
                add("周山");
                add("江山");
                add("台州");
            }
        });
        // The catch-all entry goes last so it appears after every named province.
        put("其他", new ArrayList<String>(1) {
            {
                add("其他");
            }
        });
    }
}
