/*
 * Maps each province name to its list of city names, for use as a two-level option dictionary. The
 * constructor does all the work: it sizes the map, then puts one entry per province, each value
 * built by a per-province ArrayList subclass or an inline anonymous list that fills itself during
 * construction. Some of those list classes take only a capacity, others also take this map.
 * Unknown keys return null from get; unplaced cities fall under the catch-all key.
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @Description: 省份与所属城市
 */
class ProvinceCities extends LinkedHashMap<String, List<String>> {
    /**
     * Insertion order here is the order provinces are listed, since LinkedHashMap iterates in put
     * order.
     */
    ProvinceCities(int initialCapacity) {
        // Capacity goes straight to LinkedHashMap; any value above 32 rounds to a 64-slot table
        // whose 48-entry threshold holds all 35 keys here without rehashing.
        super(initialCapacity);
        // Each city list is given the map itself and a capacity equal to the number of cities it
        // adds, e.g. 21 for this one.
        put("四川", new SichuanCities(21));
        // Putting an existing key again would replace its list but keep its first position, since
        // LinkedHashMap insertion order ignores re-insertion.
        put("湖北", new HubeiCities(17));
        put("澳门", new MacauCities(1));
        // This constructor form passes the map while the map's own constructor is still running,
        // so entries put after this line are not yet present.
        put("福建", new FujianCities(this, 9));
        put("青海", new QinghaiCities(this, 8));
        put("山西", new ShanxiCities(this, 11));
        put("广东", new GuangdongCities(this, 22));
        put("江西", new JiangxiCities(this, 11));
        put("河北", new HebeiCities(this, 11));
        put("西藏", new TibetCities(7));
        put("香港", new HongKongCities(1));
        put("上海", new ShanghaiCities(1));
        put("内蒙古", new InnerMongoliaCities(12));
        put("台湾", new TaiwanCities(11));
        put("天津", new TianjinCities(1));
        put("江苏", new JiangsuCities(13));
        put("重庆", new ChongqingCities(1));
        put("宁夏", new NingxiaCities(5));
        put("安徽", new AnhuiCities(15));
        put("湖南", new HunanCities(14));
        put("甘肃", new GansuCities(14));
        put("陕西", new ShaanxiCities(10));
        put("吉林", new JilinCities(9));
        put("云南", new YunnanCities(16));
        put("山东", new ShandongCities(16));
        put("新疆", new XinjiangCities(23));
        put("海南", new HainanCities(19));
        put("黑龙江", new HeilongjiangCities(13));
        put("北京", new BeijingCities(1));
        put("广西", new GuangxiCities(14));
        put("贵州", new GuizhouCities(9));
        put("辽宁", new LiaoningCities(14));
        put("河南", new HenanCities(18));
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
