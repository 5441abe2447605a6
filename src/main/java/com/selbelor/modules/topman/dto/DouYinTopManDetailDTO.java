/*
 * Carries the request parameters for looking up a Douyin creator's details and filtering the
 * related data. It is a mutable Lombok bean with generated accessors and holds no logic of its
 * own.
 */
package com.selbelor.modules.topman.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 抖音达人详情参数
 */

@Data
public class DouYinTopManDetailDTO implements Serializable {
    private static final long serialVersionUID = 215896651413145L;

    private String id;
    private String mainId;
    private String uid;
    private String roomId;
    private String productId;
    private String shopId;
    private String page;
    private String statisticsDateType; //统计时间日期
    private String topManId; //达人id
    private String topManName; //达人名称
    private String clearCache;

    private List<String> category;
    private List<String> brand;
    private String popularizeType;
    private String bodyType;
    private String topmanRegion;
    private String fansNum;

    private String avatar; //头像
    private String contactType; //联系方式
    private String checkType; //是否过检
    /**
     * The Boolean wrapper starts at false, so a caller that never sets it reads false rather than
     * null.
     */
    private Boolean flag=false;

    /**
     * These defaults are strings, not a boolean or a number: product holds the text true and days
     * holds 30d until a caller overwrites them.
     */
    private String product="true";
    private String days="30d";
}
