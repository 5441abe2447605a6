/*
 * Carries the filters, paging and sort for a video-account list query as one serializable value.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString, so accessors keep
 * the underscored field names, e.g. getCategory_level1. Multi-choice filters are lists and single
 * choices are strings. Numeric ranges and ordering are held in the nested Tag and Sort types.
 */
package com.selbelor.modules.topman.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 视频号列表查询的请求参数
 */
@Data
public class VideoNumRequestParamVO implements Serializable {
    /**
     * Kept fixed so that Java serialization does not compute a new id when fields are added or
     * changed.
     */
    private static final long serialVersionUID = 1L;


    /**
     * tiktok;微信视频号 tencent
     */
    private String platformType;
    /**
     * 一级分类
     */
    private List<Integer> category_level1;

    /**
     * 二级分类
     */
    private List<Integer> category_level2;

    /**
     * 行业属性
     */
    private List<Integer> industry_tag;

    /**
     * 粉丝量级
     */
    private List<String> fans_num;

    /**
     * 地域
     */
    private List<String> city_label;

    /**
     * 专题
     */
    private List<Integer> account_tag;

    /**
     * 关键词
     */
    private String keyword;

    /**
     * 刊例价
     */
    private List<String> price;

    /**
     * 目标客户
     */
    private List<Integer> ability_tag;

    /**
     * 粉丝画像：性别 man/woman
     */
    private String fans_gender;

    /**
     * 粉丝画像：设备 and/ios
     */
    private String fans_device;

    /**
     * 粉丝画像：年龄
     */
    private List<String> fans_age;

    /**
     * 粉丝画像：地域
     */
    private List<String> fans_area;

    /**
     * 预期CPM
     */
    private String expected_cpm;

    /**
     * 预期互动率
     */
    private String interaction_rate;

    /**
     * 页码
     */
    private Integer no;

    /**
     * 每页条数
     */
    private Integer size;


    /**
     * nie 立即查询 custom 自定义
     */
    private String taskType;
    /**
     * 所有标签的 id 值
     */
    private List<Integer> allTag;

    /**
     * 价格的标签
     */
    private List<Tag> priceTag;

    /**
     * CPM的标签
     */
    private Tag cpmTag;

    /**
     * 互动率的标签
     */
    private Tag rateTag;


    /**
     * 排序
     */
    private Sort sort;

    /**
     * Bounds are primitive ints, so a range that is left unset reads as 0 to 0 rather than null.
     */
    @Data
    public static class Tag {
        private int min;
        private int max;
    }

    /**
     * asc is a primitive boolean, so it defaults to false when unset, and Lombok names its getter
     * isAsc.
     */
    @Data
    public static class Sort {
        /**
         * 排序字段
         */
        private String field;
        /**
         * 是否升序
         */
        private boolean asc;
    }
}
