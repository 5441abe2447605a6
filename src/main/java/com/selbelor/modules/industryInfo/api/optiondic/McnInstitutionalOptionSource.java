/*
 * Holds two static lookup tables for MCN institution options that map option keys to display
 * labels. Each is a LinkedHashMap, so iterating it returns entries in the order they were put in,
 * starting with the empty key labelled "all".
 */
package com.selbelor.modules.industryInfo.api.optiondic;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Data;

/**
 * @Description: McnInstitutional综合属性选项来源
 */
@Data
public class McnInstitutionalOptionSource {

    /**
     * 关注内容
     */
    public static final Map<String, String> category = new LinkedHashMap<String, String>(14) {
        {
            // Every category key after this empty one is identical to its label.
            put("", "全部");
            put("颜值达人", "颜值达人");
            put("剧情搞笑", "剧情搞笑");
            put("美妆时尚", "美妆时尚");
            put("音乐舞蹈", "音乐舞蹈");
            put("美食", "美食");
            put("音乐", "音乐");
            put("游戏", "游戏");

            put("旅行", "旅行");
            put("汽车", "汽车");
            put("生活测评", "生活测评");
            put("二次元", "二次元");
            put("母婴亲子", "母婴亲子");
            put("科技数码", "科技数码");
        }
    };

    /**
     * 达人数量
     */
    public static final Map<String, String> topmanNums = new LinkedHashMap<String, String>(14) {
        {
            put("", "全部");
            // Keys give headcount ranges as "min-max". "100-" has no upper number, matching its
            // "over 100" label.
            put("100-", "100人以上");
            put("50-99", "50~100人");
            put("20-49", "20~50人");
            put("1-19", "20人以下");
        }
    };


}
